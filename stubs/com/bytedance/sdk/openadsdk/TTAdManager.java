package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager (stubs/, not packed into the plug-in jar).
 */
public class TTAdManager {
    /** The stand-in needs no permission, so it asks nothing. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
