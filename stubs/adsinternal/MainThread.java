// Stand-in for the mobile ads SDK: a handler on the main looper.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
