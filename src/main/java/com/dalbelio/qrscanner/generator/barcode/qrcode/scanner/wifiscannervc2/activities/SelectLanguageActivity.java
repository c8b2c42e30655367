/*
 * Lets the user pick the app language from a fixed list of fifteen entries, applies it to the
 * app's resources and moves on. onCreate builds the list and marks and applies any code saved in
 * the default preferences. It then hands the list to LangAdapter with a callback that keeps one
 * entry selected and updates the static selected_lang. The tick button calls setLocale, saves the
 * code and passes the route inputs to ExperimentToolsKt.navigateFromLanguageToOnwards. That call
 * gets a callback that opens the main screen, shows the splash interstitial or starts the next
 * activity. A native ad card shows only under the startup checks, and the back button does
 * nothing.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.adapter.LangAdapter;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.BaseActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExperimentToolsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.LangModel;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zennora.qr.code.password.scanner.wifi.scan.R;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivitySelectLanguageBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class SelectLanguageActivity extends BaseActivity {
    /**
     * Set true on every tick-button press, before the selection is checked.
     */
    public static boolean languageClick;
    LangAdapter adapter;
    ActivitySelectLanguageBinding binding;
    /**
     * Static, default "en". Holds the current pick, which setLocale applies and the tick button
     * saves.
     */
    static String selected_lang = "en";
    /**
     * Default shared preferences; holds "selected_lang", read in onCreate and written by the tick
     * button.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Filled once in onCreate. The adapter and both click handlers share this same list, so a
     * selection made in the callback is what the adapter draws after notifyDataSetChanged.
     */
    ArrayList<LangModel> languages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySelectLanguageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), "Language_Screen");
        // Clears the shared MyApp.opener flag that ScanSettingActivity sets to true.
        MyApp.opener = false;

        // The native ad is shown only to non-premium users online when the country response allows ads
        if (!(Boolean) UtilsKt.getfromSharedPrefs(this, "purchase", false) && UtilsKt.isNetworkAvailable(this)) {
            // A null value hides the card the same way false does; only a value equal to true
            // loads the ad.
            if (UtilsTest.Companion.getShowAddCountryResponse_data().getValue() != null) {
                if ((UtilsTest.Companion.getShowAddCountryResponse_data().getValue()).equals(true)) {
                    createNativeAdLoader();
                } else {
                    binding.cardView.setVisibility(View.GONE);
                }
            } else {
                binding.cardView.setVisibility(View.GONE);
            }
        } else {
            binding.cardView.setVisibility(View.GONE);
        }

        SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Runs only on the first launch: it flips langFirstRun to false and logs a one-time
        // "LangFirst" analytics event, so later launches skip it.
        if (preferences.getBoolean("langFirstRun", true)) {
            preferences.edit().putBoolean("langFirstRun", false).apply();
            Bundle bundle = new Bundle();
            bundle.putString("LangFirst", "LangFirst");
            MyApp.mFirebaseAnalytics.logEvent("LangFirst", bundle);
            Log.d("112233", "LangFirst");
        }
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The order here is the order on screen. English starts selected, so with no saved code
        // the tick button can go ahead at once with selected_lang "en".
        this.languages.add(new LangModel("English", "en", true, R.drawable.gbr));
        this.languages.add(new LangModel("French", "fr", false, R.drawable.fra));
        this.languages.add(new LangModel("Spanish", "es", false, R.drawable.esp));
        this.languages.add(new LangModel("German", "de", false, R.drawable.deu));
        this.languages.add(new LangModel("Russian", "ru", false, R.drawable.rus));
        this.languages.add(new LangModel("Italian", "it", false, R.drawable.ita));
        this.languages.add(new LangModel("Arabic", "ar", false, R.drawable.sau));
        this.languages.add(new LangModel("Hindi", "hi", false, R.drawable.ind));
        this.languages.add(new LangModel("Japanese", "ja", false, R.drawable.jpn));
        this.languages.add(new LangModel("Malay", "ms", false, R.drawable.mys));
        this.languages.add(new LangModel("Swedish", "sv", false, R.drawable.sv));
        this.languages.add(new LangModel("Turkish", "tr", false, R.drawable.tur));
        this.languages.add(new LangModel("Indonesian", "in", false, R.drawable.indo));
        this.languages.add(new LangModel("Thai", "th", false, R.drawable.thai_ic));
        this.languages.add(new LangModel("Portuguese", "pt", false, R.drawable.port));
        // The saved choice lives in the default preferences, separate from the "settings" file
        // that setLocale writes.
        String storedLang = this.sharedPreferences.getString("selected_lang", null);
        // Every entry's selection is reset to match the saved code, so "fr" leaves only French
        // selected. A code not in the list leaves none selected, and the tick button then asks for
        // a pick.
        if (storedLang != null) {
            for (LangModel lang : this.languages) {
                lang.setSelected(lang.getKey().equals(storedLang));
            }
            selected_lang = storedLang;
            // Applies the saved locale to the base context's resources on entry, as setLocale
            // does, but without writing the "settings" file.
            Locale locale = new Locale(storedLang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        // i is a position in languages. Clearing every entry first keeps exactly one selected.
        this.adapter = new LangAdapter(this.languages, this, i -> {
            Iterator<LangModel> it = languages.iterator();
            while (it.hasNext()) {
                it.next().setSelected(false);
            }
            languages.get(i).setSelected(true);
            SelectLanguageActivity.selected_lang = languages.get(i).getKey();
            adapter.notifyDataSetChanged();
        });
        // A one-column grid, so the entries stack as a vertical list.
        this.binding.recyc.setNestedScrollingEnabled(true);
        this.binding.recyc.setHasFixedSize(false);
        this.binding.recyc.setLayoutManager(new GridLayoutManager(this, 1));
        this.binding.recyc.setAdapter(this.adapter);
        this.binding.tickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first selected entry with true, or ends with false once the list
                // runs out.
                boolean isAnyLangSelected;
                SelectLanguageActivity.languageClick = true;
                Iterator<LangModel> it = languages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        isAnyLangSelected = false;
                        break;
                    } else if (it.next().isSelected()) {
                        isAnyLangSelected = true;
                        break;
                    }
                }
                // setLocale runs first, so resources use the new language before navigation. The
                // same code then goes into the default preferences, so both files hold it.
                if (isAnyLangSelected) {
                    setLocale();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("selected_lang", SelectLanguageActivity.selected_lang);
                    editor.apply();
                    // The purchase flag is read here straight from the "prefs" file in mode 0
                    // (MODE_PRIVATE), not through UtilsKt.getfromSharedPrefs.
                    boolean purchasePref = SelectLanguageActivity.this.getSharedPreferences("prefs", 0).getBoolean("purchase", false);
                    ExperimentToolsKt.navigateFromLanguageToOnwards(
                    SelectLanguageActivity.this,
                    UtilsKt.isNetworkAvailable(SelectLanguageActivity.this),
                    purchasePref,
                    MyApp.isFromMainActivity,MyApp.splash_inter,
                    InappActivity.class,
                    WelcomeActivity.class,
                    (flag, nextActivity) -> {

                    // Drops any pending callbacks on the shared experiment handler before
                    // navigating.
                    ExperimentToolsKt.getExperimentHandler().removeCallbacksAndMessages(null);

                            // Three routes. Coming from the main screen goes to NewMainActivity.
                            // Otherwise, if the splash interstitial exists, the class picked by
                            // classAfterAdFromLanguage is recorded before the ad is shown. With no
                            // ad, the callback's nextActivity is recorded and started directly.
                            if (MyApp.isFromMainActivity) {
                                Intent intent = new Intent(SelectLanguageActivity.this, NewMainActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (SplashActivity.Companion.getInterstitialAd_splash_first() != null) {
                                boolean purchasePrefInter = SelectLanguageActivity.this.getSharedPreferences("prefs", 0).getBoolean("purchase", false);
                                Class<?> classAfterAd = ExperimentToolsKt.classAfterAdFromLanguage(
                                        UtilsKt.isNetworkAvailable(SelectLanguageActivity.this),
                                        purchasePrefInter,
                                        InappActivity.class,
                                        WelcomeActivity.class
                                );
                                ExperimentToolsKt.setActivityClassAfterInter(classAfterAd);

                                SplashActivity.Companion.getInterstitialAd_splash_first()
                                        .show(SelectLanguageActivity.this);
                            } else {
                                ExperimentToolsKt.setActivityClassAfterInter(nextActivity); // set next activity

                                Intent next = new Intent(SelectLanguageActivity.this, nextActivity);
                                startActivity(next);
                                finish();
                            }

                            return null;
                        });
                    // Returning here skips the toast, so the toast is reached only when no entry
                    // is selected.
                    return;
                }
                Toast.makeText(SelectLanguageActivity.this, "Please Select language", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a Locale from selected_lang, makes it the JVM default and updates the base context's
     * resources. It then stores the code as "My_Language" in the "settings" file with a
     * synchronous commit, so the value is on disk before the method returns.
     */
    public void setLocale() {
        Locale myLocale = new Locale(selected_lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("My_Language", selected_lang);
        editor.commit();
    }

    /**
     * Fills the ad container only if UtilsKt.getNativeAd1 already holds an ad; with none, the
     * container is left as it is.
     */
    private void createNativeAdLoader() {
        NativeAd nativeAd = UtilsKt.getNativeAd1();
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_media_ad_layout, null);
            UtilsKt.populateNativeAdViewMedia(nativeAd, adView);
            this.binding.nativeAdView.removeAllViews();
            this.binding.nativeAdView.addView(adView);
        }
    }

    /**
     * Empty override, so back does nothing and leaving this screen goes through the tick button.
     */
    @Override
    public void onBackPressed() {
    }
}
