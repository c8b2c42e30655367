/*
 * Shows a selectable list of languages, each row with its name, a radio button and a flag image
 * loaded with Glide. Tapping the row or its radio button flips the selected flag on that row's
 * LangModel, rebinds the row, and then reports the position to the OnItemClickListener given at
 * construction. The adapter keeps a reference to the caller's list, so selection changes land on
 * the caller's own model objects. Row background and text color are taken from the model's flag
 * each time a row is bound.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.LangModel;
import com.bumptech.glide.Glide;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import java.util.ArrayList;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {
    private final Context context;
    ArrayList<LangModel> list;
    /**
     * Called after each toggle with the position captured when the row was bound.
     */
    private OnItemClickListener mListener;

    public LangAdapter(ArrayList<LangModel> list, Context context, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.mListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lang_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Checked state and styling both come from the model, so a recycled holder does not keep
        // the previous row's look.
        LangModel langModel = list.get(position);
        holder.langMain.setText(langModel.getName());
        holder.checkbox.setChecked(langModel.isSelected());
        updateSelectionState(holder, langModel.isSelected());

        // The flag is chosen from the language key, and override(100,100) makes Glide decode it at
        // 100x100 pixels instead of the drawable's full size.
        Glide.with(context)
                .load(getFlagResource(langModel.getKey()))
                .override(100,100)
                .into(holder.flagImage);

        // The toggle runs before the listener, so the listener already sees the flipped model
        // value.
        holder.itemView.setOnClickListener(view -> {
            toggleSelection(position);
            mListener.onItemClick(position);
        });

        // The radio button gets the same handler because its own click would not reach the row's
        // listener.
        holder.checkbox.setOnClickListener(view -> {
            toggleSelection(position);
            mListener.onItemClick(position);
        });
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.flagImage.setImageDrawable(null); // Clear the recycled image
    }
    /**
     * Only this row's flag is flipped and no other row is cleared here; notifyItemChanged rebinds
     * the row so the new styling is applied.
     */
    private void toggleSelection(int position) {
        LangModel langModel = list.get(position);
        langModel.setSelected(!langModel.isSelected());
        notifyItemChanged(position);
    }

    /**
     * Selected rows get the selected background with white text, others the plain background with
     * black text. Text color is only set on API 23 (M) and up, where Context.getColor exists; on
     * older versions only the background changes.
     */
    private void updateSelectionState(ViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.mainItem.setBackgroundResource(R.drawable.language_bg_selected_shape);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.langMain.setTextColor(context.getColor(R.color.white));
            }
        } else {
            holder.mainItem.setBackgroundResource(R.drawable.language_bg_shape);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.langMain.setTextColor(context.getColor(R.color.black));
            }
        }
    }

    /**
     * For example "de" gives deu, while "en" or any other key not listed falls through to gbr.
     */
    private int getFlagResource(String langKey) {
        switch (langKey) {
            case "th":
                return R.drawable.thai_ic;
            case "ar":
                return R.drawable.sau;
            case "hi":
                return R.drawable.ind;
            case "ms":
                return R.drawable.mys;
            case "tr":
                return R.drawable.tur;
            case "ru":
                return R.drawable.rus;
            case "sv":
                return R.drawable.sv;
            case "ja":
                return R.drawable.jpn;
            case "de":
                return R.drawable.deu;
            case "es":
                return R.drawable.esp;
            case "fr":
                return R.drawable.fra;
            case "it":
                return R.drawable.ita;
            case "pt":
                return R.drawable.port;
            case "in":
                return R.drawable.indo;
            default:
                return R.drawable.gbr; // Fallback image
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView langMain;
        private final RadioButton checkbox;
        private final ImageView flagImage;
        private final LinearLayout mainItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            langMain = itemView.findViewById(R.id.langmain);
            checkbox = itemView.findViewById(R.id.checkbox);
            flagImage = itemView.findViewById(R.id.iv_flag);
            mainItem = itemView.findViewById(R.id.mainItem);
        }
    }

    /**
     * Receives the position of a row whose selection was just flipped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
