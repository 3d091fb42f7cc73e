/*
 * Helpers shared by the screens: opening an activity whose class name sits in a string resource,
 * reading and writing strings in the private "recruit" preferences (where HttpClient finds the
 * token), rendering HTML into a TextView and converting dp to pixels.
 */
package com.quavalio.recruit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class Utils {
    /** Items asked for per page of a list. */
    public static final int PageSize = 5;

    /**
     * The screen named by the class name in the string resource, or null when no such class exists (then
     * nothing opens).
     */
    public static Intent buildIntent(Context context, int activityRes) {
        try {
            // The resource must hold a fully qualified class name, because Class.forName resolves
            // it exactly as written.
            return new Intent(context, Class.forName(context.getString(activityRes)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Copies each map entry into the intent as a String extra. A null map, or a class that is not
     * found, adds nothing.
     */
    private static Intent buildIntent(Context context, int activityRes, HashMap<String, String> map) {
        Intent intent = buildIntent(context, activityRes);
        if (intent != null && map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    public static void jumpActivity(Context context, int activityRes) {
        jumpActivity(context, activityRes, null);
    }

    /**
     * When the class is not found, nothing starts and the caller gets no error.
     */
    public static void jumpActivity(Context context, int activityRes, HashMap<String, String> map) {
        Intent intent = buildIntent(context, activityRes, map);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The started screen's result comes back to this activity under requestCode.
     */
    public static void jumpActivityForResult(Activity activity, int activityRes, HashMap<String, String> map, int requestCode) {
        Intent intent = buildIntent(activity, activityRes, map);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, so callers test isEmpty to detect the logged-out
        // state.
        return context.getSharedPreferences("recruit", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right afterwards already sees the new value.
        context.getSharedPreferences("recruit", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Shows HTML content; its links work once the view has a LinkMovementMethod. */
    public static void setContentText(Context context, TextView textView, String content) {
        // Html.fromHtml turns each anchor in the content into a URLSpan.
        textView.setText(Html.fromHtml(content));
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
