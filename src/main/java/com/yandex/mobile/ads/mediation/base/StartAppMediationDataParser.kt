/*
 * Reads StartApp settings from the mediation extras: ids and tag from server extras, consent and
 * age from local extras.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseStartAppIdentifier() =
        StartAppIdentifier(serverExtras["appId"], serverExtras["accountId"], serverExtras["adTag"])

    fun parseUserConsent() = localExtras["user_consent"] as? Boolean

    /**
     * Accepts any value whose text is an integer, so 25 and "25" both give 25, while "25.0", a
     * missing key or other text give null.
     */
    fun parseAge() = localExtras["age"]?.toString()?.toIntOrNull()
}
