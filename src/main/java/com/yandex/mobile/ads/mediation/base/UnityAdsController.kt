/*
 * Receives Unity Ads load results as the single SDK load listener, passes each one to every
 * adapter listener waiting on that placement, and remembers which placements have loaded. A caller
 * initializes the SDK, registers through loadAd, polls isAdReady and removes its listener with
 * cleanUnityAdsOnAdLoadListener when done.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData

class UnityAdsController private constructor(private val unityAdsErrorFactory: UnityAdsErrorFactory) : IUnityAdsLoadListener {

    /**
     * Keyed by placement id; since each value is a set, registering the same listener twice leaves
     * one entry.
     */
    private val loadListeners = mutableMapOf<String, MutableSet<UnityAdsOnAdLoadListener>>()
    private val readyPlacements = mutableSetOf<String>()

    fun initialize(context: Context, gameId: String, listener: IUnityAdsInitializationListener, dataParser: UnityAdsMediationDataParser) {
        // Written before initialize so the SDK starts with the consent; without a Boolean consent
        // nothing is written.
        dataParser.parseUserConsent()?.let { MetaData(context).apply { set("gdpr.consent", it) }.commit() }
        UnityAds.initialize(context, gameId, false, listener)
    }

    fun loadAd(placementId: String, listener: UnityAdsOnAdLoadListener) {
        // Registered before load so a callback that arrives during load still reaches this
        // listener.
        loadListeners.getOrPut(placementId) { mutableSetOf() }.add(listener)
        UnityAds.load(placementId, this)
    }

    fun isAdReady(placementId: String?) = placementId in readyPlacements

    fun cleanUnityAdsOnAdLoadListener(placementId: String, listener: UnityAdsOnAdLoadListener?) {
        loadListeners[placementId]?.remove(listener)
    }

    override fun onUnityAdsAdLoaded(placementId: String) {
        readyPlacements.add(placementId)
        // Iterates a copy, so a listener may remove itself from the set inside its own callback.
        loadListeners[placementId]?.toList()?.forEach { it.onAdLoaded() }
    }

    override fun onUnityAdsFailedToLoad(placementId: String, message: String) {
        val requestError = unityAdsErrorFactory.createLoadError(message)
        // The no-fill error is built once and the same object goes to every waiting listener.
        loadListeners[placementId]?.toList()?.forEach { it.onAdFailedToLoad(requestError) }
    }

    companion object {

        private var instance: UnityAdsController? = null

        // One per process; it keeps the first caller's error factory.
        fun getInstance(unityAdsErrorFactory: UnityAdsErrorFactory) =
            instance ?: UnityAdsController(unityAdsErrorFactory).also { instance = it }
    }
}
