/*
 * Shows the guide entries as a one-column list built from the Utils.images and Utils.titles lists,
 * which SplashAct fills from the server response, so this screen shows whatever those lists hold
 * when it is created. The back icon and pull-to-refresh are its only other interactions.
 */
package com.rallebex.banban.poppy.playtime.game

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rallebex.banban.poppy.playtime.game.adapter.AdapterGrid

class GuideListActivity : AppCompatActivity() {
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var img_back: ImageView
    lateinit var recyclerGrid: RecyclerView
    lateinit var sharedPrefData: SharedPrefData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_guide_list)
        sharedPrefData = SharedPrefData(this)
        img_back = findViewById(R.id.back_img)
        recyclerGrid = findViewById(R.id.rec_layout)
        img_back.setOnClickListener {
            onBackPressed()
        }
        swipeRefreshLayout = findViewById(R.id.swipe)
        // A refresh only clears the spinner and shows a toast; the adapter keeps the lists it was
        // built with.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            Toast.makeText(this, "data refreshed", Toast.LENGTH_SHORT).show()
        }
        // A span count of 1 puts one item on each row.
        recyclerGrid.layoutManager = GridLayoutManager(this, 1)
        val adapter = AdapterGrid(this, Utils.images, Utils.titles)
        adapter.notifyDataSetChanged()
        recyclerGrid.adapter = adapter


    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
