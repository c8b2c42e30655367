/*
 * Shared top-level helpers for network checks, loading and binding native ads, SharedPreferences
 * access and one-time analytics events. The two loaders fetch a native ad in the background and
 * store it in a global slot (nativeAd1 or nativeAdloader1), destroying the ad it replaces. The
 * binders take any NativeAd, such as one held in those slots, and attach its assets to a
 * NativeAdView. The preference helpers and fb_Events all use the same private "prefs" file, so a
 * value saved by saveinsharedprefs can be read back by getfromSharedPrefs with a default of the
 * same type.
 */
@file:JvmName("UtilsKt")

package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennora.qr.code.password.scanner.wifi.scan.R

var versionKey="VC_17"

var count: Int = 1
var countRemote: Int = 1
/**
 * Filled by nativeloader; stays null until its first load succeeds, and keeps the old ad when a
 * later load fails.
 */
var nativeAd1: NativeAd? = null
var nativeAd2: NativeAd? = null


/**
 * Slot for nativeloader1, with the same replace-and-destroy rule as nativeAd1.
 */
var nativeAdloader1: NativeAd? = null

/**
 * Extension form so Kotlin callers can write context.isNetworkAvailable(); the JvmName keeps it
 * from clashing on the JVM with the top-level function of the same name and parameter.
 */
@JvmName("isNetworkAvailableExt")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

/**
 * Returns false when there is no ConnectivityManager or no active network; only the transport is
 * checked, so a network without working internet still counts.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (connectivityManager != null) {
        // From Q on, the active network counts only if it uses Wi-Fi, cellular or Ethernet
        // transport; any other transport gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Before Q, the older NetworkInfo path also counts a network that is still connecting
            // as available.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    } else {
        return false
    }
}
/**
 * Loads one native ad for MyApp.native_ad_id; the result arrives later on the callback, so
 * nativeAd1 is not yet set when this returns.
 */
fun nativeloader(activity: Activity) {
    Log.e("123123123", "nativeloader: " + MyApp.native_ad_id)
    val adLoader = AdLoader.Builder(activity, MyApp.native_ad_id)
        .forNativeAd { nativeAd ->
            nativeAd1?.destroy()
            nativeAd1 = nativeAd
        }.withAdListener(object : AdListener() {
            // Failures are only logged; nothing is retried and nativeAd1 keeps whatever it held.
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("5423434", "$error")
            }

            override fun onAdClicked() {
                // Clicks are counted in Firebase under the event ad_clicked_main; nativeloader1
                // logs the same event name, so the two loaders can't be told apart there.
                val firebaseAnalytics=FirebaseAnalytics.getInstance(activity)
                firebaseAnalytics.logEvent("ad_clicked_main", Bundle().apply {
                    putString("ad_clicked_main", "clicked")
                })

                super.onAdClicked()
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
    val adRequest = AdRequest.Builder().build()
    adLoader.loadAd(adRequest)
}
/**
 * Looks up the headline, body, call-to-action and icon views by id in adView and fills each from
 * the ad; a view the layout lacks is skipped, but a found view must be the matching widget type or
 * the cast throws.
 */
fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)
    adView.headlineView?.let {
        (it as TextView).text = nativeAd.headline
        // Selecting the headline lets a marquee ellipsize scroll, if the layout sets one.
        it.isSelected = true
    }
    adView.bodyView?.let {

        // A missing body or call to action becomes INVISIBLE and keeps its space, while a missing
        // icon becomes GONE and collapses.
        if (nativeAd.body == null) {
            it.visibility = View.INVISIBLE
        } else {
            it.visibility = View.VISIBLE
            (it as TextView).text = nativeAd.body
        }
    }

    adView.callToActionView?.let {
        if (nativeAd.callToAction == null) {
            it.visibility = View.INVISIBLE
        } else {
            it.visibility = View.VISIBLE
            (it as Button).text = nativeAd.callToAction
        }
    }


    adView.iconView?.let {

        if (nativeAd.icon == null) {
            it.visibility = View.GONE
        } else {
            (it as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            it.visibility = View.VISIBLE
        }
    }

    adView.advertiserView?.let {
        if (nativeAd.advertiser == null) {
            it.visibility = View.GONE
        } else {
            (it as TextView).text = nativeAd.advertiser
            it.visibility = View.GONE
        }
    }
    // Registering the ad comes last, after the asset views are assigned, so the SDK can match each
    // asset to its view.
    adView.setNativeAd(nativeAd)
}

/**
 * True only when the installer recorded for packageName is the Play Store package; a null
 * installer or a package with no record gives false.
 */
fun isThirdPartyInstalled(context: Context, packageName: String): Boolean {
    val pm = context.packageManager
    return try {
        val installer = pm.getInstallerPackageName(packageName)
        installer == "com.android.vending"
    } catch (ignored: PackageManager.NameNotFoundException) {
        false
    } catch (ignored: IllegalArgumentException) {
        // getInstallerPackageName answers a package that is not installed this way.
        false
    }
}

/**
 * Same flow as nativeloader, but for MyApp.native_ad_id1, filling nativeAdloader1.
 */
fun nativeloader1(activity: Activity) {
    Log.d("checkLog", "onCreate: Langauge")
    Log.e("123123123", "nativeloader: " + MyApp.native_ad_id1)
    val adLoader = AdLoader.Builder(activity, MyApp.native_ad_id1)
        .forNativeAd { nativeAd ->
            nativeAdloader1?.destroy()
            nativeAdloader1 = nativeAd
        }.
        withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("5423434", "$error")
            }

            override fun onAdClicked() {
                val firebaseAnalytics=FirebaseAnalytics.getInstance(activity)
                firebaseAnalytics.logEvent("ad_clicked_main", Bundle().apply {
                    putString("ad_clicked_main", "clicked")
                })

                super.onAdClicked()
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
    val adRequest = AdRequest.Builder().build()
    adLoader.loadAd(adRequest)
}
/**
 * Like populateNativeAdView, but it also wires the media view and turns missing assets GONE; here
 * the headline, body, icon and call-to-action views must all exist in the layout, since the casts
 * and !! throw otherwise.
 */
fun populateNativeAdViewMedia(nativeAd: NativeAd, adView: NativeAdView) {
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)
    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
    (adView.headlineView as TextView).text = nativeAd.headline
    if (nativeAd.body == null) {
        adView.bodyView!!.visibility = View.GONE
    } else {
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.bodyView as TextView).visibility = View.VISIBLE
    }

    if (nativeAd.icon == null) {
        adView.iconView!!.visibility = View.GONE
    } else {
        (adView.iconView as ImageView).setImageDrawable(
            nativeAd.icon!!.drawable
        )
        (adView.iconView as ImageView).visibility = View.VISIBLE
    }


    if (nativeAd.callToAction == null) {
        adView.callToActionView!!.visibility = View.GONE
    } else {
        (adView.callToActionView as Button).text = nativeAd.callToAction
        (adView.callToActionView as Button).visibility = View.VISIBLE
    }




    adView.setNativeAd(nativeAd)
}

/**
 * Writes Boolean, Int and String values; any other type, such as Long, writes nothing although
 * apply still runs. apply saves asynchronously, so "Saved" is logged before the write reaches
 * disk.
 */
fun saveinsharedprefs(ctx: Context, name: String, value: Any) {
    val sp = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    val editor = sp.edit()
    when (value) {
        is Boolean -> {
            editor.putBoolean(name, value)
        }

        is Int -> {
            editor.putInt(name, value as Int)
        }

        is String -> {
            editor.putString(name, value as String)
        }
    }

    editor.apply()
    Log.e("QWQWQW", "Saved")

}
/**
 * Tells an unset key (null) apart from a stored false; the true default is never used, because the
 * key is checked first.
 */
fun getNullableFromSharedPrefs(ctx: Context, name: String): Boolean? {
    val sp = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    return if (sp.contains(name)) {
        sp.getBoolean(name, true) // Return the value if exists
    } else {
        null // Return null if not set
    }
}

@JvmName("getfromSharedPrefsExt")
fun Context.getfromSharedPrefs(name: String, default: Any): Any? = getfromSharedPrefs(this, name, default)

/**
 * The runtime type of default picks the getter: default 0 reads with getInt and 0L with getLong. A
 * key stored with another type makes the getter throw ClassCastException, and a Float or other
 * default returns null without reading.
 */
fun getfromSharedPrefs(ctx: Context, name: String, default: Any): Any? {

    val sp = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    return when (default) {

        is Boolean -> sp.getBoolean(name, default)

        is Int -> sp.getInt(name, default as Int)

        is Long -> sp.getLong(name, default as Long)

        is String -> sp.getString(name, default as String)

        else -> null

    }
}


/**
 * Logs each value_key event once while the prefs file keeps its flag. The flag defaults to true,
 * so the first call sets it false and logs, and later calls skip. Example: key open and value home
 * log event home_open with param home_open = home, once.
 */
fun fb_Events(activity: Activity, key: String, value: String) {
    val sharedPreferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    if (sharedPreferences.getBoolean("${value}_${key}", true)) {
        sharedPreferences.edit().putBoolean("${value}_${key}", false).apply()
        FirebaseAnalytics.getInstance(activity).logEvent("${value}_${key}", Bundle().apply {
            putString("${value}_${key}", value)
        })

    }

}
