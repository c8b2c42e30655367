/*
 * Gives typed, non-null access to the views of the activity_result layout, so callers avoid their
 * own findViewById calls. inflate builds R.layout.activity_result and passes its root to bind;
 * callers can also call bind directly on a view tree they already hold. bind looks up nineteen
 * child views by ID in a fixed order and throws on the first one absent, so any object it returns
 * has every field set. getRoot hands back the layout's top ConstraintLayout.
 */
package com.zennora.qr.code.password.scanner.wifi.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.qr.code.password.scanner.wifi.scan.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Top view of the tree given to bind; private and reachable only through getRoot, which is why
   * its type has to be ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final CardView cardView;

  /**
   * Named constraintLayout but typed RelativeLayout; if the layout ever declares a different class
   * under R.id.constraintLayout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout copyBtn;

  @NonNull
  public final ScrollView dataScroll;

  @NonNull
  public final ConstraintLayout dynamicBox;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final ImageView flashIc;

  @NonNull
  public final ImageView imageIc;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LinearLayout nativeLl;

  @NonNull
  public final ConstraintLayout shareBtn;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView wifiIc;

  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIc,
      @NonNull CardView cardView, @NonNull RelativeLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout copyBtn,
      @NonNull ScrollView dataScroll, @NonNull ConstraintLayout dynamicBox,
      @NonNull TextView dynamicText, @NonNull ImageView flashIc, @NonNull ImageView imageIc,
      @NonNull ImageView imageView2, @NonNull FrameLayout nativeAdView,
      @NonNull LinearLayout nativeLl, @NonNull ConstraintLayout shareBtn,
      @NonNull TextView textData, @NonNull TextView textType, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ImageView wifiIc) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.copyBtn = copyBtn;
    this.dataScroll = dataScroll;
    this.dynamicBox = dynamicBox;
    this.dynamicText = dynamicText;
    this.flashIc = flashIc;
    this.imageIc = imageIc;
    this.imageView2 = imageView2;
    this.nativeAdView = nativeAdView;
    this.nativeLl = nativeLl;
    this.shareBtn = shareBtn;
    this.textData = textData;
    this.textType = textType;
    this.textView = textView;
    this.textView2 = textView2;
    this.wifiIc = wifiIc;
  }

  /**
   * Returns the same object bind received as rootView, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one and is attached nowhere; the
   * caller must place it.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view. With true, LayoutInflater would
    // return the parent instead, and bind would then search the wrong tree. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID. That skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.back_ic;
      // findChildViewById searches only beneath rootView, so the root's own ID never satisfies a
      // lookup. A null result means no descendant has this ID.
      ImageView backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ConstraintLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.data_scroll;
      ScrollView dataScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataScroll == null) {
        break missingId;
      }

      id = R.id.dynamicBox;
      ConstraintLayout dynamicBox = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBox == null) {
        break missingId;
      }

      id = R.id.dynamicText;
      TextView dynamicText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicText == null) {
        break missingId;
      }

      id = R.id.flash_ic;
      ImageView flashIc = ViewBindings.findChildViewById(rootView, id);
      if (flashIc == null) {
        break missingId;
      }

      id = R.id.image_ic;
      ImageView imageIc = ViewBindings.findChildViewById(rootView, id);
      if (imageIc == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.shareBtn;
      ConstraintLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.text_data;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.wifi_ic;
      ImageView wifiIc = ViewBindings.findChildViewById(rootView, id);
      if (wifiIc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; for any other view class this cast throws
      // ClassCastException, even though all nineteen lookups succeeded.
      return new ActivityResultBinding((ConstraintLayout) rootView, backIc, cardView,
          constraintLayout, constraintLayout2, copyBtn, dataScroll, dynamicBox, dynamicText, flashIc,
          imageIc, imageView2, nativeAdView, nativeLl, shareBtn, textData, textType, textView,
          textView2, wifiIc);
    }
    // Turns the numeric ID into its package:type/name form, for example one ending in id/back_ic.
    // The message therefore names the first missing view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
