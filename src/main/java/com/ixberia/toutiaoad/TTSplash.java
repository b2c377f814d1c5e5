/*
 * Loads a full-screen splash sized to the display and, once it arrives, lays its view over the
 * activity's content. A skip or a time-over each remove that same view from its parent. Load
 * errors and load timeouts are only logged, so the game goes on with no splash.
 */
package com.ixberia.toutiaoad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash ad. Once loaded, its view covers the whole game activity until the splash reports its
 * end, skipped or timed over.
 */
public class TTSplash {
    /**
     * Passed to loadSplashAd as its third argument, the load timeout in milliseconds; onTimeout is
     * the answer when it runs out.
     */
    private static final int LOAD_TIMEOUT = 3000;

    private final TTAdNative mTTAdNative;
    private final Activity activity;

    public TTSplash(TTAdNative ttAdNative, Activity activity) {
        this.mTTAdNative = ttAdNative;
        this.activity = activity;
    }

    public void InitSplashAD(String codeId) {
        // The screen's pixel size becomes the accepted image size, so the creative is requested at
        // full-screen size.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TT_AD.TAG, "开屏广告加载失败code: " + code + "  message: " + message);
            }

            @Override
            public void onTimeout() {
                Log.i(TT_AD.TAG, "开屏广告加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.i(TT_AD.TAG, "开屏广告加载成功!");
                // Final so both end callbacks can remove this exact view.
                final View splashView = ad.getSplashView();
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        remove(splashView);
                    }

                    @Override
                    public void onAdTimeOver() {
                        remove(splashView);
                    }
                });
                // MATCH_PARENT on both axes covers the game; addContentView adds the view after
                // the existing content, so it draws on top.
                activity.addContentView(splashView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, LOAD_TIMEOUT);
    }

    /**
     * Expects the view to still have a parent, as getParent() is cast and used without a null
     * check.
     */
    private static void remove(View splashView) {
        ((ViewGroup) splashView.getParent()).removeView(splashView);
    }
}
