/*
 * Runs the message tab, which needs a login: without a stored token it starts login for a result
 * with request code 1, and only an OK result for that request loads the list. Any other result
 * sends the user to the main screen and closes this one. Two header buttons open
 * WanZhiListActivity with type 1 or 0, and the third shows a one-button dialog with fixed text.
 */
package com.quavalio.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityMessageBinding;
import com.quavalio.recruit.databinding.LayoutDialogBinding;
import com.quavalio.recruit.utils.Utils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

public class WanZhiMessageActivity extends BaseMainActivity {

    ActivityMessageBinding binding;

    @Override
    protected void initView() {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.titleBase.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        binding.layoutTitle.titleBase.setVisibility(View.VISIBLE);
        binding.layoutTitle.textTitle.setText("消息");
        binding.layoutTitle.textTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.layoutTitle.textTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        binding.btMsgHeadType1.setOnClickListener(v -> {
            jumpInvitation();
        });
        binding.btMsgHeadType2.setOnClickListener(v -> {
            showMsg();
        });
        binding.btMsgHeadType3.setOnClickListener(v -> {
            jumpMessage();
        });

        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 1);
        } else {
            startQuery();
        }

        binding.layoutFooter.setIndex(3, this);
    }

    @Override
    protected void initStatusBar() {
        // Applies the status bar with fitWindow false through UltimateBarX, in place of the
        // parent's status bar setup.
        BarConfig barConfig = BarConfig.Companion.newInstance()
                .fitWindow(false);
        UltimateBarX.with(this)
                .config(barConfig)
                .applyStatusBar();
    }

    private void startQuery() {
        // Binds listView to this activity and refreshLayout with mode true, the same mode
        // WanZhiListActivity uses for type 0.
        binding.listView.setActivity(this, binding.refreshLayout, true);
    }

    private void jumpInvitation() {
        Intent intent = new Intent(this, WanZhiListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void showMsg() {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        LayoutDialogBinding dialogBinding = LayoutDialogBinding.inflate(getLayoutInflater());
        alert.setView(dialogBinding.getRoot());

        dialogBinding.tvTitle.setText("联系方式");
        dialogBinding.tvDesc.setText("1234567890");
        // Only the confirm button is shown, and it just closes the dialog.
        dialogBinding.btCancel.setVisibility(View.GONE);
        dialogBinding.btConfirm.setOnClickListener(v -> {
            alert.dismiss();
        });
        alert.show();
    }

    private void jumpMessage() {
        Intent intent = new Intent(this, WanZhiListActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than an OK for request 1, including a cancelled login or a result for
        // another request code, opens the main screen with no transition animation and finishes
        // this one.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            startQuery();
        } else {
            Utils.jumpActivity(this, R.string.activity_main);
            overridePendingTransition(0, 0);
            finish();
        }
        // The parent is called after either branch, even after finish.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
