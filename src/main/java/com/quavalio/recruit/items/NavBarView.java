/*
 * Footer tab bar built in code. setIndex creates one equal-width TextView per entry of the
 * parallel arrays and colours the tab whose number matches the given index. Every other tab gets a
 * click that asks the hosting BaseMainActivity to jump to that tab's screen.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseMainActivity;
import com.quavalio.recruit.utils.Utils;

/**
 * The footer's tabs. The current one is marked; the others open their screen.
 */
public class NavBarView extends LinearLayout {
    // The numbers the screens pass to setIndex: 1 home, 3 messages, 4 mine.
    private static final int[] INDEX = {1, 3, 4};
    /**
     * TITLE and SCREEN are read at the same position as INDEX, so the three arrays must keep the
     * same length and order.
     */
    private static final String[] TITLE = {"首页", "消息", "我的"};
    private static final int[] SCREEN = {R.string.activity_main, R.string.activity_message, R.string.activity_mine};

    public NavBarView(Context context) {
        this(context, null);
    }

    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndex(int index, BaseMainActivity activity) {
        // Old tabs are removed first, so calling setIndex again does not add them twice.
        removeAllViews();
        int padding = Utils.dip2px(getContext(), 12);
        for (int i = 0; i < INDEX.length; i++) {
            TextView tab = new TextView(getContext());
            // Zero width with weight 1 gives each of the three tabs an equal third of the bar.
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setText(TITLE[i]);
            // An index matching no entry leaves every tab unselected, grey and clickable.
            boolean current = INDEX[i] == index;
            tab.setSelected(current);
            tab.setTextColor(ContextCompat.getColor(getContext(), current ? R.color.main_color : R.color.textGrey));
            if (!current) {
                // Copied into a local because the lambda cannot capture the changing loop variable
                // i.
                int screen = SCREEN[i];
                tab.setOnClickListener(v -> activity.jumpTab(screen));
            }
            addView(tab);
        }
    }
}
