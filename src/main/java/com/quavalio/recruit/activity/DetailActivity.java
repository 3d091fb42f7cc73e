/*
 * Abstract job-detail screen. checkExtra parses the JSON extra into model before initView binds
 * the shared title bar and hands the rest to the subclass's bindDetail and bindClick. Collect and
 * enrol are server requests whose answers come back to onSuccess. When there is no token, the
 * login screen opens first, and its request code tells onActivityResult which action to run again
 * after a successful login.
 */
package com.quavalio.recruit.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityDetailBinding;
import com.quavalio.recruit.databinding.LayoutDialogBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.result.CollectResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

/**
 * A job's detail, read from the extra "detail" (DetailModel JSON): collect, enrol and copy the contact.
 */
public abstract class DetailActivity extends BaseActivity {

    protected ActivityDetailBinding binding;
    protected DetailModel model;

    @Override
    protected void checkExtra() {
        // Parsed in checkExtra, which BaseActivity runs before initView, so bindDetail and
        // bindClick already have model.
        model = new Gson().fromJson(getIntent().getStringExtra("detail"), DetailModel.class);
    }

    @Override
    protected void initView() {
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> {
            finish();
        });
        bindDetail();
        bindClick();
    }

    protected abstract void bindDetail();

    protected abstract void bindClick();

    /** Shows the collect or the uncollect button after model.collection. */
    protected abstract void changeCollectButton();

    protected abstract void showCompanyDetail();

    /** Copies the contact detail to the clipboard. */
    protected void startContact() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // contactType becomes the clip's label and contactDetail its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(model.contactType, model.contactDetail));
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /** Toggles the collection on the server, which answers the new state. */
    protected void startCollect() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the job id is sent. onSuccess stores the returned state in model.collection and
        // redraws the button.
        map.put("id", model.id);
        HttpClient.shareInstance().request(Config.ApiTag.collect, map, this);
    }

    /** Enrols the user on the job; without a token the login alert comes first. */
    protected void contactClick() {
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            showLoginAlert(1);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", model.id);
            HttpClient.shareInstance().request(Config.ApiTag.enroll, map, this);
        }
    }

    /**
     * Asks the user to log in. type is the login's request code and the action run after it: 1 enrol,
     * 2 collect.
     */
    protected void showLoginAlert(int type) {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        LayoutDialogBinding dialogBinding = LayoutDialogBinding.inflate(getLayoutInflater());
        alert.setView(dialogBinding.getRoot());

        dialogBinding.tvTitle.setText("提示");
        dialogBinding.tvDesc.setText("请先登录");
        dialogBinding.btCancel.setOnClickListener(v -> {
            alert.dismiss();
        });
        dialogBinding.btConfirm.setOnClickListener(v -> {
            alert.dismiss();
            // type goes through as the request code, and onActivityResult reads it back to pick
            // the action.
            Utils.jumpActivityForResult(this, R.string.activity_login, null, type);
        });
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login runs nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            contactClick();
        } else if (requestCode == 2) {
            startCollect();
        }
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object result) {
        dismissLoading();
        // A collect answer is read only when it really is a CollectResult. An enrol answer just
        // gets a toast.
        if (tag == Config.ApiTag.collect && result instanceof CollectResult) {
            model.collection = ((CollectResult) result).data;
            changeCollectButton();
        } else if (tag == Config.ApiTag.enroll) {
            Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        }
    }
}
