/*
 * Handles events from a shown interstitial ad. On dismiss it marks the interstitial not ready,
 * sends InterstitialClose to Unity's TTAdsMgr object, and schedules ReloadInterstitialAfterDismiss
 * to request a new interstitial after 10000 ms. Click and show events do nothing.
 */
package com.ixberia.toutiaoad;

import android.os.Handler;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

class InterstitialInteractionListener implements TTInteractionAd.AdInteractionListener {
    final InterstitialLoadListener loadListener;
    InterstitialInteractionListener(InterstitialLoadListener loadListener){
        this.loadListener = loadListener;
    }

    @Override
    public void onAdDismiss() {
        loadListener.ttAd.isInterstitialLoadReady = false;
        loadListener.ttAd.CallUnity ("TTAdsMgr", "InterstitialClose", "");
        new Handler().postDelayed(new ReloadInterstitialAfterDismiss(this), 10000);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    //穿山甲广告显示回调;
    public void onAdShow() {

    }
}
