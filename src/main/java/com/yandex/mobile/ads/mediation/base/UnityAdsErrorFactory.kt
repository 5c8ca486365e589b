/*
 * Builds host load errors for the Unity Ads adapter: a fixed invalid-request message, internal
 * errors for initialization failures and no-fill errors for load failures, each carrying the given
 * message.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

class UnityAdsErrorFactory {

    fun createInvalidAdRequestError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request parameters")

    fun createInternalError(message: String?) = MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message)

    fun createInitializationError(message: String) = createInternalError(message)

    fun createLoadError(message: String) = MediatedAdRequestError(MediatedAdRequestError.NO_FILL, message)
}
