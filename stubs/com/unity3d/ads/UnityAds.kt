// Stand-in for the Unity Ads SDK: init needs an all-digit game id.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

object UnityAds {
    const val VERSION = "4.12.0"
    var initialized = false

    fun isInitialized() = initialized

    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener) {
        initialized = gameId.isNotEmpty() && gameId.all(Char::isDigit)
        if (initialized) listener.onInitializationComplete()
        else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id '$gameId' is not a number")
    }

    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        // Answers at once, whereas Unity Ads loads asynchronously.
        if (initialized) listener.onUnityAdsAdLoaded(placementId)
        else listener.onUnityAdsFailedToLoad(placementId, "Not initialised")
    }

    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        // Always starts and completes, ignoring load state; Unity Ads reports a show failure for
        // an unloaded placement.
        listener.onUnityAdsShowStart()
        listener.onUnityAdsShowComplete()
    }

    enum class UnityAdsInitializationError { INVALID_ARGUMENT }
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)
    fun onUnityAdsFailedToLoad(placementId: String, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowStart()
    fun onUnityAdsShowClick()
    fun onUnityAdsShowComplete()
}
