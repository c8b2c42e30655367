/*
 * Turns the inflated second intro page into a binding. inflate builds the view tree and hands it
 * to bind, which looks up the four child views by id and only then calls the private constructor,
 * so no binding exists with a view unset. getRoot returns the root that was passed to bind.
 * Callers use inflate to create the page, or bind when its views already exist.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

/**
 * Typed, non-null handles to the views of layout activity_intro_app2 (the second intro page), whose
 * root is a ConstraintLayout. bind throws, naming the first missing id, unless every view is there.
 */
public final class ActivityIntroApp2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView skipBtn;

  private ActivityIntroApp2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout nativeAdView, @NonNull TextView nextBtn, @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nativeAdView = nativeAdView;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroApp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroApp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for it while leaving
    // attachment to the step below, so bind sees the same root either way; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro_app2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroApp2Binding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the view not found; for
    // example, if skip_btn is absent the message names skip_btn even though the other three were
    // found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; only when all
    // four lookups succeed does the return skip it.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException.
      return new ActivityIntroApp2Binding((ConstraintLayout) rootView, cardView, nativeAdView,
          nextBtn, skipBtn);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
