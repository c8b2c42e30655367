/*
 * Gives an activity typed, final references to the views of the activity_qrcode layout, so it need
 * not look each one up itself. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves every required child id in a fixed order and builds the object only if all of them are
 * present; the first absent id stops it with a NullPointerException that names that id. After
 * construction nothing is reassigned, so the fields keep pointing at the views found at bind time
 * even if the hierarchy changes later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final LinearLayout calenderImg;

  @NonNull
  public final LinearLayout clipboardImg;

  @NonNull
  public final LinearLayout contactImg;

  @NonNull
  public final LinearLayout emailImg;

  @NonNull
  public final LinearLayout facebookImg;

  @NonNull
  public final LinearLayout instaImg;

  @NonNull
  public final LinearLayout locationImg;

  @NonNull
  public final LinearLayout phoneImg;

  @NonNull
  public final LinearLayout playstoreImg;

  @NonNull
  public final LinearLayout textImg;

  @NonNull
  public final RelativeLayout toolMain;

  @NonNull
  public final LinearLayout twitterImg;

  @NonNull
  public final TextView typeHeading;

  @NonNull
  public final LinearLayout websiteImg;

  @NonNull
  public final LinearLayout whatsappImg;

  @NonNull
  public final LinearLayout wifiImg;

  @NonNull
  public final LinearLayout youtubeImg;

  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backbtn,
      @NonNull LinearLayout bottomNav, @NonNull LinearLayout calenderImg,
      @NonNull LinearLayout clipboardImg, @NonNull LinearLayout contactImg,
      @NonNull LinearLayout emailImg, @NonNull LinearLayout facebookImg,
      @NonNull LinearLayout instaImg, @NonNull LinearLayout locationImg,
      @NonNull LinearLayout phoneImg, @NonNull LinearLayout playstoreImg,
      @NonNull LinearLayout textImg, @NonNull RelativeLayout toolMain,
      @NonNull LinearLayout twitterImg, @NonNull TextView typeHeading,
      @NonNull LinearLayout websiteImg, @NonNull LinearLayout whatsappImg,
      @NonNull LinearLayout wifiImg, @NonNull LinearLayout youtubeImg) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bottomNav = bottomNav;
    this.calenderImg = calenderImg;
    this.clipboardImg = clipboardImg;
    this.contactImg = contactImg;
    this.emailImg = emailImg;
    this.facebookImg = facebookImg;
    this.instaImg = instaImg;
    this.locationImg = locationImg;
    this.phoneImg = phoneImg;
    this.playstoreImg = playstoreImg;
    this.textImg = textImg;
    this.toolMain = toolMain;
    this.twitterImg = twitterImg;
    this.typeHeading = typeHeading;
    this.websiteImg = websiteImg;
    this.whatsappImg = whatsappImg;
    this.wifiImg = wifiImg;
    this.youtubeImg = youtubeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which is
    // what bind needs; attaching happens by hand afterwards. parent is still passed so layout
    // params are built for it. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A failed check breaks out of this labeled block, skips the return and falls through to the
    // throw with id still set to the id that failed. Lookups run top to bottom, so only the first
    // absent view is reported: if both backbtn and wifiImg are missing, the message names backbtn.
    missingId: {
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.calenderImg;
      LinearLayout calenderImg = ViewBindings.findChildViewById(rootView, id);
      if (calenderImg == null) {
        break missingId;
      }

      id = R.id.clipboardImg;
      LinearLayout clipboardImg = ViewBindings.findChildViewById(rootView, id);
      if (clipboardImg == null) {
        break missingId;
      }

      id = R.id.contactImg;
      LinearLayout contactImg = ViewBindings.findChildViewById(rootView, id);
      if (contactImg == null) {
        break missingId;
      }

      id = R.id.emailImg;
      LinearLayout emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.facebookImg;
      LinearLayout facebookImg = ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.instaImg;
      LinearLayout instaImg = ViewBindings.findChildViewById(rootView, id);
      if (instaImg == null) {
        break missingId;
      }

      id = R.id.locationImg;
      LinearLayout locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.phoneImg;
      LinearLayout phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.playstoreImg;
      LinearLayout playstoreImg = ViewBindings.findChildViewById(rootView, id);
      if (playstoreImg == null) {
        break missingId;
      }

      id = R.id.textImg;
      LinearLayout textImg = ViewBindings.findChildViewById(rootView, id);
      if (textImg == null) {
        break missingId;
      }

      id = R.id.tool_main;
      RelativeLayout toolMain = ViewBindings.findChildViewById(rootView, id);
      if (toolMain == null) {
        break missingId;
      }

      id = R.id.twitterImg;
      LinearLayout twitterImg = ViewBindings.findChildViewById(rootView, id);
      if (twitterImg == null) {
        break missingId;
      }

      id = R.id.type_heading;
      TextView typeHeading = ViewBindings.findChildViewById(rootView, id);
      if (typeHeading == null) {
        break missingId;
      }

      id = R.id.websiteImg;
      LinearLayout websiteImg = ViewBindings.findChildViewById(rootView, id);
      if (websiteImg == null) {
        break missingId;
      }

      id = R.id.whatsappImg;
      LinearLayout whatsappImg = ViewBindings.findChildViewById(rootView, id);
      if (whatsappImg == null) {
        break missingId;
      }

      id = R.id.wifiImg;
      LinearLayout wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      id = R.id.youtubeImg;
      LinearLayout youtubeImg = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImg == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned views. The arguments must follow the
      // constructor's parameter order, since most neighbours share the LinearLayout type and a
      // swap would still compile.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, backbtn, bottomNav, calenderImg,
          clipboardImg, contactImg, emailImg, facebookImg, instaImg, locationImg, phoneImg,
          playstoreImg, textImg, toolMain, twitterImg, typeHeading, websiteImg, whatsappImg,
          wifiImg, youtubeImg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in :id/backbtn, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
