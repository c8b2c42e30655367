/*
 * Shows a settings screen whose vibration, sound and history rows switch stored on/off values kept
 * in Paper under keys from Utils. It also links to rating, sharing, the privacy policy, two store
 * pages and the in-app purchase screen. On create it reads each stored value (default true) into
 * its switch and registers the activity as the switches' listener. It then restores each row's
 * look and inverted flag from that state. Row clicks flip the flag, repaint the row and call
 * onCheckedChanged with the new value, which is where every Paper write happens. The promo area
 * shows only while the "purchase" preference is false.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.zennora.qr.code.password.scanner.wifi.scan.R;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivitySettingBinding;

import io.paperdb.Paper;

public class ScanSettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * View binding inflated in onCreate; every view reference below goes through it, so it must be
     * set before any listener can run.
     */
    private ActivitySettingBinding binding;

    /**
     * These flags are inverted: true means the setting is off. isCheckSound belongs to sound,
     * isCheckVib to vibration and isCheckHis to history. Each row's click handler flips its own
     * flag.
     */
    Boolean isCheckSound = false;
    Boolean isCheckVib = false;
    Boolean isCheckHis = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paper has to be initialised before the Paper.book() reads of the stored settings further
        // down.
        Paper.init(getApplicationContext());
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());





        // Sets the shared MyApp.opener flag to true; SelectLanguageActivity sets the same flag to
        // false.
        MyApp.opener = true;


        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), "History_Screen");




        // onCreate already runs on the main thread, so runOnUiThread executes this block at once
        // and every listener is in place before the screen is drawn.
        runOnUiThread(() -> {
            binding.backIc.setOnClickListener(v -> onBackPressed());


            // A missing key reads as true, so on first launch all three switches start on.
            binding.vibSwitch.setChecked(Paper.book().read(Utils.Vib_setting, true));
            binding.soundSwitch.setChecked(Paper.book().read(Utils.Sound_setting, true));
            binding.historySwitch.setChecked(Paper.book().read(Utils.Save_his_setting, true));

            // Listeners are attached only after setChecked, so restoring the stored values does
            // not trigger writes through the switches; the restore blocks below call
            // onCheckedChanged themselves instead.
            binding.vibSwitch.setOnCheckedChangeListener(this);
            binding.soundSwitch.setOnCheckedChangeListener(this);
            binding.historySwitch.setOnCheckedChangeListener(this);




            // An off switch sets isCheckVib true (inverted), writes false back and greys the row
            // with round_btn2; an on switch writes true and tints the row with primary_color.
            // Writing back the value just read leaves the stored setting unchanged.
            if (!binding.vibSwitch.isChecked()) {
                isCheckVib = true;
                onCheckedChanged(binding.vibSwitch, false);
                binding.vibSwitch.setBackgroundResource(R.drawable.checkbox_false);
                binding.vibration.setBackgroundResource(R.drawable.round_btn2);
                binding.vibrationIc.setColorFilter(getResources().getColor(R.color.icon_grey));
                binding.vibrationText.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                isCheckVib = false;
                onCheckedChanged(binding.vibSwitch, true);
                binding.vibSwitch.setBackgroundResource(R.drawable.checkbox_true);
                binding.vibration.setBackgroundResource(R.drawable.round_btn);
                binding.vibrationIc.setColorFilter(getResources().getColor(R.color.primary_color));
                binding.vibrationText.setTextColor(getResources().getColor(R.color.primary_color));
            }



            // Each tap flips isCheckVib and stores the opposite of the new flag. For example,
            // isCheckVib false (on) becomes true, and false is written. Only the switch's
            // background changes here, not its checked state, so the flag decides what the next
            // tap does.
            binding.vibration.setOnClickListener(v -> {
                if (isCheckVib) {
                    isCheckVib = false;
                    onCheckedChanged(binding.vibSwitch, true);
                    binding.vibSwitch.setBackgroundResource(R.drawable.checkbox_true);
                    binding.vibration.setBackgroundResource(R.drawable.round_btn);
                    binding.vibrationIc.setColorFilter(getResources().getColor(R.color.primary_color));
                    binding.vibrationText.setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    isCheckVib = true;
                    onCheckedChanged(binding.vibSwitch, false);
                    binding.vibSwitch.setBackgroundResource(R.drawable.checkbox_false);
                    binding.vibration.setBackgroundResource(R.drawable.round_btn2);
                    binding.vibrationIc.setColorFilter(getResources().getColor(R.color.icon_grey));
                    binding.vibrationText.setTextColor(getResources().getColor(R.color.text_color));
                }
            });


            // Same restore as the vibration row, for history; the icon tint and background calls
            // come in a different order but leave the row looking the same.
            if (!binding.historySwitch.isChecked()) {
                isCheckHis = true;
                onCheckedChanged(binding.historySwitch, false);
                binding.historySwitch.setBackgroundResource(R.drawable.checkbox_false);
                binding.showHistory.setBackgroundResource(R.drawable.round_btn2);
                binding.historyIcon.setColorFilter(getResources().getColor(R.color.icon_grey));
                binding.historyText.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                isCheckHis = false;
                onCheckedChanged(binding.historySwitch, true);
                binding.historySwitch.setBackgroundResource(R.drawable.checkbox_true);
                binding.historyIcon.setColorFilter(getResources().getColor(R.color.primary_color));
                binding.showHistory.setBackgroundResource(R.drawable.round_btn);
                binding.historyText.setTextColor(getResources().getColor(R.color.primary_color));
            }


            // History row toggle: flips isCheckHis and stores its opposite, as the vibration row
            // does.
            binding.showHistory.setOnClickListener(v -> {
                if (isCheckHis) {
                    isCheckHis = false;
                    onCheckedChanged(binding.historySwitch, true);
                    binding.historySwitch.setBackgroundResource(R.drawable.checkbox_true);
                    binding.historyIcon.setColorFilter(getResources().getColor(R.color.primary_color));
                    binding.showHistory.setBackgroundResource(R.drawable.round_btn);
                    binding.historyText.setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    isCheckHis = true;
                    onCheckedChanged(binding.historySwitch, false);
                    binding.historySwitch.setBackgroundResource(R.drawable.checkbox_false);
                    binding.showHistory.setBackgroundResource(R.drawable.round_btn2);
                    binding.historyIcon.setColorFilter(getResources().getColor(R.color.icon_grey));
                    binding.historyText.setTextColor(getResources().getColor(R.color.text_color));
                }
            });




            // Same restore pattern, for sound.
            if (!binding.soundSwitch.isChecked()) {
                isCheckSound = true;
                onCheckedChanged(binding.soundSwitch, false);
                binding.soundSwitch.setBackgroundResource(R.drawable.checkbox_false);
                binding.sound.setBackgroundResource(R.drawable.round_btn2);
                binding.soundIc.setColorFilter(getResources().getColor(R.color.icon_grey));
                binding.soundText.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                isCheckSound = false;
                onCheckedChanged(binding.soundSwitch, true);
                binding.soundSwitch.setBackgroundResource(R.drawable.checkbox_true);
                binding.soundIc.setColorFilter(getResources().getColor(R.color.primary_color));
                binding.sound.setBackgroundResource(R.drawable.round_btn);
                binding.soundText.setTextColor(getResources().getColor(R.color.primary_color));
            }


            // Same row-toggle pattern; isCheckSound true means sound is off.
            binding.sound.setOnClickListener(v -> {
                if (isCheckSound) {

                    isCheckSound = false;
                    onCheckedChanged(binding.soundSwitch, true);
                    binding.soundSwitch.setBackgroundResource(R.drawable.checkbox_true);
                    binding.soundIc.setColorFilter(getResources().getColor(R.color.primary_color));
                    binding.sound.setBackgroundResource(R.drawable.round_btn);
                    binding.soundText.setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    isCheckSound = true;
                    onCheckedChanged(binding.soundSwitch, false);
                    binding.soundSwitch.setBackgroundResource(R.drawable.checkbox_false);
                    binding.sound.setBackgroundResource(R.drawable.round_btn2);
                    binding.soundIc.setColorFilter(getResources().getColor(R.color.icon_grey));
                    binding.soundText.setTextColor(getResources().getColor(R.color.text_color));
                }
            });

            // Opens a store page with ACTION_VIEW. Any Exception, such as no app able to handle
            // the link, is dropped without a message. An OutOfMemoryError is logged and shows the
            // memory dialog.
            binding.ivWamr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                Intent storeIntent = new  Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=status.saveit.whatsapp.statussaver.statusdownloader.downloadstatus"));
                                startActivity(storeIntent);
                            } catch (Exception e) {
                            } catch (OutOfMemoryError e) {
                                Log.e("OutOfMemoryError", "Memory issue encountered: " + e.getMessage());
                                showLowMemoryWarning();
                            }
                        }
                    });
                }
            });

            // Same handling as the previous link, for a different store page.
            binding.ivCollage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent collageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=photocollage.piccollage.photoeditor.collagemaker.photocollagemaker"));
                                startActivity(collageIntent);
                            } catch (Exception e) {
                            } catch (OutOfMemoryError e) {
                                Log.e("OutOfMemoryError", "Memory issue encountered: " + e.getMessage());
                                showLowMemoryWarning();
                            }
                        }
                    });
                }
            });

            // Reads the "purchase" flag through UtilsKt.getfromSharedPrefs with default false.
            // Non-premium users go to InappActivity with inapp_type "main", and premium users get
            // a short toast instead.
            binding.proBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!((Boolean) UtilsKt.getfromSharedPrefs(ScanSettingActivity.this, "purchase", false))) {
                                    Intent intent = new Intent(ScanSettingActivity.this, InappActivity.class);
                                    intent.putExtra("inapp_type", "main");
                                    startActivity(intent);
                                } else {
                                   Toast.makeText(ScanSettingActivity.this, "Already Premium", Toast.LENGTH_SHORT).show();
                                }
                            } catch (OutOfMemoryError e) {
                                Log.e("OutOfMemoryError", "Memory issue encountered: " + e.getMessage());
                                showLowMemoryWarning();
                            }
                        }
                    });
                }
            });

            // Uses the same purchase flag as the pro button, so the promo area and the purchase
            // screen are offered to the same users.
            if (!((Boolean) UtilsKt.getfromSharedPrefs(this, "purchase", false))) {
                binding.drawerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.drawerLayout.setVisibility(View.GONE);
            }

            binding.rateUs.setOnClickListener(v -> {

                UtilsTest.Companion.openAppRating(ScanSettingActivity.this);

            });

            // Shares a fixed recommendation text ending in this app's store link, built from
            // getPackageName, through the system chooser.
            binding.share.setOnClickListener(view -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "I am recommending this app\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share To:"));
            });

            // Opens the privacy policy page; a failed start, such as no app to view it, is
            // ignored.
            binding.privacyPolicy.setOnClickListener(v -> {
                try {
                    Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.policy-pages.example/privacy.html"));
                    startActivity(policyIntent);
                } catch (Exception ignore) {

                }
            });
        });
    }

    /**
     * One-button dialog shown after an OutOfMemoryError in a click handler; Close only dismisses
     * it.
     */
    private void showLowMemoryWarning() {
        new AlertDialog.Builder(this)
                .setTitle("Memory Warning")
                .setMessage("Low memory detected. Please free up some space or restart the app.")
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Called by the switches and directly by the restore code and row handlers. isChecked is the
     * value to store, which need not match the switch's checked state. Views with any other id are
     * ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
        // Each id maps to one Paper key, the same three keys onCreate reads with default true, and
        // a write replaces the earlier value for that key.
        int id = b.getId();
        if (id == R.id.vibSwitch) {
            Paper.book().write(Utils.Vib_setting, isChecked);

        } else if (id == R.id.soundSwitch) {
            Paper.book().write(Utils.Sound_setting, isChecked);


        } else if (id == R.id.historySwitch) {
            Paper.book().write(Utils.Save_his_setting, isChecked);
        }


    }
}
