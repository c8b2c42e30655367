/*
 * Holds typed references to six child views of the activity_select_language layout and to its
 * ConstraintLayout root. inflate builds the layout and passes the root to bind. bind looks up each
 * ID in a fixed order and throws on the first one absent, so any returned object has every field
 * filled.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LinearLayout nativeLl;

  /**
   * Only stored here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyc;

  @NonNull
  public final Button tickBtn;

  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout nativeAdView, @NonNull LinearLayout nativeLl,
      @NonNull RecyclerView recyc, @NonNull Button tickBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.nativeAdView = nativeAdView;
    this.nativeLl = nativeLl;
    this.recyc = recyc;
    this.tickBtn = tickBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only lends layout params during inflation. The root joins it through addView
   * only when attachToParent is true, and true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the ID that failed, and the lines after the block turn it into the
    // exception message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.native_ll;
      LinearLayout nativeLl = ViewBindings.findChildViewById(rootView, id);
      if (nativeLl == null) {
        break missingId;
      }

      id = R.id.recyc;
      RecyclerView recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }

      id = R.id.tickBtn;
      Button tickBtn = ViewBindings.findChildViewById(rootView, id);
      if (tickBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must still be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, cardView, linearLayout,
          nativeAdView, nativeLl, recyc, tickBtn);
    }
    // Resolves id to its resource name, for example one ending in id/tickBtn when only that button
    // is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
