/*
 * Gives typed access to the 32 child views of the activity_setting layout and to its
 * ConstraintLayout root. inflate builds R.layout.activity_setting and routes its root through
 * bind. bind resolves each ID in declaration order and stops with an exception at the first
 * missing one; otherwise it hands all the views to the private constructor, so every public field
 * of a returned object is non-null. The sound, vibration and history fields each form a group of
 * container, icon, label and CheckBox. This class stores those groups side by side and adds no
 * link or listener between them.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the tree given to bind, exposed only through getRoot; its ConstraintLayout type is
   * enforced by the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIc;

  /**
   * Named constraintLayout but typed RelativeLayout; a different class under R.id.constraintLayout
   * would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  /**
   * Despite its name this is a plain LinearLayout, looked up under R.id.drawer_layout, not a
   * drawer widget.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView historyIcon;

  /**
   * historySwitch, soundSwitch and vibSwitch are all CheckBox views, so their state is read and
   * changed through CheckBox methods such as isChecked and setChecked.
   */
  @NonNull
  public final CheckBox historySwitch;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivCollage;

  @NonNull
  public final ImageView ivWamr;

  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final CardView premiumSub;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  /**
   * Typed LinearLayout, not a Button, so only layout and View methods are available on it.
   */
  @NonNull
  public final LinearLayout proBtn;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout share;

  /**
   * Container of the history group; its ID is show_history, unlike the sound and vibration
   * containers, whose IDs match their field names.
   */
  @NonNull
  public final ConstraintLayout showHistory;

  @NonNull
  public final ConstraintLayout sound;

  @NonNull
  public final ImageView soundIc;

  @NonNull
  public final CheckBox soundSwitch;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvPromotionalContent;

  @NonNull
  public final CheckBox vibSwitch;

  @NonNull
  public final ConstraintLayout vibration;

  @NonNull
  public final ImageView vibrationIc;

  @NonNull
  public final TextView vibrationText;

  /**
   * Typed as plain View, so bind only checks that something with R.id.view exists, whatever its
   * class, and callers get only View methods on it.
   */
  @NonNull
  public final View view;

  /**
   * The argument order must match the call at the end of bind exactly. With 33 parameters, many of
   * the same type, swapping two ImageViews, TextViews or CheckBoxes would still compile and
   * silently bind the wrong views to fields.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIc,
      @NonNull RelativeLayout constraintLayout, @NonNull LinearLayout drawerLayout,
      @NonNull ImageView historyIcon, @NonNull CheckBox historySwitch,
      @NonNull TextView historyText, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView ivCollage, @NonNull ImageView ivWamr,
      @NonNull LinearLayout navHeader, @NonNull CardView premiumSub,
      @NonNull ConstraintLayout privacyPolicy, @NonNull LinearLayout proBtn,
      @NonNull ConstraintLayout rateUs, @NonNull ConstraintLayout share,
      @NonNull ConstraintLayout showHistory, @NonNull ConstraintLayout sound,
      @NonNull ImageView soundIc, @NonNull CheckBox soundSwitch, @NonNull TextView soundText,
      @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView tvPromotionalContent,
      @NonNull CheckBox vibSwitch, @NonNull ConstraintLayout vibration,
      @NonNull ImageView vibrationIc, @NonNull TextView vibrationText, @NonNull View view) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.historyIcon = historyIcon;
    this.historySwitch = historySwitch;
    this.historyText = historyText;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.ivCollage = ivCollage;
    this.ivWamr = ivWamr;
    this.navHeader = navHeader;
    this.premiumSub = premiumSub;
    this.privacyPolicy = privacyPolicy;
    this.proBtn = proBtn;
    this.rateUs = rateUs;
    this.share = share;
    this.showHistory = showHistory;
    this.sound = sound;
    this.soundIc = soundIc;
    this.soundSwitch = soundSwitch;
    this.soundText = soundText;
    this.textView = textView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvPromotionalContent = tvPromotionalContent;
    this.vibSwitch = vibSwitch;
    this.vibration = vibration;
    this.vibrationIc = vibrationIc;
    this.vibrationText = vibrationText;
    this.view = view;
  }

  /**
   * Returns the object bind received, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no parent layout params and stays unattached until the caller
   * places it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view; with true, LayoutInflater would return the
    // parent and bind would search the wrong tree. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id holding the failed ID, so the
    // constructor is skipped and the exception after the block is thrown instead.
    missingId: {
      id = R.id.back_ic;
      // findChildViewById searches only beneath rootView, so a view is found only if it is a
      // descendant of the root, not the root itself.
      ImageView backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.historySwitch;
      CheckBox historySwitch = ViewBindings.findChildViewById(rootView, id);
      if (historySwitch == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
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

      id = R.id.navHeader;
      LinearLayout navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.premium_sub;
      CardView premiumSub = ViewBindings.findChildViewById(rootView, id);
      if (premiumSub == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.pro_btn;
      LinearLayout proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ConstraintLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_history;
      ConstraintLayout showHistory = ViewBindings.findChildViewById(rootView, id);
      if (showHistory == null) {
        break missingId;
      }

      id = R.id.sound;
      ConstraintLayout sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.sound_ic;
      ImageView soundIc = ViewBindings.findChildViewById(rootView, id);
      if (soundIc == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      CheckBox soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_promotional_content;
      TextView tvPromotionalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionalContent == null) {
        break missingId;
      }

      id = R.id.vibSwitch;
      CheckBox vibSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibSwitch == null) {
        break missingId;
      }

      id = R.id.vibration;
      ConstraintLayout vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.vibration_ic;
      ImageView vibrationIc = ViewBindings.findChildViewById(rootView, id);
      if (vibrationIc == null) {
        break missingId;
      }

      id = R.id.vibration_text;
      TextView vibrationText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationText == null) {
        break missingId;
      }

      // Last lookup. When several views are missing, only the earliest in this sequence is
      // reported; for example, back_ic is named before view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all 32 lookups succeed; the root must also be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, backIc, constraintLayout,
          drawerLayout, historyIcon, historySwitch, historyText, imageView6, imageView7, imageView8,
          ivCollage, ivWamr, navHeader, premiumSub, privacyPolicy, proBtn, rateUs, share, showHistory,
          sound, soundIc, soundSwitch, soundText, textView, textView6, textView7, textView8,
          tvPromotionalContent, vibSwitch, vibration, vibrationIc, vibrationText, view);
    }
    // Converts the numeric ID into its package:type/name form, for example one ending in
    // id/vibSwitch, so the thrown message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
