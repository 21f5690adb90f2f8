/*
 * Horizontal scroller that holds one inner row. setImages rebuilds the row with one screen-wide,
 * centre-cropped ImageView per url, each loaded by Glide.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A row of images, each as wide as the screen, scrolled sideways.
 */
public class Banner extends HorizontalScrollView {
    private final LinearLayout row;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // A HorizontalScrollView accepts a single child, so the images go into this row.
        addView(row);
    }

    public void setImages(List<String> urls) {
        // Clears earlier images, so repeated calls replace the row rather than append to it; an
        // empty list leaves the banner blank.
        row.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image takes the full screen width, so scrolling shows one image per screen.
            row.addView(imageView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(url).into(imageView);
        }
    }
}
