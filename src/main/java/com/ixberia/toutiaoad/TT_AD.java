/*
 * Bridges Unity calls to the com.bytedance.sdk.openadsdk ad SDK and reports results back through
 * UnitySendMessage. init stores the slot code IDs in static fields and runs Init on the UI thread.
 * Init starts the SDK once, creates the Handler, and begins loading every ad type whose code ID is
 * non-empty, but only if APPId was non-empty. The static show/load methods only post message codes
 * to that Handler, whose dispatch runs the matching private method on the UI thread; such calls
 * made before Init are dropped. Loaded ads are held in instance fields that the readiness queries
 * read, and failures or closes schedule reloads after fixed delays.
 */
package com.ixberia.toutiaoad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TT_AD {

    /**
     * Set on the first Init call, so later calls skip SDK setup and loading; the screen size is
     * still re-read each time.
     */
    private boolean b_TTAdInit = false;
    /**
     * True only when Init found a non-empty APPId and created the SDK objects; every Init*AD
     * method checks it before touching mTTAdNative.
     */
    private boolean b_IsInitOk = false;

    /**
     * Set true by InterstitialLoadListener on load and false on a load error;
     * InterstitialInteractionListener sets it false on dismiss. The static readiness queries read
     * it.
     */
    boolean isInterstitialLoadReady = false;

    /**
     * Created lazily by getInstance; every static entry point goes through it.
     */
    private static TT_AD instance;
    private TTAdManager m_TTAdManager = null;
    private TTAdNative mTTAdNative = null;


    /**
     * Holds one loaded reward video; ShowReward clears it after showing, so IsRewardAdReady stays
     * false until the next load.
     */
    public TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * Set by InterstitialLoadListener; unlike the full-screen video, it is not cleared when shown.
     */
    TTInteractionAd mTTInteractionAd = null;

    /**
     * Cleared after each show, so a non-null value means a video is ready; it also serves as the
     * interstitial fallback in ShowInterstitialAD.
     */
    public TTFullScreenVideoAd mTTFullScreenVideoAd = null;
    public TTBanner m_TTBanner = null;
    public TTNativeExpressBanner m_TTNEBanner = null;
    public TTCube m_TTCube = null;
    public TTSplash m_TTSplash = null;

    /**
     * Cached by getActivity from UnityPlayer.currentActivity; it stays null if that lookup fails.
     */
    private static Activity unityActivity = null;

    /**
     * Code IDs written by init; a null or empty ID makes the matching Init*AD method skip loading.
     */
    private static String APPId;
    private static String APPName;
    private static String BannerCodeID;
    private static String InterteristalCodeID;
    private static String RewardVideoCodeID;
    private static String FullScreenVideoCodeID;
    private static String CubeCodeID;
    private static String SplashCodeID;
    private  static  String FeedCodeID;

    /**
     * Passed as the accepted image size in ad slots; both are 0 until Init reads the display
     * metrics.
     */
    private int ScreenW = 0;
    private int ScreenH = 0;


    /**
     * Also used as the log tag by the interstitial listener classes in this package.
     */
    static String TAG = "===============穿山甲_AD===================";

    /**
     * Counts ShowInterstitialAD calls; its parity decides which ad type is tried first.
     */
    int showCount = 0;

    /**
     * Message codes handled by dispatch. They must stay distinct from one another.
     */
    private static final int LOAD_Reward_AD = 101;
    private static final int SHOW_Reward_AD = 102;

    private static final int SHOW_Banner_AD = 103;
    private static final int Hide_Banner_AD = 104;
    private static final int LOAD_INTERTERISTAL_AD = 105;
    private static final int SHOW_INTERTERISTAL_AD = 106;
    private static final int SHOW_CUBE_AD = 107;
    private static final int HIDE_CUBE_AD = 108;
    private static final int LOAD_CUBE_AD = 109;
    private static final int LOAD_BANNER_AD = 110;
    private static final int LOAD_FullVideo_AD = 115;
    private static final int SHOW_FullVideo_AD = 116;
    private static final int SHOW_INTERTERISTAL_AD2 = 1062;

    /**
     * Created inside Init, which runs on the UI thread, so messages are handled on that thread's
     * Looper; null until then.
     */
    private static Handler sHandler;

    static Activity getActivity() {
        // Reading the static field by reflection needs no compile-time reference to UnityPlayer;
        // any lookup failure is swallowed and null is returned.
        if(unityActivity == null) {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                // Field.get on a static field ignores the object passed in.
                unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return unityActivity;
    }


    /**
     * Calls the static UnitySendMessage by reflection to reach a method on a Unity GameObject. It
     * returns true on success and false after printing the stack trace for any of the four
     * reflection failures.
     */
    boolean CallUnity(String gameObject, String methodName , String param){
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            Method m=classtype.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // The method is static, so invoke ignores the classtype receiver.
            m.invoke(classtype, gameObject,methodName, param);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates the instance on the first call and returns that same instance afterward.
     */
    public static TT_AD getInstance() {
        if (instance == null) {
            instance = new TT_AD();
        }
        return instance;
    }


    /**
     * Must be called before any show or load call: it stores the IDs those calls read later, and
     * the Init it posts creates the Handler they need.
     */
    public static void init(String _APPId, String _SplashCodeID, String _BannerCodeID, String _CubeCodeID, String _InterteristalCodeID, String _FullScreenVideoCodeID, String _RewardVideoCodeID ,String _FeedCodeID,String _APPName) {

        // Fills unityActivity, which the lines below and Init use directly.
        getActivity();

        APPId = _APPId;
        APPName = _APPName;

        BannerCodeID = _BannerCodeID;
        InterteristalCodeID = _InterteristalCodeID;
        RewardVideoCodeID = _RewardVideoCodeID;
        FullScreenVideoCodeID = _FullScreenVideoCodeID;
        CubeCodeID = _CubeCodeID;
        SplashCodeID = _SplashCodeID;
        FeedCodeID = _FeedCodeID;

        // The IDs are assigned above before Init is posted, so Init sees them when it runs on the
        // UI thread.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().Init();
            }
        });
    }


    /**
     * Reads the static APPId and APPName, so init must have stored them before Init calls this.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(APPId)
                .useTextureView(true)
                .appName(APPName)
                .titleBarTheme(1)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }


    public void Init() {
        // Runs on every Init call, before the guard below.
        unityActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The screen size is read before the guard, so repeated Init calls refresh it even though
        // they skip loading.
        DisplayMetrics dm = unityActivity.getResources().getDisplayMetrics();
        ScreenH = dm.heightPixels;
        ScreenW = dm.widthPixels;

        if (!b_TTAdInit) {
            Log.i(TAG, "穿山甲初始化");
            b_TTAdInit = true;

            // sHandler must exist before any request can be dispatched, because sendMsgToHandler
            // drops requests while it is null.
            initHandler();

            timeHandler = new Handler();
            // One shared Runnable lets ShowReward and the reward load error both schedule
            // InitReward on timeHandler.
            timeRunnable_Reward = new Runnable() {
                @Override
                public void run() {
                    InitReward();
                }
            };

            // Without an APPId the SDK is never initialized; b_IsInitOk stays false, and each
            // Init*AD call below only logs.
            if (APPId != null && APPId.length() > 0) {
                TTAdSdk.init(unityActivity, buildConfig(unityActivity));
                m_TTAdManager = TTAdSdk.getAdManager();
                m_TTAdManager.requestPermissionIfNecessary(unityActivity);
                mTTAdNative = m_TTAdManager.createAdNative(unityActivity);
                b_IsInitOk = true;
            } else {
                Log.i(TAG, "APPId 为空! -- 初始化失败");
                b_IsInitOk = false;
            }
            Log.i(TAG, "穿山甲初始化 完成");

            // Starts every ad type whose code ID is set; the interstitial, full-screen and reward
            // loads report back later through their listeners.
            InitSplashAD();
            InitBannerAD();
            InitCubeAD();
            InitInterteristalAD();
            InitFullScreenVideoAD();
            InitReward();

            InitExpressFeedAD();

            // Unity's InitCallBack fires a fixed 2000 ms after the load requests are issued,
            // whether or not any ad has loaded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallUnity ("TTAdsMgr", "InitCallBack", "");
                }
            }, 2000);


        } else {
            Log.i(TAG, "穿山甲广告已经初始化过了");
        }
    }

    //广告：start-------------------------------------------------------------------------------------------
    private void InitSplashAD() {
        // The three branches separate a set ID, an empty ID with a working SDK, and a missing
        // APPId; the other Init*AD methods follow the same pattern.
        if (SplashCodeID != null && SplashCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载开屏广告");
             m_TTSplash = new TTSplash(mTTAdNative, unityActivity);
            m_TTSplash.InitSplashAD(SplashCodeID);
        } else if(b_IsInitOk){
            Log.i(TAG, "开屏广告ID为空 跳过加载广告!");
        }else{
            Log.i(TAG, "开屏加载失败 --APPId 为空!");
        }
    }

    //Banner
    private void InitBannerAD() {
        if (BannerCodeID != null && BannerCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载Banner广告");
            // A new TTBanner is created on each call, so a LOAD_BANNER_AD request replaces the
            // previous banner object.
            m_TTBanner = new TTBanner(mTTAdNative, unityActivity);
            m_TTBanner.InitBannerAD(BannerCodeID);
        } else if(b_IsInitOk){
            Log.i(TAG, "Banner广告ID为空 跳过加载广告!");
        }else{
            Log.i(TAG, "Banner加载失败 --APPId 为空!");
        }
    }

    /**
     * Returns false until InitBannerAD has created a banner.
     */
    public boolean IsBannerReady() {
        if (m_TTBanner != null) {
            return m_TTBanner.isBannerLoadReady;
        }
        return false;
    }

    private void ShowBannerAd() {
        if (m_TTBanner != null) {
            m_TTBanner.ShowBannerAd();
        }
    }

    private void HideBannerAd() {
        if (m_TTBanner != null) {
            m_TTBanner.HideBannerAd();
        }
    }

    //方形
    private void InitCubeAD() {
        if (CubeCodeID != null && CubeCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载方形广告");
            m_TTCube = new TTCube(mTTAdNative, unityActivity);
            m_TTCube.InitCubeAD(CubeCodeID);
        } else if(b_IsInitOk){
            Log.i(TAG, "方形广告ID为空 跳过加载广告!");
        }else {
            Log.i(TAG, "方形加载失败 --APPId 为空!");
        }
    }

    public boolean IsCubeReady() {
        if (m_TTCube != null) {
            return m_TTCube.isCubeLoadReady;
        }
        return false;
    }

    private void ShowCubeAD() {
        if (m_TTCube != null) {
            m_TTCube.ShowCubeAd();
        }
    }

    private void HideCubeAD() {
        if (m_TTCube != null) {
            m_TTCube.HideCubeAd();
        }
    }


    /**
     * The interstitial reload tasks call this too, so their retries load again.
     */
    public void InitInterteristalAD() {
        // Each call registers a fresh InterstitialLoadListener, through which the loaded ad and
        // the ready flag reach this object.
        if (InterteristalCodeID != null && InterteristalCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载插页广告");
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(InterteristalCodeID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(ScreenW, ScreenH)
                    .build();
            mTTAdNative.loadInteractionAd(adSlot, new InterstitialLoadListener(this));
        } else if (b_IsInitOk) {
            Log.i(TAG, "插页广告ID为空 跳过加载广告!");
        }else{
            Log.i(TAG, "插页加载失败 --APPId 为空!");
        }
    }

    /**
     * Loads one full-screen video, which serves both SHOW_FullVideo_AD and the interstitial
     * fallback; it reloads itself after an error or after a close.
     */
    public void InitFullScreenVideoAD() {
        if (FullScreenVideoCodeID != null && FullScreenVideoCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载全屏视频广告");
            // 1 = vertical, 2 = horizontal
            int _orientation = 1;
            Configuration config = unityActivity.getResources().getConfiguration();
            // Portrait and undefined both map to 1.
            if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                _orientation = 1;
            } else {
                _orientation = 2;
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(FullScreenVideoCodeID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(ScreenW, ScreenH)
                    .setOrientation(_orientation)
                    .build();
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener()
            {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "全屏视频广告失败code: " + code + "  message: " + message);
                    // Retries every 10000 ms while loads keep failing; there is no retry limit.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InitFullScreenVideoAD();
                        }
                    }, 10000);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    Log.i(TAG, "全屏视频加载成功!");
                    // Storing the ad makes IsFullScreenVideoAdReady and IsInterstitialLoadReady
                    // return true.
                    mTTFullScreenVideoAd = ad;
                    mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener()
                    {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            // Sends the same InterstitialClose callback as an interstitial
                            // dismiss, because ShowInterstitialAD may show this video in place of
                            // an interstitial.
                            CallUnity ("TTAdsMgr", "InterstitialClose", "");
                            // The shown ad was already cleared from the field, so a new one is
                            // requested 10000 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    InitFullScreenVideoAD();
                                }
                            }, 10000);
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                }

                @Override
                public void onFullScreenVideoCached() {

                }


            });


        } else if(b_IsInitOk){
            Log.i(TAG, "全屏视频广告ID为空 跳过加载广告!");
        }else {
            Log.i(TAG, "全屏视频加载失败 --APPId 为空!");
        }
    }

    /**
     * Clearing the field after showing stops the same ad from being shown twice and marks the
     * video not ready.
     */
    private void ShowFullVideoAD() {
        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd.showFullScreenVideoAd(unityActivity);
            mTTFullScreenVideoAd = null;
        }
    }

    /**
     * Shows only the interaction ad, with no full-screen fallback; the ad stays stored after it is
     * shown.
     */
    private void ShowInterstitialAD2() {
        if (mTTInteractionAd != null) {
            mTTInteractionAd.showInteractionAd(unityActivity);
        }
    }
    /**
     * Alternates preference: an even showCount tries the interaction ad and then the video, and an
     * odd one tries the video first. For example, counts 0, 1 and 2 prefer interaction, video and
     * interaction. The count grows even when neither ad is present.
     */
    private void ShowInterstitialAD() {
        if (showCount % 2 > 0) {
            if (mTTFullScreenVideoAd != null) {
                mTTFullScreenVideoAd.showFullScreenVideoAd(unityActivity);
                mTTFullScreenVideoAd = null;
            } else if (mTTInteractionAd != null) {
                mTTInteractionAd.showInteractionAd(unityActivity);
            }
            showCount++;
        } else {
            if (mTTInteractionAd != null) {
                mTTInteractionAd.showInteractionAd(unityActivity);
            } else if(mTTFullScreenVideoAd != null) {
                mTTFullScreenVideoAd.showFullScreenVideoAd(unityActivity);
                mTTFullScreenVideoAd = null;
            }
            showCount++;
        }
    }

    //激励
    private void InitReward() {
        // On a load error the reward load retries through timeHandler after 20000 ms; the
        // orientation is read from the current configuration on each call.
        if (RewardVideoCodeID != null && RewardVideoCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载激励广告");

            // 1 = vertical, 2 = horizontal
            int _orientation = 1;
            Configuration config = unityActivity.getResources().getConfiguration();
            // Same mapping as the full-screen loader: only landscape gives 2.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                _orientation = 2;
            } else {
                _orientation = 1;
            }

            // The reward name, amount, user ID and media extra are fixed values passed to the SDK.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(RewardVideoCodeID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(ScreenW, ScreenH)
                    .setRewardName("金币")
                    .setRewardAmount(1)
                    .setUserID("user123")
                    .setMediaExtra("media_extra")
                    .setOrientation(_orientation)
                    .build();
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "加载激励广告 onError:" + message);
                    // Uses the shared timeRunnable_Reward, so an error retry and the reload after
                    // a show both run the same InitReward.
                    timeHandler.postDelayed(timeRunnable_Reward, 20000);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    Log.i(TAG, "激励广告加载成功!");
                    // Storing the ad makes IsRewardAdReady return true until ShowReward clears it.
                    mttRewardVideoAd = ad;
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override

                        public void onAdShow() {
                            Log.i(TAG, "显示视频广告");
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            Log.i(TAG, "视频广告关闭");



                            // Fallback grant: if ShowReward started the video but onRewardVerify
                            // never ran, closing still grants the reward when the ad stayed open
                            // long enough.
                            if (isPlayVideo && !isGetReward) {

                                // Both flags are reset here so that a second close event cannot
                                // grant the reward again.
                                isPlayVideo = false;
                                isGetReward = false;

                                // Example: shown at 0 ms and closed at 30000 ms gives 30000 >
                                // 25000, so Unity receives RewardCallBack "true". Closed at 10000
                                // ms, Unity only gets a TTCallBack note.
                                if (System.currentTimeMillis() - playTime > 25000) {
                                    Log.i(TAG, "**视频广告播放完成,奖励验证回调2****");

                                    CallUnity("TTAdsMgr", "RewardCallBack", "true");
                                    CallUnity("TTAdsMgr", "TTCallBack", "补发发放了奖励");
                                } else {
                                    CallUnity("TTAdsMgr", "TTCallBack", "补发奖励时间不符合");
                                }
                            } else {
                                // Here the SDK either already verified the reward or no show was
                                // recorded, so only a diagnostic string with both flags goes to
                                // Unity.
                                CallUnity("TTAdsMgr", "TTCallBack", "isPlayVideo:" + isPlayVideo + " isGetReward:" + isGetReward);
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.i(TAG, "视频广告播放完成回调");
                        }

                        @Override
                        public void onVideoError() {
                            Log.i(TAG, "rewardVideoAd error");
                            Toast.makeText(getActivity(), "广告错误!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            // Setting this before the close event tells onAdClose that the reward
                            // was already reported, so it does not grant a second time.
                            isGetReward = true;
                            Log.i(TAG, "视频广告播放完成,奖励验证回调" + rewardVerify);

                            // Unity receives the string "true" or "false", taken from the SDK's
                            // verification result.
                            String ret = "false";
                            if(rewardVerify)
                                ret= "true";

                            CallUnity("TTAdsMgr", "RewardCallBack", ret);
                            CallUnity("TTAdsMgr", "TTCallBack", "正常发放了奖励");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.i(TAG, "跳过视频广告!");
                        }
                    });
                }

                @Override
                public void onRewardVideoCached() {
                    Log.i(TAG, "onRewardVideoCached");
                }
            });
        } else if(b_IsInitOk){
            Log.i(TAG, "激励广告ID为空 跳过加载广告!");
        }else{
            Log.i(TAG, "激励加载失败 --APPId 为空!");
        }
    }

    /**
     * Created in Init; ShowReward and the reward load error both use them, so both need Init to
     * have run.
     */
    private Handler timeHandler;
    private Runnable timeRunnable_Reward;

    /**
     * isPlayVideo marks a show started by ShowReward, isGetReward marks an SDK reward
     * verification, and playTime is the show start in epoch milliseconds; onAdClose combines all
     * three.
     */
    boolean isPlayVideo = false;
    boolean isGetReward = false;
    long playTime = 0;

    /**
     * Acts only when a reward ad is loaded; otherwise the request does nothing and Unity gets no
     * callback.
     */
    private void ShowReward() {
        if (mttRewardVideoAd != null) {
            isPlayVideo = true;
            isGetReward = false;
            playTime = System.currentTimeMillis();

            mttRewardVideoAd.showRewardVideoAd(unityActivity);
            // Clearing the field marks the reward not ready, and the next load is scheduled 20000
            // ms later.
            mttRewardVideoAd = null;

            timeHandler.postDelayed(timeRunnable_Reward, 20000);
        }
    }
    //广告：end-------------------------------------------------------------------------------------------


    //信息流广告:start----------------------------------------------------------------------------------------

    private  void InitExpressFeedAD (){
        // The feed ad uses TTNativeExpressBanner with the feed code ID; it is shown and hidden
        // directly, not through dispatch.
        if (FeedCodeID != null && FeedCodeID.length() > 0&&b_IsInitOk) {
            Log.i(TAG, "加载信息流广告");
            m_TTNEBanner = new TTNativeExpressBanner(mTTAdNative, unityActivity);
            m_TTNEBanner.InitBannerAD(FeedCodeID);
        } else if (b_IsInitOk){
            Log.i(TAG, "信息流广告ID为空 跳过加载广告!");
        }else {
            Log.i(TAG, "信息流加载失败 --APPId 为空!");
        }
    }

    public boolean IsExpressFeedReady()
    {
        if(m_TTNEBanner!=null){
            return m_TTNEBanner.isBannerLoadReady;
        }
        return false;
    }

    public void ShowExpressFeedAd()
    {
        if(m_TTNEBanner!=null){
           m_TTNEBanner.ShowBannerAd();
        }
    }

    public void HideExpressFeedAd()
    {
        if(m_TTNEBanner!=null){
            m_TTNEBanner.HideBannerAd();
        }
    }
    //信息流广告 end----------------------------------------------------------------------------------------

    private void initHandler() {
        // new Handler() binds to the Looper of the calling thread; Init runs on the UI thread, so
        // dispatch runs there too.
        sHandler = new Handler()
        {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dispatch(msg.what);
            }
        };
    }


    /**
     * Maps each message code to one private load, show or hide action; an unknown code is ignored.
     */
    private void dispatch(int what) {
        switch (what) {
            case SHOW_Banner_AD:
                ShowBannerAd();
                break;
            case Hide_Banner_AD:
                HideBannerAd();
                break;
            case SHOW_INTERTERISTAL_AD:
                ShowInterstitialAD();
                break;
            case SHOW_INTERTERISTAL_AD2:
                ShowInterstitialAD2();
                break;
            case SHOW_CUBE_AD:
                ShowCubeAD();
                break;
            case LOAD_FullVideo_AD:
                InitFullScreenVideoAD();
                break;
            case SHOW_FullVideo_AD:
                ShowFullVideoAD();
                break;
            case HIDE_CUBE_AD:
                HideCubeAD();
                break;
            case LOAD_CUBE_AD:
                InitCubeAD();
                break;
            case LOAD_BANNER_AD:
                InitBannerAD();
                break;
            case LOAD_INTERTERISTAL_AD:
                InitInterteristalAD();
                break;
            case LOAD_Reward_AD:
                InitReward();
                break;
            case SHOW_Reward_AD:
                ShowReward();
                break;
        }
    }


    /**
     * Each static show, load or hide method only posts a message, so it returns at once and the
     * action runs later on the UI thread.
     */
    public static void showBannerAd() {
        getInstance().sendMsgToHandler(SHOW_Banner_AD);
    }

    public static void hideBannerAd() {
        getInstance().sendMsgToHandler(Hide_Banner_AD);
    }

    public static void loadRewardAd() {
        getInstance().sendMsgToHandler(LOAD_Reward_AD);
    }

    public static void showRewardAd() {
        getInstance().sendMsgToHandler(SHOW_Reward_AD);
    }

    public static void showInterteristalAd() {
        getInstance().sendMsgToHandler(SHOW_INTERTERISTAL_AD);
    }

    public static void showInterteristalAd2() {
        getInstance().sendMsgToHandler(SHOW_INTERTERISTAL_AD2);
    }

    public static void loadInterteristalAd() {
        getInstance().sendMsgToHandler(LOAD_INTERTERISTAL_AD);
    }
    //全屏视频
    public static void showFullScreenVideoAd() {
        getInstance().sendMsgToHandler(SHOW_FullVideo_AD);
    }

    public static void loadFullScreenVideoAd() {
        getInstance().sendMsgToHandler(LOAD_FullVideo_AD);
    }

    public static void showCubeAd() {
        getInstance().sendMsgToHandler(SHOW_CUBE_AD);
    }
    public static void hideCubeAd() {
        getInstance().sendMsgToHandler(HIDE_CUBE_AD);
    }

    public static void loadCubeAd() {
        getInstance().sendMsgToHandler(LOAD_CUBE_AD);
    }

    public static void loadBannerAd() {
        getInstance().sendMsgToHandler(LOAD_BANNER_AD);
    }


    /**
     * The readiness queries read fields directly instead of posting a message, so they answer at
     * once but do not reflect show requests still in the queue.
     */
    public static boolean IsRewardAdReady()
    {
        return getInstance().mttRewardVideoAd != null;
    }
    public static void showExpressFeedAd()
    {
        // Feed show and hide skip sHandler and use runOnUiThread, so they are not dropped before
        // Init; they act only once Init has created the feed banner.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().ShowExpressFeedAd();
            }
        });
    }
    public static void hideExpressFeedAd()
    {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HideExpressFeedAd();
            }
        });
    }

    public static boolean isExpressFeedReady()
    {
        return getInstance().IsExpressFeedReady();
    }
    public static boolean IsBannerLoadReady()
    {
        return getInstance().IsBannerReady();
    }
    public static boolean IsInterstitialLoadReady()
    {
        // True if either interstitial source is ready, which matches the fallbacks in
        // ShowInterstitialAD.
        return getInstance().isInterstitialLoadReady||getInstance().mTTFullScreenVideoAd != null;
    }
    public static boolean IsInterstitialLoadReady2()
    {
        // Checks only the interaction ad, which matches ShowInterstitialAD2 having no video
        // fallback.
        return getInstance().isInterstitialLoadReady;
    }
    public static boolean IsFullScreenVideoAdReady()
    {
        return getInstance().mTTFullScreenVideoAd!=null;
    }
    public static boolean IsCubeAdLoadReady()
    {
        return getInstance().IsCubeReady();
    }


    /**
     * A request sent before Init has created sHandler is dropped and only logged, so callers must
     * repeat it after InitCallBack.
     */
    private synchronized void sendMsgToHandler(int what)
    {
        if (sHandler != null)
        {
            // obtainMessage returns a pooled Message already targeted at sHandler, so sendToTarget
            // queues it there.
            Message msg = sHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
        else {
            Log.i(TAG, "Msg sHandler 为空,等待广告初始化 成功后调用");
        }
    }

}
