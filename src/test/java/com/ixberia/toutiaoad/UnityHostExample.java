/*
 * Runs TT_AD once as a Unity game would, on a Robolectric activity: init, a 2500 ms wait, every
 * readiness query, then show and hide for each ad kind in turn. After each step the main looper is
 * idled, and only the Unity messages that arrived since the previous step are printed, using a
 * shared counter. Readiness answers are printed as they are asked.
 */
package com.ixberia.toutiaoad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The start: does Unity's part, and no more, on Robolectric's Android host. It calls TT_AD's
 * static methods as a game would and prints each answer and every message Unity receives.
 * Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Index in the Unity log of the first message not yet printed; step() moves it to the end, so
     * no message prints twice.
     */
    private int printed = 0;

    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        TT_AD.init("5001121", "887000001", "945000002", "945000003", "945000004",
                "945000005", "945000006", "945000007", "Example Game");
        // 2500 ms is past the 2000 ms init callback, so InitCallBack prints under this step, and
        // every load has answered by then.
        step("init, then 2500 ms", 2500);

        answer("IsBannerLoadReady", TT_AD.IsBannerLoadReady());
        answer("IsCubeAdLoadReady", TT_AD.IsCubeAdLoadReady());
        answer("isExpressFeedReady", TT_AD.isExpressFeedReady());
        answer("IsInterstitialLoadReady", TT_AD.IsInterstitialLoadReady());
        answer("IsInterstitialLoadReady2", TT_AD.IsInterstitialLoadReady2());
        answer("IsFullScreenVideoAdReady", TT_AD.IsFullScreenVideoAdReady());
        answer("IsRewardAdReady", TT_AD.IsRewardAdReady());

        TT_AD.showBannerAd();
        step("showBannerAd", 0);
        TT_AD.hideBannerAd();
        step("hideBannerAd", 0);
        TT_AD.showCubeAd();
        step("showCubeAd", 0);
        TT_AD.hideCubeAd();
        step("hideCubeAd", 0);
        TT_AD.showExpressFeedAd();
        step("showExpressFeedAd", 0);
        TT_AD.hideExpressFeedAd();
        step("hideExpressFeedAd", 0);
        TT_AD.showInterteristalAd2();
        step("showInterteristalAd2", 0);
        TT_AD.showInterteristalAd();
        step("showInterteristalAd", 0);
        TT_AD.showFullScreenVideoAd();
        step("showFullScreenVideoAd", 0);
        TT_AD.showRewardAd();
        step("showRewardAd", 0);
    }

    private void step(String what, long millis) {
        // Idles first, so anything posted by the call before it has run when its messages are
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        System.out.println("> " + what);
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
        for (; printed < messages.size(); printed++) {
            System.out.println("  Unity <- " + messages.get(printed).msg);
        }
    }

    private static void answer(String question, boolean ready) {
        System.out.println("  " + question + ": " + ready);
    }
}
