/*
 * Runnable posted 10000 ms after an interstitial is dismissed. It reaches TT_AD through the
 * listener chain and starts a fresh interstitial load.
 */
package com.ixberia.toutiaoad;

class ReloadInterstitialAfterDismiss implements  Runnable{
    final InterstitialInteractionListener interactionListener;

    ReloadInterstitialAfterDismiss(InterstitialInteractionListener interactionListener){
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        interactionListener.loadListener.ttAd.InitInterteristalAD();
    }
}
