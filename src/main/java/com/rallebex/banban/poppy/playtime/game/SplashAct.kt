/*
 * Fetches the app's remote configuration at launch and moves on to PrivacyActivity once the
 * response parses. getFromserver runs from onCreate and again from the retry button. It hides that
 * button, sends one Volley GET to Utils.Url, and copies ad unit ids, the click limit, the ad type,
 * links and the guide list into shared Utils fields. It then starts the next screen after one
 * second. Each failure path (no network, request error, malformed JSON) shows the retry button
 * again with a toast.
 */
package com.rallebex.banban.poppy.playtime.game

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException

class SplashAct : AppCompatActivity() {

    /**
     * Kept GONE while a request is pending, so it cannot start a second fetch; it becomes visible
     * again only after a failure.
     */
    lateinit var tryBtn: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.splash_main)

        tryBtn = findViewById(R.id.try_btn)
        tryBtn.setOnClickListener {
            getFromserver()
        }
        // The first attempt runs at once; later attempts come only from the retry button.
        getFromserver()


    }


    private fun getFromserver() {
        tryBtn.visibility = View.GONE
        if (Utils.isNetworkAvailable(this)) {


            // A new queue is created on every attempt, including each retry.
            val requestQueue: RequestQueue = Volley.newRequestQueue(this)
            val jsonObjectRequest =
                JsonObjectRequest(Request.Method.GET, Utils.Url, null, Response.Listener { response ->
                    try {
                        // getJSONObject, getString, getInt and getBoolean throw JSONException when
                        // a key is missing or has the wrong type. Any absent field therefore jumps
                        // to the catch below, and fields assigned before that point stay
                        // overwritten.
                        val jsonObject = response.getJSONObject("AdsData")
                        Utils.BANNER_APPLOVIN = jsonObject.getString("BANNER_APPLOVIN")
                        Utils.INTERSTITIAL_APPLOVIN =
                            jsonObject.getString("INTERSTITIAL_APPLOVIN")
                        Utils.NATIVE_APPLOVIN = jsonObject.getString("NATIVE_APPLOVIN")
                        Utils.BANNER_FAN = jsonObject.getString("BANNER_FAN")
                        Utils.INTERSTITIAL_FAN = jsonObject.getString("INTERSTITIAL_FAN")
                        Utils.NATIVE_FAN = jsonObject.getString("NATIVE_FAN")
                        Utils.BANNER_ADMOB = jsonObject.getString("BANNER_ADMOB")
                        Utils.INTERSTITIAL_ADMOB = jsonObject.getString("INTERSTITIAL_ADMOB")
                        Utils.NATIVE_ADMOB = jsonObject.getString("NATIVE_ADMOB")
                        Utils.REWARD_ADMOB = jsonObject.getString("REWARD_ADMOB")
                        Utils.OPEN_ADS_ADMOB = jsonObject.getString("OPEN_ADS_ADMOB")
                        Utils.Max_Click = jsonObject.getInt("maxclick")
                        Utils.Ads_Type = jsonObject.getInt("Ads_Type")


                        // The lists are replaced, not cleared, so a retry never appends to entries
                        // from an earlier response.
                        Utils.images = ArrayList()
                        Utils.titles = ArrayList()
                        Utils.list_paragraph = ArrayList()
                        val controleData = response.getJSONObject("controleData")
                        Utils.Score_Url = controleData.getString("Browser_link")
                        Utils.Download_Url = controleData.getString("Download_link")
                        Utils.Visibility_btn_Score = controleData.getBoolean("Visivility_browser_btn")

                        val listContent = controleData.getJSONArray("list_content")

                        // Images and titles are filled in one pass and paragraphs in a second, so
                        // index i in all three lists refers to the same list_content entry; with 3
                        // entries, each list ends with size 3. A missing paragraph key throws
                        // after images and titles are already complete.
                        for (i in 0 until listContent.length()) {
                            val content = listContent.getJSONObject(i)
                            Utils.images.add(content.getString("image"))
                            Utils.titles.add(content.getString("title"))
                        }
                        for (i in 0 until listContent.length()) {
                            val content = listContent.getJSONObject(i)
                            Utils.list_paragraph.add(content.getString("paragraph"))

                        }


                        // Volley delivers the listener on the main thread, so this Handler posts
                        // to the main looper. The 1000 ms delay keeps the splash visible for one
                        // second before PrivacyActivity starts.
                        Handler().postDelayed(
                            {
                                startActivity(
                                    Intent(this, PrivacyActivity::class.java)
                                )
                            }, 1000
                        )


                    } catch (e: JSONException) {
                        // A malformed response is reported with the same connection message as a
                        // network failure.
                        e.printStackTrace()
                        tryBtn.visibility = View.VISIBLE
                        Toast.makeText(
                            this@SplashAct,
                            "Please check your internet connection!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, Response.ErrorListener { error ->
                    Log.d("getAds", "error" + error.message)
                    // Reached for timeouts, an unreachable host and error responses reported by
                    // Volley.
                    tryBtn.visibility = View.VISIBLE
                    Toast.makeText(
                        this,
                        "server not found",
                        Toast.LENGTH_SHORT
                    ).show()

                })
            requestQueue.add(jsonObjectRequest)

        } else {

            // No request is sent when Utils.isNetworkAvailable reports no connection.
            tryBtn.visibility = View.VISIBLE
            Toast.makeText(
                this@SplashAct,
                "Please check Internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    fun isOnline(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            if (nc != null) {
                // Checks for cellular, wifi and ethernet transports
                return when {
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        true
                    }
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        true
                    }
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        true
                    }
                    else -> false
                }
            }
        } else {
            TODO("VERSION.SDK_INT < M")
        }
        return false
    }
}
