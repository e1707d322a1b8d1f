/*
 * Receives the callback for when Mobile Ads SDK initialization completes; the constructor and the
 * callback are both empty, so completion triggers no further work.
 */
package com.hd.online;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationListener implements OnInitializationCompleteListener {
    public InitializationListener(MyApplication myApplication) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
