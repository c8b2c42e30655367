/*
 * Loads the saved scan list from Paper under Utils.HISTORY_LIST and shows it in a vertical
 * RecyclerView, with a multi-select delete. Each item's star flag is its selection mark. The
 * select-all checkbox, the adapter callback and cancel set or clear it, and deleteItem removes
 * starred items and their files, then writes the rest back. Several fields are static and live
 * beyond one instance, and onCreate resets some of them on each launch. A native ad fills the top
 * card only for users without a purchase who are online while the remote flag is true.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.adapter.NewScanAdapter;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.ScannerHistoryModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zennora.qr.code.password.scanner.wifi.scan.R;
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityHistoryBinding;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ScanHistoryActivity extends AppCompatActivity {

    /**
     * Cleared when selection ends: on create, on cancel and after a delete.
     */
    public static boolean deletion_status = false;
    private ConstraintLayout layout;
    private TextView deletionCounter;
    private ImageView delete;
    private ImageView cancelDelete;
    private CheckBox checkBox;
    /**
     * Index that updateList writes into checks. It must be below checks.size(), or ArrayList.set
     * throws.
     */
    public static Integer position = 0;
    public static boolean checked = false;
    /**
     * Selection count set by select-all, which is either the full list size or 0.
     */
    public static Integer counter = 0;
    /**
     * Static and never created here. The interstitial callbacks dismiss it, so a caller must
     * assign it first.
     */
    public static ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private NewScanAdapter fileAdapter;
    /**
     * Static and final, so it lives on across instances. Each onCreate appends one false per
     * loaded item.
     */
    private static final ArrayList<Boolean> checks = new ArrayList<>();
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;

    /**
     * Read when the class loads. onCreate replaces it with a fresh read.
     */
    static ArrayList<ScannerHistoryModel> historyModels = Paper.book().read(Utils.HISTORY_LIST, new ArrayList<ScannerHistoryModel>());
    private ActivityHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application context so the Paper setup is not tied to this activity.
        Paper.init(getApplicationContext());

        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        deletion_status = false;
        // Cleared first so that if the read below throws, the screen shows an empty list rather
        // than data from an earlier instance.
        historyModels = new ArrayList<>();
        MyApp.opener = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            binding.noFilesImg.setImageResource(R.drawable.empty_list_min);
        } else {
            binding.noFilesImg.setImageResource(R.drawable.emptyfolder);
        }
        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), "History_Screen");

        // A failed read is swallowed, which leaves the empty list from above.
        try {
            historyModels = Paper.book().read(Utils.HISTORY_LIST, new ArrayList<>());
        } catch (Exception e) {

        }

        if (historyModels.size() > 1) {
            Collections.reverse(historyModels);
        }
        // Clears any star flags stored with the data so the screen opens with nothing selected.
        for (int i = 0; i < historyModels.size(); i++) {
            historyModels.get(i).setStar(false);
        }
        if (historyModels == null) {
            historyModels = new ArrayList<>();
            findViewById(R.id.rw_scrollview).setVisibility(View.GONE);
            findViewById(R.id.no_files_layout).setVisibility(View.VISIBLE);
        } else if (historyModels.size() == 0) {
            findViewById(R.id.card).setVisibility(View.GONE);
            findViewById(R.id.rw_scrollview).setVisibility(View.GONE);
            findViewById(R.id.no_files_layout).setVisibility(View.VISIBLE);
        } else {
            // The ad is tried only when the "purchase" preference is false and a network is
            // available. Otherwise the ad card is hidden.
            if (!(Boolean) UtilsKt.getfromSharedPrefs(this, "purchase", false) && UtilsKt.isNetworkAvailable(this)) {
                // Compares the current LiveData value with true. Any other value hides the card.
                if (UtilsTest.Companion.getShowAddCountryResponse_data().getValue().equals(true)) {
                    createNativeAdLoader();
                } else {
                    binding.card.setVisibility(View.GONE);
                }
            } else {
                binding.card.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.back_ic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        checkBox = findViewById(R.id.checkbox_select_all);
        delete = findViewById(R.id.delete);
        cancelDelete = findViewById(R.id.cancel_deletion);
        deletionCounter = findViewById(R.id.deletion_counter);
        layout = findViewById(R.id.layout);

        if (historyModels.size() > 1) {
            Collections.reverse(historyModels);
        }
        // Adds one false per item, so checks is at least as long as the list for updateList.
        for (int i = 0; i < historyModels.size(); i++) {
            checks.add(false);
        }
        // Stars or unstars every item to match the box. For example, checking it with 5 items sets
        // counter to 5 and shows "5"; unchecking shows "0".
        checkBox.setOnCheckedChangeListener((compoundButton, check) -> {
            for (int i = 0; i < historyModels.size(); i++) {
                historyModels.get(i).setStar(check);
            }

            if (check) {
                counter = historyModels.size();
                deletionCounter.setText(String.valueOf(historyModels.size()));
            } else {
                counter = 0;
                deletionCounter.setText("0");
            }
            fileAdapter.notifyDataSetChanged();
        });

        // setChecked(false) also fires the select-all listener when the box was checked, which
        // resets counter and the label too.
        cancelDelete.setOnClickListener(view -> {
            layout.setVisibility(View.GONE);
            checkBox.setChecked(false);
            for (int i = 0; i < historyModels.size(); i++) {
                historyModels.get(i).setStar(false);
            }
            deletion_status = false;
            fileAdapter.notifyDataSetChanged();
        });

        // Nothing is removed until the user confirms in the dialog.
        delete.setOnClickListener(view -> {
            showDeleteDialog();
        });

        binding.scanNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishes this screen so back from the scanner does not return to the history.
                Intent intent = new Intent(ScanHistoryActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Positions outside the list are ignored, so a stale callback cannot throw.
        fileAdapter = new NewScanAdapter(historyModels, this, new NewScanAdapter.AdapterInterface() {
            @Override
            public void buttonPressed(int pos, boolean isChecked) {
                if (pos >= 0 && pos < historyModels.size()) {
                    historyModels.get(pos).setStar(isChecked);
                    fileAdapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(fileAdapter);
    }

    /**
     * Does nothing while an ad is still held. A loaded ad is shown right away. progressDialog is
     * static and is dismissed on load failure, on ad dismissal or on a failed show, so it must be
     * set before this is called. The reference is cleared after either so the next call loads a
     * fresh ad.
     */
    public void interstitialloaderr(Activity ctx) {
        if (interstitialAd != null) {
            return;
        }

        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(ctx, MyApp.interstitial_ad_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("Interstitial", loadAdError.getMessage());
                        // Skips the dismiss while the activity is closing.
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.d("Interstitial", "Ad was loaded.");
                        interstitialAd = ad;
                        interstitialAd.show(ctx);

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("Interstitial", "Ad was dismissed.");
                                if (!isFinishing()) {
                                    progressDialog.dismiss();
                                }
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("Interstitial", "Ad failed to show.");
                                if (!isFinishing()) {
                                    progressDialog.dismiss();
                                }
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("Interstitial", "Ad showed fullscreen content.");
                            }
                        });
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons.
     * restart_btn confirms the delete.
     */
    private void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.back_dialoge);

        TextView btn_cancel = dialog.findViewById(R.id.cancel);
        TextView btn_restart = dialog.findViewById(R.id.restart_btn);
        TextView data = dialog.findViewById(R.id.popup_data);
        data.setText(getString(R.string.are_you_sure_you_want_to_delete_scanned_history));

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_restart.setOnClickListener(v -> {

            dialog.dismiss();
            // Closes the dialog before the list changes.
            deleteItem();
        });
        dialog.show();
    }

    public void deleteItem() {
        // Walks backward so a removal does not shift items not yet visited. With stars at 1 and 2
        // in four items, i=2 and then i=1 are removed; walking forward would skip the second item.
        for (int i = historyModels.size() - 1; i >= 0; i--) {
            if (historyModels.get(i).getStar()) {
                // The stored path is parsed as a Uri, and its path part names the file. The file
                // is deleted only if it exists, and the entry is dropped either way.
                File files = new File(Uri.parse(historyModels.get(i).getPath()).getPath());
                if (files.exists()) {
                    files.delete();
                }
                historyModels.remove(i);
                fileAdapter.notifyItemChanged(position);
            }
        }

        // Clears the stars on the items that remain, so no selection carries over.
        for (int i = 0; i < historyModels.size(); i++) {
            historyModels.get(i).setStar(false);
            fileAdapter.notifyItemChanged(position);
        }
        layout.setVisibility(View.GONE);
        deletion_status = false;
        // Saves the list in its current order, replacing the stored list.
        Paper.book().write(Utils.HISTORY_LIST, historyModels);
        fileAdapter.notifyDataSetChanged();
    }

    public void updateList() {
        // Writes the static checked flag at the static position, then redraws all rows.
        checks.set(position, checked);
        fileAdapter.notifyDataSetChanged();
    }

    private void createNativeAdLoader() {
        // Without a preloaded native ad, nothing is inflated and the container is left as it is.
        if (UtilsKt.getNativeAd1() != null) {
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(
                    R.layout.native_ad_layout,
                    null
            );
            UtilsKt.populateNativeAdView(UtilsKt.getNativeAd1(), adView);

            // Clears the container first so repeated calls do not stack ad views.
            binding.nativeAdView.removeAllViews();
            binding.nativeAdView.addView(adView);
        }
    }
}
