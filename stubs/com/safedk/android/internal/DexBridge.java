// Stand-in for SafeDK's DexBridge: the application start hook has nothing to instrument here.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
