/*
 * Receives the result of the interstitial load that TT_AD.InitInterteristalAD starts. On success
 * it attaches an InterstitialInteractionListener, stores the ad on TT_AD and sets the ready flag.
 * On error it clears the flag and posts ReloadInterstitialTask to retry after 10000 ms.
 */
package com.ixberia.toutiaoad;

import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

class InterstitialLoadListener implements  TTAdNative.InteractionAdListener {
    final TT_AD ttAd;

    InterstitialLoadListener(TT_AD ttAd){
        this.ttAd = ttAd;
    }

    @Override
    public void onError(int code, String message) {
        Log.i(TT_AD.TAG, "加载插页失败code: " + code + "  message: " + message );
        ttAd.isInterstitialLoadReady = false;

        new Handler().postDelayed(new ReloadInterstitialTask(this), 10000);
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ad) {
        Log.i(TT_AD.TAG, "插屏加载成功!");

        ad.setAdInteractionListener(new InterstitialInteractionListener(this));

        ttAd.mTTInteractionAd = ad;
        ttAd.isInterstitialLoadReady = true;
    }
}
