/*
 * Reads Unity ids from server extras and consent from local extras, where only a Boolean value
 * counts and anything else gives null.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseUnityAdsIdentifier() = UnityAdsIdentifier(serverExtras["gameId"], serverExtras["placementId"])

    fun parseUserConsent() = localExtras["user_consent"] as? Boolean
}
