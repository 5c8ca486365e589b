/*
 * Reports the build's version name, the network name "Unity Ads" and the linked Unity Ads SDK
 * version.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.prineTor.siepro.BuildConfig
import com.unity3d.ads.UnityAds

class UnityAdsAdapterInfoProvider {

    fun getAdapterInfo() = MediatedAdapterInfo(BuildConfig.VERSION_NAME, "Unity Ads", UnityAds.VERSION)
}
