/*
 * Shows a titled text page built from the title and content intent extras, with a back button,
 * hidden search and clickable links, and closes itself at once when content is missing.
 */
package com.quavalio.recruit.activity;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.quavalio.recruit.databinding.ActivityContactUsBinding;
import com.quavalio.recruit.utils.Utils;

public class WanZhiContactActivity extends BaseActivity {

    ActivityContactUsBinding binding;
    String title;
    String content;

    @Override
    void initView() {
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText(title);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> {
            finish();
        });
        binding.layoutTitle.btSearch.setVisibility(View.GONE);
        binding.textContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Null or empty content finishes the activity instead of showing an empty page.
        if (!TextUtils.isEmpty(content)) {
            Utils.setContentText(this, binding.textContent, content);
        } else {
            finish();
        }

    }

    @Override
    protected void checkExtra() {
        // initView reads the fields set here, so both stay null unless this runs before it.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

}
