/*
 * Shows a titled feedback text page from the title and content intent extras, with a back button,
 * hidden search and clickable links; it closes itself straight away when content is missing.
 */
package com.quavalio.recruit.activity;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.quavalio.recruit.databinding.ActivityFeedbackBinding;
import com.quavalio.recruit.utils.Utils;

public class WanZhiFeedBackActivity extends BaseActivity {

    ActivityFeedbackBinding binding;
    String title;
    String content;

    @Override
    void initView() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText(title);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> {
            finish();
        });
        binding.layoutTitle.btSearch.setVisibility(View.GONE);
        binding.textContent.setMovementMethod(LinkMovementMethod.getInstance());

        // An absent or empty content extra finishes the screen rather than showing a blank one.
        if (!TextUtils.isEmpty(content)) {
            Utils.setContentText(this, binding.textContent, content);
        } else {
            finish();
        }
    }

    @Override
    protected void checkExtra() {
        // These fields feed initView, which sees null for both unless this has run first.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }
}
