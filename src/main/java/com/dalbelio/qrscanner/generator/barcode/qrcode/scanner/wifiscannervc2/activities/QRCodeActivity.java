/*
 * Shows a menu of QR code kinds, and every tap goes through clicker with a CreateQRCodeModel
 * holding an icon resource, a section label and a type key. clicker logs an event, writes the
 * model to Paper under "createQRModel", stores "main" as the "qrSource" preference and opens
 * QRActivity. The Intent carries no extras, so the chosen kind reaches the next screen only
 * through that storage. Paper.init runs before any tap can write. MyApp.opener is set true on
 * create and on every resume.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.CreateQRCodeModel;
import com.zennora.qr.code.password.scanner.wifi.scan.R;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityQrcodeBinding;

import io.paperdb.Paper;

public class QRCodeActivity extends AppCompatActivity {
    /**
     * View binding, inflated once in onCreate and used for the content view and every click
     * target.
     */
    private ActivityQrcodeBinding binding;
    private CreateQRCodeModel createQRModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before clicker writes to Paper.
        Paper.init(this);
        binding = ActivityQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Raised here and again in onResume, so the flag is true whenever this screen is in front.
        MyApp.opener = true;
        binding.websiteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label argument is non-empty only where a section starts: "General" here and
                // "Social" at the Facebook entry. The last argument becomes the event prefix, so
                // "url" logs "url_Button_Click".
                clicker(new CreateQRCodeModel(R.drawable.website_link_ic, "General","url"));
            }
        });
        binding.contactImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.contact_book,"","contact"));
            }
        });
        binding.wifiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.wifi_ic,"","wifi"));
            }
        });
        binding.locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.location_ic,"","location"));
            }
        });
        binding.textImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.text_ic,"","text"));
            }
        });
        binding.clipboardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.clipboard_ic,"","clipboard"));
            }
        });
        binding.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.phone_call,"","phone"));
            }
        });
        binding.emailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.email_ic,"","email"));
            }
        });
        binding.calenderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is spelled "calender", so the logged event is "calender_Button_Click".
                clicker(new CreateQRCodeModel(R.drawable.calendar_ic,"","calender"));
            }
        });
        binding.youtubeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.youtube_ic,"","youtube"));
            }
        });
        binding.facebookImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.facebook_colour_ic,"Social","fb"));
            }
        });
        binding.instaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.instagram_colour_ic,"","insta"));
            }
        });
        binding.playstoreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.playstore_ic,"","playstore"));
            }
        });
        binding.twitterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.twitter_ic,"","twitter"));
            }
        });
        binding.whatsappImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicker(new CreateQRCodeModel(R.drawable.whatsapp_colour_ic,"","whatsapp"));
            }
        });

        binding.backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the standard back handling, so the toolbar button and the system back key
                // behave the same.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume because returning from QRActivity does not call onCreate.
        MyApp.opener = true;
    }

    private void clicker(CreateQRCodeModel model) {
        // The event name is the type key plus "_Button_Click", for example "wifi_Button_Click".
        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), model.getCreate_type() + "_Button_Click");
        // Each tap replaces the value under this one key, so only the latest choice is kept.
        Paper.book().write("createQRModel", model);

        UtilsTest.Companion.saveinsharedprefs(this, "qrSource", "main");
        Intent intent = new Intent(QRCodeActivity.this, QRActivity.class);
        // Counted once per chosen kind, before the next screen starts.
        MyApp.clickCount++;
        startActivity(intent);

    }
}
