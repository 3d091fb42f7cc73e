/*
 * Lists the user's collected or enrolled jobs. Both flags come from the intent in checkExtra,
 * before initView uses them for the title, the optional back button and the list mode.
 */
package com.quavalio.recruit.activity;

import android.view.View;

import com.quavalio.recruit.databinding.ActivityHistoryBinding;

/**
 * The user's collected jobs, or the enrolled ones with the extra isEnroll; a back button with canBack.
 */
public class HistoryActivity extends BaseActivity {

    ActivityHistoryBinding binding;
    boolean canBack;
    boolean isEnroll;

    @Override
    protected void checkExtra() {
        canBack = getIntent().getBooleanExtra("canBack", false);
        isEnroll = getIntent().getBooleanExtra("isEnroll", false);
    }

    @Override
    void initView() {
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText(isEnroll ? "我的报名" : "我的收藏");
        if (canBack) {
            binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
            binding.layoutTitle.btBack.setOnClickListener(v -> {
                finish();
            });
        }
        // Passes 2 for enrolled and 1 for collected; JobListView sends that number as the history
        // request's type.
        binding.listView.listView.setActivity(this, binding.refreshLayout, isEnroll ? 2 : 1);
    }
}
