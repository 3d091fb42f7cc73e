/*
 * Fills the job detail screen from the model held by the parent class: title, summary, poster,
 * contact, company name and a star rating, plus collect buttons that follow model.collection.
 * Contact details stay visible only while a non-empty token is stored, which is checked when
 * binding and again in onStart. Tapping the company row hands the whole model as JSON to the
 * company screen.
 */
package com.quavalio.recruit.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

public class WanZhiDetailActivity extends DetailActivity {
    @Override
    protected void initView() {
        super.initView();

        binding.layoutTitle.btSearch.setVisibility(View.GONE);
        binding.layoutTitle.textTitle.setText("职位详情");
        binding.btCopy.setOnClickListener(v -> {
            startContact();
        });
    }

    @Override
    protected void bindDetail() {
        binding.layoutJobTitle.textDetailTitle.setText(model.title);
        // Exactly five comma-separated fields give a time and unit from field 0 and a line joining
        // fields 2 to 4 with "|"; any other count shows the summary unchanged.
        String[] fields = model.summary.split(",");
        if (fields.length == 5) {
            // When field 0 is longer than three characters, its last three become the unit and the
            // trimmed rest becomes the time, so "25 usd" gives "usd" and "25". Shorter values go
            // whole to the time view, and the unit view is left as it was.
            if (fields[0].length() > 3) {
                String unit = fields[0].substring(fields[0].length() - 3);
                String time = fields[0].substring(0, fields[0].length() - 3);
                binding.layoutJobTitle.textTime.setText(time.trim());
                binding.layoutJobTitle.textTimeUnit.setText(unit);
            } else {
                binding.layoutJobTitle.textTime.setText(fields[0]);
            }
            binding.layoutJobTitle.textSummary.setText(fields[2] + "|" + fields[3] + "|" + fields[4]);
        } else {
            binding.layoutJobTitle.textSummary.setText(model.summary);
        }
        changeCollectButton();

        String poster = model.poster;
        // A null or empty postType leaves the poster name without the bracketed suffix.
        if (!TextUtils.isEmpty(model.postType)) {
            poster += "(" + model.postType + ")";
        }
        binding.layoutContact.textContact.setText("发布者:" + poster);

        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            binding.layoutContactDetail.setVisibility(View.GONE);
        } else {
            binding.layoutContactDetail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(model.contactType)) {
            binding.textContactType.setText(model.contactType);
            binding.textContactDetail.setText(model.contactDetail);
        }

        binding.layoutJobCompany.textCompanyName.setText(model.companyName);

        // The score gets a fixed ".0" suffix, so a score of 4 shows as "4.0".
        binding.layoutJobCompany.textRate.setText(model.score + ".0");

        ImageView[] imgRate = new ImageView[]{
                binding.layoutJobCompany.imgRate1,
                binding.layoutJobCompany.imgRate2,
                binding.layoutJobCompany.imgRate3,
                binding.layoutJobCompany.imgRate4,
                binding.layoutJobCompany.imgRate5,
        };
        // For scores 1 to 5, stars from index 4 down to index score get the empty drawable: score
        // 3 empties indexes 4 and 3 and leaves the first three as the layout drew them. Any other
        // score changes no star.
        if (model.score <= 5 && model.score >= 1) {
            for (int i = imgRate.length - 1; i > model.score - 1; i--) {
                imgRate[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_no));
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs the same token check on every start, so a login finished on another screen reveals
        // the contact details on return.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            binding.layoutContactDetail.setVisibility(View.GONE);
        } else {
            binding.layoutContactDetail.setVisibility(View.VISIBLE);
        }
    }

    private void collectClick() {
        // Without a token, the login prompt replaces the collect action.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            showLoginAlert(2);
        } else {
            startCollect();
        }
    }

    @Override
    protected void bindClick() {
        binding.layoutContact.btContact.setOnClickListener(v -> {
            contactClick();
        });
        binding.layoutContact.btCollect.setOnClickListener(v -> {
            collectClick();
        });
        binding.layoutContact.btUnCollect.setOnClickListener(v -> {
            collectClick();
        });
        binding.layoutJobCompany.layoutCompany.setOnClickListener(v -> {
            showCompanyDetail();
        });
    }

    @Override
    protected void changeCollectButton() {
        // Values other than 1 and 2 leave both buttons unchanged.
        switch (model.collection) {
            case 1:
                binding.layoutContact.btCollect.setVisibility(View.VISIBLE);
                binding.layoutContact.btUnCollect.setVisibility(View.GONE);
                break;
            case 2:
                binding.layoutContact.btCollect.setVisibility(View.GONE);
                binding.layoutContact.btUnCollect.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void showCompanyDetail() {
        // With no company detail, the tap does nothing.
        if (TextUtils.isEmpty(model.companyDetail)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("title", model.companyName);
        // Clearing logo here also clears it on the model this screen shows.
        model.logo = "";
        map.put("detail", new Gson().toJson(model));

        Utils.jumpActivity(this, R.string.activity_company, map);
    }

}
