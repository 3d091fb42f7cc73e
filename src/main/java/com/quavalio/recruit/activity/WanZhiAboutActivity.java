/*
 * Fetches an article for one of two buttons and, once the response arrives, opens the article
 * screen with the returned content and a title chosen by the remembered button type. btClick
 * stores the type in clickType before sending the request, because onSuccess receives only the API
 * tag and the model, not the type that was requested.
 */
package com.quavalio.recruit.activity;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityAboutUsBinding;
import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

public class WanZhiAboutActivity extends BaseActivity {

    /**
     * Type sent by the last button tap; onSuccess reads it to choose the title.
     */
    int clickType;

    @Override
    void initView() {
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btAgreement.setOnClickListener(v -> {
            btClick(4);
        });

        binding.btTerm.setOnClickListener(v -> {
            btClick(3);
        });
    }

    protected void btClick(int type) {
        clickType = type;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        HttpClient.shareInstance().request(Config.ApiTag.getArticle, map, this);
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object model) {
        dismissLoading();
        // Any other tag or model type, or a result whose data is null, changes nothing beyond
        // dismissing the loading indicator.
        if (tag == Config.ApiTag.getArticle && model instanceof ArticleResult) {
            ArticleResult result = (ArticleResult) model;
            if (result.data == null) {
                return;
            }

            HashMap<String, String> map = new HashMap<>();
            String title;
            // btTerm sends 3 and gets the user agreement title, btAgreement sends 4 and gets the
            // privacy policy title, and any other value gets an empty title.
            if (clickType == 3) {
                title = getString(R.string.user_agreement);
            } else if (clickType == 4) {
                title = getString(R.string.privacy_policy);
            } else {
                title = "";
            }
            map.put("title", title);
            map.put("content", result.data.content);

            Utils.jumpActivity(this, R.string.activity_article, map);
        }
    }
}
