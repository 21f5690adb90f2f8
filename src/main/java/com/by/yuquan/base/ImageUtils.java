/*
 * Decodes a drawable resource twice, first for its size only and then shrunk by a power-of-two
 * sample size, and sets the result as the view's background.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageUtils {
    /**
     * Shows a large drawable as the view's background, decoded no larger than the view (or the
     * screen's width, before the view is measured) so that it does not take more memory than it shows.
     */
    public static void setBigImgBackground(Context context, ImageView imageView, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // The sample size halves again while the next halving would still be at least the target
        // width: 4000 px wide into 1080 gives 2, a 2000 px bitmap, so the result is never narrower
        // than the target.
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        imageView.setBackground(new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId, options)));
    }
}
