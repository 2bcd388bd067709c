// Stand-in for the mobile ads SDK: the client that runs the initialisation and reports it through its callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adsinternal.AdapterCreator;
import adsinternal.ManagerCallback;
import wrapper.ObjectWrapper;

public class AdsClient {
    public ManagerCallback callback;
    public AdapterCreator adapterCreator;

    public void setInitializationCallback(ManagerCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void initialize() throws RemoteException {
        callback.onInitialized();
    }

    public void configure(String applicationCode, ObjectWrapper<?> wrapper) throws RemoteException {
    }
}
