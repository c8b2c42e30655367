/*
 * Wraps the share screen's layout: inflate builds the view tree and hands it to bind, which looks
 * up back_ic, confirm_button and text_data in that order and stores them in final fields beside
 * the ConstraintLayout root. A caller either inflates fresh or binds an already inflated view, and
 * both paths end in bind, so the same missing-view check covers each.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

/**
 * Typed, non-null handles to the views of layout activity_share_view (the share screen), whose root
 * is a ConstraintLayout. bind throws, naming the first missing id, unless every view is there.
 */
public final class ActivityShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText textData;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every child is non-null.
   */
  private ActivityShareViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIc,
      @NonNull TextView confirmButton, @NonNull EditText textData) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.confirmButton = confirmButton;
    this.textData = textData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. The inflater never
    // attaches it; when attachToParent is true, addView does that below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if confirm_button is
    // missing, id is R.id.confirm_button, text_data is never searched, and the exception names
    // confirm_button.
    missingId: {
      id = R.id.back_ic;
      ImageView backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.text_data;
      EditText textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShareViewBinding((ConstraintLayout) rootView, backIc, confirmButton,
          textData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
