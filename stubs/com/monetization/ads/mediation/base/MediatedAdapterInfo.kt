// Stand-ins for the host ad SDK's adapter info and load error.
package com.monetization.ads.mediation.base

data class MediatedAdapterInfo(val adapterVersion: String, val networkName: String, val networkSdkVersion: String)

data class MediatedAdRequestError(val code: Int, val description: String?) {
    companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
        const val NO_FILL = 3
    }
}
