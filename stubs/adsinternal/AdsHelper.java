// Stand-in for the mobile ads SDK: the SDK's set-up helper, and the status of a finished initialisation.
package adsinternal;

import android.content.Context;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import initialization.InitializationStatus;

public class AdsHelper implements InitializationStatus {
    public static AdsHelper instance;

    public Context context;

    public AdsHelper(int version) {
    }

    public AdsHelper(MobileAdsSettingManager manager) {
    }

    public void setup(Context context, String applicationCode) {
        this.context = context.getApplicationContext();
    }
}
