/*
 * Fixed three-column grid. setUrlList replaces its children with square, centre-cropped images
 * loaded by Glide, up to nine.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine images in a grid of three columns.
 */
public class MyNineGridLayout extends GridLayout {
    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urlList) {
        removeAllViews();
        // Each cell is a third of the screen width, so 1080px gives 360px squares whatever the
        // grid's own width.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        // Urls after the ninth are ignored, and an empty list leaves the grid empty.
        for (int i = 0; i < urlList.size() && i < 9; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(imageView, params);
            Glide.with(getContext()).load(urlList.get(i)).into(imageView);
        }
    }
}
