/*
 * Holds the StartApp ids and ad tag read from server extras; each may be null.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppIdentifier(val appId: String?, val accountId: String?, val tag: String?)
