/*
 * Runnable posted 10000 ms after an interstitial load error; it retries the load on the same
 * TT_AD.
 */
package com.ixberia.toutiaoad;

class ReloadInterstitialTask implements  Runnable{
    final InterstitialLoadListener loadListener;

    ReloadInterstitialTask(InterstitialLoadListener loadListener){
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.ttAd.InitInterteristalAD();
    }
}
