// Stand-in for androidx's RecentlyNonNull annotation, which no served androidx.annotation holds.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
