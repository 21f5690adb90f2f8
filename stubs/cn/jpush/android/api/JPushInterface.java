/*
 * Plain stand-in for the JPush push service SDK (not served by any registry): it keeps the
 * device's tags and alias, which the real SDK sends to the push server.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Keeps tags and alias locally; JPush sends them to its server.
 */
public class JPushInterface {
    public static Set<String> tags;
    public static String alias;

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }
}
