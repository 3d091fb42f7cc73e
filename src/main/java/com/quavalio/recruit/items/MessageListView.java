/*
 * Shows a paged, pull-to-refresh list of history business entries fetched over HTTP, with one
 * placeholder row whenever nothing is loaded. setActivity wires the adapter, layout manager and
 * the refresh layout's refresh and load-more callbacks, then sends the first query. Each answer
 * comes back through the httpListener callbacks, which append to recruitList and finish whichever
 * gesture refreshType records. The adapter reads recruitList directly, and tapping a row opens the
 * detail screen with the model serialized to JSON.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseActivity;
import com.quavalio.recruit.databinding.ItemMessageBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.result.DetailListResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageListView extends SwipeRecyclerView implements HttpClient.httpListener {
    protected BaseActivity baseActivity;
    protected SmartRefreshLayout refreshLayout;
    MessageAdapter adapter;
    /**
     * Zero-based: the request sends pageIndex + 1, so index 0 asks the server for page 1.
     */
    protected int pageIndex = 0;
    int refreshType = 0; //0：初始，1：下拉刷新，2：上拉加载
    /**
     * Shared with the adapter, which reads it on every bind; it grows only on a successful
     * non-empty response and shrinks only on pull-to-refresh.
     */
    protected final ArrayList<DetailModel> recruitList = new ArrayList<>();
    /**
     * When false, startQuery returns at once, so no request is sent on the first load, refresh or
     * load more.
     */
    boolean isQuery = true;    //是否查询数据

    public MessageListView(@NonNull Context context) {
        super(context);
    }

    public MessageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before the view is used, since adapter and refreshLayout are assigned only here and
     * every callback relies on them. Calling it again builds a new adapter and resets pageIndex to
     * 0, but leaves recruitList as it is.
     */
    public void setActivity(BaseActivity context, SmartRefreshLayout refreshLayout, boolean isQuery) {
        baseActivity = context;
        pageIndex = 0;
        this.refreshLayout = refreshLayout;
        adapter = new MessageAdapter();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context));

        this.refreshLayout.setOnRefreshListener(layout -> {
            refreshType = 1;
            onRefresh();
        });
        this.refreshLayout.setOnLoadMoreListener(layout -> {
            refreshType = 2;
            onLoadMore();
        });

        this.isQuery = isQuery;
        startQuery();
    }


    private void onLoadMore() {
        // The page advances before the request; an empty answer or a failure steps it back, so the
        // same page is asked for again on the next load more.
        pageIndex++;
        startQuery();
    }

    private void onRefresh() {
        // Clearing and notifying first makes the placeholder row show while page 1 is reloaded.
        recruitList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        startQuery();
    }

    private void startQuery() {
        if (!isQuery)
            return;

        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex + 1);
        map.put("pageSize", Utils.PageSize);
        map.put("type", 2);
        HttpClient.shareInstance().request(Config.ApiTag.getHistoryBusinessList, map, this);
    }

    /**
     * An empty page means there is nothing further: the load-more increment is undone, never below
     * 0, and load more is disabled. A page of exactly Utils.PageSize items keeps load more on, and
     * a shorter page turns it off; with a page size of 20, receiving 13 items ends paging.
     */
    private void receiveList(ArrayList<DetailModel> list) {
        if (list.size() == 0) {
            //后面没有数据了
            if (pageIndex > 0) {
                pageIndex--;
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            recruitList.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(list.size() == Utils.PageSize);
        }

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
        if (apiTag == Config.ApiTag.getHistoryBusinessList) {
            dismissLoading();

            // A result of any other type skips the list update but still finishes the refresh or
            // load animation below.
            if (object instanceof DetailListResult) {
                final DetailListResult listResult = (DetailListResult) object;
                receiveList(listResult.data.items);
            }

            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
            } else if (refreshType == 2) {
                refreshLayout.finishLoadMore(100);
            }
            // Resetting to 0 keeps a later initial query from finishing an animation that was
            // never started.
            refreshType = 0;
        }
    }

    public void queryFailed() {
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void onFail(Config.ApiTag apiTag, int errCode, Object data) {
        // Failures tagged getBusinessList are handled here as well; every other tag is passed on
        // to the activity's own onFail.
        if (apiTag == Config.ApiTag.getBusinessList || apiTag == Config.ApiTag.getHistoryBusinessList) {
            dismissLoading();
            queryFailed();

            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
            }
            if (refreshType == 2) {
                refreshLayout.finishLoadMore(100);
            }
            refreshType = 0;
        } else {
            baseActivity.onFail(apiTag, errCode, data);
        }
    }

    private void messageClick(DetailModel model) {
        final HashMap<String, String> parMap = new HashMap<>();
        // The detail screen receives the whole model as a JSON string under the key "detail".
        parMap.put("detail", new Gson().toJson(model));
        Utils.jumpActivity(baseActivity, R.string.activity_detail, parMap);
    }

    static class MessageView extends RecyclerView.ViewHolder {
        protected Context context;
        ItemMessageBinding binding;

        public MessageView(ItemMessageBinding binding, Context context) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void setData(DetailModel model) {
            binding.textTitle.setText(model.title);
            binding.textSummary.setText("Hi，感谢您报名此职位，请耐心等待商家录取");
            binding.textTime.setText(model.enrollTime);

        }
    }

    protected class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 is a message row; any other type gets the no-result placeholder layout.
            if (viewType == 1) {
                return new MessageView(ItemMessageBinding.inflate(LayoutInflater.from(baseActivity)), baseActivity);
            }

            return buildEmptyView(parent, baseActivity);
        }

        protected RecyclerView.ViewHolder buildEmptyView(ViewGroup parent, Context context) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.item_no_result, parent, false);
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageView) {
                final MessageView messageView = (MessageView) holder;
                messageView.setData(recruitList.get(position));
                // position is fixed at bind time, and the click reads recruitList at that index
                // when it fires.
                messageView.itemView.setOnClickListener(v -> messageClick(recruitList.get(position)));
            }
        }

        @Override
        public int getItemCount() {
            // Reports one item for an empty list so that the placeholder row is drawn.
            return recruitList.size() == 0 ? 1 : recruitList.size();
        }

        @Override
        public int getItemViewType(int position) {
            //列表为空时显示空视图（类型0），否则为消息行（类型1）
            return recruitList.size() == 0 ? 0 : 1;
        }
    }
}
