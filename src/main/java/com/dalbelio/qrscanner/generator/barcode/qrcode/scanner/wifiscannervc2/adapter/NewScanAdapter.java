/*
 * Lists saved scan history entries, each row showing type and data, with copy and delete buttons
 * and a checkbox for multi-select. Selection state is shared with ScanHistoryActivity through its
 * static fields deletion_status, counter and position, and the counter text and selection bar are
 * found by view id on the given activity. A long press turns selection mode on; after that, taps
 * adjust the counter and report through AdapterInterface. Outside selection mode, a tap stores the
 * entry's fields in Paper and opens ScanResultActivity, possibly through an interstitial ad.
 * Deleting one entry removes its file and its list item, leaves selection mode, and rewrites the
 * whole history list to Paper.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.AdsClass;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.ScanHistoryActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.ScanResultActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.ScannerHistoryModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;

public class NewScanAdapter extends RecyclerView.Adapter<NewScanAdapter.ViewHolder> {
    private final Activity context;
    AdapterInterface buttonListener;
    /**
     * Direction of the latest selection change, passed to buttonPressed; it is one field shared by
     * all rows, not kept per row.
     */
    public boolean checked = false;

    /**
     * The constructor replaces this with the caller's list, so removals here also change the
     * caller's list.
     */
    private ArrayList<ScannerHistoryModel> documentList = new ArrayList<>();

    public NewScanAdapter(ArrayList<ScannerHistoryModel> list, Activity context, AdapterInterface buttonListener) {

        this.documentList = list;
        this.context = context;
        this.buttonListener = buttonListener;

    }

    @NonNull
    @Override
    public NewScanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewScanAdapter.ViewHolder holder, final int position) {
        try {

            // Checkbox visibility follows the activity's static mode flag, so rows rebound after a
            // mode change show or hide it.
            if (ScanHistoryActivity.deletion_status) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
            holder.typeText.setText(documentList.get(position).getType());
            holder.dataText.setText(documentList.get(position).getData());

            holder.delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position);
                }
            });
            holder.copy_btn.setOnClickListener(view -> {
                String path = documentList.get(position).getData();
                // Nothing is copied when the data string is empty.
                if (!path.equals("")) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("TextView", path);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                }
            });

            // The model's star flag is what marks a row as selected for deletion.
            holder.checkbox.setChecked(documentList.get(position).getStar());
            holder.relativeLayout.setOnClickListener(view -> {
                if (ScanHistoryActivity.deletion_status){
                    // The current star decides the direction: a starred row lowers the counter and
                    // reports false, any other raises it and reports true, e.g. counter 2 becomes
                    // 3. The star itself is not changed here; it is only reported through
                    // buttonPressed.
                    if (documentList.get(position).getStar()){
                        ScanHistoryActivity.counter--;
                        ScanHistoryActivity.position= holder.getAdapterPosition();
                        checked = false;
                        TextView textView = context.findViewById(R.id.deletion_counter);
                        textView.setText(ScanHistoryActivity.counter.toString());
                    }else{
                        ScanHistoryActivity.counter++;
                        ScanHistoryActivity.position= holder.getAdapterPosition();
                        checked=true;
                        TextView documentCounter = context.findViewById(R.id.deletion_counter);
                        documentCounter.setText(ScanHistoryActivity.counter.toString());
                    }
                    buttonListener.buttonPressed(holder.getAdapterPosition(), checked);
                }else{
                    // The intent carries no extras; the entry reaches the result screen only
                    // through these Paper keys, with history set to true.
                    Paper.book().write("type",documentList.get(position).getType());
                    Paper.book().write("data",documentList.get(position).getData());
                    Paper.book().write("barcode",documentList.get(position).getBarcode());
                    Paper.book().write("history",true);
                    Paper.book().write("path",documentList.get(position).getPath());
                    Paper.book().write("timestamp", documentList.get(position).getTimestamp());
                    Intent intent = new Intent(context, ScanResultActivity.class);
                    // Without a stored purchase flag and with a network, AdsClass is handed the
                    // intent to start; otherwise the result screen starts directly and this
                    // activity finishes.
                    MyApp.resultInterstitial = false;
                    if (!( Boolean) UtilsKt.getfromSharedPrefs(context, "purchase", false) && UtilsKt.isNetworkAvailable(context))
                    {
                        AdsClass.Companion.interstitialloader(context, intent);
                    }
                    else
                    {
                        context.startActivity(intent);
                        context.finish();
                    }

                }


            });
            // Acts only when selection mode is off: it turns the mode on, shows the selection bar,
            // unticks select-all, sets the counter to 1 and reports this row as checked. Returning
            // true consumes the event, so the click listener does not also run.
            holder.relativeLayout.setOnLongClickListener(view -> {
                if (!ScanHistoryActivity.deletion_status){
                    ScanHistoryActivity.deletion_status=true;
                    holder.checkbox.setVisibility(View.VISIBLE);

                    ScanHistoryActivity.counter=1;
                    ConstraintLayout relativeLayout=  context.findViewById(R.id.layout);
                    relativeLayout.setVisibility(View.VISIBLE);
                    CheckBox checkBox = context.findViewById(R.id.checkbox_select_all);
                    checkBox.setChecked(false);   //check box for select all
                    TextView documentCounter = context.findViewById(R.id.deletion_counter);
                    documentCounter.setText(ScanHistoryActivity.counter.toString());
                    checked = true;
                    ScanHistoryActivity.position = holder.getAdapterPosition();
                    buttonListener.buttonPressed(holder.getAdapterPosition(), checked);
                }
                return true;
            });
        } catch (ClassCastException e){
            Log.e("2121212", "NewScanAdapter.onBindViewHolder" + e.getClass().getSimpleName());
        }


    }
    @Override
    public int getItemCount() {
        return documentList.size();
    }

    /**
     * A confirmation dialog with no title and a transparent window background; it cannot be
     * cancelled by back or an outside touch, so only cancel dismisses it and only the confirm
     * button deletes.
     */
    private void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.back_dialoge);

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView restart = dialog.findViewById(R.id.restart_btn);
        TextView txt = dialog.findViewById(R.id.popup_data);

        txt.setText(context.getString(R.string.are_you_sure_you_want_to_delete_scanned_history));

        cancel.setOnClickListener(view -> dialog.dismiss());
        restart.setOnClickListener(view1 -> {
            dialog.dismiss();
            removeItem(position);
        });

        dialog.show();
    }

    private void removeItem(int position) {
        File file = new File(Uri.parse(documentList.get(position).getPath()).getPath());
        if (file.exists()) {
            file.delete();
        }
        documentList.remove(position);
        notifyItemRemoved(position);
        updateDeletionCounter();
        deselectAllItems();
        Paper.book().write(Utils.HISTORY_LIST, this.documentList);
        notifyDataSetChanged();
    }
    /**
     * Leaves selection mode by clearing the static flag and counter, unstarring every entry and
     * hiding the activity's selection bar.
     */
    private void deselectAllItems() {
        ScanHistoryActivity.deletion_status = false;
        ScanHistoryActivity.counter = 0;
        for (ScannerHistoryModel model : documentList) {
            model.setStar(false);
        }
        ConstraintLayout layout = context.findViewById(R.id.layout);
        layout.setVisibility(View.GONE);
    }
    /**
     * Sets the shared counter and its text to the number of entries left, e.g. 4 after one of 5 is
     * deleted.
     */
    private void updateDeletionCounter() {
        TextView documentCounter = context.findViewById(R.id.deletion_counter);
        ScanHistoryActivity.counter = documentList.size();
        documentCounter.setText(String.valueOf(ScanHistoryActivity.counter));
    }

    /**
     * Row views are looked up once per holder; the click handlers are attached during binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView dataText;
        private final TextView typeText;
        LinearLayout relativeLayout;
        ImageView imageView,copy_btn,star_btn,delete_btn;
        CheckBox checkbox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The sub_data view shows the type and the timestamp view the data.
            typeText = itemView.findViewById(R.id.sub_data);
            dataText = itemView.findViewById(R.id.timestamp);
           imageView = itemView.findViewById(R.id.imageView);
           copy_btn = itemView.findViewById(R.id.copyBtn);
           relativeLayout = itemView.findViewById(R.id.relativeLayout);

            delete_btn = itemView.findViewById(R.id.delete_btn);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Gets the adapter position of a row and whether it was just selected (true) or deselected
     * (false).
     */
    public interface AdapterInterface {
        void buttonPressed(int position, boolean checked);
    }
}
