package com.ixberia.toutiaoad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Feed ad, loaded by TT_AD with FeedCodeID and used through the banner's members.
 */
public class TTNativeExpressBanner extends TTBanner {
    /**
     * Adds nothing to TTBanner; its readiness is isBannerLoadReady.
     */
    public TTNativeExpressBanner(TTAdNative ttAdNative, Activity activity) {
        super(ttAdNative, activity);
    }
}
