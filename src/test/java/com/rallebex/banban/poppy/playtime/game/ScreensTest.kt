/*
 * Walks the screens after start-up, and each test begins on the privacy screen, reached from the
 * launcher with the local config served. Private helpers chain the taps that lead deeper: accept
 * the policy for verification, tick the box for the start screen, press its button for the guide
 * list. Each later helper therefore repeats all the earlier steps. Activities that a tap opens are
 * read from the shadow's started intents or really started through AppDriver.next.
 */
package com.rallebex.banban.poppy.playtime.game

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import java.io.ByteArrayOutputStream

/** Each screen's jobs, reached from the launcher after the config has come from the stand-in host. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var privacy: Activity

    @Before
    fun reachPrivacy() {
        AppDriver.serveConfig()
        privacy = AppDriver.next(AppDriver.launch())
    }

    @After
    fun stop() = AppDriver.server.stop(0)

    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun verification(): Activity {
        tap(privacy, R.id.btn_accept)
        return AppDriver.next(privacy)
    }

    private fun startScreen(): Activity {
        val verification = verification()
        tap(verification, R.id.checkBox)
        return AppDriver.next(verification)
    }

    private fun guideList(): Activity {
        val start = startScreen()
        tap(start, R.id.button)
        return AppDriver.next(start)
    }

    @Test
    fun acceptingThePolicyOpensVerification() {
        assertTrue(verification() is VerificationActivity)
    }

    @Test
    fun tickingTheBoxOpensStartAfterTheProgress() {
        val verification = verification()
        val box = verification.findViewById<CheckBox>(R.id.checkBox)
        box.performClick()
        assertEquals(View.INVISIBLE, box.visibility)
        assertEquals(View.VISIBLE, verification.findViewById<View>(R.id.progressBar).visibility)
        // StartActivity is not yet requested at 2200 ms but is by 2400 ms, so the delay after
        // ticking lies between the two.
        AppDriver.idleFor(2200)
        assertNull(shadowOf(verification).nextStartedActivity)
        AppDriver.idleFor(200)
        assertEquals(StartActivity::class.java.name, shadowOf(verification).nextStartedActivity.component!!.className)
    }

    @Test
    fun scoreLinkOpensChromeTabWhenItCan() {
        val start = startScreen()
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.layout_score).visibility)
        // Without the browser package installed, the score card only toasts. Once the package is
        // installed, the same tap opens an intent bound to that package with Utils.Score_Url as
        // its data.
        tap(start, R.id.card_scoor_icon)
        assertEquals("Please install Google chrome", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(start).nextStartedActivity)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.chrome" })
        tap(start, R.id.card_scoor_icon)
        val tab = shadowOf(start).nextStartedActivity
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals(Uri.parse("https://www.livescore.com/"), tab.data)

        // The network is checked before the browser, so with no network the tap is blocked even
        // though the package is now present.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(start, R.id.card_scoor_icon)
        assertEquals("Please check Internet connection", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(start).nextStartedActivity)

        // A fresh StartActivity is started after the flag changes, because the activity already
        // open keeps the visibility it was created with.
        Utils.Visibility_btn_Score = false
        val hidden = AppDriver.start(Intent(app, StartActivity::class.java))
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.layout_score).visibility)
    }

    @Test
    fun guidesButtonOpensTheGuideList() {
        val start = startScreen()
        tap(start, R.id.button)
        assertTrue(AppDriver.next(start) is GuideListActivity)
    }

    @Test
    fun shareOffersTheStoreLink() {
        val start = startScreen()
        tap(start, R.id.share)
        // Sharing goes through a chooser whose wrapped ACTION_SEND text carries the store page for
        // this package id.
        val chooser = shadowOf(start).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.rallebex.banban.poppy.playtime.game"))
    }

    @Test
    fun moreAppsOpensTheStoreOrElseTheWebPage() {
        val start = startScreen()
        tap(start, R.id.MoreApp)
        assertEquals(Uri.parse("market://search?q=pub:Sample+Studio"), shadowOf(start).nextStartedActivity.data)

        // Once activity checks are on and only this web intent resolves, the market intent cannot
        // start, so the same tap falls back to the web address.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo())
        shadowOf(app).checkActivities(true)
        tap(start, R.id.MoreApp)
        assertEquals(web.data, shadowOf(start).nextStartedActivity.data)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val start = startScreen()
        start.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        // After 2100 ms the second back counts as a first one again and only toasts, leaving two
        // toasts and no finish. A third back 1000 ms later falls inside the window and finishes.
        AppDriver.idleFor(2100)
        start.onBackPressed()
        assertFalse(start.isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())
        AppDriver.idleFor(1000)
        start.onBackPressed()
        assertTrue(start.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pull's spinner ends its animation only when drawn
    fun guideListShowsTheGuidesRefreshesAndGoesBack() {
        val list = guideList()
        val rows = list.findViewById<RecyclerView>(R.id.rec_layout)
        // Pictures arrive from the local server on Volley's threads and are posted back to the
        // main looper, so the looper is idled until all three rows have one.
        AppDriver.idleUntil {
            rows.childCount == 3 && (0..2).all { rows.getChildAt(it).findViewById<ImageView>(R.id.image_item).drawable != null }
        }
        assertEquals(3, rows.childCount)
        for (i in 0..2) {
            val row = rows.getChildAt(i)
            assertEquals(Utils.titles[i], row.findViewById<TextView>(R.id.title_item).text.toString())
            assertNotNull(row.findViewById<ImageView>(R.id.image_item).drawable)
        }

        // a row bound again drops its old picture, and a late answer for the old guide does not come over the new one
        val late = ByteArrayOutputStream().also { Bitmap.createBitmap(16, 16, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The late picture is served after a 500 ms pause, long enough for the row to be bound
        // again before it arrives.
        AppDriver.server.createContext("/late.png") { Thread.sleep(500); AppDriver.respond(it, late.toByteArray()) }
        Utils.images[0] = AppDriver.HOST + "late.png"
        val holder = rows.findViewHolderForAdapterPosition(0)!!
        val image = holder.itemView.findViewById<ImageView>(R.id.image_item)
        // Binding the same holder to 0 and then to 1 queues the slow request and then cancels it
        // through the holder tag, and the second bind also clears the picture.
        rows.adapter!!.bindViewHolder(holder, 0)
        rows.adapter!!.bindViewHolder(holder, 1)
        assertNull(image.drawable)
        AppDriver.idleUntil { image.drawable != null }
        // Sleeping past the 500 ms pause lets the late answer return, and idling then runs
        // anything it posted. A width other than the late bitmap's 16 shows the late answer was
        // dropped.
        Thread.sleep(700)
        AppDriver.idleFor(100)
        assertEquals(8, (image.drawable as BitmapDrawable).bitmap.width)

        // Real view animations let the pull gesture's spinner move, so the refresh can run to its
        // end.
        ShadowView.setUseRealViewAnimations(true)
        val swipe = list.findViewById<View>(R.id.swipe)
        val time = SystemClock.uptimeMillis()
        // A down at y 10, moves in 20-pixel steps to 600 and an up make a downward pull long
        // enough to start the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        for (y in 20..600 step 20) swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100f, 600f, 0))
        val screen = InstrumentationRegistry.getInstrumentation().uiAutomation
        AppDriver.idleUntil { screen.takeScreenshot(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("data refreshed", ShadowToast.getTextOfLatestToast())

        tap(list, R.id.back_img)
        assertTrue(list.isFinishing)
    }

    @Test
    fun aGuidesRowOpensItsParagraph() {
        val list = guideList()
        val rows = list.findViewById<RecyclerView>(R.id.rec_layout)
        AppDriver.idleUntil { rows.childCount == 3 }
        // Tapping row 1 sets the shared paragraph index to 1, so the opened ContentActivity shows
        // the config's second paragraph.
        rows.getChildAt(1).findViewById<View>(R.id.card_item).performClick()
        val content = AppDriver.next(list)
        assertEquals("Use the drone to open the doors, collect the keycards and ride the elevator down.",
            content.findViewById<TextView>(R.id.text_content).text.toString())
    }
}
