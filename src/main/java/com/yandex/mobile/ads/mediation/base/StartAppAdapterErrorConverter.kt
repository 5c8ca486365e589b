/*
 * Wraps a message into the host SDK's load error, choosing the invalid-request, internal or
 * no-fill code by method, and passes a null message through as a null description.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

class StartAppAdapterErrorConverter {

    fun convertToRequestError(message: String?) = MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, message)

    fun convertToInternalError(message: String?) = MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message)

    fun convertToNoFillError(message: String?) = MediatedAdRequestError(MediatedAdRequestError.NO_FILL, message)
}
