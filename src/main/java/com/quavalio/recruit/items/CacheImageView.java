/*
 * An AppCompatImageView with only the constructors used from code and from XML inflation; it adds
 * no behaviour of its own.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view for icons and pictures.
 */
public class CacheImageView extends AppCompatImageView {
    public CacheImageView(Context context) {
        super(context);
    }

    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
