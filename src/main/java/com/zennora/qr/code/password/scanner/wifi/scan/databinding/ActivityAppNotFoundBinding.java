/*
 * Ties the views of the activity_app_not_found layout to typed fields. inflate builds the view
 * tree from the layout and hands it to bind, which looks up three child views by id and keeps them
 * with the ConstraintLayout root. Callers either inflate a new tree or bind one that already
 * exists. A missing child stops construction with a NullPointerException.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityAppNotFoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnCross;
    @NonNull
    public final CardView btnUpdate;
    @NonNull
    public final ImageView imgerror;

    private ActivityAppNotFoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCross, @NonNull CardView btnUpdate, @NonNull ImageView imgerror) {
        this.rootView = rootView;
        this.btnCross = btnCross;
        this.btnUpdate = btnUpdate;
        this.imgerror = imgerror;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityAppNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps root as the returned view, and addView below attaches it at
        // most once; a non-null parent still supplies the layout params for root.
        View root = inflater.inflate(R.layout.activity_app_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityAppNotFoundBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when one fails it still names that view for the error
        // below; for example, a missing btnUpdate gives a name ending in id/btnUpdate.
        int id = R.id.btn_cross;
        ImageView btnCross = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (btnCross != null) {
            id = R.id.btnUpdate;
            CardView btnUpdate = (CardView)ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate != null) {
                id = R.id.imgerror;
                ImageView imgerror = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imgerror != null) {
                    // rootView must be a ConstraintLayout for this cast to succeed.
                    return new ActivityAppNotFoundBinding((ConstraintLayout)rootView, btnCross, btnUpdate, imgerror);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
