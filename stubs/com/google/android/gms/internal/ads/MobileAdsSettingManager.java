// Stand-in for the mobile ads SDK: the one manager of the SDK's initialisation state.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;
    public InitializationStatus status;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public InitializationStatus getStatus() {
        return status;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new AdsClient();
        }
    }

    /**
     * Fixed text in this stub, where the SDK returns its actual version string.
     */
    public String getVersionString() {
        return "stand-in 1";
    }
}
