/*
 * An activity whose view setup does nothing, so no content is set.
 */
package com.quavalio.recruit.activity;

public class WanZhiMessageDetailActivity extends BaseActivity {
    @Override
    protected void initView() {

    }
}
