/*
 * Full-screen activity that shows one guide paragraph, the entry of Utils.list_paragraph at
 * Utils.paragraph_position, so whoever starts it must set that index first.
 */
package com.rallebex.banban.poppy.playtime.game

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ContentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_content)
        findViewById<TextView>(R.id.text_content).text = Utils.list_paragraph[Utils.paragraph_position]
    }
}
