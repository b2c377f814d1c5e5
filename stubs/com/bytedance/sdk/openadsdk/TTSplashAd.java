package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad (stubs/, not packed into the plug-in jar). Its view is a
 * plain dark blue shape that names its kind and code id; it reports its time over 3000 ms after
 * it is shown.
 */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    static final int SHOW_MILLIS = 3000;

    private final View view;
    /** The listener it was given, where a test can reach it. */
    public AdInteractionListener listener;

    TTSplashAd(Context context, AdSlot adSlot) {
        view = TTNativeExpressAd.plainView(context, "SPLASH " + adSlot.codeId, Color.rgb(26, 35, 126), Color.WHITE);
        // A view that is not yet in a window holds its posts until it is attached: shown.
        view.postDelayed(() -> listener.onAdTimeOver(), SHOW_MILLIS);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
