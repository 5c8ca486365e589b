/*
 * Creates a request-parameters configurator bound to one mediation data parser.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppRequestParametersConfiguratorFactory {

    fun create(dataParser: StartAppMediationDataParser) = StartAppRequestParametersConfigurator(dataParser)
}
