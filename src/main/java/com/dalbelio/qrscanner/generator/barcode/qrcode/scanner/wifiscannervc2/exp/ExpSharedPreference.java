package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file that the experiment routing keeps its counters in (ExperimentTools'
 * "inAppShown").
 */
public class ExpSharedPreference {
    private final SharedPreferences pref;

    public ExpSharedPreference(Context context) {
        this.pref = context.getSharedPreferences("exp_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPref() {
        return pref;
    }
}
