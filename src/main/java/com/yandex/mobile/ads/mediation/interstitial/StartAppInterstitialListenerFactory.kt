/*
 * Creates a new StartApp interstitial listener on each call; it forwards to the given host
 * listener and uses the given converter to turn load failures into errors.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter

class StartAppInterstitialListenerFactory {

    fun create(errorConverter: StartAppAdapterErrorConverter, listener: MediatedInterstitialAdapterListener) =
        StartAppInterstitialListener(errorConverter, listener)
}
