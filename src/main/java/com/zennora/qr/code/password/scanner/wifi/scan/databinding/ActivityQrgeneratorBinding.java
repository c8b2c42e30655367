/*
 * Binds the activity_qrgenerator layout to an object whose public final fields reference its child
 * views, including recycler views, a card view, two ColorSeekBar widgets and one field typed only
 * as View. Both inflate overloads end in bind, which resolves the 35 required ids one after
 * another and constructs the object only once every id has produced a view. A missing id stops the
 * sequence at that point and is reported by resource name in a NullPointerException. The root, a
 * ConstraintLayout, is held privately and handed out by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityQrgeneratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bannerConstraint;

  @NonNull
  public final LinearLayout bgColor;

  @NonNull
  public final ImageView bgColorImg;

  @NonNull
  public final TextView bgColorText;

  @NonNull
  public final LinearLayout bgColorsLl;

  @NonNull
  public final ImageView bgGradientColorImg;

  @NonNull
  public final ImageView bgNoColorImg;

  @NonNull
  public final RecyclerView bgRecycler;

  @NonNull
  public final ImageView bgSingleColorImg;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CardView cardView2;

  /**
   * colorSeekBar and colorSeekBar2 are separate widgets bound from the distinct ids color_seek_bar
   * and color_seek_bar_2, so changing one of those ids in the layout affects only its own field.
   */
  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final ColorSeekBar colorSeekBar2;

  @NonNull
  public final LinearLayout colorSeekbarLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final RecyclerView logoRecycler;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final ConstraintLayout qrBackground;

  @NonNull
  public final LinearLayout qrColor;

  @NonNull
  public final ImageView qrColorImg;

  @NonNull
  public final TextView qrColorText;

  @NonNull
  public final ImageView qrLogo;

  @NonNull
  public final RecyclerView qrRecycler;

  /**
   * Declared as plain View, so bind accepts any widget class at rounded_bg_setter, and callers get
   * only the View API unless they cast.
   */
  @NonNull
  public final View roundedBgSetter;

  @NonNull
  public final LinearLayout style;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView type;

  /**
   * Private; only bind calls it, after each argument has been checked for null, so no field can
   * hold null.
   */
  private ActivityQrgeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout bannerConstraint,
      @NonNull LinearLayout bgColor, @NonNull ImageView bgColorImg, @NonNull TextView bgColorText,
      @NonNull LinearLayout bgColorsLl, @NonNull ImageView bgGradientColorImg,
      @NonNull ImageView bgNoColorImg, @NonNull RecyclerView bgRecycler,
      @NonNull ImageView bgSingleColorImg, @NonNull LinearLayout bottomLl,
      @NonNull CardView cardView2, @NonNull ColorSeekBar colorSeekBar,
      @NonNull ColorSeekBar colorSeekBar2, @NonNull LinearLayout colorSeekbarLayout,
      @NonNull ImageView img, @NonNull LinearLayout l2, @NonNull LinearLayout logo,
      @NonNull ImageView logoImg, @NonNull RecyclerView logoRecycler, @NonNull TextView logoText,
      @NonNull ImageView nextBtn, @NonNull ImageView qr, @NonNull ConstraintLayout qrBackground,
      @NonNull LinearLayout qrColor, @NonNull ImageView qrColorImg, @NonNull TextView qrColorText,
      @NonNull ImageView qrLogo, @NonNull RecyclerView qrRecycler, @NonNull View roundedBgSetter,
      @NonNull LinearLayout style, @NonNull ImageView styleImg, @NonNull TextView styleText,
      @NonNull LinearLayout topBar, @NonNull TextView type) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerConstraint = bannerConstraint;
    this.bgColor = bgColor;
    this.bgColorImg = bgColorImg;
    this.bgColorText = bgColorText;
    this.bgColorsLl = bgColorsLl;
    this.bgGradientColorImg = bgGradientColorImg;
    this.bgNoColorImg = bgNoColorImg;
    this.bgRecycler = bgRecycler;
    this.bgSingleColorImg = bgSingleColorImg;
    this.bottomLl = bottomLl;
    this.cardView2 = cardView2;
    this.colorSeekBar = colorSeekBar;
    this.colorSeekBar2 = colorSeekBar2;
    this.colorSeekbarLayout = colorSeekbarLayout;
    this.img = img;
    this.l2 = l2;
    this.logo = logo;
    this.logoImg = logoImg;
    this.logoRecycler = logoRecycler;
    this.logoText = logoText;
    this.nextBtn = nextBtn;
    this.qr = qr;
    this.qrBackground = qrBackground;
    this.qrColor = qrColor;
    this.qrColorImg = qrColorImg;
    this.qrColorText = qrColorText;
    this.qrLogo = qrLogo;
    this.qrRecycler = qrRecycler;
    this.roundedBgSetter = roundedBgSetter;
    this.style = style;
    this.styleImg = styleImg;
    this.styleText = styleText;
    this.topBar = topBar;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrgeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrgeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // attaching to parent, when asked, follows as a separate addView. With attachToParent true and
    // parent null, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_qrgenerator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrgeneratorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw with id left at
    // the failing lookup. Order decides what is reported: if back_btn resolves but both bg_color
    // and type are missing, the message names bg_color, the first absent id in this sequence.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner_constraint;
      ConstraintLayout bannerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraint == null) {
        break missingId;
      }

      id = R.id.bg_color;
      LinearLayout bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.bg_color_img;
      ImageView bgColorImg = ViewBindings.findChildViewById(rootView, id);
      if (bgColorImg == null) {
        break missingId;
      }

      id = R.id.bg_color_text;
      TextView bgColorText = ViewBindings.findChildViewById(rootView, id);
      if (bgColorText == null) {
        break missingId;
      }

      id = R.id.bg_colors_ll;
      LinearLayout bgColorsLl = ViewBindings.findChildViewById(rootView, id);
      if (bgColorsLl == null) {
        break missingId;
      }

      id = R.id.bg_gradient_color_img;
      ImageView bgGradientColorImg = ViewBindings.findChildViewById(rootView, id);
      if (bgGradientColorImg == null) {
        break missingId;
      }

      id = R.id.bg_no_color_img;
      ImageView bgNoColorImg = ViewBindings.findChildViewById(rootView, id);
      if (bgNoColorImg == null) {
        break missingId;
      }

      id = R.id.bg_recycler;
      RecyclerView bgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bgRecycler == null) {
        break missingId;
      }

      id = R.id.bg_single_color_img;
      ImageView bgSingleColorImg = ViewBindings.findChildViewById(rootView, id);
      if (bgSingleColorImg == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.color_seek_bar;
      // ColorSeekBar comes from the com.divyanshu.colorseekbar library. If a view of another class
      // sits at this id, the assignment fails with ClassCastException rather than with the
      // missing-view error below.
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.color_seek_bar_2;
      ColorSeekBar colorSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar2 == null) {
        break missingId;
      }

      id = R.id.color_seekbar_layout;
      LinearLayout colorSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.logo_recycler;
      RecyclerView logoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logoRecycler == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.qr_background;
      ConstraintLayout qrBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrBackground == null) {
        break missingId;
      }

      id = R.id.qr_color;
      LinearLayout qrColor = ViewBindings.findChildViewById(rootView, id);
      if (qrColor == null) {
        break missingId;
      }

      id = R.id.qr_color_img;
      ImageView qrColorImg = ViewBindings.findChildViewById(rootView, id);
      if (qrColorImg == null) {
        break missingId;
      }

      id = R.id.qr_color_text;
      TextView qrColorText = ViewBindings.findChildViewById(rootView, id);
      if (qrColorText == null) {
        break missingId;
      }

      id = R.id.qr_logo;
      ImageView qrLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrLogo == null) {
        break missingId;
      }

      id = R.id.qr_recycler;
      RecyclerView qrRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrRecycler == null) {
        break missingId;
      }

      id = R.id.rounded_bg_setter;
      // No class check beyond View applies here, so this lookup fails only when the id is absent.
      View roundedBgSetter = ViewBindings.findChildViewById(rootView, id);
      if (roundedBgSetter == null) {
        break missingId;
      }

      id = R.id.style;
      LinearLayout style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.style_img;
      ImageView styleImg = ViewBindings.findChildViewById(rootView, id);
      if (styleImg == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup produced a view. The arguments must follow the
      // constructor's parameter order exactly; many neighbours share a type, for example
      // bgColorImg and bgGradientColorImg are both ImageView, so a swap would still compile and
      // wire the wrong views.
      return new ActivityQrgeneratorBinding((ConstraintLayout) rootView, backBtn,
          bannerConstraint, bgColor, bgColorImg, bgColorText, bgColorsLl, bgGradientColorImg,
          bgNoColorImg, bgRecycler, bgSingleColorImg, bottomLl, cardView2, colorSeekBar,
          colorSeekBar2, colorSeekbarLayout, img, l2, logo, logoImg, logoRecycler, logoText,
          nextBtn, qr, qrBackground, qrColor, qrColorImg, qrColorText, qrLogo, qrRecycler,
          roundedBgSetter, style, styleImg, styleText, topBar, type);
    }
    // Converts the numeric id into a package:type/entry resource name, ending for instance in
    // :id/bg_color, so the message points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout without a required view fails at bind time
    // instead of through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
