/*
 * Wraps the custom_drawer layout: a constraint Group, two ImageViews, two LinearLayouts and a
 * promotional TextView, held as final fields next to the ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind looks up all six ids in a fixed order and constructs the
 * binding only once every one is found; otherwise it throws with the first missing name.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

/**
 * Typed, non-null handles to the views of layout custom_drawer (the side drawer, included in
 * activity_new_main with the id custom_drawer), whose root is a ConstraintLayout. bind throws,
 * naming the first missing id, unless every view is there.
 */
public final class CustomDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself, but it is looked up by id and
   * required just like the visible children.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView ivCollage;

  @NonNull
  public final ImageView ivWamr;

  @NonNull
  public final LinearLayout proBtn;

  @NonNull
  public final LinearLayout proDrawer;

  @NonNull
  public final TextView tvPromotionalContent;

  /**
   * Private; instances come only from bind, which has null-checked all six children.
   */
  private CustomDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull Group group2,
      @NonNull ImageView ivCollage, @NonNull ImageView ivWamr, @NonNull LinearLayout proBtn,
      @NonNull LinearLayout proDrawer, @NonNull TextView tvPromotionalContent) {
    this.rootView = rootView;
    this.group2 = group2;
    this.ivCollage = ivCollage;
    this.ivWamr = ivWamr;
    this.proBtn = proBtn;
    this.proDrawer = proDrawer;
    this.tvPromotionalContent = tvPromotionalContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order. With iv_wamr and pro_btn both missing, id stops at
    // R.id.iv_wamr and only that name appears in the message.
    missingId: {
      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_collage;
      ImageView ivCollage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollage == null) {
        break missingId;
      }

      id = R.id.iv_wamr;
      ImageView ivWamr = ViewBindings.findChildViewById(rootView, id);
      if (ivWamr == null) {
        break missingId;
      }

      id = R.id.pro_btn;
      LinearLayout proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.pro_drawer;
      LinearLayout proDrawer = ViewBindings.findChildViewById(rootView, id);
      if (proDrawer == null) {
        break missingId;
      }

      id = R.id.tv_promotional_content;
      TextView tvPromotionalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionalContent == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout for this cast to succeed.
      return new CustomDrawerBinding((ConstraintLayout) rootView, group2, ivCollage, ivWamr, proBtn,
          proDrawer, tvPromotionalContent);
    }
    // The int id is turned into its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
