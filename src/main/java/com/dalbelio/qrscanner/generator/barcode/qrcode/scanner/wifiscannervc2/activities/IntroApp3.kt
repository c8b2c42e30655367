/*
 * Last onboarding page: Next and Skip run the same steps, writing isFirstRun = false to
 * PREFERENCE, opening InappActivity and finishing this page. The ad slot is filled from
 * nativeAdloader1 or its card hidden, as on the earlier pages, and Back closes the page with a
 * reverse slide.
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
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityIntroApp3Binding

class IntroApp3 : AppCompatActivity() {
    private lateinit var binding: ActivityIntroApp3Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroApp3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        createNativeAdLoader()

        // Next on the final page completes onboarding exactly as Skip does, so the two listeners
        // must change together.
        binding.nextBtn.setOnClickListener {
            val sharedPreferences = getSharedPreferences(
                "PREFERENCE", MODE_PRIVATE
            )
            val edit = sharedPreferences.edit()
            edit.putBoolean("isFirstRun", false)
            edit.apply()
            val intent = Intent(this, InappActivity::class.java)
            startActivity(intent)
            // finish removes only this page; earlier onboarding pages opened with Next are not
            // finished here and remain beneath InappActivity.
            finish()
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

    override fun onBackPressed() {
        super.onBackPressed()

        // Set after super.onBackPressed so it overrides the closing animation with a slide back to
        // the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun createNativeAdLoader() {
        nativeAdloader1?.let {
            val adView = layoutInflater.inflate(
                R.layout.native_media_ad_layout, null
            ) as NativeAdView
            populateNativeAdViewMedia(it, adView)
            binding.nativeAdView.removeAllViews()
            binding.nativeAdView.addView(adView)
        } ?: run {
            // Hidden with INVISIBLE so the card keeps its space when nativeAdloader1 is null.
            binding.cardView.visibility = View.INVISIBLE
        }
    }
}
