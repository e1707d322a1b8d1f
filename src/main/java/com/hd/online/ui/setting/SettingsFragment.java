/*
 * Builds the settings screen, mostly from strings saved in the app's shared preferences. It binds
 * views, shows a banner ad in adContainer and fills an optional card driven by the osversion
 * preferences. It also loads four MoviesViews rows with fixed keys and labels, and adds one
 * AppStoreView per comma-separated key under "relate". Click handlers open the store listing for
 * this package, start PremiumAccessActivity or share a recommendation text.
 */
package com.hd.online.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.ads.AppLovinBanner;

import com.bumptech.glide.Glide;
import app.movies.core.view.AppStoreClickListener;
import app.movies.core.view.AppStoreView;

import com.hd.online.activity.PremiumAccessActivity;
import com.hd.online.view.MoviesViews;
import com.quick.mycalculator.R;

public class SettingsFragment extends Fragment {
    public CardView osVersionCard;
    public MoviesViews hotMovies, topMovies,movies2021View, movies2019View;
    public LinearLayout appStoreLayout;
    public CardView rateCard;
    public CardView shareCard;
    public CardView visitOsCard;
    public CardView goPremiumCard;
    public ImageView osIcon;
    public FrameLayout adContainer;
    public TextView osTitle;


    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        this.osVersionCard = root.findViewById(R.id.layout_iosversion);
        this.osIcon = root.findViewById(R.id.imgOSIcon);
        LinearLayout btnShare = root.findViewById(R.id.btnShare);
        this.osTitle = root.findViewById(R.id.tvTitleOS);
        this.visitOsCard =  root.findViewById(R.id.btnVisitOS);
        this.goPremiumCard =  root.findViewById(R.id.btnGoPremium);
        this.shareCard =  root.findViewById(R.id.btnSharenow);
        this.rateCard =  root.findViewById(R.id.btnRate);
        this.appStoreLayout =  root.findViewById(R.id.layout_appst);
        this.adContainer =  root.findViewById(R.id.adView);
        this.hotMovies = root.findViewById(R.id.movieshot);
        this.topMovies =  root.findViewById(R.id.moviestop);
        this.movies2021View = root.findViewById(R.id.movies2021);
        this.movies2019View =  root.findViewById(R.id.movies3);

        // The banner is requested first, before any preference is read, and is placed inside
        // adContainer.
        AppLovinBanner banner = new AppLovinBanner();
        banner.showBanner(getActivity(), adContainer);

        // All three values default to "0", which counts as unset. Only icon is tested, so a stored
        // icon with no stored title shows "0" as the title.
        String title = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("osversiontitle","0");

        String icon = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("osversionicon","0");

        String link = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("osversionlink","0");
        // A stored icon URL shows the card with that image loaded by Glide; an absent icon hides
        // the whole card.
        if(!icon.equals("0")) {
            osTitle.setText(title);
            Glide.with(getContext()).load(icon).into(osIcon);
            // Tapping this card shares the stored link inside a text message through the chooser
            // rather than opening it.
            visitOsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Create the Intent object
                    Intent share = new Intent(Intent.ACTION_SEND);

                    // Set the MIME type
                    share.setType("text/plain");

                    // Add a subject
                    share.putExtra(Intent.EXTRA_SUBJECT, "Free Movies App For IOS");

                    // Add the message along with the link
                    String message = "\nLet me recommend you this application\n\n";

                    share.putExtra(Intent.EXTRA_TEXT, message + link);

                    // Open the share dialog
                    startActivity(Intent.createChooser(share, "choose one"));
                }
            });
        }else{
            osVersionCard.setVisibility(View.GONE);
        }

        // Each row gets the activity, a lowercase key and a display label. Failure and success
        // callbacks are both empty, so nothing here reacts to either outcome.
        hotMovies.load(getActivity(), "hot", "Hot", new MoviesViews.MoviesLoadCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {

            }
        });
        movies2021View.load(getActivity(), "2021", "2021", new MoviesViews.MoviesLoadCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });
        topMovies.load(getActivity(), "fox", "Fox", new MoviesViews.MoviesLoadCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });
        movies2019View.load(getActivity(), "2019", "2019", new MoviesViews.MoviesLoadCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });
        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store URL ends with this app's own package name, so it points at the listing
                // of the running app.
                String str = "https://play.google.com/store/apps/details?id=";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK asks Android to start the store screen as a separate
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                StringBuilder stringBuilder = new StringBuilder(str);
                stringBuilder.append(SettingsFragment.this.getActivity().getPackageName());
                intent.setData(Uri.parse(stringBuilder.toString()));
                SettingsFragment.this.startActivity(intent);
            }
        });

        goPremiumCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsFragment.this.getContext(), PremiumAccessActivity.class);
                // The flag is sent as the String "1", so the receiving activity has to read it
                // with getStringExtra.
                intent.putExtra("dontclose", "1");
                SettingsFragment.this.startActivity(intent);
            }
        });
        String relate = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("relate","");

        // An empty or missing "relate" value still splits into one empty key, so at least one
        // AppStoreView is always added.
        String[] keys = relate.split(",");
        int i = 0;
        while (i < keys.length) {
            AppStoreView appStoreView = new AppStoreView(getContext());
            // Inflate the store row layout into the view and bind its children
            appStoreView.rootView = appStoreView.inflater.inflate(R.layout.layout_appstore_view, appStoreView, true);
            // With attachToRoot true, inflate returns appStoreView itself, so these lookups search
            // the children just added to it.
            appStoreView.recyclerView = appStoreView.rootView.findViewById(R.id.rcMovie);
            appStoreView.descriptionView = appStoreView.rootView.findViewById(R.id.tvDescription);
            appStoreView.titleView = appStoreView.rootView.findViewById(R.id.tvTitle);
            appStoreView.bannerImage = appStoreView.rootView.findViewById(R.id.imgBannerCategory);
            appStoreView.moreButton = appStoreView.rootView.findViewById(R.id.btnMore);
            appStoreView.loadingView = appStoreView.rootView.findViewById(R.id.aviLoad);
            // Keeps up to 5000 off-screen item views cached instead of returning them to the
            // recycled pool.
            appStoreView.recyclerView.setItemViewCacheSize(5000);
            // The view is added before its load starts, so it stays in appStoreLayout even when
            // the load below throws.
            this.appStoreLayout.addView(appStoreView);


            // A failure in load or in wiring moreButton is printed and skipped, and the loop moves
            // on to the next key.
            try {
                appStoreView.load(getActivity(), keys[i], new AppStoreView.AppStoreListener() {
                });
                appStoreView.moreButton.setOnClickListener(new AppStoreClickListener(appStoreView, keys[i]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }

            shareCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any failure while building or starting the share chooser is caught and
                    // ignored, so a tap may do nothing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", "Free Movies App");
                        // The shared text is the greeting followed by this app's store URL, built
                        // the same way as in the rate handler.
                        intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + SettingsFragment.this.getActivity().getPackageName());
                        SettingsFragment.this.startActivity(Intent.createChooser(intent, "choose one"));
                    } catch (Exception unused) {
                    }
                }
            });

        return root;
    }
}
