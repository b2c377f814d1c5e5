package com.ixberia.toutiaoad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Banner ad. Once loaded, its view is kept in the game activity at the bottom, hidden until
 * ShowBannerAd. TTCube and TTNativeExpressBanner load and show through the same code.
 */
public class TTBanner {
    /**
     * Null until a load succeeds, so show and hide do nothing before then.
     */
    private final TTAdNative mTTAdNative;
    private final Activity activity;
    private View adView = null;

    public boolean isBannerLoadReady = false;

    public TTBanner(TTAdNative ttAdNative, Activity activity) {
        this.mTTAdNative = ttAdNative;
        this.activity = activity;
    }

    public void InitBannerAD(String codeId) {
        // Sizes are in pixels: the same numbers set the layout size and the accepted image size.
        loadAd(codeId, 600, 90, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * A failed load is only logged: the ad stays not ready until the game asks for a new load.
     */
    void loadAd(final String codeId, final int width, final int height, final int gravity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TT_AD.TAG, "广告加载失败 codeId: " + codeId + " code: " + code + "  message: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                Log.i(TT_AD.TAG, "广告加载成功 codeId: " + codeId);
                // Each successful load adds a new view; adView keeps only the newest, and one
                // added earlier stays in the activity, hidden.
                adView = ad.getExpressAdView();
                // Hidden before it is added, so it appears only on ShowBannerAd.
                adView.setVisibility(View.GONE);
                activity.addContentView(adView, new FrameLayout.LayoutParams(width, height, gravity));
                // Runs after the view is in place; TTCube overrides it to set its own flag.
                onLoadReady();
            }
        });
    }

    void onLoadReady() {
        isBannerLoadReady = true;
    }

    public void ShowBannerAd() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void HideBannerAd() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
