/*
 * Wraps the splash screen's layout: a row container, two LottieAnimationView instances and a text
 * view, kept as final fields next to the ConstraintLayout root. Both inflate overloads funnel into
 * bind, so every caller has the four children checked in one place before it can touch them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

/**
 * Typed, non-null handles to the views of layout activity_splash (the splash screen), whose root is
 * a ConstraintLayout. bind throws, naming the first missing id, unless every view is there.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LottieAnimationView rightAnimation;

  @NonNull
  public final TextView textView5;

  /**
   * Only bind calls this, and only after confirming that each of the four child views exists.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull LottieAnimationView loading,
      @NonNull LottieAnimationView rightAnimation, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.loading = loading;
    this.rightAnimation = rightAnimation;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent supplies layout params only, and
    // the addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run linearLayout3, loading, right_animation, textView5. The first null breaks
    // out with id still naming it, so if loading and textView5 were both missing, only loading is
    // reported.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.right_animation;
      LottieAnimationView rightAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rightAnimation == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, linearLayout3, loading,
          rightAnimation, textView5);
    }
    // getResourceName turns the int id into a readable name of the form package:id/loading for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
