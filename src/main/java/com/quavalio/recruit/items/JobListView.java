/*
 * Paged job list that is its own HttpClient listener. setActivity wires the refresh layout's
 * callbacks and sends the first query. Each answer appends a page to recruitList, which the
 * adapter displays. pageIndex, refreshType and recruitList are shared between the callbacks and
 * the answers, and refreshType tells finishRefresh which spinner to stop. Loading and error
 * handling are forwarded to the owning BaseActivity, so setActivity must run before any request.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseActivity;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.result.DetailListResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged list of jobs, driven by the SmartRefreshLayout's pull-to-refresh and load-more callbacks. A row opens
 * the job's detail.
 */
public abstract class JobListView extends SwipeRecyclerView implements HttpClient.httpListener {
    /**
     * Set in setActivity; used for the loading dialog, row inflation, errors and opening details.
     */
    protected BaseActivity baseActivity;
    protected SmartRefreshLayout refreshLayout;
    protected ItemAdapter adapter;
    protected int pageIndex = 0;
    int refreshType = 0; //0：初始，1：下拉刷新，2：上拉加载
    /** 0 lists all jobs (getBusinessList); 1 the user's collected jobs and 2 the enrolled ones (getHistoryBusinessList). */
    int historyType = 0;
    /**
     * Every job loaded so far across pages; only pull-to-refresh clears it.
     */
    protected final ArrayList<DetailModel> recruitList = new ArrayList<>();
    /** Chips that rows fall back to when their summary can't be split. */
    protected final ArrayList<String> tagList = new ArrayList<>();
    /**
     * One listener shared by all rows; it opens the detail page for the clicked row's model.
     */
    protected final RecruitView.OnRecruitClickListener listener = this::recruitClick;

    public JobListView(@NonNull Context context) {
        super(context);
    }

    public JobListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JobListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates the adapter, wires both refresh callbacks and asks for page 1.
     */
    public void setActivity(BaseActivity context, SmartRefreshLayout refreshLayout, int historyType) {
        baseActivity = context;
        // Reset so that calling setActivity again starts from the server's page 1.
        pageIndex = 0;
        this.refreshLayout = refreshLayout;
        this.historyType = historyType;
        // The refresh callback calls adapter.notifyDataSetChanged, so setAdapter must assign
        // adapter here.
        setAdapter();
        setLayoutManager(context);

        this.refreshLayout.setOnRefreshListener(layout -> {
            refreshType = 1;
            // The list is emptied before the query, not when the answer arrives, so the empty row
            // shows in the meantime.
            recruitList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 0;
            startQuery();
        });
        this.refreshLayout.setOnLoadMoreListener(layout -> {
            refreshType = 2;
            pageIndex++;
            startQuery();
        });
        startQuery();
    }

    protected abstract void setAdapter();

    protected abstract void setLayoutManager(BaseActivity context);

    private void startQuery() {
        final HashMap<String, Object> map = new HashMap<>();
        // pageIndex is 0-based, the server's page 1-based.
        map.put("page", pageIndex + 1);
        map.put("pageSize", Utils.PageSize);
        // historyType 0 uses the general list API; 1 and 2 use the history API with that number as
        // type.
        if (historyType == 0) {
            HttpClient.shareInstance().request(Config.ApiTag.getBusinessList, map, this);
        } else {
            map.put("type", historyType);
            HttpClient.shareInstance().request(Config.ApiTag.getHistoryBusinessList, map, this);
        }
    }

    private void receiveList(ArrayList<DetailModel> list) {
        // An empty page steps pageIndex back, so a later load-more asks for the same page again.
        if (list.size() == 0) {
            if (pageIndex > 0) {
                pageIndex--;
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            recruitList.addAll(list);
            adapter.notifyDataSetChanged();
            // Load-more stays on only after a full page. With a page size of 10, a page of 10
            // keeps it on and a page of 7 turns it off.
            refreshLayout.setEnableLoadMore(list.size() == Utils.PageSize);
        }
    }

    private void finishRefresh() {
        if (refreshType == 1) {
            // Each finish call is given a 100 ms delay. refreshType then returns to 0, so an
            // answer to the initial query stops neither spinner.
            refreshLayout.finishRefresh(100);
        } else if (refreshType == 2) {
            refreshLayout.finishLoadMore(100);
        }
        refreshType = 0;
    }

    @Override
    public void showLoading() {
        baseActivity.showLoading();
    }

    @Override
    public void dismissLoading() {
        baseActivity.dismissLoading();
    }

    @Override
    public void onSuccess(Config.ApiTag apiTag, Object object) {
        dismissLoading();
        // Any other result leaves the list unchanged but still ends the spinner.
        if (object instanceof DetailListResult) {
            receiveList(((DetailListResult) object).data.items);
        }
        finishRefresh();
    }

    @Override
    public void onFail(Config.ApiTag apiTag, int errCode, Object data) {
        // A failed load-more asks for the same page next time.
        if (pageIndex > 0) {
            pageIndex--;
        }
        finishRefresh();
        // The activity's onFail hides the dialog and shows the error data in a toast.
        baseActivity.onFail(apiTag, errCode, data);
    }

    private void recruitClick(DetailModel model) {
        final HashMap<String, String> parMap = new HashMap<>();
        // The whole model travels as JSON in the "detail" extra, which the detail screen parses
        // back.
        parMap.put("detail", new Gson().toJson(model));
        Utils.jumpActivity(baseActivity, R.string.activity_detail, parMap);
    }

    /** Gives the single empty row (type 0); subclasses make and bind the job rows. */
    protected abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.item_no_result, parent, false);
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        @Override
        public int getItemCount() {
            // With no jobs there is still one row, the empty view, so the count is 1 and its type
            // 0. With 5 jobs the count is 5 and every type is 1.
            return recruitList.size() == 0 ? 1 : recruitList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return recruitList.size() == 0 ? 0 : 1;
        }
    }
}
