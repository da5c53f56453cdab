/*
 * Holds a private SharedPreferences file named after the app's package, opened when the object is
 * constructed.
 */
package com.rallebex.banban.poppy.playtime.game

import android.content.Context
import android.content.SharedPreferences

class SharedPrefData(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
}
