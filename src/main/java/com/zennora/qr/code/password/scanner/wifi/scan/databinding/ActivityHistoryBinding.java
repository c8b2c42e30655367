/*
 * Ties the views of the activity_history layout to sixteen typed fields plus the ConstraintLayout
 * root. inflate builds the tree from the layout, adds it to a parent only when asked, and passes
 * it to bind. bind looks up each child by id in a fixed order and builds the object only when all
 * sixteen are found. The first lookup that returns null ends the search, and the method throws a
 * NullPointerException naming that view's resource. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityHistoryBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is not exposed
     * as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backIc;
    @NonNull
    public final ImageView cancelDeletion;
    @NonNull
    public final LinearLayout card;
    @NonNull
    public final CheckBox checkboxSelectAll;
    /**
     * Holds the RelativeLayout found under R.id.constraintLayout, a separate view from the
     * ConstraintLayout root.
     */
    @NonNull
    public final RelativeLayout constraintLayout;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView deletionCounter;
    /**
     * Holds the child found under R.id.layout, a ConstraintLayout beneath the root rather than the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final FrameLayout nativeAdView;
    @NonNull
    public final ImageView noFilesImg;
    @NonNull
    public final ConstraintLayout noFilesLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView rwScrollview;
    @NonNull
    public final TextView scanNow;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView10;

    /**
     * Only bind calls this, after every lookup has succeeded, so every argument is non-null.
     */
    private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIc, @NonNull ImageView cancelDeletion, @NonNull LinearLayout card, @NonNull CheckBox checkboxSelectAll, @NonNull RelativeLayout constraintLayout, @NonNull ImageView delete, @NonNull TextView deletionCounter, @NonNull ConstraintLayout layout, @NonNull FrameLayout nativeAdView, @NonNull ImageView noFilesImg, @NonNull ConstraintLayout noFilesLayout, @NonNull RecyclerView recyclerView, @NonNull ScrollView rwScrollview, @NonNull TextView scanNow, @NonNull TextView textView, @NonNull TextView textView10) {
        this.rootView = rootView;
        this.backIc = backIc;
        this.cancelDeletion = cancelDeletion;
        this.card = card;
        this.checkboxSelectAll = checkboxSelectAll;
        this.constraintLayout = constraintLayout;
        this.delete = delete;
        this.deletionCounter = deletionCounter;
        this.layout = layout;
        this.nativeAdView = nativeAdView;
        this.noFilesImg = noFilesImg;
        this.noFilesLayout = noFilesLayout;
        this.recyclerView = recyclerView;
        this.rwScrollview = rwScrollview;
        this.scanNow = scanNow;
        this.textView = textView;
        this.textView10 = textView10;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With true, inflate would return parent instead of the new root; passing false keeps root
        // as the layout's own top view, and addView attaches it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress; after a break it still names the
        // view that was not found, which the error message uses.
        int id;
        // The block's only normal exit is the return on success; every null result breaks out of
        // it to the throw below.
        label135: {
            id = R.id.back_ic;
            // ViewBindings.findChildViewById searches the views beneath rootView for the id and
            // returns null when none matches; the result is cast to the field's type.
            ImageView backIc = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (backIc != null) {
                id = R.id.cancel_deletion;
                ImageView cancelDeletion = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (cancelDeletion != null) {
                    id = R.id.card;
                    LinearLayout card = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (card != null) {
                        id = R.id.checkbox_select_all;
                        CheckBox checkboxSelectAll = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                        if (checkboxSelectAll != null) {
                            // The view under R.id.constraintLayout is cast to RelativeLayout to
                            // match the field's type; any other view type there throws
                            // ClassCastException.
                            id = R.id.constraintLayout;
                            RelativeLayout constraintLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                            if (constraintLayout != null) {
                                id = R.id.delete;
                                ImageView delete = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (delete != null) {
                                    id = R.id.deletion_counter;
                                    TextView deletionCounter = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (deletionCounter != null) {
                                        id = R.id.layout;
                                        ConstraintLayout layout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (layout != null) {
                                            id = R.id.nativeAdView;
                                            FrameLayout nativeAdView = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (nativeAdView != null) {
                                                id = R.id.no_files_img;
                                                ImageView noFilesImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (noFilesImg != null) {
                                                    id = R.id.no_files_layout;
                                                    ConstraintLayout noFilesLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (noFilesLayout != null) {
                                                        id = R.id.recycler_view;
                                                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                        if (recyclerView != null) {
                                                            id = R.id.rw_scrollview;
                                                            ScrollView rwScrollview = (ScrollView)ViewBindings.findChildViewById(rootView, id);
                                                            if (rwScrollview != null) {
                                                                id = R.id.scan_now;
                                                                TextView scanNow = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (scanNow != null) {
                                                                    id = R.id.textView;
                                                                    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView != null) {
                                                                        id = R.id.textView10;
                                                                        TextView textView10 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView10 != null) {
                                                                            // Reached only when all sixteen lookups found a
                                                                            // view; rootView must itself be a ConstraintLayout
                                                                            // for this cast.
                                                                            return new ActivityHistoryBinding((ConstraintLayout)rootView, backIc, cancelDeletion, card, checkboxSelectAll, constraintLayout, delete, deletionCounter, layout, nativeAdView, noFilesImg, noFilesLayout, recyclerView, rwScrollview, scanNow, textView, textView10);
                                                                        }
                                                                        // Each break leaves id at the lookup that failed;
                                                                        // for example, reaching here with textView10 missing
                                                                        // leaves id = R.id.textView10.
                                                                        break label135;
                                                                    }
                                                                }
                                                                // Reached when either scanNow or textView is null;
                                                                // in both cases id already names the missing one.
                                                                break label135;
                                                            }
                                                            break label135;
                                                        }
                                                        break label135;
                                                    }
                                                    break label135;
                                                }
                                                break label135;
                                            }
                                            break label135;
                                        }
                                        break label135;
                                    }
                                    break label135;
                                }
                                break label135;
                            }
                            break label135;
                        }
                        break label135;
                    }
                    break label135;
                }
                break label135;
            }

            // Reached when backIc, the first lookup, is null, leaving id = R.id.back_ic.
            break label135;
        }

        // getResourceName turns the id into its full package:type/entry name, for example one
        // ending in id/scan_now when that view is missing, and the NullPointerException carries
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
