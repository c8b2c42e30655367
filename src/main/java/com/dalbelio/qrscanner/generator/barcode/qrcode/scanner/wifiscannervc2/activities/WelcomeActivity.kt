/*
 * Welcome screen: it applies the saved language, picks a background by Android version, and
 * ignores Back. Confirm and close do identical work, setting welcomeClicked, adding one to
 * MyApp.clickCount, storing isFirstRun = false in PREFERENCE, and opening NewMainActivity with
 * CLEAR_TOP before finishing.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.BaseActivity
import com.zennora.qr.code.password.scanner.wifi.scan.R
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityWelcomeBinding
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class WelcomeActivity : BaseActivity() {
    companion object {
        /**
         * Companion field, so it is shared by all instances for the life of the process.
         */
        var welcomeClicked = false
    }

    private lateinit var binding: ActivityWelcomeBinding
    var first = true

    /**
     * A missing or empty My_Language in settings falls back to en: stored fr gives Locale(fr),
     * nothing stored gives Locale(en).
     */
    fun setLocale() {
        val sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)

        var languageToLoad: String? = sharedPreferences.getString("My_Language", "")

        if (languageToLoad=="") {
            languageToLoad = "en"
        }

        val locale =
            Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )
    }
    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Runs before inflation so the views load strings in that language.
        setLocale()
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        first = intent.getBooleanExtra("first", false)
        // Strictly greater than O: API 26 gets white, API 27 and up get the drawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            binding.linearLayout3.setBackgroundResource(R.drawable.welcome_bg)
        } else {
            binding.linearLayout3.setBackgroundColor(Color.WHITE)
        }
        binding.confirmButton.setOnClickListener {
            welcomeClicked = true
            // Stays null if clickCount was null; otherwise it goes up by one, say from 2 to 3.
            MyApp.clickCount = MyApp.clickCount?.plus(1)
            val sharedPreferences =
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putBoolean("isFirstRun", false)
            edit.apply()

            val intent = Intent(this, NewMainActivity::class.java)
            // Clears any activities above an existing NewMainActivity in the task before showing
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            finish()
        }
        binding.close.setOnClickListener {
            welcomeClicked=true
            MyApp.clickCount= MyApp.clickCount?.plus(1)
            val sharedPreferences =
                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = sharedPreferences.edit()

            edit.putBoolean("isFirstRun", false)
            edit.apply()

            val intent= Intent(this, NewMainActivity::class.java)
            intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
  }

    override
    /**
     * No super call, so Back does nothing here.
     */
    fun onBackPressed(){

    }
}
