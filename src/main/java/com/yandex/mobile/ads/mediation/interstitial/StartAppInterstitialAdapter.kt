/*
 * Loads and shows Start.io interstitial ads for the mediation layer. loadInterstitial checks the
 * app and account ids and sets up the SDK with preferences built from the parsed extras. It then
 * creates a StartAppAd and starts an automatic-mode load whose callbacks go through a listener
 * built from the mediation listener. The ad, that listener and the parsed tag are kept in fields,
 * so showInterstitial and isLoaded only work after a load has got that far. onInvalidate drops the
 * ad.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.StartAppAdFactory
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfiguratorFactory
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

public class StartAppInterstitialAdapter @JvmOverloads constructor(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter = StartAppAdapterErrorConverter(),
    private val adapterInfoProvider: StartAppAdapterInfoProvider = StartAppAdapterInfoProvider(),
    private val startAppSdkConfigurator: StartAppSdkConfigurator = StartAppSdkConfigurator(),
    private val dataParserFactory: StartAppMediationDataParserFactory = StartAppMediationDataParserFactory(),
    private val parametersConfiguratorFactory: StartAppRequestParametersConfiguratorFactory =
        StartAppRequestParametersConfiguratorFactory(),
    private val startAppAdFactory: StartAppAdFactory = StartAppAdFactory(),
    private val interstitialListenerFactory: StartAppInterstitialListenerFactory =
        StartAppInterstitialListenerFactory(),
) : MediatedInterstitialAdapter() {

    private var startAppAd: StartAppAd? = null
    private var startAppInterstitialListener: StartAppInterstitialListener? = null
    private var tag: String? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun isLoaded(): Boolean {
        // Returns false until loadInterstitial has stored an ad, and again after onInvalidate
        // clears it; otherwise the SDK's readiness flag decides.
        return startAppAd?.isReady ?: false
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val startAppIdentifier = dataParser.parseStartAppIdentifier()
            val appId = startAppIdentifier.appId
            val accountId = startAppIdentifier.accountId
            // A null or empty id fails the request as a request error, before any SDK call is
            // made.
            if (appId.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                listener.onInterstitialFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
            } else {
                // Kept for showInterstitial, which passes it to showAd.
                tag = startAppIdentifier.tag

                // One parser feeds both the SDK-wide preferences used by init and the per-request
                // preferences used by loadAd.
                val parametersConfigurator = parametersConfiguratorFactory.create(dataParser)
                val adPreferences = parametersConfigurator.configureSdkAdPreferences()
                // Init runs on every load with the parsed ids. Splash and automatic interstitials
                // are then turned off, so the SDK shows ads only through this adapter's own calls.
                StartAppSDK.init(context, accountId, appId, adPreferences, false)
                StartAppAd.disableSplash()
                StartAppAd.disableAutoInterstitial()

                // Consent is set after init and before the ad request.
                startAppSdkConfigurator.configureUserConsent(context, dataParser)

                val adMode = StartAppAd.AdMode.AUTOMATIC
                val adRequestPreferences = parametersConfigurator.configureAdPreferences()

                // Stored in a field because showAd must get the same listener that handled the
                // load.
                startAppInterstitialListener = interstitialListenerFactory.create(
                    startAppAdapterErrorConverter,
                    listener,
                )
                val startAppAd = startAppAdFactory.create(context)
                this.startAppAd = startAppAd
                // If the factory returns null, no load starts and the mediation listener is not
                // called from here.
                startAppAd?.loadAd(adMode, adRequestPreferences, startAppInterstitialListener)
            }
        } catch (error: Throwable) {
            // Any exception from parsing, init or loading becomes an internal error carrying the
            // exception message, which may be null.
            listener.onInterstitialFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(error.message)
            )
        }
    }

    override fun onInvalidate() {
        // Only the ad is cleared; the listener and tag stay. isLoaded then returns false and
        // showInterstitial does nothing.
        startAppAd = null
    }

    override fun showInterstitial(activity: Activity) {
        val startAppAd = this.startAppAd
        if (startAppAd != null) {
            // The given activity is not passed on; the ad shows with the stored tag and listener.
            startAppAd.showAd(tag, startAppInterstitialListener)
        }
    }

    companion object {

        private const val ENABLE_RETURN_ADS = false
    }
}
