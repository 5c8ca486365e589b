// Stand-in for the StartApp ad SDK; it keeps what it is given for a test to read.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppSDK {
    const val VERSION = "5.1.0"
    var initialized = false
    var sdkAdPreferences: SDKAdPreferences? = null
    var userConsent: Boolean? = null

    fun init(context: Context, accountId: String, appId: String, preferences: SDKAdPreferences, returnAds: Boolean) {
        initialized = accountId.isNotEmpty() && appId.isNotEmpty()
        sdkAdPreferences = preferences
    }

    fun setUserConsent(context: Context, consent: Boolean) {
        userConsent = consent
    }
}

class StartAppAd(context: Context) {
    var isReady = false
    var errorMessage: String? = null

    fun loadAd(adMode: AdMode, adPreferences: AdPreferences, listener: AdEventListener?) {
        isReady = StartAppSDK.initialized
        errorMessage = if (isReady) null else "Not initialised"
        // Answers at once, whereas the StartApp SDK loads over the network and answers later.
        if (isReady) listener?.onReceiveAd() else listener?.onFailedToReceiveAd(this)
    }

    fun showAd(tag: String?, listener: AdDisplayListener?) {
        if (isReady) {
            isReady = false
            listener?.adDisplayed()
            // Hides at once, whereas a real StartApp ad closes on user action.
            listener?.adHidden()
        }
    }

    enum class AdMode { AUTOMATIC }

    companion object {
        fun disableSplash() {}
        fun disableAutoInterstitial() {}
    }
}

class AdPreferences(var age: Int?)

class SDKAdPreferences(var age: Int?)

interface AdEventListener {
    fun onReceiveAd()
    fun onFailedToReceiveAd(ad: StartAppAd?)
}

interface AdDisplayListener {
    fun adDisplayed()
    fun adClicked()
    fun adHidden()
}
