// Stand-in for com.zackratos.ultimatebarx (not served by the registry): a transparent status bar; without
// fitWindow the content is drawn under it.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

public class UltimateBarX {
    final Activity activity;
    BarConfig config = BarConfig.Companion.newInstance();

    UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX config(BarConfig config) {
        this.config = config;
        return this;
    }

    public void applyStatusBar() {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (!config.getFitWindow()) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
