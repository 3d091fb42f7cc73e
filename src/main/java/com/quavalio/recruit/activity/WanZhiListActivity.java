/*
 * Shows one of two lists chosen by the type extra. Type 0, which is also the default when the
 * extra is absent, gets the first title and listView mode true; any other value gets the second
 * title and mode false.
 */
package com.quavalio.recruit.activity;

import android.view.View;

import com.quavalio.recruit.databinding.ActivityListBinding;

public class WanZhiListActivity extends BaseActivity {

    ActivityListBinding binding;
    int type = 0;

    @Override
    protected void initView() {
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.titleBase.setVisibility(View.VISIBLE);
        if (type == 0) {
            binding.layoutTitle.textTitle.setText("系统通知");
            binding.listView.setActivity(this, binding.refreshLayout, true);
        } else {
            binding.layoutTitle.textTitle.setText("工作邀请");
            binding.listView.setActivity(this, binding.refreshLayout, false);
        }
    }

    @Override
    protected void checkExtra() {
        type = getIntent().getIntExtra("type", 0);
    }

}
