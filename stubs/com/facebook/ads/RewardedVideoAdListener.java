// Stand-in for Audience Network's RewardedVideoAdListener.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onAdClicked(Ad ad);
    void onAdLoaded(Ad ad);
    void onError(Ad ad, AdError adError);
    void onLoggingImpression(Ad ad);
    void onRewardedVideoClosed();
    void onRewardedVideoCompleted();
}
