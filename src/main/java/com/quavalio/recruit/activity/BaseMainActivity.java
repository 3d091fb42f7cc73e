package com.quavalio.recruit.activity;

import com.quavalio.recruit.utils.Utils;

/**
 * A screen of the footer's tabs (NavBarView): home, messages, mine.
 */
public abstract class BaseMainActivity extends BaseActivity {

    /** Opens another tab's screen without animation in place of this one. */
    public void jumpTab(int activityRes) {
        Utils.jumpActivity(this, activityRes);
        overridePendingTransition(0, 0);
        finish();
    }
}
