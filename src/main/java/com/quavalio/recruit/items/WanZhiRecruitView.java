/*
 * A RecruitView row that hides the collect icon and, when the model's comma-separated summary has
 * at least five fields, fills the amount, unit, location and tag chips from those fields. Shorter
 * summaries are bound by the parent class instead. Tag chips are TextViews built in code and added
 * to the tag layout.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ItemRecruitBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.utils.Utils;

import java.util.ArrayList;

public class WanZhiRecruitView extends RecruitView {
    public WanZhiRecruitView(ItemRecruitBinding itemViewBinding, Context context) {
        super(itemViewBinding, context);
        binding.imgCollect.setVisibility(View.GONE);
    }

    /**
     * Both factories inflate a new ItemRecruitBinding; the second one also sets the click
     * listener.
     */
    public static WanZhiRecruitView getInstance(Context context) {
        return new WanZhiRecruitView(ItemRecruitBinding.inflate(LayoutInflater.from(context)), context);
    }

    public static WanZhiRecruitView getInstance(Context context, OnRecruitClickListener listener) {
        final WanZhiRecruitView recruitView = new WanZhiRecruitView(ItemRecruitBinding.inflate(LayoutInflater.from(context)), context);
        recruitView.setOnRecruitClickListener(listener);
        return recruitView;
    }

    /**
     * Builds one small grey chip with an 8dp start margin, 5dp padding on every side, 10sp text
     * and a minimum width of 40dp.
     */
    private TextView buildTextView(String text) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(Utils.dip2px(context, 8));
        textView.setLayoutParams(params);
        int padding = Utils.dip2px(context, 5);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(Utils.dip2px(context, 40));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
        textView.setTextColor(ContextCompat.getColor(context, R.color.textGrey));
        textView.setText(text);
        return textView;
    }

    @Override
    public void bindData(DetailModel detailModel, ArrayList<String> tagList) {
        this.model = detailModel;

        // Field 0 holds the amount and unit, field 1 the location, and fields 2 to 4 become extra
        // chips; four or fewer fields go to super.bindData.
        String[] fields = this.model.summary.split(",");
        if (fields.length > 4) {
            // When field 0 is longer than three characters, its last three characters become the
            // unit and the trimmed rest becomes the amount, so "150 xyz" gives amount "150" and
            // unit "xyz"; three characters or fewer are shown whole with an empty unit.
            if (fields[0].length() > 3) { //价格单位与价格显示
                String unit = fields[0].substring(fields[0].length() - 3);
                String money = fields[0].substring(0, fields[0].length() - 3);
                binding.textPageView.setText(money.trim());
                binding.textMoneyUnit.setText(unit);
            } else {
                binding.textPageView.setText(fields[0]);
                binding.textMoneyUnit.setText("");
            }

            binding.textTitle.setText(this.model.title);
            binding.textLocation.setText(fields[1]);

            // Recycled holders keep the chips from their last bind, so the layout is emptied first
            // or the chips would pile up.
            binding.layoutTag.removeAllViews();
            // The model's own tags come first, capped at the tag_num integer resource.
            for (int i = 0; i < this.model.tag.size() && i < context.getResources().getInteger(R.integer.tag_num); i++) {
                binding.layoutTag.addView(buildTextView(this.model.tag.get(i).name));
            }
            // At most three more chips follow, from fields 2, 3 and 4; the length check above
            // guarantees that index 4 exists.
            for (int i = 2; i < fields.length && i <= 4; i++) {
                binding.layoutTag.addView(buildTextView(fields[i]));
            }
        } else {
            super.bindData(detailModel, tagList);
        }
    }
}
