/*
 * A JobListView variant that fills the parent's setAdapter and setLayoutManager hooks with a
 * vertical linear layout and an adapter whose data rows are WanZhiRecruitView holders. The row
 * data, tag list and click listener all come from the parent class.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.activity.BaseActivity;

public class WanZhiJobListView extends JobListView {
    public WanZhiJobListView(Context context) {
        super(context);
    }

    public WanZhiJobListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WanZhiJobListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setAdapter() {
        // The new adapter is stored in the inherited adapter field as well as attached to the
        // RecyclerView.
        adapter = new CollectItemAdapter();
        setAdapter(adapter);
    }

    @Override
    protected void setLayoutManager(BaseActivity context) {
        setLayoutManager(new LinearLayoutManager(context));
    }

    protected class CollectItemAdapter extends ItemAdapter {

        protected CollectItemAdapter() {
            super();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 is left to the parent adapter; every other type builds a fresh
            // WanZhiRecruitView.
            if (viewType == 0) {
                return super.onCreateViewHolder(parent, viewType);
            }

            return WanZhiRecruitView.getInstance(baseActivity);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders of any other class, such as the type-0 holder, are left unbound here.
            if (holder instanceof WanZhiRecruitView) {
                final WanZhiRecruitView recruitView = (WanZhiRecruitView) holder;
                recruitView.bindData(recruitList.get(position), tagList);
                recruitView.setOnRecruitClickListener(listener);
            }
        }
    }
}
