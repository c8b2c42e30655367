/*
 * Wraps the views of the activity_new_main layout in one object whose public final fields give
 * typed access to each required child view and to a nested binding for the drawer. Callers get an
 * instance only through the static methods. inflate builds the view tree from the layout and hands
 * its root to bind, while bind can also wrap a root that already exists. bind resolves every
 * required child by id in a fixed order, then either passes them all to the private constructor or
 * throws naming the first one it could not find. Every field is final and set once, so an instance
 * stays tied to the one view tree it was bound to.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot as the ConstraintLayout
   * type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnPremium;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ConstraintLayout createQr;

  @NonNull
  public final ImageView createQrIcon;

  @NonNull
  public final TextView createQrText;

  /**
   * Holds a binding rather than a view: bind finds the drawer's root view and wraps it with
   * CustomDrawerBinding.bind, so code reaches the drawer through that binding, not through a raw
   * View.
   */
  @NonNull
  public final CustomDrawerBinding customDrawer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final LinearLayout imageView3;

  @NonNull
  public final ImageView menuIc;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ConstraintLayout productScan;

  @NonNull
  public final ImageView productScanIcon;

  @NonNull
  public final TextView productScanText;

  @NonNull
  public final ConstraintLayout scanWifi;

  @NonNull
  public final ImageView scanWifiIcon;

  @NonNull
  public final TextView scanWifiText;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final ConstraintLayout showHistory;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; the constructor does nothing beyond storing them.
   */
  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnPremium, @NonNull LinearLayout card,
      @NonNull ConstraintLayout createQr, @NonNull ImageView createQrIcon,
      @NonNull TextView createQrText, @NonNull CustomDrawerBinding customDrawer,
      @NonNull Guideline guidelineLeft, @NonNull ImageView historyIcon,
      @NonNull TextView historyText, @NonNull LinearLayout imageView3, @NonNull ImageView menuIc,
      @NonNull FrameLayout nativeAdView, @NonNull ConstraintLayout productScan,
      @NonNull ImageView productScanIcon, @NonNull TextView productScanText,
      @NonNull ConstraintLayout scanWifi, @NonNull ImageView scanWifiIcon,
      @NonNull TextView scanWifiText, @NonNull ConstraintLayout setting,
      @NonNull ImageView settingIcon, @NonNull TextView settingText,
      @NonNull ConstraintLayout showHistory) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.card = card;
    this.createQr = createQr;
    this.createQrIcon = createQrIcon;
    this.createQrText = createQrText;
    this.customDrawer = customDrawer;
    this.guidelineLeft = guidelineLeft;
    this.historyIcon = historyIcon;
    this.historyText = historyText;
    this.imageView3 = imageView3;
    this.menuIc = menuIc;
    this.nativeAdView = nativeAdView;
    this.productScan = productScan;
    this.productScanIcon = productScanIcon;
    this.productScanText = productScanText;
    this.scanWifi = scanWifi;
    this.scanWifiIcon = scanWifiIcon;
    this.scanWifiText = scanWifiText;
    this.setting = setting;
    this.settingIcon = settingIcon;
    this.settingText = settingText;
    this.showHistory = showHistory;
  }

  /**
   * Returns the same object bind received, so changes made through it show in the live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root comes back detached
   * and without layout params derived from a parent.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, and adds the
   * root itself afterward when attachToParent is true; that case needs a non-null parent, since
   * addView is called on it. Because addView runs before bind, a missing view makes bind throw
   * after the root has already been added to the parent.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the layout's ids, not only one from inflate. Each id is
   * searched under rootView with ViewBindings.findChildViewById, and the first null jumps to the
   * throw below. If every child exists, rootView is still cast to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    // Lookups follow the field order, so when several views are absent the message names only the
    // first; for example, with btn_premium present and both card and menu_ic absent, card is
    // reported.
    missingId: {
      id = R.id.btn_premium;
      LottieAnimationView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.create_qr;
      ConstraintLayout createQr = ViewBindings.findChildViewById(rootView, id);
      if (createQr == null) {
        break missingId;
      }

      id = R.id.create_qr_icon;
      ImageView createQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (createQrIcon == null) {
        break missingId;
      }

      id = R.id.create_qr_text;
      TextView createQrText = ViewBindings.findChildViewById(rootView, id);
      if (createQrText == null) {
        break missingId;
      }

      id = R.id.custom_drawer;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding built next.
      View customDrawer = ViewBindings.findChildViewById(rootView, id);
      if (customDrawer == null) {
        break missingId;
      }
      // Built as soon as the drawer view is found; if a later lookup fails, this nested binding is
      // dropped along with every view found so far.
      CustomDrawerBinding binding_customDrawer = CustomDrawerBinding.bind(customDrawer);

      id = R.id.guideline_left;
      // A Guideline is still a View with an id, so it is found and checked like the visible
      // children, and its absence fails bind the same way.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      LinearLayout imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.menu_ic;
      ImageView menuIc = ViewBindings.findChildViewById(rootView, id);
      if (menuIc == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.product_scan;
      ConstraintLayout productScan = ViewBindings.findChildViewById(rootView, id);
      if (productScan == null) {
        break missingId;
      }

      id = R.id.product_scan_icon;
      ImageView productScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (productScanIcon == null) {
        break missingId;
      }

      id = R.id.product_scan_text;
      TextView productScanText = ViewBindings.findChildViewById(rootView, id);
      if (productScanText == null) {
        break missingId;
      }

      id = R.id.scan_wifi;
      ConstraintLayout scanWifi = ViewBindings.findChildViewById(rootView, id);
      if (scanWifi == null) {
        break missingId;
      }

      id = R.id.scan_wifi_icon;
      ImageView scanWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiIcon == null) {
        break missingId;
      }

      id = R.id.scan_wifi_text;
      TextView scanWifiText = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiText == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.show_history;
      ConstraintLayout showHistory = ViewBindings.findChildViewById(rootView, id);
      if (showHistory == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's top element is a
      // ConstraintLayout, matching getRoot's return type.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, btnPremium, card, createQr,
          createQrIcon, createQrText, binding_customDrawer, guidelineLeft, historyIcon, historyText,
          imageView3, menuIc, nativeAdView, productScan, productScanIcon, productScanText, scanWifi,
          scanWifiIcon, scanWifiText, setting, settingIcon, settingText, showHistory);
    }
    // Converts the int id of the first missing view into its package:type/entry resource name, so
    // the message ends in something like id/card instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands back an object with an absent field;
    // the exception also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
