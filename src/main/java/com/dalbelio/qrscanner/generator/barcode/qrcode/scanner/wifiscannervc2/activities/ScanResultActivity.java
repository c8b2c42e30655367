/*
 * Shows one scan result read from the Paper store, offers a single action button whose behaviour
 * depends on the scanned type, and can add the scan to stored history once its image path arrives.
 * onCreate first decides from scan counters whether to show or preload an interstitial ad and
 * whether to show a native ad. It then reads the scan keys, closes at once if there is no barcode,
 * and applies the auto-copy and auto-open settings. Last, it wires the share, copy and action
 * buttons. Action taps run on one shared worker thread, and each screen step is handed back to the
 * main thread. textType is chosen at the end of onCreate and read only when the action button is
 * tapped.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.AdsClass;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.InterstitialAdsUtil;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.ScannerHistoryModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.ScanningProcessor;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.zennora.qr.code.password.scanner.wifi.scan.R;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityResultBinding;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanResultActivity extends AppCompatActivity {

    /**
     * Static, so these values are shared by every instance of this screen and keep the last scan's
     * values after the screen closes.
     */
    public static String type, data, format;
    public static String textType, path, timestamp;
    /**
     * Code attached to the Wi-Fi permission request made from the connect action.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;
    private ActivityResultBinding binding;
    /**
     * Read from Paper in onCreate; every action branch takes its fields from this object.
     */
    Barcode barcode;
    Boolean backpressed = false;
    ArrayList<ScannerHistoryModel> historylist;
    /**
     * Gates uriObserver: each non-null uri is handled only while this is true.
     */
    private boolean ch = true;

    /**
     * Non-null while an interstitial loaded by interstitialloaderr is held; it blocks further
     * loads until it is cleared.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static scan counter shared across result screens; it is reset to 0 when an ad is shown and
     * restarted at 1 when MyApp.resultInterstitial is false.
     */
    public static int qrScanedNumbers;
    /** One worker for the action button's taps, shared by every result screen. */
    private static final ExecutorService ACTION_EXECUTOR = Executors.newSingleThreadExecutor();

    private AdRequest adRequest;

    /**
     * Saves the uri under "path", then adds one history entry only if the "history" flag is false,
     * the intent has add=true and the save setting is on (on by default). If the flag is true, it
     * clears the flag instead. LiveData delivers values only once the screen is started, after
     * onCreate has returned, so type, data and barcode are already read by then.
     */
    final Observer<Uri> uriObserver = uri -> {
        if (ch && uri != null) {
            Paper.book().write("path", uri.toString());
            if (!Paper.book().read("history", false) &&
                    getIntent().getBooleanExtra("add", false)) {

                if (Paper.book().read(Utils.Save_his_setting, true)) {
                    historylist = new ArrayList<>();
                    try {
                        // Returns the stored list, or the empty list passed as the default when
                        // nothing is stored yet.
                        historylist = Paper.book().read(Utils.HISTORY_LIST, historylist);
                    } catch (Exception e) {
                        // A history that cannot be read is left as it is, not replaced by this
                        // one entry.
                        return;
                    }

                    // Zero-padded day, unpadded month, four-digit year, then 12-hour time with an
                    // AM/PM marker.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm a");
                    String formattedTime = sdf.format(new Date());

                    historylist.add(new ScannerHistoryModel(type, data, false, barcode, uri.toString(), formattedTime));
                    // The whole list is written back, including the new entry at its end.
                    Paper.book().write(Utils.HISTORY_LIST, historylist);

                }
            } else {

                // Clearing the flag makes it suppress only the one opening that set it.
                Paper.book().write("history", false);

            }

        }
    };

    int remotecountforfirst = 0, remotecountforsecond = 0;


    @SuppressLint("IntentReset")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any Paper.book() call, including the reads below and the ones in
        // uriObserver.
        Paper.init(this);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), "Qr_Scanned_Result_Screen");


        // The remote counts are truncated to int; they are the scan counts at which an
        // interstitial is shown.
        remotecountforfirst = (int) MyApp.addOnScanCountFirstCase;

        remotecountforsecond = (int) MyApp.addOnScanCountSecondCase;

        MyApp.opener = true;

        // Ads are considered only for users without the "purchase" flag and with a network; in
        // every other case the native ad card is hidden.
        if (!(Boolean) UtilsKt.getfromSharedPrefs(ScanResultActivity.this, "purchase", false) && UtilsKt.isNetworkAvailable(this)) {
            if (MyApp.resultInterstitial) {
                qrScanedNumbers++;
            } else {
                qrScanedNumbers = 1;
            }

            // The first count applies only while both the welcome and language screens have been
            // clicked; otherwise the second count applies. Example with remotecountforsecond = 3:
            // scans 1 and 2 give 1 % 3 and 2 % 3, both non-zero, so the code only preloads an ad
            // when scanner50secAd is set. Scan 3 gives 3 % 3 == 0, so the counter resets to 0 and
            // an ad is shown. A counter above the count skips both branches.
            if (WelcomeActivity.Companion.getWelcomeClicked() && SelectLanguageActivity.languageClick) {
                if (remotecountforfirst >= qrScanedNumbers) {
                    if (qrScanedNumbers % remotecountforfirst == 0) {
                        qrScanedNumbers = 0;
                        // Clearing both flags makes every later scan use the second count.
                        WelcomeActivity.Companion.setWelcomeClicked(false);
                        SelectLanguageActivity.languageClick = false;

                        InterstitialAdsUtil.interstitialLoadAndShow(this, null);

                    } else if (MyApp.scanner50secAd) {
                        AdsClass.Companion.interstitialloader(this, null);
                    }
                }
            } else {
                if (remotecountforsecond >= qrScanedNumbers) {
                    if (qrScanedNumbers % remotecountforsecond == 0) {
                        qrScanedNumbers = 0;

                        InterstitialAdsUtil.interstitialLoadAndShow(this, null);

                    } else if (MyApp.scanner50secAd) {
                        AdsClass.Companion.interstitialloader(this, null);
                    }
                }
            }

            // The native ad is shown only when the LiveData value is exactly true; a null or false
            // value hides the card.
            if (UtilsTest.Companion.getShowAddCountryResponse_data().getValue() != null) {
                if (UtilsTest.Companion.getShowAddCountryResponse_data().getValue().equals(true)) {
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


        // Only a new scan observes the path LiveData, so only a new scan can add a history entry,
        // and only once: a screen recreated after a configuration change does not observe again.
        if (getIntent().getBooleanExtra("add", false) && savedInstanceState == null)
            MainActivity.path.observe(this, uriObserver);

        // The back icon goes the same way as the system back button.
        binding.backIc.setOnClickListener(view -> onBackPressed());


        // Each read yields null when the key was never written.
        type = Paper.book().read("type", null);
        data = Paper.book().read("data", null);
        barcode = Paper.book().read("barcode", null);
        format = Paper.book().read("format", null);
        path = Paper.book().read("path", null);
        timestamp = Paper.book().read("timestamp", null);

        // No action can be built without a barcode, so the screen closes, and the return skips all
        // listener setup.
        if (barcode == null) {
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A null type or data shows the placeholder "Text".
        if (type != null)
            binding.textType.setText(type);
        else
            binding.textType.setText("Text");

        if (data != null)
            binding.textData.setText(data);
        else
            binding.textData.setText("Text");

        // While the "history" flag is false, the auto-copy and auto-open settings run. When it is
        // true they are skipped and the flag is reset, so it suppresses them for one opening only.
        if (!Paper.book().read("history", false)) {
            if (Paper.book().read(Utils.Clip_setting, false)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("QR Code", data);
                clipboard.setPrimaryClip(clip);
                // Display a toast notification to indicate successful copying
                Toast.makeText(this, "Copy to Clipboard", Toast.LENGTH_SHORT).show();
            }

            // With the web setting on, a URL barcode opens in a viewer and any other content is
            // sent as a web search. The resolveActivity checks skip the start when no app handles
            // the intent.
            if (Paper.book().read(Utils.Web_setting, false)) {
                if (barcode.getUrl() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(barcode.getUrl().getUrl()));

                    if (intent.resolveActivity(getPackageManager()) != null)
                        startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, data);
                    // The search opens as a new task, separate from this screen's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    if (intent.resolveActivity(getPackageManager()) != null)
                        startActivity(intent);
                }
            }
        } else {
            Paper.book().write("history", false);
        }


        binding.shareBtn.setOnClickListener(v -> {

            // Fixed promotional text, a store listing address built from this package name, and
            // then the type. The data is appended when the text is written under "sharee_data",
            // just before ShareViewActivity starts.
            String sharableData = "QR code was scanned by Wifi QR scanner. Wifi QR scanner app is a free app that supports all QR code formats. \n\n Get the best scanner app now: \n https://play.google.com/store/apps/details?id=" + getPackageName() + " " + " \n\n Scanned QR DATA: \n\n" + type + "\n\n";

            Paper.book().write("sharee_data", sharableData + data);
            startActivity(new Intent(ScanResultActivity.this, ShareViewActivity.class));

        });
        binding.copyBtn.setOnClickListener((View view) -> {
            // An empty data string copies nothing and shows no toast.
            if (!data.equals("")) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("TextView", data);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(ScanResultActivity.this, "Copied", Toast.LENGTH_SHORT).show();

            }
        });

        // Use the ExecutorService to handle the Intent creation and execution in a background thread
        binding.dynamicBox.setOnClickListener(v -> ACTION_EXECUTOR.execute(() -> {
            // The single worker runs taps one at a time, in order. Each branch needs both the
            // matching textType and the matching part of the barcode; otherwise the tap does
            // nothing. The catch covers only work on the worker, not the lambdas later run on the
            // main thread.
            try {
                if (textType.equals("SMS") && barcode.getSms() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("sms:" + barcode.getSms().getPhoneNumber()));
                    // sms_body prefills the message text in the messaging app.
                    intent.putExtra("sms_body", barcode.getSms().getMessage());

                    runOnUiThread(() -> startOrTell(intent));
                } else if (textType.equals("send") && barcode.getEmail() != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The rfc822 type narrows the chooser to apps that send mail; the catch below
                    // turns a missing handler into a toast.
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{barcode.getEmail().getAddress()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, barcode.getEmail().getSubject());
                    intent.putExtra(Intent.EXTRA_TEXT, barcode.getEmail().getBody());

                    runOnUiThread(() -> {
                        try {
                            startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(ScanResultActivity.this, "No email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (textType.equals("locate") && barcode.getGeoPoint() != null) {
                    double lat = barcode.getGeoPoint().getLat();
                    double lng = barcode.getGeoPoint().getLng();
                    // Example: lat 40.5 and lng -3.2 give
                    // "geo:40.5,-3.2?q=40.5,-3.2(Navigation)&z=16". The parenthesised text labels
                    // the pin, and z sets zoom 16.
                    String uriBegin = "geo:" + lat + "," + lng;
                    String query = lat + "," + lng + "(Navigation)";
                    String uriString = uriBegin + "?q=" + query + "&z=16";
                    Uri uri = Uri.parse(uriString);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    runOnUiThread(() -> startOrTell(intent));
                } else if (textType.equals("create") && barcode.getContactInfo() != null) {
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    // requireNonNull throws when the contact has no name; the outer catch then
                    // shows "An error occurred."
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, Objects.requireNonNull(barcode.getContactInfo().getName()).getFormattedName());

                    if (!barcode.getContactInfo().getPhones().isEmpty()) {
                        // Only the first phone, address and email are passed to the contacts app.
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, barcode.getContactInfo().getPhones().get(0).getNumber());
                        // The scanner numbers phone types 0 unknown, 1 work, 2 home, 3 fax and 4
                        // mobile; the contacts provider has codes of its own.
                        int[] phoneTypes = {ContactsContract.CommonDataKinds.Phone.TYPE_OTHER, ContactsContract.CommonDataKinds.Phone.TYPE_WORK, ContactsContract.CommonDataKinds.Phone.TYPE_HOME, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE};
                        // Example: a scanned type 2 picks phoneTypes[2], TYPE_HOME. A type outside
                        // 0 to 4 throws here, and the outer catch handles it.
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, phoneTypes[barcode.getContactInfo().getPhones().get(0).getType()]);
                    }
                    if (!barcode.getContactInfo().getAddresses().isEmpty()) {
                        // The address lines are joined with newlines into one postal string.
                        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, TextUtils.join("\n", barcode.getContactInfo().getAddresses().get(0).getAddressLines()));
                    }
                    if (!barcode.getContactInfo().getEmails().isEmpty()) {
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, barcode.getContactInfo().getEmails().get(0).getAddress());
                    }
                    intent.putExtra(ContactsContract.Intents.Insert.COMPANY, barcode.getContactInfo().getOrganization());

                    runOnUiThread(() -> startOrTell(intent));
                } else if (textType.equals("dial") && (barcode.getPhone() != null)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call.
                    intent.setData(Uri.parse("tel:" + barcode.getPhone().getNumber()));

                    runOnUiThread(() -> {
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    });
                } else if (textType.equals("open") && barcode.getUrl() != null) {
                    Uri uri = Uri.parse(barcode.getUrl().getUrl());
                    if (!barcode.getUrl().getUrl().startsWith("http://") && !barcode.getUrl().getUrl().startsWith("https://")) {
                        uri = Uri.parse("http://" + barcode.getUrl().getUrl());
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    runOnUiThread(() -> {
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            Toast.makeText(ScanResultActivity.this, "No browser installed.", Toast.LENGTH_LONG).show();
                        }
                    });
                } else if (textType.equals("search") && barcode.getDisplayValue() != null) {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    // The barcode's display value becomes the search query.
                    intent.putExtra(SearchManager.QUERY, barcode.getDisplayValue());

                    runOnUiThread(() -> {
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            Toast.makeText(ScanResultActivity.this, "No app available to perform web search.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (textType.equals("add") && barcode.getCalendarEvent() != null) {

                    Calendar beginTime = Calendar.getInstance();
                    // Calendar.getInstance() keeps the current seconds and milliseconds, because
                    // set() with five fields does not clear them. Calendar months run 0 to 11,
                    // the scanned ones 1 to 12.
                    beginTime.set(barcode.getCalendarEvent().getStart().getYear(), barcode.getCalendarEvent().getStart().getMonth() - 1, barcode.getCalendarEvent().getStart().getDay(), barcode.getCalendarEvent().getStart().getHours(), barcode.getCalendarEvent().getStart().getMinutes());
                    // The end time gets the same month shift as the start, and it also keeps the
                    // current seconds.
                    Calendar endTime = Calendar.getInstance();
                    endTime.set(barcode.getCalendarEvent().getEnd().getYear(), barcode.getCalendarEvent().getEnd().getMonth() - 1, barcode.getCalendarEvent().getEnd().getDay(), barcode.getCalendarEvent().getEnd().getHours(), barcode.getCalendarEvent().getEnd().getMinutes());

                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra(CalendarContract.Events.TITLE, barcode.getCalendarEvent().getSummary());
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, barcode.getCalendarEvent().getDescription());
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, barcode.getCalendarEvent().getLocation());
                    // Both times are epoch milliseconds, read in the device's default time zone.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis());
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis());
                    intent.putExtra(CalendarContract.Events.STATUS, barcode.getCalendarEvent().getStatus());
                    // These extras are passed to the calendar app as they are: "visible" 0 and an
                    // alarm flag of 1.
                    intent.putExtra("visible", 0);
                    intent.putExtra(CalendarContract.Events.HAS_ALARM, 1);

                    runOnUiThread(() -> startOrTell(intent));
                } else if (textType.equals("connect") && barcode.getWifi() != null) {
                    // Any password is copied first. Then, on Android 6 and later, the network
                    // picker opens if CHANGE_WIFI_STATE is granted, or the permission is
                    // requested. On older versions only the copy happens.
                    String wifiPassword = barcode.getWifi().getPassword();
                    if (wifiPassword != null) {
                        runOnUiThread(() -> {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("WiFi Password", wifiPassword);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(ScanResultActivity.this, "Password Copied", Toast.LENGTH_SHORT).show();
                        });
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                            runOnUiThread(() -> {
                                Intent panelIntent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                                startActivity(panelIntent);
                            });
                        } else {
                            runOnUiThread(() -> requestPermissions(new String[]{Manifest.permission.CHANGE_WIFI_STATE}, PERMISSION_REQUEST_CODE));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception thrown on the worker ends the tap with a generic toast.
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(ScanResultActivity.this, "An error occurred.", Toast.LENGTH_SHORT).show());
            }
        }));


        // Matching is case-insensitive. A type outside this list leaves textType as the static
        // value from the previous result screen, and the button label unchanged.
        if (type.equalsIgnoreCase("SMS")) {
            textType = "SMS";
            binding.dynamicText.setText(R.string.sms);
        } else if (type.equalsIgnoreCase("Email")) {
            textType = "send";
            binding.dynamicText.setText(R.string.send);
        } else if (type.equalsIgnoreCase("Geo point")) {
            textType = "locate";
            binding.dynamicText.setText(R.string.locate);
        } else if (type.equalsIgnoreCase("Contact")) {
            textType = "create";
            binding.dynamicText.setText(R.string.create);
        } else if (type.equalsIgnoreCase("Phone")) {
            textType = "dial";
            binding.dynamicText.setText(R.string.dial);
        } else if (type.equalsIgnoreCase("Web URL")) {
            textType = "open";
            binding.dynamicText.setText(R.string.open);
        } else if (type.equalsIgnoreCase("Wifi")) {
            textType = "connect";
            binding.dynamicText.setText(R.string.connect);
        } else if (type.equalsIgnoreCase("Text")) {
            textType = "search";
            binding.dynamicText.setText(R.string.search);
        } else if (type.equalsIgnoreCase("Calender Event")) {
            textType = "add";
            binding.dynamicText.setText(R.string.add);
        }


    }
    /**
     * Starts the action's app; a device with none that handles it gets a message instead of a
     * crash.
     */
    private void startOrTell(Intent intent) {
        // Callers post this through runOnUiThread, so the start and any toast run on the main
        // thread.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No app available for this action.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses a native ad already loaded through UtilsKt; when none is held, nothing is added.
     */
    private void createNativeAdLoader() {


        if (UtilsKt.getNativeAd1() != null) {
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.native_media_ad_layout, null);
            UtilsKt.populateNativeAdViewMedia(UtilsKt.getNativeAd1(), adView);
            // Removing old views first leaves exactly one ad view in the container.
            binding.nativeAdView.removeAllViews();
            binding.nativeAdView.addView(adView);
        }
    }

    /**
     * Returns at once while an ad is still held. A loaded ad is shown immediately, and the
     * reference is cleared on dismiss, on a failed show or on a load failure so the next call can
     * load again.
     */
    public void interstitialloaderr(Activity ctx)
    {
        if (interstitialAd != null) {
            return;
        }
        // A fresh request is built for each load.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ctx, MyApp.interstitial_ad_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {

                Log.d("Interstitial", "Ad was loaded.");
                interstitialAd = ad;
                // The ad is shown over the activity passed in, which need not be this screen.
                interstitialAd.show(ctx);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("Interstitial", "Ad was dismissed.");
                        // The shared progress dialog is dismissed only while this screen, not ctx,
                        // is not finishing.
                        if (!isFinishing()) {
                            ScanningProcessor.progressDialog.dismiss();
                        }
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("Interstitial", "Ad failed to show.");
                        if (!isFinishing()) {
                            ScanningProcessor.progressDialog.dismiss();
                        }
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("Interstitial", "Ad showed fullscreen content.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A load failure is logged and the reference cleared, so the next call tries a new
                // load.
                Log.d("Interstitial", loadAdError.getMessage());
                if (!isFinishing()) {
                    ScanningProcessor.progressDialog.dismiss();
                }
                interstitialAd = null;
            }
        });
    }

    /**
     * Adds nothing to the default back handling; the back icon also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
