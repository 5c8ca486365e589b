/*
 * Creates a data parser over the given local and server extras maps.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppMediationDataParserFactory {

    fun create(localExtras: Map<String, Any>, serverExtras: Map<String, String>) =
        StartAppMediationDataParser(localExtras, serverExtras)
}
