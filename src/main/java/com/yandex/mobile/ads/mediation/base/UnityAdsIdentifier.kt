/*
 * Holds the Unity game id and placement id from server extras; either may be null.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsIdentifier(val gameId: String?, val placementId: String?)
