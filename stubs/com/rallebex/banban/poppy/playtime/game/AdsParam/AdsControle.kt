// Stand-in for the app's ad control, which in the published app drives the ad networks that Utils
// names (AdMob, Audience Network, AppLovin, chosen by Ads_Type). Ad services are not rebuilt here:
// nothing is loaded or shown, and ShowInterstitial runs its action at once, as after a closed ad.
package com.rallebex.banban.poppy.playtime.game.AdsParam

import android.app.Activity
import android.view.View

class AdsControle(val activity: Activity) {

    fun LoadInterstitial() {
    }

    fun ShowInterstitial(onClosed: () -> Unit) {
        onClosed()
    }

    fun ShowNative(root: View) {
    }
}
