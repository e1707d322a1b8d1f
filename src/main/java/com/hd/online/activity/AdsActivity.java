/*
 * Offers a rewarded video before moving on. The watch button initializes IronSource with a key
 * kept in the app's package-named shared preferences, registers a listener, and shows the video.
 * Closing the video opens ProcessActivity and finishes this screen, while a failed show only
 * toasts and leaves the user here to tap again. onDestroy clears the listener so later IronSource
 * events stop reaching this finished activity.
 */
package com.hd.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.quick.mycalculator.R;

public class AdsActivity extends Activity {

    /**
     * Both buttons are looked up from activity_ads in onCreate and are used only to attach click
     * handlers.
     */
    public TextView watchButton, cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        watchButton = findViewById(R.id.btnWatch);
        cancelButton = findViewById(R.id.btnCancel);

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = AdsActivity.this.getApplicationContext();
                // When no key was stored, the empty default is passed to init unchanged.
                String ironSourceKey = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("ironsrc_key", "");

                // Each tap repeats init, sets a new listener and shows, so tapping again after a
                // failure starts over. The listener is set before the show, so its events reach it.
                IronSource.init(AdsActivity.this, ironSourceKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                IronSource.shouldTrackNetworkState(AdsActivity.this, true);

                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        // Navigation is tied to closing the video, not to the empty reward
                        // callback, so the next screen opens whether or not the video ran to the
                        // end.
                        startActivity(new Intent(getApplicationContext(), ProcessActivity.class));
                        // Finishing takes this screen off the back stack, so Back from
                        // ProcessActivity does not return to the ad offer.
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean available) {

                    }

                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {

                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError error) {
                        Toast.makeText(AdsActivity.this, "Please try again !", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }

                });
                IronSource.showRewardedVideo();


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the screen without opening ProcessActivity.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IronSource.setRewardedVideoListener(null);
    }
}
