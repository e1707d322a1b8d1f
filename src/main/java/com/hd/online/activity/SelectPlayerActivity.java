/*
 * Receives a stream link through an intent extra, normalizes it into an https URL and reads its
 * "id" and "sub" query parameters. It then makes one request through ApiClient and hands both
 * parameters to PlayerLinkCallback together with this activity. A button starts a player through
 * PlayerLaunchClickListener.
 */
package com.hd.online.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ApiClient;
import app.ads.AppLovinBanner;
import app.model.TrackInfo;
import app.movie.detail.PlayerLaunchClickListener;
import app.movie.detail.PlayerLinkCallback;

import app.util.AppUtils;

import com.quick.mycalculator.R;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectPlayerActivity extends AppCompatActivity {
    public ArrayList<TrackInfo> items = new ArrayList<>();
    public RecyclerView subRecycler;
    public Button allButton;
    public TextView loadingText;
    public String link;
    /**
     * Default "0" is kept unless the launch intent carries an "open" extra.
     */
    public String openFlag="0";
    public String selectedServer;
    @Override
    protected void onPause() {
        super.onPause();
        StartAppAd.showAd(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);
        FrameLayout adContainer = findViewById(R.id.adView);

        AppLovinBanner adsBanner = new AppLovinBanner();
        adsBanner.showBanner(this, adContainer);
        Intent cIntent= getIntent();
        String lnk="";
        try {
            // The extra's name comes from two rounds of Base64 decoding of the constant. If the
            // second round fails, the name becomes empty.
            byte[] decodedBytes = Base64.decode("YkdsdWF3PT0=", Base64.DEFAULT);
            try {
                lnk = new String(decodedBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                lnk = null;
            }
        }
        catch (Exception ex)
        {

        }
        String lnk2=null;
        try {
            byte[] decodedBytes = Base64.decode(lnk, Base64.DEFAULT);
            try {
                lnk2 = new String(decodedBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        catch (Exception ex)
        {
            lnk2 = "";
        }
        // The activity requires this extra. A null link throws at the first replace.
        link =cIntent.getStringExtra(lnk2);
        String ls = link;
        ls=ls.replace("http:\\/\\/","");
        ls=ls.replace("\\/","\\");
        ls=ls.replace("|&","&");
        ls=ls.replace("/","");
        ls=ls.replace("\\?","?");
        ls=ls.replace("https:","");
        ls=AppUtils.newBuilder("https://").append(ls).toString();
        link = ls;
        if(cIntent.getStringExtra("open")!=null) {
            openFlag =  cIntent.getStringExtra("open");
        }
        subRecycler =  findViewById(R.id.rcSub);

        allButton =  findViewById(R.id.btnAll);
        loadingText =  findViewById(R.id.tvLoadding);
        allButton.setOnClickListener(new PlayerLaunchClickListener(this));
        Uri uri = Uri.parse(link);
        String id = uri.getQueryParameter("id");
        String sub = uri.getQueryParameter("sub");
        ApiClient ac = new ApiClient();
        getApplicationContext();
        // The id and sub parsed above are passed to the callback, which handles the response of
        // this request.
        ac.load("https://player.video-host.example/ip2long.php",new PlayerLinkCallback(this,id,sub));
    }
}
