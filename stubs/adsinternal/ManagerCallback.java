// Stand-in for the mobile ads SDK: marks the manager initialised and calls its queued listeners.
package adsinternal;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import initialization.OnInitializationCompleteListener;

public class ManagerCallback {
    private final MobileAdsSettingManager manager;

    public ManagerCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            manager.status = new AdsHelper(manager);
            for (OnInitializationCompleteListener listener : manager.listeners) {
                listener.onInitializationComplete(manager.status);
            }
            manager.listeners.clear();
        }
    }
}
