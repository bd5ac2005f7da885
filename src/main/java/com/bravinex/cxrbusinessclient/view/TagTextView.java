/*
 * A TextView subclass that adds nothing: each of its three constructors only passes its arguments
 * to the matching TextView constructor, so it inflates and behaves like TextView.
 */
package com.bravinex.cxrbusinessclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Product title text in the goods lists (item_product_list, item_home_commend).
 */
public class TagTextView extends TextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
