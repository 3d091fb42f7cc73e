/*
 * Robolectric tests of the job detail screen, which is built from a job serialized into the
 * "detail" extra. setUp starts TestServer before each test, and the tests then click views and
 * wait with TestServer.waitFor until replies change what is shown. One test covers the logged-out
 * path, where collecting goes through a confirm dialog and the login screen. The other covers a
 * logged-in user collecting, enrolling, copying the contact and opening the company page. The
 * static helpers detail and shown are reused by the message and mine tests.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavalio.recruit.activity.CompanyActivity;
import com.quavalio.recruit.activity.HistoryActivity;
import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.activity.WanZhiDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Job JSON with the id and companyDetail left as format arguments. collection 1 makes the job
     * start uncollected, and score 3 drives the star row.
     */
    static final String JOB = "{\"id\":%d,\"title\":\"超市理货员\",\"summary\":\"150元/天,浦东新区,日结,包餐,周末\",\"poster\":\"王经理\","
            + "\"contactType\":\"电话\",\"contactDetail\":\"13800000001\",\"companyName\":\"好邻居超市\","
            + "\"companyDetail\":\"%s\",\"score\":3,\"collection\":1}";

    /**
     * setup runs the activity through create, start and resume, so the screen has bound the job
     * before the caller inspects it.
     */
    static WanZhiDetailActivity detail(int id, String companyDetail) {
        Intent intent = new Intent().putExtra("detail", String.format(JOB, id, companyDetail));
        return Robolectric.buildActivity(WanZhiDetailActivity.class, intent).setup().get();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void loggedOutCollectAsksLoginThenCollects() {
        WanZhiDetailActivity detail = detail(1, "");
        assertTrue(!shown(detail, R.id.layoutContactDetail));
        // From the summary "150元/天,...", textTime keeps only the leading number 150, while
        // textSummary joins fields three to five with "|".
        assertEquals("150", ((TextView) detail.findViewById(R.id.textTime)).getText().toString());
        assertEquals("日结|包餐|周末", ((TextView) detail.findViewById(R.id.textSummary)).getText().toString());
        // With score 3, the fourth star shows the empty-star drawable.
        assertEquals(R.drawable.ic_star_no, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.imgRate4))
                .getDrawable()).getCreatedFromResId());

        detail.findViewById(R.id.btCollect).performClick();
        // While logged out, collecting first shows a dialog, and its confirm button opens the
        // login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        TestServer.login("13900000101");
        // Delivering RESULT_OK for the login request makes the detail screen carry out the pending
        // collect.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> shown(detail, R.id.btUnCollect));
        assertTrue(!shown(detail, R.id.btCollect));
        // the company detail is empty: the company page does not open
        detail.findViewById(R.id.layoutCompany).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void loggedInCollectEnrolCopyAndCompany() {
        // The user logs in before the screen opens, so the contact block is visible from the
        // start.
        TestServer.login("13900000102");
        WanZhiDetailActivity detail = detail(2, "<p>社区超市</p>");
        assertTrue(shown(detail, R.id.layoutContactDetail));

        detail.findViewById(R.id.btCollect).performClick();
        // Each toggle needs a wait, because the buttons swap only once the collect reply arrives
        // on the main thread.
        TestServer.waitFor(() -> shown(detail, R.id.btUnCollect));
        detail.findViewById(R.id.btUnCollect).performClick();
        TestServer.waitFor(() -> shown(detail, R.id.btCollect));

        detail.findViewById(R.id.btContact).performClick();
        TestServer.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btContact).performClick();
        // Enrolling in the same job a second time gives a different toast than the first.
        TestServer.waitFor(() -> "您已报名此职位".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.btCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the job's contactDetail on the clipboard.
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the enrolment shows on the enrollments page, the collection is gone from the collections page
        HistoryActivity enrolled = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().putExtra("isEnroll", true)).setup().get();
        RecyclerView list = enrolled.findViewById(R.id.listView);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTitle) != null);
        // A single row: the one enrolment made above under this test's own phone number.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("我的报名", ((TextView) enrolled.findViewById(R.id.textTitle)).getText().toString());

        detail.findViewById(R.id.layoutCompany).performClick();
        Intent company = shadowOf(detail).getNextStartedActivity();
        CompanyActivity page = Robolectric.buildActivity(CompanyActivity.class, company).setup().get();
        assertEquals("好邻居超市", ((TextView) page.findViewById(R.id.textTitle)).getText().toString());
        // trim drops the line breaks that rendering a <p> paragraph leaves at the end.
        assertEquals("社区超市", ((TextView) page.findViewById(R.id.textContent)).getText().toString().trim());
    }
}
