/*
 * Maps Unity Ads show callbacks onto the host interstitial listener: a start becomes shown, a
 * click becomes clicked and completion becomes dismissed.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.unity3d.ads.IUnityAdsShowListener

class UnityAdsInterstitialShowListener(private val listener: MediatedInterstitialAdapterListener) : IUnityAdsShowListener {

    override fun onUnityAdsShowStart() = listener.onInterstitialShown()

    override fun onUnityAdsShowClick() = listener.onInterstitialClicked()

    override fun onUnityAdsShowComplete() = listener.onInterstitialDismissed()
}
