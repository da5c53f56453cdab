/*
 * Home screen: it shows a native ad in the root view, loads an interstitial, and wires the actions
 * for the guide list, sharing, the developer's store page and an optional score link. The score
 * card opens Utils.Score_Url in a Chrome custom tab and is visible only when
 * Utils.Visibility_btn_Score is true. Back needs two presses within two seconds to leave the app.
 */
package com.rallebex.banban.poppy.playtime.game

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rallebex.banban.poppy.playtime.game.AdsParam.AdsControle

class StartActivity : AppCompatActivity() {

    lateinit var card_icon: CardView
    /**
     * Custom tabs are pinned to this package; when it is not installed, the link is not opened.
     */
    private var package_name = "com.android.chrome"
    var doubleBackToExitPressedOnce = false
    lateinit var layout_score: LinearLayout
    lateinit var adsControle: AdsControle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_start)
        adsControle = AdsControle(this)
        adsControle.ShowNative(window.decorView.rootView)
        adsControle.LoadInterstitial()

        card_icon = findViewById(R.id.card_scoor_icon)
        layout_score = findViewById(R.id.layout_score)
        // This only ever turns the row on; when the flag is false, the row keeps the visibility
        // the layout declares.
        if (Utils.Visibility_btn_Score) {
            layout_score.visibility = View.VISIBLE
        }
        card_icon.setOnClickListener {
            if (Utils.isNetworkAvailable(this)) {
                var builder = CustomTabsIntent.Builder()
                val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                colorSchemeParams.setToolbarColor(ContextCompat.getColor(this, R.color.purple_700))
                builder.setDefaultColorSchemeParams(colorSchemeParams.build())
                builder.setShowTitle(true)
                builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
                builder.setInstantAppsEnabled(true)
                val customTabsIntent = builder.build()
                // setPackage forces the tab into that browser instead of letting the system choose
                // one.
                if (this@StartActivity.isPackageInstalled(package_name)) {
                    customTabsIntent.intent.setPackage(package_name)
                    customTabsIntent.launchUrl(this, Uri.parse(Utils.Score_Url))
                } else {
                    Toast.makeText(this, "Please install Google chrome", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Please check Internet connection", Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false;
     * flags 0 asks for no extra package details.
     */
    fun Context.isPackageInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /**
     * Moving on to GuideListActivity is passed to ShowInterstitial as its callback.
     */
    fun StratActivity(view: View) {
        adsControle.ShowInterstitial() {
            startActivity(Intent(this, GuideListActivity::class.java))
        }
    }

    fun share_app(view: View) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            var shareMessage = "\nLet me recommend you this application\n\n"
            // trimIndent drops the blank first and last lines of the combined text. The message
            // becomes the recommendation line, an empty line, then the store link, with no leading
            // newline.
            shareMessage =
                """${shareMessage}https://play.google.com/store/apps/details?id=com.rallebex.banban.poppy.playtime.game
                """.trimIndent()
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(sendIntent, "choose one"))
        } catch (ignored: Exception) {
        }

    }

    /**
     * The market scheme needs a store app to handle it; when no activity does, the same developer
     * page opens as a web URL instead.
     */
    fun More_App(view: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + Utils.DevName)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=" + Utils.DevName)
                )
            )
        }
    }

    override fun onBackPressed() {
        // Example: a first press at 0 s sets the flag and shows the toast. A second press at 1.5 s
        // finishes this activity and those below it with the same affinity. A press at 2.5 s finds
        // the flag reset and only shows the toast again.
        if (doubleBackToExitPressedOnce) {
            ActivityCompat.finishAffinity(this)
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed( {
            doubleBackToExitPressedOnce = false
        }, 2000)
    }
}
