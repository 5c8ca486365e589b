/*
 * Passes consent to the StartApp SDK only when local extras hold a Boolean for it; otherwise
 * nothing is set.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.startapp.sdk.adsbase.StartAppSDK

class StartAppSdkConfigurator {

    fun configureUserConsent(context: Context, dataParser: StartAppMediationDataParser) {
        dataParser.parseUserConsent()?.let { StartAppSDK.setUserConsent(context, it) }
    }
}
