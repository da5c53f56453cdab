/*
 * Binds guide rows for a RecyclerView. Each row shows the title at its position and fetches the
 * image URL at the same position through one Volley queue that the adapter owns. Rows are counted
 * from titles, so images needs at least as many entries. Tapping a row stores its position in the
 * shared Utils.paragraph_position and opens ContentActivity, which reads that index.
 */
package com.rallebex.banban.poppy.playtime.game.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.Volley
import com.rallebex.banban.poppy.playtime.game.ContentActivity
import com.rallebex.banban.poppy.playtime.game.R
import com.rallebex.banban.poppy.playtime.game.Utils

class AdapterGrid(
    val context: Context,
    val images: ArrayList<String>,
    val titles: ArrayList<String>
) : RecyclerView.Adapter<AdapterGrid.ViewHolder>() {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card_item: CardView = view.findViewById(R.id.card_item)
        val image_item: ImageView = view.findViewById(R.id.image_item)
        val title_item: TextView = view.findViewById(R.id.title_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title_item.text = titles[position]
        // Clearing the picture and cancelling every request tagged with this holder means a
        // recycled row never keeps its old image, and a slow answer for the row's previous
        // position is dropped before the new one is requested.
        holder.image_item.setImageDrawable(null)
        requestQueue.cancelAll(holder)
        // Width and height limits of 0 leave the bitmap unscaled, and with a null error listener a
        // failed load just leaves the row empty.
        requestQueue.add(ImageRequest(images[position], Response.Listener { bitmap ->
            holder.image_item.setImageBitmap(bitmap)
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null).setTag(holder))
        holder.card_item.setOnClickListener {
            // The position is captured when the row is bound, so a row must be bound again after
            // the lists shift.
            Utils.paragraph_position = position
            context.startActivity(Intent(context, ContentActivity::class.java))
        }
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
