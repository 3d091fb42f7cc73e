/*
 * Base for the app's screens that also receives HttpClient answers, since each screen passes
 * itself as the request listener. onCreate fixes the order checkExtra, initStatusBar, initView, so
 * intent data is read before the views are built. A single progress dialog is created lazily and
 * shared by showLoading and dismissLoading. The default onSuccess only hides it; onFail hides it
 * and shows the error data in a toast.
 */
package com.quavalio.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;

/**
 * On create: checkExtra reads the intent, initStatusBar colours the status bar, initView builds the screen.
 * Server calls answer here unless a subclass takes them.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpClient.httpListener {

    /**
     * Null until the first showLoading, then reused for every later request.
     */
    private AlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkExtra();
        initStatusBar();
        initView();
    }

    protected void checkExtra() {
    }

    protected void initStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
    }

    /**
     * Package-private, so only activities in this package can implement it.
     */
    abstract void initView();

    @Override
    public void showLoading() {
        if (loading == null) {
            loading = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        }
        // A finishing activity skips showing the dialog but still keeps the built instance.
        if (!isFinishing()) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object result) {
        dismissLoading();
    }

    @Override
    public void onFail(Config.ApiTag tag, int errCode, Object data) {
        dismissLoading();
        // String.valueOf shows a null data as the text "null" instead of throwing.
        Toast.makeText(this, String.valueOf(data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down, so the dialog does not outlive its window.
        dismissLoading();
        super.onDestroy();
    }
}
