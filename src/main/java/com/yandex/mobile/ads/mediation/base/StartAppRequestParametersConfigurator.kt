/*
 * Builds SDK-wide and per-ad StartApp preferences, each carrying the age the parser reads, or null
 * when none is usable.
 */
package com.yandex.mobile.ads.mediation.base

import com.startapp.sdk.adsbase.AdPreferences
import com.startapp.sdk.adsbase.SDKAdPreferences

class StartAppRequestParametersConfigurator(private val dataParser: StartAppMediationDataParser) {

    fun configureSdkAdPreferences() = SDKAdPreferences(dataParser.parseAge())

    fun configureAdPreferences() = AdPreferences(dataParser.parseAge())
}
