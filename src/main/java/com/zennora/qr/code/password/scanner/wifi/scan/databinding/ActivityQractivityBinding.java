/*
 * Wraps the views of the activity_qractivity layout, whose root is a RelativeLayout, in one object
 * with a public final field for each required child. inflate builds the tree from that layout and
 * passes its root to bind. bind finds the ten children by id, then calls the private constructor
 * with all of them or throws naming the first missing id. Instances come only from these static
 * methods, and every field is set once.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityQractivityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout; bind casts to that type, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adMain;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ConstraintLayout bannerConstraint;

  @NonNull
  public final ImageView createBtn;

  @NonNull
  public final LinearLayout dyanmicLayout;

  @NonNull
  public final ImageView qrBitmap;

  @NonNull
  public final RelativeLayout toolMain;

  @NonNull
  public final TextView typeHeading;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeText;

  private ActivityQractivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adMain, @NonNull ImageView backbtn,
      @NonNull ConstraintLayout bannerConstraint, @NonNull ImageView createBtn,
      @NonNull LinearLayout dyanmicLayout, @NonNull ImageView qrBitmap,
      @NonNull RelativeLayout toolMain, @NonNull TextView typeHeading, @NonNull ImageView typeImg,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.adMain = adMain;
    this.backbtn = backbtn;
    this.bannerConstraint = bannerConstraint;
    this.createBtn = createBtn;
    this.dyanmicLayout = dyanmicLayout;
    this.qrBitmap = qrBitmap;
    this.toolMain = toolMain;
    this.typeHeading = typeHeading;
    this.typeImg = typeImg;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand when attachToParent is true, which
   * needs a non-null parent. With a null parent and false, the root is simply returned detached,
   * with no parent-derived layout params.
   */
  @NonNull
  public static ActivityQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All ten views must exist for an instance to be built, since a single null ends the labeled
   * block and leads to the throw. Even with every view present, a root other than a RelativeLayout
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityQractivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.ad_main;
      RelativeLayout adMain = ViewBindings.findChildViewById(rootView, id);
      if (adMain == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.banner_constraint;
      ConstraintLayout bannerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraint == null) {
        break missingId;
      }

      id = R.id.createBtn;
      ImageView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.dyanmic_layout;
      LinearLayout dyanmicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dyanmicLayout == null) {
        break missingId;
      }

      id = R.id.qr_bitmap;
      ImageView qrBitmap = ViewBindings.findChildViewById(rootView, id);
      if (qrBitmap == null) {
        break missingId;
      }

      id = R.id.tool_main;
      RelativeLayout toolMain = ViewBindings.findChildViewById(rootView, id);
      if (toolMain == null) {
        break missingId;
      }

      id = R.id.type_heading;
      TextView typeHeading = ViewBindings.findChildViewById(rootView, id);
      if (typeHeading == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two of the same type, such as typeImg and qrBitmap, would still compile but store
      // the wrong views.
      return new ActivityQractivityBinding((RelativeLayout) rootView, adMain, backbtn,
          bannerConstraint, createBtn, dyanmicLayout, qrBitmap, toolMain, typeHeading, typeImg,
          typeText);
    }
    // Turns the numeric id into its resource name for the message; if only the last lookup fails,
    // the name ends in id/type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
