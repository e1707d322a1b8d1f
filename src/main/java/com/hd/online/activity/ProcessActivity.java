/*
 * Shows one watch button that sends the user once to this app's Play Store page. After that, the
 * button only closes the screen. A "rate" flag in the package-named preferences records that the
 * page was already opened.
 */
package com.hd.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quick.mycalculator.R;

public class ProcessActivity extends Activity {

    public TextView watchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        watchButton = findViewById(R.id.btnWatch);

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = ProcessActivity.this.getApplicationContext();

                // An absent "rate" flag reads as false, so the first tap takes the store branch.
                Boolean rated = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("rate", false);

                if(!rated){

                    // The details URL is built from this app's own package name, so it always
                    // points at the installed app's store page.
                    String url = "https://play.google.com/store/apps/details?id="+ ProcessActivity.this.getApplicationContext().getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);


                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Stored on the first tap, so later taps go straight to finish. The store page
                    // opens at most once while the preference remains set.
                    editor.putBoolean("rate", true);
                    editor.commit();
                    finish();
                }else{
                    finish();
                }


            }
        });



    }
}
