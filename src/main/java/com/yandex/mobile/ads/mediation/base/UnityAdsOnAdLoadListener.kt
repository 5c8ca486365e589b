/*
 * Callback through which the controller reports one placement's load result to an adapter.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

interface UnityAdsOnAdLoadListener {

    fun onAdLoaded()

    fun onAdFailedToLoad(error: MediatedAdRequestError)
}
