/*
 * Shows an editable text, prefilled either with a one-time text left in Paper under "sharee_data"
 * or with a recommendation link for this app, and shares whatever the field holds through the
 * system chooser.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityShareViewBinding;

import io.paperdb.Paper;

public class ShareViewActivity extends AppCompatActivity {
    ActivityShareViewBinding binding;
    String sharedata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityShareViewBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), "Share_Screen");
        this.binding.backIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads the pending text with "" as the default and deletes the key once it is shown, so
        // it appears only once. An empty value falls back to the recommendation built from
        // getPackageName.
        this.sharedata = Paper.book().read("sharee_data", "");
        if (!this.sharedata.isEmpty()) {
            this.binding.textData.setText(this.sharedata);
            Paper.book().delete("sharee_data");
        } else {
            this.binding.textData.setText("I am recommending this app\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        }
        // Focusing the field and calling showSoftInput opens the keyboard on it at once.
        this.binding.textData.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.binding.textData, InputMethodManager.SHOW_IMPLICIT);
        // Shares the field's current text, including the user's edits, as plain text; this screen
        // stays open afterwards.
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, binding.textData.getText().toString());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share To:"));
            }
        });
    }
}
