package com.quavalio.recruit.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.google.gson.Gson;
import com.quavalio.recruit.databinding.ActivityContactUsBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.utils.Utils;

/**
 * The company of a job: the extra "title" is its name, "detail" the job whose companyDetail is shown.
 */
public class CompanyActivity extends BaseActivity {

    ActivityContactUsBinding binding;
    String title;
    DetailModel detail;

    @Override
    protected void checkExtra() {
        title = getIntent().getStringExtra("title");
        detail = new Gson().fromJson(getIntent().getStringExtra("detail"), DetailModel.class);
    }

    @Override
    void initView() {
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText(title);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> {
            finish();
        });
        binding.textContent.setMovementMethod(LinkMovementMethod.getInstance());
        Utils.setContentText(this, binding.textContent, detail.companyDetail);
    }
}
