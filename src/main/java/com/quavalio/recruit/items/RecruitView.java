/*
 * ViewHolder for a job row built on ItemRecruitBinding. bindData fills the row and remembers its
 * model. The click set by setOnRecruitClickListener reads that field at click time, so a recycled
 * row reports the job it currently shows.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.databinding.ItemRecruitBinding;
import com.quavalio.recruit.model.DetailModel;

import java.util.ArrayList;

/**
 * One job row; a click hands its model to the listener.
 */
public class RecruitView extends RecyclerView.ViewHolder {
    protected ItemRecruitBinding binding;
    protected Context context;
    protected DetailModel model;

    public interface OnRecruitClickListener {
        void onRecruitClick(DetailModel model);
    }

    public RecruitView(ItemRecruitBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void setOnRecruitClickListener(OnRecruitClickListener listener) {
        itemView.setOnClickListener(v -> listener.onRecruitClick(model));
    }

    /**
     * The title, the summary whole in the money view, and one chip per entry of tagList.
     */
    public void bindData(DetailModel detailModel, ArrayList<String> tagList) {
        model = detailModel;
        binding.textTitle.setText(model.title);
        binding.textPageView.setText(model.summary);
        // The unit and location are cleared, so a recycled row keeps no text from an earlier job.
        binding.textMoneyUnit.setText("");
        binding.textLocation.setText("");
        // Chips from an earlier bind are removed first; an empty tagList leaves the row without
        // chips.
        binding.layoutTag.removeAllViews();
        for (String tag : tagList) {
            TextView textView = new TextView(context);
            textView.setText(tag);
            binding.layoutTag.addView(textView);
        }
    }
}
