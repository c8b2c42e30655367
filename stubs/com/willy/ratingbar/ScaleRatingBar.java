// Stands in for ScaleRatingBar (com.willy.ratingbar, not served here): the BaseRatingBar stand-in, under the
// name the layouts use.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
