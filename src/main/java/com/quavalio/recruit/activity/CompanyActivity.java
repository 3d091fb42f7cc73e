package com.quavalio.recruit.activity;

import com.google.gson.Gson;
import com.quavalio.recruit.model.DetailModel;

/**
 * The company of a job, on the contact page: the extra "title" is its name, "detail" the job whose
 * companyDetail is shown.
 */
public class CompanyActivity extends WanZhiContactActivity {

    @Override
    protected void checkExtra() {
        title = getIntent().getStringExtra("title");
        content = new Gson().fromJson(getIntent().getStringExtra("detail"), DetailModel.class).companyDetail;
    }
}
