/*
 * Static helpers kept in a companion object: an ad flag exposed as LiveData, a media output
 * folder, a rate-us dialog, camera frame decoding, a preference writer and a storage permission
 * check. Setting the flag to false also blanks the ad unit ids listed on MyApp before observers
 * are notified. The rating dialog writes its show_rate_us flag to its own kotlinsharedpreference
 * file. saveinsharedprefs writes to the shared prefs file used by the top-level helpers.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.willy.ratingbar.ScaleRatingBar
import com.zennora.qr.code.password.scanner.wifi.scan.R
import java.io.File

class UtilsTest {

    companion object {
        /**
         * Starts as null to mean no value set yet; showAddCountryResponse_data exposes the same
         * data read-only.
         */
        val showAddCountry_data: MutableLiveData<Boolean?> = MutableLiveData(null)
        val showAddCountryResponse_data: LiveData<Boolean?>
            get() = showAddCountry_data


        private const val sharedPrefFile = "kotlinsharedpreference"


        // This function will be called from where you want to update data
        fun showAddCountry_updateData(newValue: Boolean) {
            // On false, the ad unit ids on MyApp are blanked, so later ad requests get an empty
            // id; true leaves them unchanged.
            if (!newValue){
                MyApp.interstitial_ad_id ="" ;
                MyApp.interstitial_ad_id_splash = ""
                MyApp.rewarded_interstitial_ad_id = ""
                MyApp.banner_ad_id = "";
                MyApp.interstitial_id_splash_first=""
                MyApp.native_ad_id="";
                MyApp.native_ad_id1="";
                MyApp.AD_UNIT_ID = ""
            }
            // Posts only when the flag is unset or differs, so repeating the same value does not
            // wake observers. postValue delivers later on the main thread, so value still shows
            // the old flag right after this call.
            if (showAddCountry_data.value == null || showAddCountry_data.value != newValue)
                showAddCountry_data.postValue(newValue)
        }

        /**
         * Prefers an app-named folder in the first external media directory, created if needed;
         * falls back to internal filesDir when there is no external media dir or the folder could
         * not be made.
         */
        fun getOutputDirectory(activity: Activity): File {
            val mediaDir = activity.externalMediaDirs.firstOrNull()?.let {
                File(it, activity.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else activity.filesDir
        }

        /**
         * The button label doubles as state: a 5-star rating sets RATE US, any other rating sets
         * FEEDBACK, and the click reads that label to pick the action.
         */
        fun openAppRating(context: Context) {
            val rateBox = Dialog(context)
            rateBox.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            rateBox.setContentView(R.layout.rate_us_dialog)
            val simpleRatingBar =
                rateBox.findViewById<ScaleRatingBar>(R.id.simpleRatingBar) // initiate a rating
            val ratingButton = rateBox.findViewById<TextView>(R.id.rating_btn)
            simpleRatingBar.setOnRatingChangeListener { _, rating, _ ->
                if (rating.toDouble() == 5.0) {
                    ratingButton.text = "RATE US"
                } else {
                    ratingButton.text = "FEEDBACK"
                }

            }
            ratingButton.setOnClickListener {
                rateBox.dismiss()

                if (ratingButton.text.toString() == "RATE US") {
                    val uri: Uri =
                        Uri.parse("market://details?id=" + context.applicationContext.packageName)
                    val goToMarket =
                        Intent(Intent.ACTION_VIEW, uri)
                    // The market link opens only if some activity can handle it, so on a device
                    // without a store the click just closes the dialog.
                    if (context.packageManager.queryIntentActivities(goToMarket, 0).size > 0) {
                        context.startActivity(goToMarket)
                    }

                } else {
                    // A rating below 5 opens an email app through a mailto SENDTO intent with a
                    // preset subject and recipient.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "WiFi Qr Scanner Feedback"
                    )
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("feedback@mail.example")
                    )

                    try {
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Either choice on the rating button stores show_rate_us = false; the no button
                // only dismisses and leaves the flag as it was.
                val preference =
                    context.getSharedPreferences(
                        sharedPrefFile,
                        Context.MODE_PRIVATE
                    )

                val editor = preference.edit()
                editor.putBoolean("show_rate_us", false)
                editor.apply()
                editor.commit()


            }
            val no = rateBox.findViewById<TextView>(R.id.no)
            no.setOnClickListener {
                rateBox.dismiss()

            }
            rateBox.show()
        }

        /**
         * Decodes only the first plane as a compressed image, which suits JPEG frames. For a
         * format BitmapFactory cannot decode, such as raw YUV, the result is null, as it is when
         * decoding runs out of memory or throws.
         */
        fun imageProxyToBitmap(activity: Activity, image: ImageProxy): Bitmap? {
            try {
                val planeProxy = image.planes[0]
                val buffer = planeProxy.buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                // Convert bytes to bitmap
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (error: OutOfMemoryError) {
                return null
            } catch (error: Exception) {
                return null
            }
        }

        /**
         * Behaves like the top-level saveinsharedprefs and writes to the same prefs file, not
         * sharedPrefFile; types other than Boolean, Int and String are not written.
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

        fun checkPermissionStorage(ctx: Context): Boolean {
            // Before TIRAMISU, true only when both permissions in the checked pair are granted.
            // From TIRAMISU, READ_MEDIA_IMAGES alone decides: it replaces READ_EXTERNAL_STORAGE,
            // and WRITE_EXTERNAL_STORAGE is never granted there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readImages =
                    ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                readImages == PackageManager.PERMISSION_GRANTED
            } else {
                val readStorage =
                    ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                val writeStorage = ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                readStorage == PackageManager.PERMISSION_GRANTED &&
                        writeStorage == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
