/*
 * Runs the app's home screen: the main feature buttons, a hand-built slide-in side drawer, an
 * optional native ad, and the exit and rating dialogs. The stored purchase flag, read through
 * getfromSharedPrefs at each decision, decides which promotional and premium views show and
 * whether navigation passes through an interstitial. For Wi-Fi scan, product scan, history and QR
 * creation, a held splash interstitial is shown first, and the FullScreenContentCallback set by
 * callback or callbackInterSplash starts the target screen once the ad is dismissed or fails. With
 * no held ad, the intent goes to AdsClass.interstitialloader. Drawer state lives in isDrawerOpen,
 * which only openDrawer and closeDrawer change, and the back button uses it to close the drawer
 * before offering the exit dialog.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.AdsClass
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.fb_Events
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.getfromSharedPrefs
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.isNetworkAvailable
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.nativeAd1
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.populateNativeAdView
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.versionKey
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.zennora.qr.code.password.scanner.wifi.scan.R
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityNewMainBinding
import com.willy.ratingbar.ScaleRatingBar

import java.util.Locale

class NewMainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Name of the preferences file that holds the show_rate_us flag. Both the exit dialog and
     * openAppRating read or clear it here, apart from the "settings" file that setLocale reads.
     */
    private val sharedPrefFile = "kotlinsharedpreference"
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var binding: ActivityNewMainBinding
    /**
     * Mirrors whether the custom drawer is shown. The menu icon, the close icon and onBackPressed
     * all branch on it, so it must change only inside openDrawer and closeDrawer, together with
     * the view's visibility.
     */
    private var isDrawerOpen = false
    /**
     * Found by id in onCreate after setUpDrawer and null until then. While it is null, openDrawer
     * and closeDrawer skip the view but still flip isDrawerOpen.
     */
    private var custom_drawer: ConstraintLayout? = null

    /**
     * Applies the language saved under My_Language in the "settings" preferences to the default
     * locale and to the base context's resources, so strings fetched afterward follow it. An empty
     * stored value falls back to English: "" becomes "en", while a stored "fr" gives Locale("fr").
     */
    fun setLocale() {
        val sharedPref = getSharedPreferences("settings", Context.MODE_PRIVATE)
        var lang = sharedPref.getString("My_Language", "")
        if (lang == "") {
            lang = "en"
        }
        val myLocale = Locale(lang)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set from the binding before anything below, because the
        // findViewById lookups later in onCreate search this layout.
        binding = ActivityNewMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shared flags on MyApp: isFromMainActivity stays true until onDestroy clears it, and
        // opener is set again in onResume.
        MyApp.isFromMainActivity = true
        MyApp.opener = true
        fb_Events(this, versionKey, "Home_Screen")
        Log.d("vvvvv", " : ${!(this.getfromSharedPrefs("purchase",  false)  as Boolean)}")
        // For a free user, the native ad is placed only when MyApp.showMainNative allows it;
        // otherwise its card is hidden, and the drawer's promotional entries and pro views are
        // made visible. A purchaser loses the ad card and the pro entries but keeps the
        // promotional text and group2.
        if (!(this.getfromSharedPrefs("purchase",  false)  as Boolean)) {
            if (MyApp.showMainNative) {
                createNativeAdLoader()
            } else {
                binding.card.visibility = View.GONE
            }
            binding.customDrawer.proDrawer.visibility = View.VISIBLE
            binding.customDrawer.tvPromotionalContent.visibility = View.VISIBLE
            binding.customDrawer.tvPromotionalContent.visibility = View.VISIBLE
            binding.customDrawer.ivCollage.visibility = View.VISIBLE
            binding.customDrawer.ivWamr.visibility = View.VISIBLE
            binding.customDrawer.group2.visibility = View.VISIBLE
            binding.customDrawer.proBtn.visibility = View.VISIBLE
            binding.customDrawer.proDrawer.visibility = View.VISIBLE
        } else {
            binding.card.visibility = View.GONE
            binding.customDrawer.proDrawer.visibility = View.GONE
            binding.customDrawer.tvPromotionalContent.visibility = View.VISIBLE
            binding.customDrawer.group2.visibility = View.VISIBLE
            binding.customDrawer.proBtn.visibility = View.GONE
            binding.customDrawer.proDrawer.visibility = View.GONE
        }
        // Called from onCreate on the main thread, runOnUiThread runs this block at once instead
        // of queuing it. Its visibility choices therefore land after the purchase-based ones above
        // and before the later ones in onCreate.
        runOnUiThread {
            try {
                // API 26 and above get the drawable artwork. API 25 (N_MR1) and below get a flat
                // primary colour and the baseline icons. This branch also decides proBtn and
                // proDrawer visibility, replacing the purchase-based values set above.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    binding.imageView3.setBackgroundResource(R.drawable.new_main_bg)
                    binding.scanWifiIcon.setImageResource(R.drawable.wifi_scan_ic)
                    binding.settingIcon.setImageResource(R.drawable.setting_ic)
                    binding.productScanIcon.setImageResource(R.drawable.product_scan)
                    binding.historyIcon.setImageResource(R.drawable.history_ic)
                    binding.createQrIcon.setImageResource(R.drawable.qr_new)
                    binding.customDrawer.proDrawer.visibility =  View.VISIBLE
                    binding.customDrawer.proBtn.visibility =  View.GONE

                } else {
                    binding.imageView3.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.primary_color))
                    binding.customDrawer.proBtn.visibility =  View.VISIBLE
                    binding.customDrawer.proDrawer.visibility =  View.GONE

                    binding.scanWifiIcon.setImageResource(R.drawable.baseline_wifi_24)
                    binding.settingIcon.setImageResource(R.drawable.baseline_settings_24)
                    binding.productScanIcon.setImageResource(R.drawable.baseline_qr_code_scanner_24)
                    binding.historyIcon.setImageResource(R.drawable.baseline_history_24)
                    binding.createQrIcon.setImageResource(R.drawable.baseline_add_circle_24)

                }
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError while loading artwork is logged and turned into a warning
                // dialog; the rest of onCreate still runs.
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }
        }


        // setUpDrawer runs first to set the action bar indicator. Then the drawer view is found
        // and closed, so isDrawerOpen starts false, and the menu icon toggles between openDrawer
        // and closeDrawer on each tap.
        runOnUiThread {
            try {
                setUpDrawer()
                custom_drawer = findViewById(R.id.custom_drawer)
                closeDrawer() // Optionally, close the custom drawer at start
                // Open and close the drawer on menu icon click
                binding.menuIc.setOnClickListener {
                    if (isDrawerOpen) {
                        closeDrawer()
                    } else {
                        openDrawer()
                    }
                    MyApp.clickCount++
                }
                // Runs after inflation, so it affects strings fetched from here on. Examples are
                // the subscription label set below and the rate_us text compared in the exit
                // dialog.
                setLocale()
            } catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }
        }

        // Opens MainActivity. For a free user with a network, a held splash interstitial is shown
        // and the screen starts only from that ad's callback; with neither ad held, the intent
        // goes to AdsClass.interstitialloader. Purchasers and offline users go straight to the
        // screen.
        binding.scanWifi.setOnClickListener {
            fb_Events(this, versionKey, "Scan_Wifi_Button_Clicked")
            runOnUiThread {
                try {
                    val intent = Intent(this, MainActivity::class.java)
                    if (!(this.getfromSharedPrefs("purchase",  false)  as Boolean) && isNetworkAvailable(this)
                        ) {

                        // interstitialAd_splash is tried before interstitialAd_splash_first. The
                        // callback is attached right after show, and each callback clears its own
                        // ad, so the next tap falls through to the other ad or to the loader.
                        if (SplashActivity.interstitialAd_splash != null) {
                            SplashActivity.interstitialAd_splash!!.show(this)
                            callback(intent)
                        } else if (SplashActivity.interstitialAd_splash_first != null) {
                            SplashActivity.interstitialAd_splash_first!!.show(this)
                            callbackInterSplash(
                                intent)
                        }
                        else {
                            // On this path the activity does not start the intent itself; it only
                            // hands it to AdsClass.interstitialloader.
                            AdsClass.interstitialloader(this@NewMainActivity, intent)
                        }

                    } else {
                        startActivity(intent)
                    }
                } catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                    showLowMemoryWarning()
                }
            }
        }

        // Like the menu icon, this icon toggles on isDrawerOpen rather than only closing the
        // drawer.
        val closeDrawer = findViewById<ImageView>(R.id.close_drawer)
        closeDrawer.setOnClickListener {
            if (isDrawerOpen) {
                closeDrawer()
            } else {
                openDrawer()
            }
        }
        // Each of the three promotional icons opens a store listing through ACTION_VIEW. Any
        // exception, such as there being no app to handle the link, is swallowed, so the tap does
        // nothing.
        findViewById<ImageView>(R.id.iv_wamr).setOnClickListener {
            runOnUiThread {
                try {
                    this.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=status.saveit.whatsapp.statussaver.statusdownloader.downloadstatus")
                        )
                    )
                } catch (ignored: java.lang.Exception) { }
                catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                    showLowMemoryWarning()
                }
            }
        }
        findViewById<ImageView>(R.id.iv_collage).setOnClickListener {
            runOnUiThread { try {
                this.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=photocollage.piccollage.photoeditor.collagemaker.photocollagemaker")
                    )
                )
            } catch (ignored: java.lang.Exception) { }
            catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }}
        }
        findViewById<ImageView>(R.id.iv_compass).setOnClickListener {
            runOnUiThread { try {
                this.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=qiblafinder.compass.digitalcompass.finddirection.qibla.compass.maps.gps.navigation.bubblelevel")
                    )
                )
            } catch (ignored: java.lang.Exception) { }
            catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }}
        }
        // The same drawer entry reads "remove ads" for free users and "manage subscription" for
        // purchasers. Its click handler makes the matching choice by reading the flag again at tap
        // time.
        if (!(this.getfromSharedPrefs("purchase", false) as Boolean)) {
            findViewById<TextView>(R.id.nav_manage_subscription_tv).text = getString( R.string.remove_ads)
        } else {
            findViewById<TextView>(R.id.nav_manage_subscription_tv).text =getString(R.string.manage_subscription)
        }
        findViewById<LinearLayout>(R.id.nav_manage_subscription).setOnClickListener {

            // Free users go to InappActivity with inapp_type "main". Purchasers get the store's
            // subscriptions page, and any failure to open it is ignored.
            if (!(this.getfromSharedPrefs("purchase", false) as Boolean )
            ) {
                val intent = Intent(
                    this,
                    InappActivity::class.java
                )
                intent.putExtra("inapp_type", "main")

                startActivity(intent)
            } else {
                try {

                    this.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    ))

                } catch (ignored: java.lang.Exception) { }

            }
        }
        // Sets pro_drawer by the purchase flag again. This runs after the runOnUiThread blocks
        // above, so among the settings onCreate makes to this view, this one is applied last.
        if (!(this.getfromSharedPrefs("purchase", false) as Boolean)) {
            findViewById<LinearLayout>(R.id.pro_drawer).visibility = View.VISIBLE

        }
        else {
            findViewById<LinearLayout>(R.id.pro_drawer).visibility = View.GONE
        }
        // The flag is checked again on each tap, so a user already marked as purchased sees
        // "Already Premium" instead of the purchase screen.
        findViewById<LinearLayout>(R.id.pro_drawer).setOnClickListener {
            runOnUiThread { try {
                if (!(this.getfromSharedPrefs("purchase", false) as Boolean)) {

                    val intent = Intent(
                        this,
                        InappActivity::class.java
                    )
                    intent.putExtra("inapp_type", "main")

                    startActivity(intent)
                } else {
                    Toast.makeText(this, "Already Premium", Toast.LENGTH_SHORT).show()
                }
            }
            catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }
            }
        }

        findViewById<LinearLayout>(R.id.nav_language).setOnClickListener {

            startActivity(Intent(this, SelectLanguageActivity::class.java))

        }

        // Opens the privacy policy page through ACTION_VIEW, ignoring any failure to find a
        // handler.
        findViewById<LinearLayout>(R.id.nav_privacy).setOnClickListener {
            try {
                this.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/wifi-qr-code-scanner.html")
                ))
            } catch (ignored: java.lang.Exception) { }
        }
        runOnUiThread { try {
            // The rate entry opens the in-app rating dialog built by openAppRating, not the store
            // page directly.
            findViewById<LinearLayout>(R.id.nav_rateus).setOnClickListener {

                this.openAppRating(this)
            }
            findViewById<LinearLayout>(R.id.nav_share).setOnClickListener {
                // trimIndent strips the shared leading spaces and the blank first and last lines.
                // The shared text is therefore two lines: the recommendation and a store link
                // built from this app's packageName.
                val shareintent = Intent()
                shareintent.action = Intent.ACTION_SEND
                shareintent.putExtra(
                    Intent.EXTRA_TEXT, """
     I am recommending this app
     https://play.google.com/store/apps/details?id=$packageName
     """.trimIndent()
                )
                shareintent.type = "text/plain"
                startActivity(Intent.createChooser(shareintent, "Share To:"))
            }
            findViewById<LinearLayout>(R.id.nav_setting).setOnClickListener {
                startActivity(Intent(this, ScanSettingActivity::class.java))
            }
        }
        catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }


        }
        // Uses the same purchase, network and interstitial sequence as the Wi-Fi button and also
        // ends in MainActivity, with its own analytics event logged before the intent is built.
        binding.productScan.setOnClickListener {
            runOnUiThread{ try {
                fb_Events(this, versionKey, "Product_Scanned_Button_Clicked")
                val intent = Intent(this, MainActivity::class.java)
                if (!(this.getfromSharedPrefs("purchase", false) as Boolean) && isNetworkAvailable(this)
                ) {
                    if (SplashActivity.interstitialAd_splash != null) {
                        SplashActivity.interstitialAd_splash!!.show(this)
                        callback(intent)
                    } else if (SplashActivity.interstitialAd_splash_first != null) {
                        SplashActivity.interstitialAd_splash_first!!.show(this)
                        callbackInterSplash(intent)
                    }

                    else {
                        AdsClass.interstitialloader(this@NewMainActivity, intent)
                    }
                } else {
                    startActivity(intent)
                }
            }
            catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                    showLowMemoryWarning()
                }
            }
        }
        // Settings skips the interstitial and opens ScanSettingActivity directly, but still counts
        // the tap in MyApp.clickCount, as the menu icon does.
        binding.setting.setOnClickListener {
            MyApp.clickCount++
            startActivity(Intent(this, ScanSettingActivity::class.java))
        }
        // History uses the same interstitial sequence but ends in ScanHistoryActivity.
        binding.showHistory.setOnClickListener {
            runOnUiThread{ try {
                val intent = Intent(this, ScanHistoryActivity::class.java)
                if (!(this.getfromSharedPrefs("purchase", false) as Boolean) && isNetworkAvailable(this)
                ) {
                    if (SplashActivity.interstitialAd_splash != null) {
                        SplashActivity.interstitialAd_splash!!.show(this)
                        callback(intent)
                    } else if (SplashActivity.interstitialAd_splash_first != null) {
                        SplashActivity.interstitialAd_splash_first!!.show(this)
                        callbackInterSplash(intent)
                    }

                    else {
                        AdsClass.interstitialloader(this@NewMainActivity, intent)
                    }
                } else {
                    startActivity(intent)
                }
            }
            catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                    showLowMemoryWarning()
                }
            }
        }

        // QR creation uses the same interstitial sequence and ends in QRCodeActivity.
        binding.createQr.setOnClickListener {
            runOnUiThread { try {
                val intent = Intent(this, QRCodeActivity::class.java)
                if (!(this.getfromSharedPrefs("purchase", false) as Boolean) && isNetworkAvailable(this)
                ) {
                    if (SplashActivity.interstitialAd_splash != null) {
                        SplashActivity.interstitialAd_splash!!.show(this)
                        callback(intent)
                    } else if (SplashActivity.interstitialAd_splash_first != null) {
                        SplashActivity.interstitialAd_splash_first!!.show(this)
                        callbackInterSplash(intent)
                    }

                    else {
                        AdsClass.interstitialloader(this@NewMainActivity, intent)
                    }
                } else {
                    startActivity(intent)
                }
            }
            catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                    showLowMemoryWarning()
                }
            }
        }
        // btnPremium is nullable in the binding, so this statement and the listener below do
        // nothing when it is null.
        if ((this.getfromSharedPrefs("purchase", false) as Boolean)) {
            binding.btnPremium?.visibility = View.GONE
        }
        binding.btnPremium?.setOnClickListener {
            if (!(this.getfromSharedPrefs("purchase", false) as Boolean )
            ) {
                val intent = Intent(
                    this,
                    InappActivity::class.java
                )
                intent.putExtra("inapp_type", "main")

                startActivity(intent)
            } else {
                Toast.makeText(this, "Already Premium", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Every OutOfMemoryError catch in this activity calls this. The dialog only informs, and Close
     * just dismisses it.
     */
    private fun showLowMemoryWarning() {
        AlertDialog.Builder(this)
            .setTitle("Memory Warning")
            .setMessage("Low memory detected. Please free up some space or restart the app.")
            .setPositiveButton("Close") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Attaches the callback that completes navigation for interstitialAd_splash. On dismissal it
     * records AdsClass.lastAdDismissTime, clears the held ad so later taps skip it, then starts
     * the target. A failed show clears the ad and starts the target without recording the time.
     * The other overrides only call super.
     */
    private fun callback(intent: Intent) {
        SplashActivity.interstitialAd_splash?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    AdsClass.lastAdDismissTime = System.currentTimeMillis()

                    SplashActivity.interstitialAd_splash= null
                    startActivity(intent)

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // An ad that cannot be shown is dropped as well, and the screen still opens.
                    SplashActivity.interstitialAd_splash = null
                    startActivity(intent)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
    }

    /**
     * Same sequence as callback, but for interstitialAd_splash_first, which the button handlers
     * use only when interstitialAd_splash is null.
     */
    private fun callbackInterSplash(intent: Intent) {
        SplashActivity.interstitialAd_splash_first?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    AdsClass.lastAdDismissTime = System.currentTimeMillis()

                    SplashActivity.interstitialAd_splash_first = null
                    startActivity(intent)

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    SplashActivity.interstitialAd_splash_first = null
                    startActivity(intent)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
    }
    /**
     * Uses the preloaded nativeAd1 when one exists: a fresh NativeAdView is inflated from
     * native_ad_layout, filled by populateNativeAdView, and put in place of whatever the container
     * held. With no ad loaded, the container is left as it is.
     */
    private fun createNativeAdLoader() {
        if (nativeAd1 != null) {
            val adView = layoutInflater.inflate(R.layout.native_ad_layout, null) as NativeAdView

            // Populate the ad view with the provided ad
            populateNativeAdView(nativeAd1!!, adView)

            binding.nativeAdView.removeAllViews()
            binding.nativeAdView.addView(adView)
        }

    }


    /**
     * The toggle has no drawer layout attached; here it only supplies the arrow drawable used as
     * the action bar's home indicator. Without a support action bar, the apply block is skipped.
     */
    fun setUpDrawer() {
        toggle = ActionBarDrawerToggle(this, null, R.string.nav_open, R.string.nav_close)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(toggle.drawerArrowDrawable)
        }


    }

    /**
     * Assigns the left slide-in animation, shows the drawer and marks it open. closeDrawer mirrors
     * this with the other animation and hides the drawer.
     */
    private fun openDrawer() {
        runOnUiThread { try {
            custom_drawer?.animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_in_left_drawer)
            custom_drawer?.visibility = View.VISIBLE
            isDrawerOpen = true
        }
        catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }
        }
    }

    private fun closeDrawer() {
        runOnUiThread { try {
            custom_drawer?.animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_in_right_drawer)
            custom_drawer?.visibility = View.GONE
            isDrawerOpen = false
        }
        catch (e: OutOfMemoryError) {
                Log.e("OutOfMemoryError", "Memory issue encountered: ${e.message}")
                showLowMemoryWarning()
            }
        }
    }


    /**
     * Compares the item id against each known menu id in turn: share, purchase screen or "Already
     * Premium", settings, the rating dialog, language, the subscriptions page, and the privacy
     * policy. An unmatched id does nothing. Returning false means NavigationView does not show the
     * item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_share) {
            val shareintent = Intent()
            shareintent.action = Intent.ACTION_SEND
            shareintent.putExtra(
                Intent.EXTRA_TEXT, """
     I am recommending this app
     https://play.google.com/store/apps/details?id=$packageName
     """.trimIndent()
            )
            shareintent.type = "text/plain"
            startActivity(Intent.createChooser(shareintent, "Share To:"))
        } else if (item.itemId == R.id.nav_remove_ads) {
            if (!(this.getfromSharedPrefs("purchase", false) as Boolean)
            ) {
                val intent = Intent(
                    this,
                    InappActivity::class.java
                )
                intent.putExtra("inapp_type", "main")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Already Premium", Toast.LENGTH_SHORT).show()
            }
        } else if (item.itemId == R.id.nav_setting) {
            startActivity(Intent(this, ScanSettingActivity::class.java))
        } else if (item.itemId == R.id.nav_rate) {
            this.openAppRating(this)
        } else if (item.itemId == R.id.nav_select_language) {
            startActivity(Intent(this, SelectLanguageActivity::class.java))
        } else if (item.itemId == R.id.nav_manage_subscription) {
            try {
                this.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            } catch (ignored: java.lang.Exception) {
            }
            // This toast appears whether or not the subscriptions page could be opened.
            Toast.makeText(this, "Manage Subscription", Toast.LENGTH_LONG).show()
        } else if (item.itemId == R.id.privacy_policy) {
            try {
                this.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/wifi-qr-code-scanner.html")
                    )
                )
            } catch (ignored: java.lang.Exception) {
            }
        }
        return false
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does it show the exit
     * dialog, instead of leaving directly.
     */
    override fun onBackPressed() {
        if (isDrawerOpen) {
            closeDrawer()
        } else {
            exit(this)
        }
    }

    /**
     * Sets MyApp.opener again each time the screen returns to the foreground, as onCreate does on
     * first show.
     */
    override fun onResume() {
        super.onResume()
        MyApp.opener = true

    }

    /**
     * Builds the exit dialog from exit_app_dialog with a transparent window and no title. Its
     * rating section shows until show_rate_us is cleared, and rating swaps the exit buttons for a
     * single action button. "yes" drops both held splash interstitials and ends the task; "no"
     * only dismisses.
     */
    private fun exit(activity: Activity) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.exit_app_dialog)

        val bar: ScaleRatingBar = dialog.findViewById(R.id.simpleRatingBar)
        val ratingBtn: TextView = dialog.findViewById(R.id.rating_btn)
        val exit_btn_main: LinearLayout = dialog.findViewById(R.id.exit_btn_main)
        val exit_rate_us_layout: LinearLayout = dialog.findViewById(R.id.exit_rate_us_layout)
        val yes: TextView = dialog.findViewById(R.id.yes)
        val no: TextView = dialog.findViewById(R.id.no)
        val sharedPreferences = getSharedPreferences(sharedPrefFile, MODE_PRIVATE)

        // The flag defaults to true, so the rating section appears until one of the rating actions
        // has been taken once.
        if (sharedPreferences.getBoolean("show_rate_us", true)) {
            exit_rate_us_layout.visibility = View.VISIBLE
        } else {
            exit_rate_us_layout.visibility = View.GONE
        }



        // The rating picks the button. From 1 to 4 stars, say 3, the exit buttons hide and the
        // feedback label shows. A rating of 0 brings the exit buttons back. Any other value, such
        // as 5 or 4.5, shows the rate_us label.
        bar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating >= 1 && rating <= 4) {
                exit_btn_main.visibility = View.GONE
                ratingBtn.visibility = View.VISIBLE
                ratingBtn.text = resources.getString( R.string.feedback)
            } else if (rating == 0f) {
                exit_btn_main.visibility = View.VISIBLE
                ratingBtn.visibility = View.GONE
            } else {
                ratingBtn.text = resources.getString(R.string.rate_us)
                exit_btn_main.visibility = View.GONE
                ratingBtn.visibility = View.VISIBLE
            }
        }

        ratingBtn.setOnClickListener {
            // The branch keys off the button's displayed text: the rate_us string, in whatever
            // language is applied, opens the store. Any other text takes the email path.
            if (ratingBtn.text.toString() == resources.getString(R.string.rate_us)) {

                val uri: Uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                val goToMarket: Intent = Intent(Intent.ACTION_VIEW, uri);
                // The store page opens only if some activity resolves the market link. The dialog
                // stays open on this path, while the feedback path dismisses it.
                if (packageManager.queryIntentActivities(goToMarket, 0).size > 0) {
                    startActivity(goToMarket);
                }
            } else {                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse(
                    "mailto:" + Uri.encode("feedback@developer.example") + "?subject=" + Uri.encode(
                        "WiFi QR Scanner Feedback"
                    ) + "&body=" + Uri.encode("")
                )

                // The ACTION_SEND intent carries the address and subject, and its selector limits
                // the chooser to apps that handle the mailto link.
                val shareTextIntent = Intent(Intent.ACTION_SEND)
                shareTextIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@developer.example"))
                shareTextIntent.putExtra(Intent.EXTRA_SUBJECT, "WiFi QR Scanner Feedback")
                shareTextIntent.putExtra(Intent.EXTRA_TEXT, "")
                shareTextIntent.selector = emailIntent
                activity.startActivity(Intent.createChooser(shareTextIntent, "Send email"))
                dialog.dismiss()
            }
            // Set the visibility of the rateus dialog to false
            val editor = sharedPreferences.edit()
            // Whichever path was taken, show_rate_us is cleared, so later exit dialogs hide the
            // rating section.
            editor.putBoolean("show_rate_us", false)
            editor.apply()
            editor.commit()

        }
        no.setOnClickListener {
            dialog.dismiss();
        }
        yes.setOnClickListener {
            // The held splash interstitials live in static fields on SplashActivity, so both are
            // cleared here before the task is removed.
            SplashActivity.interstitialAd_splash = null
            SplashActivity.interstitialAd_splash_first = null
            dialog.dismiss();
            finishAndRemoveTask()
        }

        dialog.show()
    }

    /**
     * Unlike showLowMemoryWarning, this dialog cannot be dismissed by touching outside, and its
     * button ends the activity.
     */
    private fun handleMemoryError() {
        // Show a dialog informing the user of the memory error
        android.app.AlertDialog.Builder(this)
            .setTitle("Memory Error")
            .setMessage("The application has encountered a memory error. Please try closing other apps or restarting your device.")
            .setPositiveButton("OK") { dialog, _ ->
                // Dismiss the dialog and close the activity
                dialog.dismiss()
                finish()  // Close the current activity to free up memory
            }
            .setCancelable(false)  // Prevent the dialog from being dismissed by tapping outside
            .show()
    }

    /**
     * Shows rate_us_dialog for the given context. Exactly 5 stars sets the button to "RATE US",
     * which opens the store page if it resolves; any other rating, such as 4.5, sets "FEEDBACK",
     * which opens a mail app. Tapping the button always dismisses the dialog and then clears
     * show_rate_us.
     */
    fun openAppRating(context: Context) {
        // Initialize the Dialog with the custom rate_us_dialog layout
        val dialog = Dialog(context)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Set the custom layout/view into the dialog
        dialog.setContentView(R.layout.rate_us_dialog)

        val bar: ScaleRatingBar = dialog.findViewById(R.id.simpleRatingBar)
        val rating_btn: TextView = dialog.findViewById<TextView>(R.id.rating_btn)

        // The labels are literal strings, and the click handler compares against the same
        // literals, so the two must change together.
        bar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating == 5.0f) {
                rating_btn.text = "RATE US"
            } else {
                rating_btn.text = "FEEDBACK"
            }
        }

        rating_btn.setOnClickListener {

            dialog.dismiss()
            if (rating_btn.text.toString() == "RATE US") {
                val uri: Uri = Uri.parse("market://details?id=" + context.applicationContext.packageName);
                val goToMarket: Intent = Intent(Intent.ACTION_VIEW, uri);
                if (context.packageManager.queryIntentActivities(goToMarket, 0).size > 0) {
                    context.startActivity(goToMarket);
                }

            } else {
                // The recipient and subject travel as extras, while the bare mailto data restricts
                // the match to mail apps.
                val emailIntent = Intent(Intent.ACTION_SENDTO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "WiFi Qr Scanner Feedback");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>("feedback@developer.example"))
                // Without a mail app there is nothing to open.
                try {
                    startActivity(emailIntent);
                } catch (ignored: ActivityNotFoundException) { }
            }

            // Set the visibility of the rateus dialog to false
            val sharedPreferences = getSharedPreferences(sharedPrefFile, MODE_PRIVATE)
            // Clears show_rate_us in the same file the exit dialog reads, so its rating section
            // hides from then on.
            val editor = sharedPreferences.edit()
            editor.putBoolean("show_rate_us", false)
            editor.apply()
            editor.commit()
        }
        val noBtn: TextView = dialog.findViewById<TextView>(R.id.no)
        noBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }


    /**
     * Clears the MyApp.isFromMainActivity flag that onCreate set.
     */
    override fun onDestroy() {
        super.onDestroy()

        MyApp.isFromMainActivity = false
    }
}
