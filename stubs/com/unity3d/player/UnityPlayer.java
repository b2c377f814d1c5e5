package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's UnityPlayer, the part the plug-in reaches by reflection. Not packed into
 * the plug-in jar: in a game, Unity provides it. Each message is written to the log under the tag
 * "Unity", where the example shows and the tests read what Unity receives.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * This stub only logs the message; Unity's UnityPlayer calls the named method on the named
     * GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String param) {
        Log.i("Unity", gameObject + "." + method + "(" + param + ")");
    }
}
