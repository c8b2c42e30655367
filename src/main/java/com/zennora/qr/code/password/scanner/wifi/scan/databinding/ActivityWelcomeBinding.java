/*
 * Wraps the welcome screen's layout, exposing close, confirm_button and linearLayout3 as final
 * fields alongside the ConstraintLayout root. inflate produces the tree and delegates to bind, and
 * only bind builds instances, so every binding handed out has all three children.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

/**
 * Typed, non-null handles to the views of layout activity_welcome (the welcome screen), whose root
 * is a ConstraintLayout. bind throws, naming the first missing id, unless every view is there.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout linearLayout3;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView confirmButton, @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.close = close;
    this.confirmButton = confirmButton;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // Attaching happens through addView rather than through the inflater, and it requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks close, then confirm_button, then linearLayout3. Reaching the constructor call means
    // all three were found under rootView.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, close, confirmButton,
          linearLayout3);
    }
    // Reached only through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
