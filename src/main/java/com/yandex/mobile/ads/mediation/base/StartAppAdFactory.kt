/*
 * Builds a new StartApp ad object for the given context on every call.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.startapp.sdk.adsbase.StartAppAd

class StartAppAdFactory {

    fun create(context: Context): StartAppAd? = StartAppAd(context)
}
