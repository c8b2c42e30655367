package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens the experiment routing navigates from. Once flagged through
 * setFinishThisActivity(true), the activity finishes itself when the screen it started has come
 * up over it (onStop), so back does not return to it.
 */
public class BaseActivity extends AppCompatActivity {
    private boolean finishThisActivity = false;

    public void setFinishThisActivity(boolean finishThisActivity) {
        this.finishThisActivity = finishThisActivity;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (finishThisActivity) {
            finish();
        }
    }
}
