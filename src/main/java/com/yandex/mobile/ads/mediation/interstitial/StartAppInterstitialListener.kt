/*
 * Translates StartApp load and display callbacks one to one into calls on the host interstitial
 * listener, so a single object can serve as both the load and the display listener. A failed load
 * becomes a no-fill error that carries the ad's error message.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.startapp.sdk.adsbase.AdDisplayListener
import com.startapp.sdk.adsbase.AdEventListener
import com.startapp.sdk.adsbase.StartAppAd
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter

class StartAppInterstitialListener(
    private val errorConverter: StartAppAdapterErrorConverter,
    private val listener: MediatedInterstitialAdapterListener,
) : AdEventListener, AdDisplayListener {

    override fun onReceiveAd() = listener.onInterstitialLoaded()

    /**
     * A null ad gives a null error description instead of failing.
     */
    override fun onFailedToReceiveAd(ad: StartAppAd?) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToNoFillError(ad?.errorMessage))

    override fun adDisplayed() = listener.onInterstitialShown()

    override fun adClicked() = listener.onInterstitialClicked()

    override fun adHidden() = listener.onInterstitialDismissed()
}
