package com.ixberia.toutiaoad;

import android.app.Activity;
import android.view.Gravity;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Square ad: loaded and shown like the banner, but square and in the centre of the activity.
 */
public class TTCube extends TTBanner {
    /**
     * Set instead of isBannerLoadReady, because onLoadReady is overridden.
     */
    public boolean isCubeLoadReady = false;

    public TTCube(TTAdNative ttAdNative, Activity activity) {
        super(ttAdNative, activity);
    }

    public void InitCubeAD(String codeId) {
        // 300 by 300 pixels, in the centre.
        loadAd(codeId, 300, 300, Gravity.CENTER);
    }

    @Override
    void onLoadReady() {
        isCubeLoadReady = true;
    }

    public void ShowCubeAd() {
        ShowBannerAd();
    }

    public void HideCubeAd() {
        HideBannerAd();
    }
}
