/*
 * Shows a screen whose cross button closes it and whose update card opens this app's store
 * listing, built from its package name, through a view intent.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.zennora.qr.code.password.scanner.wifi.scan.R

class AppNotFoundActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_not_found)

        findViewById<ImageView>(R.id.btn_cross).setOnClickListener {
            finish()
        }

        findViewById<CardView>(R.id.btnUpdate).setOnClickListener {
            // Any exception from starting the intent, such as no app handling the link, is caught
            // and ignored, leaving the screen open.
            try {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                this.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (_: Exception) {
            }
        }
    }
}
