/*
 * Runs the profile tab, wiring menu buttons to history, article and settings screens and showing
 * counts fetched from the server. Article buttons call the parent's btClick with type 1 or 2, and
 * isFeedBack records which of the two type-2 buttons was tapped, so onSuccess can pick the target
 * screen. History buttons go to login first when no token is stored, using request code 3 or 4,
 * and onActivityResult resumes the same navigation after a successful login. Counts are requested
 * only while a token exists.
 */
package com.quavalio.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityMineBinding;
import com.quavalio.recruit.model.CountModel;
import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.result.CountResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import java.util.HashMap;

public class WanZhiMineActivity extends MineActivity {

    /**
     * Set before each type-2 request and read in onSuccess, so the same article content goes to
     * the feedback screen instead of the contact screen.
     */
    boolean isFeedBack = false;

    @Override
    protected void initView() {
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.titleBase.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        binding.layoutTitle.titleBase.setVisibility(View.VISIBLE);

        binding.layoutResume.setOnClickListener(v -> {
            resumeClick();
        });
        binding.btResume.setOnClickListener(v -> {
            resumeClick();
        });

        binding.layoutTitle.btSearch.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_mine_setting));
        binding.layoutTitle.btSearch.setVisibility(View.VISIBLE);
        binding.layoutTitle.btSearch.setOnClickListener(v -> {
            Utils.jumpActivity(this, R.string.activity_setting);
        });
        binding.btCollect.setOnClickListener(v -> {
            enrollClick(false);
        });
        binding.btContact.setOnClickListener(v -> {
            isFeedBack = false;
            btClick(2);
        });
        binding.btFeedBack.setOnClickListener(v -> {
            isFeedBack = true;
            btClick(2);
        });
        binding.btAboutUs.setOnClickListener(v -> {
            btClick(1);
        });
        binding.btCollectPage.setOnClickListener(v -> {
            enrollClick(false);
        });
        binding.btEnrollPage.setOnClickListener(v -> {
            enrollClick(true);
        });

        binding.layoutFooter.setIndex(4, this);

        binding.btLogout.setOnClickListener(v -> {
            logoutClick();
        });

        checkNum();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The phone number is read from storage on every onStart, so it follows a login or logout
        // done on another screen.
        if (!TextUtils.isEmpty(Utils.getString(this, "token"))) {
            binding.textPhone.setText(Utils.getString(this, "phone"));
        } else {
            binding.textPhone.setText("");
        }
    }

    @Override
    protected void logoutClick() {
        // Every token check in these screens treats an empty string as logged out.
        Utils.saveString(this, "token", "");
        Utils.saveString(this, "firstLogin", "0");
        binding.btLogin.setText(R.string.click_login);
        binding.btResume.setVisibility(View.GONE);
        binding.btLogout.setVisibility(View.GONE);
        binding.textPhone.setText("");
    }

    private void checkNum() {
        // Without a token, no request is made and the count views keep their current text.
        if (!TextUtils.isEmpty(Utils.getString(this, "token"))) {
            HttpClient.shareInstance().request(Config.ApiTag.getCollectionEnrollCount, this);
        }
    }

    private void enrollClick(boolean enroll) {
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            // The request code records which list was wanted, 3 for enroll and 4 for collected, so
            // onActivityResult can reopen that list after login.
            Utils.jumpActivityForResult(this, R.string.activity_login, null, enroll ? 3 : 4);
        } else {
            Intent intent = Utils.buildIntent(getContext(), R.string.activity_mine_history);
            // A null intent from buildIntent means nothing opens.
            if (intent != null) {
                intent.putExtra("canBack", true);
                intent.putExtra("isEnroll", enroll);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void collectClick() {
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            // Uses request code 3, so after a successful login started here, onActivityResult
            // calls enrollClick(true).
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 3);
        } else {
            Intent intent = Utils.buildIntent(getContext(), R.string.activity_history);
            intent.putExtra("canBack", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK return early, skipping both the count refresh and the parent's
        // handling.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Counts are refreshed on every OK result before dispatch, so a token stored by the login
        // screen is used straight away.
        checkNum();
        // Request codes 3 and 4 are handled here and return without reaching the parent.
        if (requestCode == 4) {
            enrollClick(false);
            return;
        } else if (requestCode == 3) {
            enrollClick(true);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initStatusBar() {
        BarConfig barConfig = BarConfig.Companion.newInstance()
                .fitWindow(false);
        UltimateBarX.with(this)
                .config(barConfig)
                .applyStatusBar();
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object model) {
        // The loading indicator is dismissed for every tag before the model is checked.
        dismissLoading();
        if (tag == Config.ApiTag.getArticle) {
            if (model instanceof ArticleResult) {
                ArticleResult result = (ArticleResult) model;
                if (result.data == null) {
                    return;
                }

                HashMap<String, String> map = new HashMap<>();
                String title;
                int activity = R.string.activity_article;
                // clickType 1 opens the about screen with the about title. clickType 2 opens the
                // feedback screen with a fixed title when isFeedBack is set, and otherwise the
                // contact screen with the contact title. Any other value opens the article screen
                // with an empty title.
                if (clickType == 1) {
                    title = getString(R.string.about_us);
                    activity = R.string.activity_mine_about;
                } else {
                    if (clickType == 2) {
                        title = getString(R.string.contact_us);
                        if (isFeedBack) {
                            activity = R.string.activity_mine_feedback;
                            title = "意见反馈";
                        } else {
                            activity = R.string.activity_mine_contact;
                        }
                    } else {
                        title = "";
                    }
                }

                map.put("title", title);
                map.put("content", result.data.content);

                Utils.jumpActivity(this, activity, map);
            }
        } else if (tag == Config.ApiTag.getCollectionEnrollCount) {
            if (model instanceof CountResult) {
                // Both counts come from one response and are shown as plain numbers.
                CountModel count = ((CountResult) model).data;
                binding.textCollectCount.setText(String.valueOf(count.collectionCount));
                binding.textEnrollCount.setText(String.valueOf(count.enrollCount));
            }
        }

    }
}
