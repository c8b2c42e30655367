/*
 * Second onboarding page, built like the first: it shows the ad from nativeAdloader1 or hides the
 * ad card. Next opens IntroApp3 over this page; Skip records isFirstRun = false in PREFERENCE,
 * opens InappActivity and finishes; Back closes the page with a reverse slide.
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
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityIntroApp2Binding

class IntroApp2 : AppCompatActivity() {
    private lateinit var binding: ActivityIntroApp2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroApp2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        createNativeAdLoader()

        binding.nextBtn.setOnClickListener {
            startActivity(
                Intent(
                    this@IntroApp2, IntroApp3::class.java
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // Skipping ends onboarding from this page; the flag write uses apply, so the value is
        // visible at once in memory while saving to disk happens in the background as
        // InappActivity starts.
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

    /**
     * super finishes the page first; the transition set afterwards replaces the default close
     * animation so the pages slide back to the right, mirroring Next.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun createNativeAdLoader() {
        nativeAdloader1?.let {
            // Inflated with a null parent, so the view stays detached until addView places it in
            // the cleared container.
            val adView = layoutInflater.inflate(
                R.layout.native_media_ad_layout, null
            ) as NativeAdView
            populateNativeAdViewMedia(it, adView)
            binding.nativeAdView.removeAllViews()
            binding.nativeAdView.addView(adView)
        } ?: run {
            binding.cardView.visibility = View.INVISIBLE
        }
    }
}
