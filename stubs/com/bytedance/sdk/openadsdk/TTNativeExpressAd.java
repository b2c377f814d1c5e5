package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's view ad, used for banner, square and feed (stubs/, not packed into
 * the plug-in jar). Its view is a plain orange shape that names its kind and code id.
 */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        view = plainView(context, "AD " + adSlot.codeId, Color.rgb(255, 152, 0), Color.BLACK);
    }

    public View getExpressAdView() {
        return view;
    }

    static TextView plainView(Context context, String text, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        return view;
    }
}
