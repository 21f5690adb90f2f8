/*
 * Applies the theme colour from resources to a view's background, with one special style for a
 * rounded button.
 */
package com.by.yuquan.app.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

/**
 * Colours views with the app's theme colour.
 */
public class Theme {
    /** Type 5 is a rounded text button: theme colour behind white text; any other type gets the colour as its background. */
    public static void setThemeColor(View view, int type) {
        int color = view.getResources().getColor(R.color.theme);
        if (type == 5) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // A 15dp radius, converted to pixels for the screen's density.
            drawable.setCornerRadius(ScreenTools.instance(view.getContext()).dip2px(15));
            view.setBackground(drawable);
            ((TextView) view).setTextColor(Color.WHITE);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
