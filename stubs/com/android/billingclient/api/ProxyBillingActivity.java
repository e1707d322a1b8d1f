// Stand-in for Play Billing's ProxyBillingActivity: the stand-in Play Store has no buy page to show, so it closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Play Billing's activity, this sends no result back.
        finish();
    }
}
