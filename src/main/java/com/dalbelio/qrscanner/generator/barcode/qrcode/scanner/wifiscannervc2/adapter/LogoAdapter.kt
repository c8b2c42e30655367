package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zennora.qr.code.password.scanner.wifi.scan.R

/**
 * One thumbnail row (R.layout.logo_item) per drawable id. A tap passes the row's position to
 * onItemClick. Background thumbnails fill their row (isBackground); logos and styles are shown
 * whole.
 */
class LogoAdapter(
    private val context: Context,
    private val list: ArrayList<Int>,
    private val isBackground: Boolean,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<LogoAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.logo_item_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.logo_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.scaleType =
            if (isBackground) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        holder.image.setImageResource(list[position])
        holder.itemView.setOnClickListener { onItemClick(position) }
    }

    override fun getItemCount(): Int = list.size
}
