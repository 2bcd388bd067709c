// Stand-in for the mobile ads SDK: the SDK's configuration flags.
package adsinternal;

import android.content.Context;

public class ConfigFlags {
    // On, so the initialisation goes through the client
    public static Flag<Boolean> initializationFlag = new Flag<>(true);

    public static void init(Context context) {
    }

    public <T> T getValue(Flag<T> flag) {
        return flag.value;
    }
}
