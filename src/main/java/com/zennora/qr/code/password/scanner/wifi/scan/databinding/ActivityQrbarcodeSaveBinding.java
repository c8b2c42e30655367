/*
 * Wraps the views of the activity_qrbarcode_save layout, rooted at a ConstraintLayout, in one
 * object with a public final field for each of its nineteen required children. inflate turns the
 * layout into a view tree and passes its root to bind, which can also wrap a tree built elsewhere.
 * bind finds the children by id in field order, then either builds the instance through the
 * private constructor or throws naming the first missing id. Since every field is final and set
 * once, an instance always refers to the one tree it was bound to.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityQrbarcodeSaveBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addToImage;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bannerConstraint;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ScrollView dataScroll;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout qrBackground;

  @NonNull
  public final ConstraintLayout saveImage;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ConstraintLayout shareImage;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so only bind creates instances, after checking that none of the nineteen views is
   * null; the constructor just stores them.
   */
  private ActivityQrbarcodeSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addToImage, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout bannerConstraint, @NonNull CardView cardView, @NonNull TextView data,
      @NonNull ScrollView dataScroll, @NonNull ImageView homeBtn, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView img, @NonNull LinearLayout l2,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout qrBackground,
      @NonNull ConstraintLayout saveImage, @NonNull ScrollView scrollView2,
      @NonNull ConstraintLayout shareImage, @NonNull LinearLayout topBar,
      @NonNull ImageView typeImg, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.addToImage = addToImage;
    this.backBtn = backBtn;
    this.bannerConstraint = bannerConstraint;
    this.cardView = cardView;
    this.data = data;
    this.dataScroll = dataScroll;
    this.homeBtn = homeBtn;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.img = img;
    this.l2 = l2;
    this.linearLayout3 = linearLayout3;
    this.qrBackground = qrBackground;
    this.saveImage = saveImage;
    this.scrollView2 = scrollView2;
    this.shareImage = shareImage;
    this.topBar = topBar;
    this.typeImg = typeImg;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the root comes back
   * detached and with no layout params taken from a parent.
   */
  @NonNull
  public static ActivityQrbarcodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for layout params and attaches with addView afterward, so
   * attachToParent true with a null parent fails at that call. Because addView comes before bind,
   * a missing view makes bind throw after the root has already been added.
   */
  @NonNull
  public static ActivityQrbarcodeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrbarcode_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the nineteen lookups must succeed; the first null breaks out of the labeled block
   * to the throw, and the views found before it are dropped.
   */
  @NonNull
  public static ActivityQrbarcodeSaveBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.add_to_image;
      CardView addToImage = ViewBindings.findChildViewById(rootView, id);
      if (addToImage == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The banner_constraint, type_img and type_text ids also appear in the other screen's
      // binding; each binding searches only under the root it is given, so those ids resolve
      // within this tree.
      id = R.id.banner_constraint;
      ConstraintLayout bannerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraint == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.data_scroll;
      ScrollView dataScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataScroll == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.qr_background;
      ConstraintLayout qrBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrBackground == null) {
        break missingId;
      }

      id = R.id.save_image;
      ConstraintLayout saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.share_image;
      ConstraintLayout shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // Reached only after all lookups succeed; the root is cast to ConstraintLayout here, so a
      // tree whose top element is another type throws ClassCastException at this point.
      return new ActivityQrbarcodeSaveBinding((ConstraintLayout) rootView, addToImage, backBtn,
          bannerConstraint, cardView, data, dataScroll, homeBtn, imageView2, imageView3, img, l2,
          linearLayout3, qrBackground, saveImage, scrollView2, shareImage, topBar, typeImg,
          typeText);
    }
    // For example, if add_to_image and back_btn are both missing, only add_to_image is reported,
    // because its lookup runs first; the resource name then ends in id/add_to_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an absent view; it
    // propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
