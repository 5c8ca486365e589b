/*
 * Reports the build's version name, the network name "StartApp" and the linked StartApp SDK
 * version to the host.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.prineTor.siepro.BuildConfig
import com.startapp.sdk.adsbase.StartAppSDK

class StartAppAdapterInfoProvider {

    fun getAdapterInfo() = MediatedAdapterInfo(BuildConfig.VERSION_NAME, "StartApp", StartAppSDK.VERSION)
}
