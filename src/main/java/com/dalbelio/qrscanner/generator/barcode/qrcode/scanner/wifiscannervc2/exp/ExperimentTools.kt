/*
 * Picks the screen that follows the splash, in-app purchase and language screens, and whether an
 * interstitial ad is requested on the way there, based on a remotely configured variant.
 * setUpExpVariables copies a variant name, a numeric threshold and a close flag from Firebase
 * Remote Config into top-level variables, which the other functions read on every call. The
 * classAfter* functions only return or report a target class. The Context.navigate* extensions
 * also start activities, post delayed fallback starts on a shared main-thread handler and hand the
 * target back through a callback so the caller can load or show an ad. A persisted counter
 * compared against the threshold decides, in several variants, whether the in-app purchase screen
 * is still shown.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.NewMainActivity
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SelectLanguageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private const val TAG = "ExperimentTools"

var activityClassAfterInter: Class<*>? = null
/**
 * Set from the remote boolean "bClose" in setUpExpVariables and false until that runs.
 */
var isInAppCloseRight: Boolean = false

/**
 * Variant name that every branching function matches against "ZERO", "ONE" or "TWO". It starts as
 * "ONE", but once setUpExpVariables runs, an empty remote value turns it into "TWO".
 */
var sequencer: String = "ONE"
/**
 * Threshold kept as text and converted with toLong() at each comparison, so a non-numeric remote
 * value makes those comparisons throw NumberFormatException.
 */
var sequencerCount: String = "3"
/**
 * Backed by the "inAppShown" long in the preferences from MyApp.expSharedPreference, defaulting to
 * 0. Each read goes to storage, so a value written elsewhere is seen on the next comparison, and
 * apply() writes asynchronously.
 */
var inAppShowTimeCounter: Long
    get() {
        return MyApp.expSharedPreference.getPref().getLong("inAppShown", 0)
    }
    set(value) {
        MyApp.expSharedPreference.getPref().edit().putLong("inAppShown", value).apply()
    }

/**
 * Created on first use and bound to the main looper, so delayed navigation runnables run on the UI
 * thread. Because the instance is shared, a caller can remove pending fallback starts from it.
 */
val experimentHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Must run before the navigation functions for remote values to take effect; until then they use
 * the defaults "ONE" and "3".
 */
fun setUpExpVariables(remoteConfig: FirebaseRemoteConfig) {

    remoteConfig.getString("sequencer").apply {
        sequencer = this.ifEmpty { "TWO" }
    }

    remoteConfig.getString("sequencerCount").apply {
        sequencerCount = this.ifEmpty { "3" }
    }

    isInAppCloseRight = remoteConfig.getBoolean("bClose")

    Log.i(TAG, "setUpExpVariables: sequencer = $sequencer \n sequencerCount = $sequencerCount \n isInAppCloseRight = $isInAppCloseRight")
}

/**
 * Reports through showAdCallBack whether a new ad should be shown and which class comes after the
 * splash, without starting anything itself. Example for "ONE" with count "3", counter 1, online
 * and not premium: showNewAd is false and the target is inAppPurchaseActivityClass. At counter 3
 * the ad depends only on showSplashInterRemoteValue, and the target is the language or welcome
 * class.
 */
fun classAfterAdFromSplash(
    isFirstTime: Boolean,
    internetAvailable: Boolean,
    isPremium: Boolean,
    showSplashInterRemoteValue: Boolean,
    inAppPurchaseActivityClass: Class<*>,
    afterlanguageActivityClass: Class<*>,
    welcomeActivityClass: Class<*>,
    showAdCallBack: (showNewAd: Boolean, targetClass: Class<*>) -> Unit,
) {

    when (sequencer) {
        "ONE" -> {
            showAdCallBack(
                inAppShowTimeCounter >= sequencerCount.toLong() && showSplashInterRemoteValue,
                if (inAppShowTimeCounter >= sequencerCount.toLong() || !internetAvailable || isPremium) {
                    if (isFirstTime) {
                        afterlanguageActivityClass
                    } else {
                        welcomeActivityClass
                    }
                } else {
                    inAppPurchaseActivityClass
                }
            )
        }

        "TWO" -> {
            showAdCallBack(
                internetAvailable && !isPremium && showSplashInterRemoteValue,
                if (isFirstTime) {
                    afterlanguageActivityClass
                } else {
                    welcomeActivityClass
                }
            )
        }

        else -> {
            showAdCallBack(
                internetAvailable && !isPremium && showSplashInterRemoteValue,
                if (isFirstTime) {
                    afterlanguageActivityClass
                } else {
                    if (inAppShowTimeCounter >= sequencerCount.toLong() || !internetAvailable || isPremium) {
                        welcomeActivityClass
                    } else {
                        inAppPurchaseActivityClass
                    }
                }
            )
        }
    }
}

/**
 * Returns the class to open after the ad shown from the in-app purchase screen. Only "ONE" routes
 * first-time users to the language screen, and every other variant returns welcomeActivityClass.
 */
fun classAfterAdFromInApp(
    isFirstTime: Boolean,
    languageActivityClass: Class<*>,
    welcomeActivityClass: Class<*>
): Class<*> {

    return when (sequencer) {
        "ONE" -> {
            if (isFirstTime) {
                languageActivityClass
            } else {
                welcomeActivityClass
            }
        }

        "TWO" -> {
            welcomeActivityClass
        }
        else -> {
            welcomeActivityClass
        }
    }
}

/**
 * Returns the class to open after the ad shown from the language screen. "ONE" and "TWO" always go
 * to welcome, and all other values, including "ZERO", apply the counter, connectivity and premium
 * check before the purchase screen.
 */
fun classAfterAdFromLanguage(
    internetAvailable: Boolean,
    isPremium: Boolean,
    inAppPurchaseActivityClass: Class<*>,
    welcomeActivityClass: Class<*>
): Class<*> {

    return when (sequencer) {
        "ONE" -> {
            welcomeActivityClass
        }

        "TWO" -> {
            welcomeActivityClass
        }

        else -> {
            if (inAppShowTimeCounter >= sequencerCount.toLong() || !internetAvailable || isPremium) {
                welcomeActivityClass
            } else {
                inAppPurchaseActivityClass
            }
        }
    }
}

/**
 * Any Context that is not a BaseActivity is left unchanged.
 */
private fun setShouldFinishAfterwards(context: Context) {
    if (context is BaseActivity) {
        context.setFinishThisActivity(true)
    }
}


/**
 * Starts navigation out of the splash screen. Premium users skip ads: first-time users go straight
 * to SelectLanguageActivity and others go to NewMainActivity after 2000 ms, ignoring the passed
 * classes. Online non-premium users get loadInterAdCallback plus a fallback start on
 * experimentHandler to the same target. Offline users get only a 3000 ms delayed start. A
 * sequencer outside the three handled names starts nothing.
 */
fun Context.navigateFromSplashToOnwards(
    isFirstTime: Boolean,
    internetAvailable: Boolean,
    isPremium: Boolean,
    showSplashInterRemoteValue: Boolean,
    inAppPurchaseActivityClass: Class<*>,
    splashlanguageActivityClass: Class<*>,
    welcomeActivityClass: Class<*>,
    loadInterAdCallback: (showNewAd: Boolean, targetClass: Class<*>) -> Unit,
) {
    Log.i(
        TAG,
        "navigateFromSplashToOnwards: experimental Value at request time are \n sequencer = $sequencer \n sequencerCount = $sequencerCount \n inAppShowTimeCounter = $inAppShowTimeCounter"
    )

    // Runs before the branch, so the finish request is made even when no branch starts an
    // activity.
    setShouldFinishAfterwards(this)

    when (sequencer) {
        "ZERO" -> {
            if (isPremium) {
                if (isFirstTime) {
                    startActivity(Intent(this, SelectLanguageActivity::class.java))
                } else {
                    // Uses a fresh Handler, not experimentHandler, so this delayed start cannot be
                    // removed through the shared handler.
                    Handler(Looper.getMainLooper()).postDelayed({
                        startActivity(Intent(this, NewMainActivity::class.java))
                    }, 2000)
                }
            } else if (internetAvailable && !isPremium) {
                // Here first-time users skip the purchase screen, and returning users see it while
                // the counter is below the threshold.
                loadInterAdCallback(
                    showSplashInterRemoteValue,
                    if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        if (inAppShowTimeCounter < sequencerCount.toLong()) {
                            inAppPurchaseActivityClass
                        } else {
                            welcomeActivityClass
                        }
                    }
                )
                // The fallback fires after 7000 ms whether or not the callback has already
                // navigated, unless it is removed from experimentHandler first.
                experimentHandler.postDelayed({
                    Log.i(TAG, "navigateFromSplashToOnwards: from handler in-case 7000 timeout")
                    startActivity(Intent(this, if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        if (inAppShowTimeCounter < sequencerCount.toLong()) {
                            inAppPurchaseActivityClass
                        } else {
                            welcomeActivityClass
                        }
                    }
                    ))
                }, 7000)
            } else {
                experimentHandler.postDelayed({
                    Log.i(TAG, "navigateFromSplashToOnwards: from handler in-case 7000 timeout")
                    startActivity(Intent(this, if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        welcomeActivityClass
                    }
                    ))
                }, 3000)
            }

        }

        "ONE" -> {
            if (isPremium) {
                if (isFirstTime) {
                    startActivity(Intent(this, SelectLanguageActivity::class.java))
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        startActivity(Intent(this, NewMainActivity::class.java))
                    }, 2000)
                }
            } else if (internetAvailable && !isPremium) {
                // While the purchase screen is still due, the callback gets false so no splash ad
                // is shown, and the inner checks below then always select
                // inAppPurchaseActivityClass. Example: count "3", counter 2 gives
                // inAppPurchaseActivityClass, and counter 3 takes the else branch.
                if (inAppShowTimeCounter < sequencerCount.toLong()) {
                    loadInterAdCallback(
                        false,
                        if (inAppShowTimeCounter < sequencerCount.toLong()) {
                            inAppPurchaseActivityClass
                        } else {
                            if (isFirstTime) {
                                splashlanguageActivityClass
                            } else {
                                welcomeActivityClass
                            }
                        }
                    )
                    experimentHandler.postDelayed({
                        Log.i(TAG, "navigateFromSplashToOnwards: from handler in-case 7000 timeout")
                        startActivity(Intent(this, if (inAppShowTimeCounter < sequencerCount.toLong()) {
                            inAppPurchaseActivityClass
                        } else {
                            if (isFirstTime) {
                                splashlanguageActivityClass
                            } else {
                                welcomeActivityClass
                            }
                        }
                        ))
                    }, 7000)
                } else {
                    // Once the threshold is reached, the ad depends on the remote flag and the
                    // target is the language or welcome class.
                    loadInterAdCallback(
                        showSplashInterRemoteValue,
                        if (isFirstTime) {
                            splashlanguageActivityClass
                        } else {
                            welcomeActivityClass
                        }
                    )
                    experimentHandler.postDelayed({
                        Log.i(TAG, "navigateFromSplashToOnwards: from handler in-case 7000 timeout")
                        startActivity(Intent(this, if (isFirstTime) {
                            splashlanguageActivityClass
                        } else {
                            welcomeActivityClass
                        }
                        ))
                    }, 7000)
                }
            } else {
                experimentHandler.postDelayed({
                    startActivity(Intent(this, if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        welcomeActivityClass
                    }
                    ))
                }, 3000)
            }
        }

        "TWO" -> {
            if (isPremium) {
                if (isFirstTime) {
                    startActivity(Intent(this, SelectLanguageActivity::class.java))
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        startActivity(Intent(this, NewMainActivity::class.java))
                    }, 2000)
                }
            } else if (internetAvailable && !isPremium) {
                loadInterAdCallback(
                    showSplashInterRemoteValue,
                    if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        welcomeActivityClass
                    }
                )
                experimentHandler.postDelayed({
                    Log.i(TAG, "navigateFromSplashToOnwards: from handler in-case 7000 timeout")
                    startActivity(Intent(this, if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        welcomeActivityClass
                    }
                    ))
                }, 7000)
            } else {
                experimentHandler.postDelayed({
                    Log.i(TAG, "navigateFromSplashToOnwards: from handler in-case 7000 timeout")
                    startActivity(Intent(this, if (isFirstTime) {
                        splashlanguageActivityClass
                    } else {
                        welcomeActivityClass
                    }
                    ))
                }, 3000)
            }
        }
    }
}


/**
 * Navigation out of the in-app purchase screen. When opened from the main activity it only
 * finishes, and the cast throws ClassCastException if this Context is not an AppCompatActivity.
 * Otherwise "ONE" shows the ad path unless the user is premium or offline, "TWO" and "ZERO" open
 * welcome directly, and any other variant starts nothing.
 */
fun Context.navigateFromInAppToOnwards(
    isFirstTime: Boolean,
    internetAvailable: Boolean,
    isPremium: Boolean,
    isFromMainActivity: Boolean,
    showSplashInterRemoteValue: Boolean,
    languageActivityClass: Class<*>,
    welcomeActivityClass: Class<*>,
    loadNormalInterAdCallBack: (loadNormalAsWell: Boolean, targetClass: Class<*>) -> Unit,
) {
    Log.i(
        TAG,
        "navigateFromInAppToOnwards: experimental Value at request time are \n sequencer = $sequencer \n sequencerCount = $sequencerCount \n inAppShowTimeCounter = $inAppShowTimeCounter"
    )

    if (isFromMainActivity) {
        (this as AppCompatActivity).finish()
    } else {
        setShouldFinishAfterwards(this)
        when (sequencer) {
            "ONE" -> {
                if (isPremium || !internetAvailable) {
                    startActivity(Intent(this, if (isFirstTime) {
                        languageActivityClass
                    } else {
                        welcomeActivityClass
                    }))
                } else {
                    // The remote splash-ad flag is passed as loadNormalAsWell, and navigation to
                    // the target is left to the callback.
                    loadNormalInterAdCallBack(
                        showSplashInterRemoteValue,
                        if (isFirstTime) {
                            languageActivityClass
                        } else {
                            welcomeActivityClass
                        }
                    )
                }
            }

            "TWO" -> {
                startActivity(Intent(this, welcomeActivityClass))
            }

            "ZERO" -> {
                startActivity(Intent(this, welcomeActivityClass))
            }
        }
    }
}


/**
 * Navigation out of the language screen, with every route going through
 * showAdIfAvailableThanActivity. Opened from the main activity, it requests NewMainActivity with
 * no ad and skips the finish request. Otherwise "ZERO" applies the counter check before the
 * purchase screen, "ONE" and "TWO" go to welcome, and other variants call nothing.
 */
fun Context.navigateFromLanguageToOnwards(
    internetAvailable: Boolean,
    isPremium: Boolean,
    isFromMainActivity: Boolean,
    showSplashInterRemoteValue: Boolean,
    inAppPurchaseActivityClass: Class<*>,
    welcomeActivityClass: Class<*>,

    showAdIfAvailableThanActivity: (needToShowAd: Boolean, targetClass: Class<*>) -> Unit,
) {

    Log.i(
        TAG,
        "navigateFromLanguageToOnwards: experimental Value at request time are \n sequencer = $sequencer \n sequencerCount = $sequencerCount \n inAppShowTimeCounter = $inAppShowTimeCounter"
    )

    if (isFromMainActivity) {
        showAdIfAvailableThanActivity(false, NewMainActivity::class.java)
    } else {
        setShouldFinishAfterwards(this)
        when (sequencer) {
            "ZERO" -> {
                showAdIfAvailableThanActivity(
                    showSplashInterRemoteValue,
                    if (inAppShowTimeCounter >= sequencerCount.toLong() || !internetAvailable || isPremium) {
                        welcomeActivityClass
                    } else {
                        inAppPurchaseActivityClass
                    }
                )
            }

            "ONE" -> {
                showAdIfAvailableThanActivity(showSplashInterRemoteValue, welcomeActivityClass)
            }

            "TWO" -> {
                showAdIfAvailableThanActivity(showSplashInterRemoteValue, welcomeActivityClass)

            }
        }
    }
}
