package com.quavalio.recruit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityMineBinding;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

/**
 * The mine tab: the login state, the user's pages and the articles.
 */
public abstract class MineActivity extends BaseMainActivity {

    protected ActivityMineBinding binding;
    /** The article type asked for last; onSuccess picks the page by it, so it is set before the request. */
    protected int clickType;

    protected void btClick(int type) {
        clickType = type;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        HttpClient.shareInstance().request(Config.ApiTag.getArticle, map, this);
    }

    /** Without a token, login opens with request code 2; with one, the enrollments page. */
    protected void resumeClick() {
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 2);
        } else {
            Intent intent = Utils.buildIntent(this, R.string.activity_mine_history);
            if (intent != null) {
                intent.putExtra("canBack", true);
                intent.putExtra("isEnroll", true);
                startActivity(intent);
            }
        }
    }

    protected abstract void logoutClick();

    protected abstract void collectClick();

    /** Shows the logged-in or the logged-out state on every start. */
    @Override
    protected void onStart() {
        super.onStart();

        boolean loggedIn = !TextUtils.isEmpty(Utils.getString(this, "token"));
        binding.btLogin.setText(loggedIn ? R.string.logged_in : R.string.click_login);
        binding.btResume.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.btLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /** After a login asked by resumeClick, the enrollments page opens. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            resumeClick();
        }
    }
}
