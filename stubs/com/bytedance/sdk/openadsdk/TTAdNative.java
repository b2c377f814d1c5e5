package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

/**
 * Stand-in for the ad SDK's loader (stubs/, not packed into the plug-in jar). Every load answers
 * later, by a post on the main looper: onError when its context has no connected network, else
 * the loaded ad, made from its AdSlot.
 */
public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    static final int ERROR_NO_NETWORK = -2;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        answer(listener::onError, () -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    /** Serves the view ads: banner, square and feed. */
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(listener::onError, () -> listener.onNativeExpressAdLoad(new TTNativeExpressAd(context, adSlot)));
    }

    /** The stand-in answers on the next post, well inside the timeout, so it never times out. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        answer(listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, adSlot)));
    }

    /**
     * This stub checks only the network: any code id, even an empty one, loads, while the real SDK
     * answers an unknown code id with onError.
     */
    private void answer(BiConsumer<Integer, String> onError, Runnable onLoad) {
        mainHandler.post(() -> {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                onError.accept(ERROR_NO_NETWORK, "no connected network");
            } else {
                onLoad.run();
            }
        });
    }
}
