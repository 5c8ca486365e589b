/*
 * Forwards the controller's load results for a placement straight to the host interstitial
 * listener; the error passes through unchanged, so its code and message are the ones the
 * controller built.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.UnityAdsOnAdLoadListener

class UnityAdsInterstitialOnAdLoadListener(private val listener: MediatedInterstitialAdapterListener) : UnityAdsOnAdLoadListener {

    override fun onAdLoaded() = listener.onInterstitialLoaded()

    override fun onAdFailedToLoad(error: MediatedAdRequestError) = listener.onInterstitialFailedToLoad(error)
}
