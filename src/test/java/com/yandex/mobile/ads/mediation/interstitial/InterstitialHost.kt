/*
 * Drives interstitial adapters end to end under Robolectric, using a listener that records each
 * callback as a string so a test can assert the exact order of events. InterstitialHost picks an
 * adapter class from the adapter system property and runs load, show and invalidate while printing
 * state; InterstitialAdaptersTest runs fixed scenarios against the StartApp and Unity Ads
 * adapters. The SDK state lives in process-wide objects, so tests set the fields they assert on
 * before acting.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The example host (README); the tests reuse its listener.
@RunWith(RobolectricTestRunner::class)
class InterstitialHost {

    class RecordingListener : MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {
        val events = mutableListOf<String>()
        /**
         * Prints each event and also appends it, so a run shows output while events keeps the
         * order for assertions.
         */
        private fun record(event: String) = println(event).also { events += event }
        override fun onInterstitialLoaded() = record("loaded")
        override fun onInterstitialFailedToLoad(error: MediatedAdRequestError) = record("failed ${error.code} ${error.description}")
        override fun onInterstitialShown() = record("shown")
        override fun onInterstitialClicked() = record("clicked")
        override fun onInterstitialDismissed() = record("dismissed")
    }

    @Test
    fun run() {
        // Resolves a class in this package, e.g. adapter=StartAppInterstitialAdapter gives the
        // interstitial package's StartAppInterstitialAdapter; that class needs a public
        // no-argument constructor.
        val name = "${javaClass.packageName}.${System.getProperty("adapter")}"
        val adapter = Class.forName(name).getConstructor().newInstance() as MediatedInterstitialAdapter
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val printLoaded = { println("isLoaded ${adapter.isLoaded()}") }
        println(adapter.getAdapterInfo())
        // Values of exactly "true" or "false" become Booleans so consent passes the parsers'
        // Boolean checks; other values such as an age stay strings, which parseAge still accepts.
        val local = extras("local").mapValues { it.value.toBooleanStrictOrNull() ?: it.value }
        adapter.loadInterstitial(activity, RecordingListener(), local, extras("server"))
        printLoaded()
        // Shows only when the adapter reports loaded, then prints isLoaded after the show and
        // again after invalidation.
        if (adapter.isLoaded()) adapter.showInterstitial(activity)
        printLoaded()
        adapter.onInvalidate()
        printLoaded()
    }

    /**
     * Parses text like "appId=1,accountId=2" into a map; pieces without "=" are dropped, an unset
     * property gives an empty map, a repeated key keeps its last value, and "a=b=c" maps a to
     * "b=c".
     */
    private fun extras(property: String) = System.getProperty(property, "").split(",").filter { "=" in it }
        .associate { it.substringBefore("=") to it.substringAfter("=") }
}

@RunWith(RobolectricTestRunner::class)
class InterstitialAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * JUnit creates a new test instance for each test, so each test starts with an empty event
     * list.
     */
    private val listener = InterstitialHost.RecordingListener()
    /**
     * The invalid-request record both adapters are expected to produce: code 2 followed by the
     * fixed description.
     */
    private val requestError = "failed 2 Invalid ad request parameters"

    @Test
    fun startAppRejectsBadIdsThenLoadsShowsAndInvalidates() {
        val adapter = StartAppInterstitialAdapter()
        val ids = mapOf("appId" to "1", "accountId" to "2")
        // Cleared so the next assertion can show that the rejected request never reached
        // StartAppSDK.init.
        StartAppSDK.sdkAdPreferences = null
        adapter.loadInterstitial(activity, listener, mapOf(), ids + ("appId" to ""))
        assertEquals(null, StartAppSDK.sdkAdPreferences)
        // Consent true and age "25" must both reach the SDK: the age through SDKAdPreferences and
        // the consent through setUserConsent.
        adapter.loadInterstitial(activity, listener, mapOf("user_consent" to true, "age" to "25"), ids)
        assertEquals(25, StartAppSDK.sdkAdPreferences?.age)
        adapter.showInterstitial(activity)
        adapter.loadInterstitial(activity, listener, mapOf(), ids)
        // After invalidation the show must emit nothing, so the expected list ends with the last
        // "loaded".
        adapter.onInvalidate()
        adapter.showInterstitial(activity)
        assertEquals(listOf(requestError, "loaded", "shown", "dismissed", "loaded"), listener.events)
        assertEquals(true, StartAppSDK.userConsent)
        assertEquals("StartApp", adapter.getAdapterInfo().networkName)
    }

    @Test
    fun unityAdsRejectsBadRequestsThenLoadsAndShows() {
        val adapter = UnityAdsInterstitialAdapter()
        val ids = mapOf("gameId" to "7", "placementId" to "a")
        // Reset because the Unity Ads state is a process-wide object shared with the other tests.
        UnityAds.initialized = false
        // A missing placementId and then a non-Activity context must each fail as an invalid
        // request without initializing the SDK.
        adapter.loadInterstitial(activity, listener, mapOf(), ids - "placementId")
        adapter.loadInterstitial(activity.application, listener, mapOf(), ids)
        assertEquals(false, UnityAds.isInitialized())
        // Consent false must be committed to metadata, and the all-digit game id "7" lets
        // initialization and the load succeed.
        adapter.loadInterstitial(activity, listener, mapOf("user_consent" to false), ids)
        adapter.showInterstitial(activity)
        assertEquals(listOf(requestError, requestError, "loaded", "shown", "dismissed"), listener.events)
        assertEquals(false, MetaData.committed["gdpr.consent"])
        assertEquals("Unity Ads", adapter.getAdapterInfo().networkName)
    }

    @Test
    fun unityInitFailureIsReportedAndLateInitStartsNoLoad() {
        UnityAds.initialized = false
        val adapter = UnityAdsInterstitialAdapter()
        // Game id "x" fails initialization, which must be reported as an internal error with the
        // SDK's message; the onInitializationComplete call after onInvalidate must then start no
        // load.
        adapter.loadInterstitial(activity, listener, mapOf(), mapOf("gameId" to "x", "placementId" to "b"))
        adapter.onInvalidate()
        adapter.onInitializationComplete()
        assertEquals(listOf("failed 1 Game id 'x' is not a number"), listener.events)
    }
}
