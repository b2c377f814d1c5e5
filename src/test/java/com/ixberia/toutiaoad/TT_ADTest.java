/*
 * Drives TT_AD only through its static entry points on a Robolectric activity, with the stubbed
 * SDK answering every load by a main-looper post. Time moves only when idle() advances the main
 * looper, so each assertion pins an exact millisecond: the init callback at 2000, splash removal
 * at 3000, and reloads 10000 or 20000 after a show. Results are read three ways: Unity messages
 * under the log tag "Unity", TT_AD's own log lines by exact text, and the visible ad views in the
 * content frame. A reflective reset before each test clears TT_AD's static state, so no test
 * starts with what another left.
 */
package com.ixberia.toutiaoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each job from TT_AD's static methods, as Unity calls them, then the rules the jobs rest on.
 * What Unity receives is read from the UnityPlayer stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public class TT_ADTest {
    private Activity activity;

    /**
     * Nulls the three static fields by name, so renaming one in TT_AD breaks every test here with
     * NoSuchFieldException. A new activity then becomes UnityPlayer.currentActivity, and it is the
     * one shown() and setNetwork() read.
     */
    @Before
    public void freshState() throws Exception {
        for (String name : new String[] {"instance", "unityActivity", "sHandler"}) {
            Field field = TT_AD.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
    }

    /**
     * Splash, banner, cube and feed ids are fixed. The app id and the interstitial, full-screen
     * video and reward ids are passed in, so a test can blank one; an empty string skips that
     * load.
     */
    private static void init(String appId, String interstitial, String fullScreenVideo, String reward) {
        TT_AD.init(appId, "splash-1", "banner-1", "cube-1", interstitial, fullScreenVideo, reward, "feed-1", "Game");
    }

    private static void initAll() {
        init("app-1", "inter-1", "video-1", "reward-1");
    }

    /**
     * Advances the paused main looper's clock and runs every task due by then, which is how the
     * SDK's posted answers and TT_AD's delayed posts run; idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Messages come in the order sent, each as GameObject.Method(param), for example
     * TTAdsMgr.InitCallBack().
     */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Matches the whole message under TT_AD.TAG exactly, so a changed log text fails the test.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TT_AD.TAG)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the ad views that a person sees over the game. */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Only direct children of the content frame that are visible TextViews count, which is
            // what the SDK's ad views are here; a loaded but hidden banner is GONE and left out.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    /**
     * A null network makes later loads answer onError. The network is read when a load's post
     * runs, not when the load is asked for.
     */
    private void setNetwork(NetworkInfo network) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    @Test
    public void initCallsBackAfter2000MillisAndOnlyOnce() {
        initAll();
        // At 1999 ms nothing has reached Unity; one more millisecond makes it exactly 2000 and
        // sends InitCallBack.
        idle(1999);
        assertTrue(unity().isEmpty());
        idle(1);
        assertEquals(List.of("TTAdsMgr.InitCallBack()"), unity());

        // A second init logs that it was already done and sends no second callback, even 5000 ms
        // on.
        initAll();
        idle(5000);
        assertTrue(logged("穿山甲广告已经初始化过了"));
        assertEquals(1, unity().size());
    }

    @Test
    public void splashCoversTheGameUntilItEnds() {
        initAll();
        // idle(0) runs the posted splash load, which adds the view at once; 3000 ms later the
        // splash reports its time over and the view is removed.
        idle(0);
        assertEquals(List.of("SPLASH splash-1"), shown());
        idle(3000);
        assertTrue(shown().isEmpty());
    }

    private void viewAdShowsAndHides(String text, BooleanSupplier ready, Runnable show, Runnable hide) {
        initAll();
        assertFalse(ready.getAsBoolean());
        // Waits out the 3000 ms splash so that shown() holds only the ad under test. The readiness
        // check before this is false because loads answer only by a post.
        idle(3000);
        assertTrue(ready.getAsBoolean());
        show.run();
        // idle(0) runs any pending posted work before the views are read.
        idle(0);
        assertEquals(List.of(text), shown());
        hide.run();
        idle(0);
        assertTrue(shown().isEmpty());
    }

    @Test
    public void bannerShowsAndHides() {
        viewAdShowsAndHides("AD banner-1", TT_AD::IsBannerLoadReady, TT_AD::showBannerAd, TT_AD::hideBannerAd);
    }

    @Test
    public void cubeShowsAndHides() {
        viewAdShowsAndHides("AD cube-1", TT_AD::IsCubeAdLoadReady, TT_AD::showCubeAd, TT_AD::hideCubeAd);
    }

    @Test
    public void feedShowsAndHides() {
        viewAdShowsAndHides("AD feed-1", TT_AD::isExpressFeedReady, TT_AD::showExpressFeedAd, TT_AD::hideExpressFeedAd);
    }

    /** Shows a loaded ad: Unity gets the message, and a new ad is ready reloadMillis later. */
    private void showSendsAndReloads(String message, BooleanSupplier ready, Runnable show, long reloadMillis) {
        initAll();
        idle(0);
        assertTrue(ready.getAsBoolean());
        show.run();
        idle(0);
        // Index 0 is the ad's message because less than 2000 ms have passed, so InitCallBack has
        // not been sent yet.
        assertEquals(message, unity().get(0));
        assertFalse(ready.getAsBoolean());
        // With reloadMillis 10000, ready is still false 9999 ms after the show and true at 10000,
        // since idleFor also runs the load answer that the reload posts.
        idle(reloadMillis - 1);
        assertFalse(ready.getAsBoolean());
        idle(1);
        assertTrue(ready.getAsBoolean());
    }

    @Test
    public void interstitialClosesAndReloads10000MillisLater() {
        showSendsAndReloads("TTAdsMgr.InterstitialClose()", TT_AD::IsInterstitialLoadReady2, TT_AD::showInterteristalAd2, 10000);
    }

    @Test
    public void fullScreenVideoClosesAndReloads10000MillisLater() {
        showSendsAndReloads("TTAdsMgr.InterstitialClose()", TT_AD::IsFullScreenVideoAdReady, TT_AD::showFullScreenVideoAd, 10000);
    }

    @Test
    public void rewardIsSentAndTheVideoReloads20000MillisLater() {
        showSendsAndReloads("TTAdsMgr.RewardCallBack(true)", TT_AD::IsRewardAdReady, TT_AD::showRewardAd, 20000);
    }

    @Test
    public void rewardVideoErrorShowsAToast() {
        initAll();
        idle(0);
        // Calls the listener that TT_AD set on the loaded reward ad directly; an error needs no
        // show.
        TT_AD.getInstance().mttRewardVideoAd.listener.onVideoError();
        assertEquals("广告错误!", ShadowToast.getTextOfLatestToast());
    }

    /** A close with no reward: the stand-in's show is silenced, then the close is played. */
    private List<String> closeWithNoRewardAfter(long millis) {
        initAll();
        idle(0);
        TTRewardVideoAd ad = TT_AD.getInstance().mttRewardVideoAd;
        TTRewardVideoAd.RewardAdInteractionListener listener = ad.listener;
        // A proxy answers every call with null, which fits the listener's all-void methods, so the
        // show's verify and close reach nothing; the saved listener then gets only onAdClose.
        ad.listener = (TTRewardVideoAd.RewardAdInteractionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {TTRewardVideoAd.RewardAdInteractionListener.class},
                (proxy, method, args) -> null);
        TT_AD.showRewardAd();
        idle(millis);
        // The close comes millis after showRewardAd, with no onRewardVerify before it.
        listener.onAdClose();
        List<String> messages = unity();
        // Both callers wait at least 2000 ms, so message 0 is always InitCallBack and is dropped.
        return messages.subList(1, messages.size());
    }

    @Test
    public void closeWithNoRewardGrantsItOnlyAfter25000Millis() {
        // 25001 is one past the 25000 ms in the test name: the reward is sent, then a message that
        // it was granted late.
        assertEquals(List.of("TTAdsMgr.RewardCallBack(true)", "TTAdsMgr.TTCallBack(补发发放了奖励)"),
                closeWithNoRewardAfter(25001));
    }

    @Test
    public void closeWithNoRewardSoonerSendsOnlyTheMismatch() {
        assertEquals(List.of("TTAdsMgr.TTCallBack(补发奖励时间不符合)"), closeWithNoRewardAfter(10000));
    }

    @Test
    public void showInterteristalAdAlternatesByShowCount() {
        initAll();
        idle(0);
        // The first call uses the interstitial and leaves the full-screen video ready; the second
        // uses the video; each close sends InterstitialClose.
        TT_AD.showInterteristalAd();
        idle(0);
        assertFalse(TT_AD.IsInterstitialLoadReady2());
        assertTrue(TT_AD.IsFullScreenVideoAdReady());
        TT_AD.showInterteristalAd();
        idle(0);
        assertFalse(TT_AD.IsFullScreenVideoAdReady());
        assertEquals(List.of("TTAdsMgr.InterstitialClose()", "TTAdsMgr.InterstitialClose()"), unity());
    }

    @Test
    public void showInterteristalAdFallsBackToTheOtherKind() {
        // An empty interstitial id leaves only the full-screen video to load, yet
        // IsInterstitialLoadReady is true and showInterteristalAd plays the video.
        init("app-1", "", "video-1", "reward-1");
        idle(0);
        assertTrue(TT_AD.IsInterstitialLoadReady());
        TT_AD.showInterteristalAd();
        idle(0);
        assertFalse(TT_AD.IsInterstitialLoadReady());
        assertEquals(List.of("TTAdsMgr.InterstitialClose()"), unity());
    }

    @Test
    public void requestBeforeInitIsDropped() {
        // Sent before init, the request is logged and dropped, not queued, so after init only
        // InitCallBack reaches Unity.
        TT_AD.showRewardAd();
        assertTrue(logged("Msg sHandler 为空,等待广告初始化 成功后调用"));
        initAll();
        idle(2000);
        assertTrue(TT_AD.IsRewardAdReady());
        assertEquals(List.of("TTAdsMgr.InitCallBack()"), unity());
    }

    @Test
    public void emptyCodeIdSkipsThatAdAlone() {
        // Only the banner id is empty: that one load is skipped and logged, while the cube still
        // loads.
        TT_AD.init("app-1", "splash-1", "", "cube-1", "inter-1", "video-1", "reward-1", "feed-1", "Game");
        idle(0);
        assertTrue(logged("Banner广告ID为空 跳过加载广告!"));
        assertFalse(TT_AD.IsBannerLoadReady());
        assertTrue(TT_AD.IsCubeAdLoadReady());
    }

    @Test
    public void emptyAppIdLoadsNothingYetCallsBack() {
        // An empty app id loads no ad, yet InitCallBack still arrives at 2000 ms.
        init("", "inter-1", "video-1", "reward-1");
        idle(2000);
        assertTrue(logged("APPId 为空! -- 初始化失败"));
        assertFalse(TT_AD.IsInterstitialLoadReady());
        assertFalse(TT_AD.IsRewardAdReady());
        assertFalse(TT_AD.IsBannerLoadReady());
        assertEquals(List.of("TTAdsMgr.InitCallBack()"), unity());
    }

    /** Init with no connected network, so every load fails; then the network comes back. */
    private void initOffline() {
        // Saves Robolectric's default network so it can be put back once the loads have failed in
        // idle(0).
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        setNetwork(null);
        initAll();
        idle(0);
        setNetwork(network);
    }

    @Test
    public void failedLoadsAreRetried() {
        initOffline();
        // The interstitial and the full-screen video load again 10000 ms after failing and are
        // ready at exactly 10000; the reward video waits 20000.
        idle(9999);
        assertFalse(TT_AD.IsInterstitialLoadReady2());
        assertFalse(TT_AD.IsFullScreenVideoAdReady());
        idle(1);
        assertTrue(TT_AD.IsInterstitialLoadReady2());
        assertTrue(TT_AD.IsFullScreenVideoAdReady());
        assertFalse(TT_AD.IsRewardAdReady());
        idle(10000);
        assertTrue(TT_AD.IsRewardAdReady());
    }

    @Test
    public void loadRequestsLoadAgainAfterAFailedLoad() {
        initOffline();
        // A failed banner load is not retried on its own. Each load call below starts a new load,
        // which succeeds within idle(0) now that the network is back.
        assertFalse(TT_AD.IsBannerLoadReady());
        TT_AD.loadBannerAd();
        TT_AD.loadCubeAd();
        TT_AD.loadInterteristalAd();
        TT_AD.loadFullScreenVideoAd();
        TT_AD.loadRewardAd();
        idle(0);
        assertTrue(TT_AD.IsBannerLoadReady());
        assertTrue(TT_AD.IsCubeAdLoadReady());
        assertTrue(TT_AD.IsInterstitialLoadReady2());
        assertTrue(TT_AD.IsFullScreenVideoAdReady());
        assertTrue(TT_AD.IsRewardAdReady());
    }
}
