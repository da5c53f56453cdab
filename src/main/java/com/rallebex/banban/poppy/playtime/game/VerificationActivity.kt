/*
 * Shows a fullscreen screen with an ad loaded up front; ticking the checkbox swaps it for a
 * progress bar, waits 2300 ms, then shows an interstitial and opens StartActivity from its
 * callback.
 */
package com.rallebex.banban.poppy.playtime.game

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.rallebex.banban.poppy.playtime.game.AdsParam.AdsControle

class VerificationActivity : AppCompatActivity() {
    lateinit var adsControle: AdsControle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_verification)
        // Must be set here, before the listener can fire, because the delayed callback reads this
        // field.
        adsControle = AdsControle(this)
        adsControle.LoadInterstitial()
        adsControle.ShowNative(window.decorView.rootView)

        val box  = findViewById<CheckBox>(R.id.checkBox)
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        // Hiding the box on the first change stops further taps, since invisible views get no
        // clicks.
        box.setOnCheckedChangeListener { buttonView, isChecked ->

            box.setVisibility(View.INVISIBLE)
            bar.setVisibility(View.VISIBLE)
            Handler().postDelayed({
            adsControle.ShowInterstitial {
                // Navigation runs only inside the interstitial callback.
                startActivity(  Intent(this, StartActivity::class.java))
            }
            }, 2300)

        }

    }

}
