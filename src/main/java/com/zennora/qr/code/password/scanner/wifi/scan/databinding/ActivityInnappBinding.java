/*
 * Ties the views of the activity_innapp layout to fifteen typed fields plus the RelativeLayout
 * root. inflate creates the tree from the layout, adds it to a parent only on request, and hands
 * it to bind. bind resolves each child by id in declaration order. Construction happens only when
 * every lookup succeeds; otherwise bind throws a NullPointerException whose message is the
 * resource name of the first view it could not find.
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

public final class ActivityInnappBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the view bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView bottomTv;
    @NonNull
    public final LinearLayout bottomView;
    @NonNull
    public final LinearLayout buyNow;
    @NonNull
    public final ImageView limiteddLeft;
    @NonNull
    public final ImageView limiteddRight;
    /**
     * linearLayout3 and listmain are both LinearLayouts, told apart only by their ids.
     */
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout listmain;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final TextView no;
    @NonNull
    public final TextView priceDes;
    @NonNull
    public final LinearLayout titllay;
    /**
     * A RelativeLayout found by R.id.top_main beneath the root; it is a separate view from
     * rootView.
     */
    @NonNull
    public final RelativeLayout topMain;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvTerms;
    @NonNull
    public final TextView yearlyprice;

    /**
     * Private and called only from bind once all fifteen views are found, so every field is
     * non-null.
     */
    private ActivityInnappBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTv, @NonNull LinearLayout bottomView, @NonNull LinearLayout buyNow, @NonNull ImageView limiteddLeft, @NonNull ImageView limiteddRight, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout listmain, @NonNull TextView nextBtn, @NonNull TextView no, @NonNull TextView priceDes, @NonNull LinearLayout titllay, @NonNull RelativeLayout topMain, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull TextView yearlyprice) {
        this.rootView = rootView;
        this.bottomTv = bottomTv;
        this.bottomView = bottomView;
        this.buyNow = buyNow;
        this.limiteddLeft = limiteddLeft;
        this.limiteddRight = limiteddRight;
        this.linearLayout3 = linearLayout3;
        this.listmain = listmain;
        this.nextBtn = nextBtn;
        this.no = no;
        this.priceDes = priceDes;
        this.titllay = titllay;
        this.topMain = topMain;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.yearlyprice = yearlyprice;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityInnappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityInnappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root rather than parent; a non-null
        // parent still supplies layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_innapp, parent, false);
        // parent must be non-null whenever attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityInnappBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a failed one, it identifies the missing view
        // for the message at the end.
        int id;
        // Leaving this labeled block by any break means some view was missing; success returns
        // from inside it.
        label167: {
            id = R.id.bottomTv;
            // findChildViewById looks only among rootView's descendants and returns null when the
            // id is absent; the cast assumes the layout declares a TextView there.
            TextView bottomTv = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (bottomTv != null) {
                id = R.id.bottom_view;
                LinearLayout bottomView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (bottomView != null) {
                    id = R.id.buy_now;
                    LinearLayout buyNow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (buyNow != null) {
                        // limitedd_left and limitedd_right are two separate required ImageViews,
                        // and both must be present.
                        id = R.id.limitedd_left;
                        ImageView limiteddLeft = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (limiteddLeft != null) {
                            id = R.id.limitedd_right;
                            ImageView limiteddRight = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (limiteddRight != null) {
                                id = R.id.linearLayout3;
                                LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout3 != null) {
                                    id = R.id.listmain;
                                    LinearLayout listmain = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (listmain != null) {
                                        id = R.id.next_btn;
                                        TextView nextBtn = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (nextBtn != null) {
                                            // R.id.no is looked up like the others; if it is
                                            // absent, id stays R.id.no and the message ends in
                                            // id/no.
                                            id = R.id.no;
                                            TextView no = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (no != null) {
                                                id = R.id.price_des;
                                                TextView priceDes = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (priceDes != null) {
                                                    id = R.id.titllay;
                                                    LinearLayout titllay = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (titllay != null) {
                                                        id = R.id.top_main;
                                                        RelativeLayout topMain = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                        if (topMain != null) {
                                                            id = R.id.tv_privacy;
                                                            TextView tvPrivacy = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPrivacy != null) {
                                                                id = R.id.tv_terms;
                                                                TextView tvTerms = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (tvTerms != null) {
                                                                    id = R.id.yearlyprice;
                                                                    TextView yearlyprice = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (yearlyprice != null) {
                                                                        // Every lookup has found its view here; the cast
                                                                        // requires rootView to be a RelativeLayout.
                                                                        return new ActivityInnappBinding((RelativeLayout)rootView, bottomTv, bottomView, buyNow, limiteddLeft, limiteddRight, linearLayout3, listmain, nextBtn, no, priceDes, titllay, topMain, tvPrivacy, tvTerms, yearlyprice);
                                                                    }
                                                                    // Reached only when yearlyprice, the last lookup, is
                                                                    // missing; id equals R.id.yearlyprice.
                                                                    break label167;
                                                                }
                                                                // Reached when tvTerms is null, with id =
                                                                // R.id.tv_terms.
                                                                break label167;
                                                            }
                                                            break label167;
                                                        }
                                                        break label167;
                                                    }
                                                    break label167;
                                                }
                                                break label167;
                                            }
                                            break label167;
                                        }
                                        break label167;
                                    }
                                    break label167;
                                }
                                break label167;
                            }
                            break label167;
                        }
                        break label167;
                    }
                    break label167;
                }
                break label167;
            }

            // Reached only when bottomTv, the first lookup, returns null.
            break label167;
        }

        // For example, a missing buy_now makes getResourceName return a name ending in id/buy_now,
        // which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
