/*
 * First onboarding page. On creation it shows the ad held in nativeAdloader1, or hides the ad card
 * when that is null. Next opens IntroApp2 and keeps this page on the back stack; Skip writes
 * isFirstRun = false to PREFERENCE, opens InappActivity and finishes this page.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.nativeAdloader1
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.populateNativeAdViewMedia
import com.google.android.gms.ads.nativead.NativeAdView
import com.zennora.qr.code.password.scanner.wifi.scan.R
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityIntorApp1Binding

class IntorApp1 : AppCompatActivity() {
    private lateinit var binding: ActivityIntorApp1Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntorApp1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        createNativeAdLoader()

        binding.nextBtn.setOnClickListener {
            startActivity(
                Intent(
                    this, IntroApp2::class.java
                )
            )
            // Called right after startActivity so the new page slides in from the right as this
            // one slides out to the left.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        binding.skipBtn.setOnClickListener {
            val sharedPreferences = getSharedPreferences(
                "PREFERENCE", MODE_PRIVATE
            )
            val edit = sharedPreferences.edit()
            edit.putBoolean("isFirstRun", false)
            edit.apply()
            val intent = Intent(this, InappActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    fun createNativeAdLoader() {
        nativeAdloader1?.let {
            val adView = layoutInflater
                .inflate(
                    R.layout.native_media_ad_layout, null
                ) as NativeAdView
            populateNativeAdViewMedia(it, adView)
            // Clears any earlier ad so repeated calls never stack two views in the container.
            binding.nativeAdView.removeAllViews()
            binding.nativeAdView.addView(adView)
        } ?: run {
            // INVISIBLE, unlike GONE, keeps the card's space, so the layout does not shift when
            // there is no ad.
            binding.cardView.visibility = View.INVISIBLE
        }
    }
}
