/*
 * Phone login screen. loginClick sends the trimmed phone to the login API. onSuccess saves the
 * returned token and that phone under the "token" and "phone" keys the other screens check, then
 * finishes with RESULT_OK so the caller's onActivityResult can retry the action that needed a
 * login.
 */
package com.quavalio.recruit.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavalio.recruit.databinding.ActivityLoginBinding;
import com.quavalio.recruit.result.LoginResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

/**
 * Logs in by phone: the token and the phone are stored, and the screen closes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;
    /**
     * Kept from loginClick, so onSuccess stores the phone that was actually sent rather than the
     * field's current text.
     */
    String phone;

    @Override
    protected void initView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText("登录");
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> {
            finish();
        });
        binding.btLogin.setOnClickListener(v -> {
            loginClick();
        });
    }

    private void loginClick() {
        phone = binding.editPhone.getText().toString().trim();
        // Empty or blank-only input stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        HttpClient.shareInstance().request(Config.ApiTag.login, map, this);
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object result) {
        dismissLoading();
        // Only a LoginResult answering the login tag saves and closes; other answers just hide the
        // dialog.
        if (tag == Config.ApiTag.login && result instanceof LoginResult) {
            Utils.saveString(this, "token", ((LoginResult) result).data);
            Utils.saveString(this, "phone", phone);
            setResult(RESULT_OK);
            finish();
        }
    }
}
