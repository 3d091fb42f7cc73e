/*
 * Robolectric tests of the home screen and of one job row. The first test runs against TestServer.
 * It checks the first page of jobs, how a row splits its summary, the section slots and banner,
 * paging with load-more, and navigation from a row and from the footer. The second test binds
 * hand-built models directly on a WanZhiRecruitView, with no server, to pin down the summary
 * splitting rules.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.activity.WanZhiDetailActivity;
import com.quavalio.recruit.activity.WanZhiMainActivity;
import com.quavalio.recruit.activity.WanZhiMineActivity;
import com.quavalio.recruit.items.WanZhiRecruitView;
import com.quavalio.recruit.model.DetailModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Returns the text of the view with this id under root. It throws ClassCastException if that
     * view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsJobsSectionsAndNextPage() throws Exception {
        TestServer.start();
        WanZhiMainActivity main = Robolectric.setupActivity(WanZhiMainActivity.class);
        RecyclerView list = main.findViewById(R.id.listView);
        // Five rows, matching Utils.PageSize for the first page.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The adapter count can be ready before layout has created a view holder, hence this
        // second wait.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("超市理货员", text(row, R.id.textTitle));
        // The first summary field is split into its number here and its unit in the next check.
        assertEquals("150", text(row, R.id.textPageView));
        assertEquals("元/天", text(row, R.id.textMoneyUnit));
        assertEquals("浦东新区", text(row, R.id.textLocation));
        // the job's own tag, then fields 2 to 4
        assertEquals(4, ((android.view.ViewGroup) row.findViewById(R.id.layoutTag)).getChildCount());
        // two sections served: two slots
        assertEquals(View.VISIBLE, main.findViewById(R.id.img2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img3).getVisibility());
        assertEquals(3, ((android.view.ViewGroup) main.findViewById(R.id.viewBanner)).getChildCount());

        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more appends the next page, taking the list from five rows to seven.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 7);

        // Clicking a row opens the detail screen with the job as JSON in the "detail" extra; the
        // first row holds job 1.
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WanZhiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("detail").contains("\"id\":1,"));

        ((android.view.ViewGroup) main.findViewById(R.id.layoutFooter)).getChildAt(2).performClick();
        assertEquals(WanZhiMineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void rowSummaryRules() {
        // A bare row from getInstance, bound here with no list and no server.
        WanZhiRecruitView view = WanZhiRecruitView.getInstance(RuntimeEnvironment.getApplication());
        DetailModel model = new DetailModel();
        model.title = "传单派发";
        // A single field with no commas.
        model.summary = "面议";
        view.bindData(model, new ArrayList<>());
        // fewer than five fields: shown whole
        assertEquals("面议", text(view.itemView, R.id.textPageView));
        assertEquals("", text(view.itemView, R.id.textLocation));

        // Binding the same view twice, as happens when a row is recycled, so the second binding
        // must reset what the first one set.
        model.summary = "20元/时,静安区,a,b,c";
        view.bindData(model, new ArrayList<>());
        model.summary = "日结,静安区,a,b,c";
        view.bindData(model, new ArrayList<>());
        // a first field of three characters or fewer is shown whole, with no unit left from the row before
        assertEquals("日结", text(view.itemView, R.id.textPageView));
        assertEquals("", text(view.itemView, R.id.textMoneyUnit));
        assertEquals("静安区", text(view.itemView, R.id.textLocation));
        // model.tag is empty, so only the three summary tags are added.
        assertEquals(3, ((android.view.ViewGroup) view.itemView.findViewById(R.id.layoutTag)).getChildCount());
    }
}
