/*
 * Drives the app from its launcher entry against config served locally and checks the splash
 * screen's three outcomes. A good config fills Utils and leads on to the privacy screen. No
 * network shows a toast and a retry button. A bad or absent config is reported without leaving the
 * splash. Each test starts the server before it runs and stops it after, so every launch fetches
 * the config afresh.
 */
package com.rallebex.banban.poppy.playtime.game

import android.net.ConnectivityManager
import android.view.View
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun serve() = AppDriver.serveConfig()

    @After
    fun stop() = AppDriver.server.stop(0)

    @Test
    fun startsFromLauncherLoadsConfigAndOpensPrivacy() {
        val splash = AppDriver.launch()
        assertTrue(splash is SplashAct)
        assertTrue(AppDriver.next(splash) is PrivacyActivity)

        // Each all-uppercase key under AdsData must be copied by reflection into a static Utils
        // field of the same name holding the same string, while mixed-case keys are not checked
        // here.
        val ads = JSONObject(File("stubs/config/config.json").readText()).getJSONObject("AdsData")
        for (key in ads.keys()) {
            if (key.uppercase() == key) assertEquals(key, ads.getString(key), Utils::class.java.getField(key).get(null))
        }
        assertEquals(3, Utils.Max_Click)
        assertEquals(1, Utils.Ads_Type)
        assertEquals("https://www.livescore.com/", Utils.Score_Url)
        assertTrue(Utils.Visibility_btn_Score)
        assertEquals((1..3).map { AppDriver.HOST + "guide$it.png" }, Utils.images)
        assertEquals("Getting through the kindergarten", Utils.titles[1])
        assertEquals("Use the drone to open the doors, collect the keycards and ride the elevator down.", Utils.list_paragraph[1])
    }

    @Test
    fun withoutNetworkOffersToTryAgain() {
        // The original network info is kept so connectivity can be restored before retry, and
        // setting it to null makes the app see no active network at launch.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        val splash = AppDriver.launch()
        val tryBtn = splash.findViewById<View>(R.id.try_btn)
        assertEquals(View.VISIBLE, tryBtn.visibility)
        assertEquals("Please check Internet connection", ShadowToast.getTextOfLatestToast())

        connectivity.setActiveNetworkInfo(network)
        tryBtn.performClick()
        assertEquals(View.GONE, tryBtn.visibility)
        assertTrue(AppDriver.next(splash) is PrivacyActivity)
    }

    @Test
    fun badConfigIsToldAndOffersToTryAgain() {
        // An empty JSON object is fetched fine but lacks every expected key, so this path tests
        // reading the config rather than fetching it.
        AppDriver.server.createContext("/lacking.json") { AppDriver.respond(it, "{}".toByteArray()) }
        Utils.Url = AppDriver.HOST + "lacking.json"
        val splash = AppDriver.launch()
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.try_btn).visibility)

        // A path with no file under stubs/config gets a 404, which is reported with a different
        // toast, and waiting for the second toast keeps the first from passing the check.
        Utils.Url = AppDriver.HOST + "missing.json"
        val again = AppDriver.launch()
        AppDriver.idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("server not found", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.try_btn).visibility)
        // Two more seconds of main-looper time show that neither failed splash moves on later by
        // itself.
        AppDriver.idleFor(2000)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
