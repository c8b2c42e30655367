/*
 * Wraps the back_dialoge layout, keeping its three text views cancel, popup_data and restart_btn
 * as final fields beside the ConstraintLayout root. Callers can inflate the layout, optionally
 * adding it to a parent, or bind an existing tree. Each path runs the same ordered lookups in bind
 * before any instance exists.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

/**
 * Typed, non-null handles to the views of layout back_dialoge (the confirmation dialog), whose root
 * is a ConstraintLayout. bind throws, naming the first missing id, unless every view is there.
 */
public final class BackDialogeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView popupData;

  @NonNull
  public final TextView restartBtn;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private BackDialogeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView popupData, @NonNull TextView restartBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.popupData = popupData;
    this.restartBtn = restartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the optional addView below is the only attach step; a
    // true flag with a null parent cannot reach addView successfully.
    View root = inflater.inflate(R.layout.back_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackDialogeBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, popup_data, restart_btn. For example, a layout lacking popup_data stops
    // there, and the exception names popup_data even if restart_btn is also absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.popup_data;
      TextView popupData = ViewBindings.findChildViewById(rootView, id);
      if (popupData == null) {
        break missingId;
      }

      id = R.id.restart_btn;
      TextView restartBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new BackDialogeBinding((ConstraintLayout) rootView, cancel, popupData, restartBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
