// Stand-in for the host ad SDK's interstitial adapter type.
package com.monetization.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedInterstitialAdapter {
    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun isLoaded(): Boolean
    abstract fun loadInterstitial(
        context: Context, listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>, serverExtras: Map<String, String>,
    )
    abstract fun onInvalidate()
    abstract fun showInterstitial(activity: Activity)

    interface MediatedInterstitialAdapterListener {
        fun onInterstitialLoaded()
        fun onInterstitialFailedToLoad(error: MediatedAdRequestError)
        fun onInterstitialShown()
        fun onInterstitialClicked()
        fun onInterstitialDismissed()
    }
}
