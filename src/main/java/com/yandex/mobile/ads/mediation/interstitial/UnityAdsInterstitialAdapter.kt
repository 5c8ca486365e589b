/*
 * Loads and shows Unity Ads interstitials for the mediation layer. loadInterstitial parses the
 * game and placement ids and requires an Activity context. It then builds the load listener, the
 * show listener and the presenter, and either loads at once if Unity Ads is already initialized or
 * asks the controller to initialize with this adapter as the callback. The placement id and
 * listeners stored during load are read later by onInitializationComplete, showInterstitial and
 * onInvalidate, so load must run first. Initialization failure is reported through the saved
 * mediation listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsFullscreenPresenter
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

class UnityAdsInterstitialAdapter : MediatedInterstitialAdapter(),
    IUnityAdsInitializationListener {

    private val adapterInfoProvider = UnityAdsAdapterInfoProvider()
    private val unityAdsErrorFactory = UnityAdsErrorFactory()
    private var unityAdsController = UnityAdsController.getInstance(unityAdsErrorFactory)
    private var unityAdsInterstitialShowListener: UnityAdsInterstitialShowListener? = null
    /**
     * Saved because onInitializationFailed gets no listener argument.
     */
    private var mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener? = null
    private var placementId: String? = null
    private var unityAdsMediationDataParser: UnityAdsMediationDataParser? = null
    private var unityAdsInterstitialOnAdLoadListener: UnityAdsInterstitialOnAdLoadListener? = null
    private var unityAdsFullscreenPresenter: UnityAdsFullscreenPresenter? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun isLoaded(): Boolean {
        val placementId = placementId
        // A null placement id means no load passed validation, so the ad counts as not loaded.
        return placementId != null && unityAdsController.isAdReady(placementId)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            mediatedInterstitialAdapterListener = listener
            val unityAdsMediationDataParser = UnityAdsMediationDataParser(localExtras, serverExtras)
            this.unityAdsMediationDataParser = unityAdsMediationDataParser
            val unityAdsIdentifier = unityAdsMediationDataParser.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier?.gameId
            val placementId = unityAdsIdentifier?.placementId
            // Missing ids, or a non-Activity context such as the application context, fail the
            // request as an invalid request.
            if (gameId.isNullOrEmpty() || placementId.isNullOrEmpty() || context !is Activity) {
                listener.onInterstitialFailedToLoad(unityAdsErrorFactory.createInvalidAdRequestError())
            } else {
                // Stored before initialization starts so the initialization callback can find the
                // placement.
                this.placementId = placementId
                val unityAdsInterstitialShowListener = UnityAdsInterstitialShowListener(listener)
                this.unityAdsInterstitialShowListener = unityAdsInterstitialShowListener
                unityAdsFullscreenPresenter = UnityAdsFullscreenPresenter(placementId, unityAdsInterstitialShowListener)
                unityAdsInterstitialOnAdLoadListener = UnityAdsInterstitialOnAdLoadListener(listener)
                // When Unity Ads is already initialized, the callback is called directly, so both
                // paths load through onInitializationComplete.
                if (UnityAds.isInitialized()) {
                    onInitializationComplete()
                } else {
                    // This field was set just above, so the block runs with the same parser.
                    this.unityAdsMediationDataParser?.let { unityAdsMediationDataParser ->
                        unityAdsController.initialize(context, gameId, this, unityAdsMediationDataParser)
                    }
                }
            }
        } catch (error: Throwable) {
            listener.onInterstitialFailedToLoad(unityAdsErrorFactory.createInternalError(error.message))
        }
    }

    override fun onInvalidate() {
        placementId?.let {
            // Detaches the load listener for this placement. The presenter and placement id are
            // kept, so isLoaded and showInterstitial can still query the controller.
            unityAdsController.cleanUnityAdsOnAdLoadListener(it, unityAdsInterstitialOnAdLoadListener)
            unityAdsInterstitialOnAdLoadListener = null
            unityAdsInterstitialShowListener = null
        }
    }

    override fun showInterstitial(activity: Activity) {
        // The placement id may be null here if no load succeeded; the controller's answer decides
        // whether the presenter runs.
        if (unityAdsController.isAdReady(placementId)) {
            unityAdsFullscreenPresenter?.present(activity)
        }
    }

    override fun onInitializationComplete() {
        // Loads only while both the placement and the load listener exist. After onInvalidate the
        // listener is null, so a late initialization callback starts no load.
        placementId?.let { placementId ->
            unityAdsInterstitialOnAdLoadListener?.let { unityAdsInterstitialOnAdLoadListener ->
                unityAdsController.loadAd(placementId, unityAdsInterstitialOnAdLoadListener)
            }
        }
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
        // If loadInterstitial never ran, no listener is saved and the failure is not reported.
        val requestError = unityAdsErrorFactory.createInitializationError(message)
        mediatedInterstitialAdapterListener?.onInterstitialFailedToLoad(requestError)
    }
}
