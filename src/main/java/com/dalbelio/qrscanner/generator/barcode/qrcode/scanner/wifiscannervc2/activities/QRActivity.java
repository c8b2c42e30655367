/*
 * An activity that builds a form for one kind of QR payload, encodes what the user types into a QR
 * bitmap, and passes the result on. onCreate reads a CreateQRModel that Paper stores under
 * "createQRModel". Its create_type picks the header icon and label and which EditText fields go
 * into the dynamic layout. The create button checks that every field is filled, copies the text
 * into the index-matched strings array and builds a payload string for that type. generateImage
 * then encodes the payload on a worker thread. Back on the UI thread it stores the result, may add
 * a history entry, and either opens QRGeneratorActivity or sets a flag and closes.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.InterstitialAdsUtil;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.CreateModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.CreateQRCodeModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennora.qr.code.password.scanner.wifi.scan.R;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityQractivityBinding;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.BackDialogeBinding;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds its form state in fields rather than locals because several lambdas read it later,
 * including a worker thread and the UI-thread callback it posts.
 */
public class QRActivity extends AppCompatActivity {
    private ActivityQractivityBinding binding;
    /**
     * Model read from Paper in onCreate; every type branch in the form, the payload builder and
     * the history entry compares its create_type without regard to case.
     */
    CreateQRCodeModel createQRModel;
    /**
     * Fields in creation order; index i here always pairs with strings[i], so reordering the
     * fields in any branch changes which value lands in which part of the payload. Stays null when
     * onCreate returns early for a missing model.
     */
    List<EditText> allEds;
    /**
     * Sized to allEds only after the form is built. Entries are written only for non-empty fields,
     * so an entry can keep an older value or null until every field is filled at once.
     */
    String[] strings;
    /**
     * Drawable resource id for the chosen type, passed to the next screen; it stays 0 when
     * create_type matches none of the branches.
     */
    int drawable;
    /**
     * Written on the generator thread and read inside the runOnUiThread callback that the same
     * thread posts after writing it.
     */
    private Bitmap qrImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The binding is inflated before the try block, so the views exist for the listeners
         // below even if setContentView runs out of memory.
         binding = ActivityQractivityBinding.inflate(getLayoutInflater());
        // Clears a static flag on the application class each time this screen is created.
        MyApp.opener = false;
        // Reports that this screen was opened, tagged with the key returned by getVersionKey.
        UtilsKt.fb_Events(this,UtilsKt.getVersionKey(),"QR_Data_Getting_Screen");

        // Only OutOfMemoryError is caught here; the dialog from handleMemoryError is shown, but
        // onCreate still carries on with the steps below.
        try {
            setContentView(binding.getRoot());
        }catch (OutOfMemoryError e){
            Log.e("ContentValues", "Memory error: " + e.getLocalizedMessage());
            // Handle the memory error, such as displaying an error message
            handleMemoryError();
        }
        // Paper must be initialised before the read on the next line.
        Paper.init(this);
        // A null default means a missing key gives null rather than an exception.
        createQRModel = Paper.book().read("createQRModel",null);
        // With no model the method returns before any listener is set and before allEds is built;
        // onBackPressed checks allEds for null for this reason.
        if (createQRModel==null){
            return;
        }
        // This listener reads allEds and strings, which are only assigned further down; that works
        // because a click can only arrive after onCreate has finished.
        binding.backbtn.setOnClickListener(view -> {
            boolean areAnyFieldEmpty = false;
            for (int i = 0; i < allEds.size(); i++) {
                if (!allEds.get(i).getText().toString().isEmpty()) {
                    strings[i] = allEds.get(i).getText().toString();
                } else {
                    areAnyFieldEmpty = true;
                }
            }

            // The rule is the reverse of the create button. If any field is empty the screen
            // closes at once, and only a fully filled form asks for confirmation before it is
            // discarded.
            if (areAnyFieldEmpty) {
                finish();
            } else {
                // All fields are filled, so ask before discarding them
                showEditDialog();
            }
        });
        // The header icon and label follow create_type. "sms" and "text" share the same icon. A
        // type matching no branch keeps the layout's default header and leaves drawable at 0.
        if (createQRModel.getCreate_type().equalsIgnoreCase("sms")){
            binding.typeImg.setImageResource(R.drawable.text_ic);
            drawable = R.drawable.text_ic;
            binding.typeText.setText("SMS");
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("email")){
            binding.typeImg.setImageResource(R.drawable.email_ic);
            drawable = R.drawable.email_ic;
            binding.typeText.setText(getString(R.string.email));
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("location")){
            binding.typeText.setText(getString(R.string.location));
            binding.typeImg.setImageResource(R.drawable.location_ic);
            drawable = R.drawable.location_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("contact")){
            binding.typeText.setText(getString(R.string.contact));
            binding.typeImg.setImageResource(R.drawable.contact_book);
            drawable = R.drawable.contact_book;
        }else if (createQRModel.getCreate_type().equalsIgnoreCase("phone")){
            binding.typeText.setText(getString(R.string.phone));
            binding.typeImg.setImageResource(R.drawable.phone_call);
            drawable = R.drawable.phone_call;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("url")){
            binding.typeText.setText(getString(R.string.website));
            binding.typeImg.setImageResource(R.drawable.website_link_ic);
            drawable = R.drawable.website_link_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("wifi")){
            binding.typeText.setText(getString(R.string.wi_fi));
            binding.typeImg.setImageResource(R.drawable.wifi_ic);
            drawable = R.drawable.wifi_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("text")){
            binding.typeText.setText(getString(R.string.text));
            binding.typeImg.setImageResource(R.drawable.text_ic);
            drawable = R.drawable.text_ic;
        }else if (createQRModel.getCreate_type().equalsIgnoreCase("calender")){
            binding.typeText.setText(getString(R.string.calender));
            binding.typeImg.setImageResource(R.drawable.calendar_ic);
            drawable = R.drawable.calendar_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("clipboard")){
            binding.typeText.setText(getString(R.string.clipboard));
            binding.typeImg.setImageResource(R.drawable.clipboard_ic);
            drawable = R.drawable.clipboard_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("insta")){
            binding.typeText.setText(getString(R.string.instagram));
            binding.typeImg.setImageResource(R.drawable.instagram_colour_ic);
            drawable = R.drawable.instagram_colour_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("fb")){
            binding.typeText.setText(getString(R.string.facebook));
            binding.typeImg.setImageResource(R.drawable.facebook_colour_ic);
            drawable = R.drawable.facebook_colour_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("twitter")){
            binding.typeText.setText(getString(R.string.twitter));
            binding.typeImg.setImageResource(R.drawable.twitter_ic);
            drawable = R.drawable.twitter_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("whatsapp")){
            binding.typeText.setText(getString(R.string.whatsapp));
            binding.typeImg.setImageResource(R.drawable.whatsapp_colour_ic);
            drawable = R.drawable.whatsapp_colour_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("youtube")){
            binding.typeText.setText(getString(R.string.youtube));
            binding.typeImg.setImageResource(R.drawable.youtube_ic);
            drawable = R.drawable.youtube_ic;
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("playstore")){
            binding.typeText.setText(getString(R.string.google_play));
            binding.typeImg.setImageResource(R.drawable.playstore_ic);
            drawable = R.drawable.playstore_ic;
        }
        // A second chain on the same type builds the input fields. Multi-field types add a 20 px
        // bottom margin between fields; single-field types do not. Every field uses 40 px left
        // padding, one line and a Done action.
        allEds = new ArrayList<>();
        if (createQRModel.getCreate_type().equalsIgnoreCase("url")||createQRModel.getCreate_type().equalsIgnoreCase("fb")||createQRModel.getCreate_type().equalsIgnoreCase("insta")||createQRModel.getCreate_type().equalsIgnoreCase("twitter")||createQRModel.getCreate_type().equalsIgnoreCase("youtube")||createQRModel.getCreate_type().equalsIgnoreCase("playstore")){
            EditText editText = new EditText(this);
            allEds.add(editText);
            editText.setBackgroundResource(R.drawable.edittext_bg);
            editText.setHint("http://");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            editText.setLayoutParams(params);
            editText.setPadding(40,20,20,20);
            editText.setMaxLines(1);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.dyanmicLayout.addView(editText);
            editText.setTextColor(getResources().getColor(R.color.grey));
            editText.setHintTextColor(getResources().getColor(R.color.grey));
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("text")) {
            EditText editText = new EditText(this);
            allEds.add(editText);
            editText.setBackgroundResource(R.drawable.edittext_bg);
            editText.setHint("Text");
            editText.setHintTextColor(getResources().getColor(R.color.grey));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            editText.setLayoutParams(params);
            editText.setPadding(40,20,20,20);
            editText.setMaxLines(1);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.dyanmicLayout.addView(editText);
            editText.setTextColor(getResources().getColor(R.color.grey));
            editText.setHintTextColor(getResources().getColor(R.color.grey));
        }
        else if(createQRModel.getCreate_type().equalsIgnoreCase("sms")){
            // Two fields: strings[0] is the number and strings[1] the message, joined into an
            // SMSTO payload.
            for (int i = 0; i < 2; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                if(i==0){
                    editText.setHint(getString(R.string.phone));
                    // Numeric input with decimal and sign flags, so the keyboard allows digits, a
                    // point and a minus sign.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
                else {
                    editText.setHint("Message");
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0,0,0,20);
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }
        else if (createQRModel.getCreate_type().equalsIgnoreCase("email")){
            // Three fields in To, Subject, Body order, matching strings[0..2] in the email
            // payload.
            for (int i = 0; i < 3; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                if(i==0){
                    editText.setHint("To");
                }else if(i==1) {
                    editText.setHint(getString(R.string.subject));
                }
                else {
                    editText.setHint("Body");
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0,0,0,20);
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }else if(createQRModel.getCreate_type().equalsIgnoreCase("wifi")){
            // Three fields for SSID, security type and password; the third only hides its
            // characters on screen, and its text still goes into the payload as typed.
            for (int i = 0; i < 3; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                if(i==0){
                    editText.setHint(R.string.ssid);
                }else if(i==1) {
                    editText.setHint(R.string.wep_wpa);
                }
                else {
                    editText.setHint(R.string.password);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0,0,0,20);
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }
        else if(createQRModel.getCreate_type().equalsIgnoreCase("location")){
            // Latitude then longitude, both numeric with sign and decimal allowed so negative and
            // fractional coordinates can be typed.
            for (int i = 0; i < 2; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                if(i==0){
                    editText.setHint(R.string.latitude);
                }
                else {
                    editText.setHint(R.string.longitude);
                }
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0,0,0,20);
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }else if(createQRModel.getCreate_type().equalsIgnoreCase("phone")){
            // A loop that runs exactly once, giving a single phone-number field.
            for (int i = 0; i < 1; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                editText.setHint(R.string.phone_number);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }else if (createQRModel.getCreate_type().equalsIgnoreCase("clipboard")){
            // One field, prefilled from the clipboard when it holds a clip.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            EditText editText = new EditText(this);
            allEds.add(editText);
            editText.setBackgroundResource(R.drawable.edittext_bg);
            editText.setHint(R.string.copied_from_clipboard);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            editText.setLayoutParams(params);
            editText.setPadding(40,20,20,20);
            editText.setMaxLines(1);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setTextColor(getResources().getColor(R.color.grey));
            editText.setHintTextColor(getResources().getColor(R.color.grey));

            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null){
                // Only the first item of the clip is used.
                ClipData.Item item = clip.getItemAt(0);
                // getText can return null for non-text clips, and calling toString on it then
                // throws. The catch swallows that, leaving the field empty for the user to fill.
                try { String text = item.getText().toString();
                    if (text!=null){
                        editText.setText(text);
                    }
                }catch (Exception e){
                }
            }
            // Added to the layout after any prefill, unlike the other branches, which add the
            // field before styling it.
            binding.dyanmicLayout.addView(editText);
        }else if (createQRModel.getCreate_type().equalsIgnoreCase("contact")){
            // Five fields: name, phone, email, address and organisation, in the order the contact
            // payload reads them. The phone field here allows plain digits only.
            for (int i = 0; i < 5; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                if(i==0){
                    editText.setHint(R.string.name);
                }else if (i==1){
                    editText.setHint(R.string.phone);
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                else if (i==2){
                    editText.setHint(R.string.email);
                }
                else if (i==3){
                    editText.setHint(R.string.address);
                }
                else {
                    editText.setHint(R.string.organization);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0,0,0,20);
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }
        else  if(createQRModel.getCreate_type().equalsIgnoreCase("calender")){
            // Three fields for the event name, location and description, in the order the calendar
            // payload reads them.
            for (int i = 0; i < 3; i++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.edittext_bg);
                if(i==0){
                    editText.setHint(R.string.name);
                }else if (i==1){
                    editText.setHint(R.string.location);
                }
                else {
                    editText.setHint(R.string.discription);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0,0,0,20);
                editText.setLayoutParams(params);
                editText.setPadding(40,20,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.dyanmicLayout.addView(editText);
                editText.setTextColor(getResources().getColor(R.color.grey));
                editText.setHintTextColor(getResources().getColor(R.color.grey));
            }
        }
        else if(createQRModel.getCreate_type().equalsIgnoreCase("whatsapp")){
            // One numeric field for a number with its country code, appended to a fixed web link
            // prefix in the payload.
            EditText editText = new EditText(this);
            allEds.add(editText);
            editText.setBackgroundResource(R.drawable.edittext_bg);
            editText.setHint(R.string.number_with_country_code);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            editText.setLayoutParams(params);
            editText.setPadding(40,20,20,20);
            editText.setMaxLines(1);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.dyanmicLayout.addView(editText);
            editText.setTextColor(getResources().getColor(R.color.grey));
            editText.setHintTextColor(getResources().getColor(R.color.grey));
        }
        // Must run after all branches so the array length equals the final field count. For an
        // unmatched type both are 0.
        strings= new String[allEds.size()];
        binding.createBtn.setOnClickListener(view -> {
            boolean areAnyFieldEmpty = false;
            // Every field is scanned, even after an empty one is found, so all filled values are
            // copied before the check.
            for (int i = 0; i < allEds.size(); i++) {
                if (!allEds.get(i).getText().toString().isEmpty()) {
                    strings[i] = allEds.get(i).getText().toString();
                } else {
                    areAnyFieldEmpty = true;
                }
            }

            if (areAnyFieldEmpty) {
                Toast.makeText(this, "Please complete the fields first..!", Toast.LENGTH_SHORT).show();

            } else {
                // This default is encoded only when no branch below matches. With an unmatched
                // type there are no fields, nothing counts as empty, and this text becomes the QR
                // content.
                String data = "No data Available";
                if (createQRModel.getCreate_type().equalsIgnoreCase("sms")){
                    data = "SMSTO:"+strings[0]+":"+strings[1];
                }
                else if (createQRModel.getCreate_type().equalsIgnoreCase("text")){
                    data = strings[0];
                }
                else if (createQRModel.getCreate_type().equalsIgnoreCase("url")){
                    data = strings[0];
                    if (!data.startsWith("https://") && !data.startsWith("http://")) {
                        data = "https://" + data;
                    }
                }
               else if (createQRModel.getCreate_type().equalsIgnoreCase("fb")||createQRModel.getCreate_type().equalsIgnoreCase("insta")||createQRModel.getCreate_type().equalsIgnoreCase("twitter")||createQRModel.getCreate_type().equalsIgnoreCase("youtube")||createQRModel.getCreate_type().equalsIgnoreCase("playstore")){
                    data = strings[0];
                    if (!data.startsWith("https://") && !data.startsWith("http://")) {
                        data = "https://" + data;
                    }
                }
                else if (createQRModel.getCreate_type().equalsIgnoreCase("whatsapp")){
                    data ="http://wa.me/"+strings[0];
                }
                else if (createQRModel.getCreate_type().equalsIgnoreCase("email")){
                    // Each part goes on its own line after a fixed label; fields are inserted as
                    // typed, with no escaping.
                    data = "Mail-to: "+strings[0]+"\nSubject: "+strings[1]+"\nBody: "+strings[2];
                }
                else if(createQRModel.getCreate_type().equalsIgnoreCase("wifi")){
                    data = "WIFI SSID: "+strings[0]+"\nWEP/WPA: "+strings[1] + "\nPassword: "+strings[2];
                }else if(createQRModel.getCreate_type().equalsIgnoreCase("location")){
                    // Latitude and longitude joined by a comma after a "GEO: " label, e.g. fields
                    // 12.5 and -3 give "GEO: 12.5,-3".
                    data = "GEO: "+strings[0]+","+strings[1];
                }else if(createQRModel.getCreate_type().equalsIgnoreCase("phone")){
                    data = "TEL:" + strings[0];
                }else if (createQRModel.getCreate_type().equalsIgnoreCase("clipboard")){
                    data = strings[0];
                }else if(createQRModel.getCreate_type().equalsIgnoreCase("contact")){
                    // Five labelled lines in field order, ending with a trailing newline; the
                    // calendar payload below follows the same pattern with three lines.
                    data ="Name: "+strings[0]+"\nPhone: "+strings[1]+"\nEmail: "+strings[2]+"\nAddress: "+strings[3]+"\nOrg: "+strings[4]+"\n";
                }else if (createQRModel.getCreate_type().equalsIgnoreCase("calender")){
                    data = "Name: "+strings[0]+"\nLocation: "+strings[1]+"\nDescription: "+strings[2]+"\n";
                }
                try {
                    // The call only starts a worker thread and returns; encoding failures are
                    // handled inside that thread.
                    generateImage(data);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Non-cancelable, so back or an outside tap cannot dismiss it; only OK closes the dialog and
     * finishes the activity.
     */
    private void handleMemoryError() {
        // Show an error message dialog and close the screen
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Memory Error")
                .setMessage("The application has encountered a memory error. Please try closing other apps or restarting your device.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Starts false, so when allEds is null or has no fields the confirmation dialog is shown
        // instead of a direct exit.
        boolean areAnyFieldEmpty = false;

        if (allEds != null && allEds.size() > 0) {
            for (int i = 0; i < allEds.size(); i++) {
                if (!allEds.get(i).getText().toString().isEmpty()) {
                    // Copies values into strings as the buttons do, so strings also reflects what
                    // was typed when the user leaves.
                    strings[i] = allEds.get(i).getText().toString();
                } else {
                    areAnyFieldEmpty = true;
                }
            }
        }



        if (areAnyFieldEmpty) {
            super.onBackPressed();
        } else {
            // All fields are filled (or there are none), so ask before discarding them
            showEditDialog();
        }
    }
    /**
     * Confirms discarding the form. Non-cancelable, so only its two buttons close it: cancel keeps
     * the user on the form and the other button finishes the activity.
     */
    private void showEditDialog() {
        BackDialogeBinding dialogBinding = BackDialogeBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own background show as the
        // dialog's visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // The width is set to match the screen; this comes after requestWindowFeature, which has
        // to be called before setContentView.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.popupData.setText("Are you sure you want to discard entered data?");
        dialogBinding.cancel.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.restartBtn.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
    /**
     * Runs on a new thread so encoding and pixel filling stay off the UI thread. All writes to
     * storage and the screen change are posted back with runOnUiThread.
     */
    private void generateImage(String data) throws WriterException {
        // Create a new thread to generate the QR code in the background
        Thread thread = new Thread(() -> {
            // Use a smaller code when little memory is available
            int qrSize=128;
            // Chooses the requested QR size from memory the system reports as free: more than 50 *
            // 1024 * 1024 = 52,428,800 bytes gives 260, otherwise 128 stays.
            ActivityManager actManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            long availableMemory = memInfo.availMem;
            if (availableMemory > 50 * 1024 * 1024) {
                qrSize=260;
            }

            // UTF-8 lets non-ASCII text encode correctly. A margin of 1 keeps a quiet zone of one
            // module instead of the encoder's larger default.
            Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hintMap.put(EncodeHintType.MARGIN, 1);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            try {
                // ZXing returns a matrix at least as large as the requested size, and larger when
                // the code needs more modules than that, so the bitmap below is sized from the
                // matrix, not from qrSize.
                BitMatrix bitMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, qrSize, qrSize, hintMap);
                int qrCodeHeight = bitMatrix.getHeight();
                int qrCodeWidth = bitMatrix.getWidth();

                // RGB_565 uses 2 bytes per pixel, e.g. 260 x 260 takes 135,200 bytes, half of what
                // ARGB_8888 would need.
                qrImage = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(qrImage);
                canvas.drawColor(Color.WHITE);

                // Each matrix cell maps to exactly one pixel: set cells become black and clear
                // cells white, e.g. 260 x 260 means 67,600 setPixel calls.
                for (int i = 0; i < qrCodeWidth; i++) {
                    for (int j = 0; j < qrCodeHeight; j++) {
                        qrImage.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
                // Save the result and continue on the UI thread
                runOnUiThread(() -> {
                    // The raw field values and the bitmap are stored for the next screen to read;
                    // these writes come before the screen change further down.
                    Paper.book().write("data_String", strings);
                    Paper.book().write("code_img",qrImage);
                    // The JPEG bytes, at quality 80, are what the history entry stores; qrImage
                    // itself is not kept in the history list.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    qrImage.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    qrImage.compress(Bitmap.CompressFormat.JPEG,80,stream);
                    byte[] byteArray = stream.toByteArray();

                    // The "qrSource" key in this private file decides below whether history is
                    // saved and where control goes next; when it is absent it counts as "main".
                    SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);


                    // on below line we are creating a date format and
                    // attaching it with our current date.
                    SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy hh:mm a");
                    // on below line we are getting instance of date
                    Date date = new Date();
                    // on below line we are getting our current date
                    String currentDate = df.format(date);

                    // History saving is on unless that setting has been stored as false, and it
                    // also needs the source to be "main".
                    boolean saveHistory = Paper.book().read(Utils.Save_his_setting,true);
                    if (saveHistory&&prefs.getString("qrSource","main").equals("main")) {
                        // A read, append and write of the whole list, done on the UI thread; when
                        // nothing is stored yet, the entry starts a new empty list.
                        ArrayList<CreateModel> createModelList = Paper.book().read("created_list", new ArrayList<CreateModel>());
                        // The entry holds the raw type, the JPEG bytes, the payload string, the
                        // source model and a timestamp. The pattern pads the day to two digits,
                        // leaves the month unpadded and uses a 12-hour clock with an AM/PM marker.
                        CreateModel createModel = new CreateModel(createQRModel.getCreate_type(), byteArray, data, createQRModel, currentDate);

                        createModelList.add(createModel);
                        Paper.book().write("created_list", createModelList);

                    }







                    if (prefs.getString("qrSource","main").equals("main")){

                        Intent intent = new Intent(this, QRGeneratorActivity.class);
                        intent.putExtra("data", data);
                        // Passes the displayed label, which comes from string resources for most
                        // types, rather than the raw create_type value.
                        intent.putExtra("type", binding.typeText.getText().toString());
                        intent.putExtra("drawable", drawable);

                        // A missing "purchase" value counts as false.
                        boolean purchase =(boolean) UtilsKt.getfromSharedPrefs(this,"purchase",false);


                        // Without a purchase and with a network, the intent goes to the ad helper
                        // rather than being started here; otherwise the next screen opens
                        // directly.
                        if (!purchase && UtilsKt.isNetworkAvailable(this)){

                            InterstitialAdsUtil.interstitialLoadAndShow(this,intent);

                        }else {
                            startActivity(intent);
                        }

                    }else {
                        // For any source other than "main", no history is saved and no screen is
                        // opened. The stored flag records that a result was produced, and the
                        // activity closes.
                        UtilsTest.Companion.saveinsharedprefs(this,"qrSourceResponse",true);
                        finish();
                    }



                });
            } catch (WriterException e) {
                // Only WriterException is caught, and its toast is posted back to the UI thread
                // because Toast must be shown from there.
                e.printStackTrace();
                // Nothing is made, e.g. for text too long for a QR code; the user is told.
                runOnUiThread(() -> Toast.makeText(this, "This text is too long for a QR code", Toast.LENGTH_SHORT).show());
            }
        });

        // Start the thread to generate the QR code asynchronously
        thread.start();
    }
    /**
     * Draws three concentric circles: blue, then white, then blue. The centre is offset by
     * qrModuleSize / 1.5 from (x, y), and the radii are qrModuleSize, 5/7 of it and 3/7 of it. For
     * a size of 14, the centre sits about 9.33 px in and the radii are 14, 10 and 6. The paint's
     * colour is changed and left as blue when the method returns.
     */
    private void drawFinderPatternCircleStyle1(Canvas canvas,int x, int y, Float qrModuleSize, Paint paint) {

        float finderArraySize = (qrModuleSize * 5) / 7;
        float padding = (qrModuleSize * 3) / 7;


        // outer circle (blue)
        paint.setColor(Color.BLUE);
        canvas.drawCircle(x + (qrModuleSize/1.5f), y + (qrModuleSize/1.5f), qrModuleSize, paint);

        // second level (white)
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x + (qrModuleSize/1.5f), y + (qrModuleSize/1.5f), finderArraySize, paint);

        // inner circle (blue)
        paint.setColor(Color.BLUE);
        canvas.drawCircle(x + (qrModuleSize/1.5f), y + (qrModuleSize/1.5f), padding, paint);
    }
   
   

}
