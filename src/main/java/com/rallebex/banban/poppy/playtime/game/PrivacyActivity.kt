/*
 * Shows the privacy screen full screen and asks AdsControle to load an interstitial as soon as the
 * screen is created, before the user can accept.
 */
package com.rallebex.banban.poppy.playtime.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.rallebex.banban.poppy.playtime.game.AdsParam.AdsControle

class PrivacyActivity : AppCompatActivity() {
    lateinit var adsControle: AdsControle


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_privacy)


        adsControle = AdsControle(this)
        adsControle.LoadInterstitial()

    }

    /**
     * Moving on to VerificationActivity is passed to ShowInterstitial as its callback, so the
     * screen changes from inside that call and not directly.
     */
    fun AcceptPolicy(view: View) {
        adsControle.ShowInterstitial() {
            startActivity(Intent(this@PrivacyActivity, VerificationActivity::class.java))
        }
    }
}
