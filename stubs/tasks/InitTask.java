// Stand-in for the mobile ads SDK: tells a listener the manager's status.
package tasks;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import initialization.OnInitializationCompleteListener;

public class InitTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final OnInitializationCompleteListener listener;

    public InitTask(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.getStatus());
    }
}
