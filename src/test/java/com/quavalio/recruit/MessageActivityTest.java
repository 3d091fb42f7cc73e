/*
 * Robolectric tests of the message screen. When logged in, it lists the user's enrolments and
 * opens a job from a row. Its three header buttons open the invitation list, a dialog and the
 * notification list, and both list modes of WanZhiListActivity are then built to check their
 * titles and rows. When logged out, the screen asks for login at once and, if that is cancelled,
 * moves to the home screen and finishes.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.activity.WanZhiDetailActivity;
import com.quavalio.recruit.activity.WanZhiListActivity;
import com.quavalio.recruit.activity.WanZhiMainActivity;
import com.quavalio.recruit.activity.WanZhiMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Returns the class name of the next started activity. getNextStartedActivity consumes that
     * start, so each call sees the one after it.
     */
    static String className(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInListsEnrollments() {
        TestServer.login("13900000201");
        // Job 3 is enrolled first, so the message list has a row to show.
        WanZhiDetailActivity detail = DetailActivityTest.detail(3, "");
        detail.findViewById(R.id.btContact).performClick();
        TestServer.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));

        WanZhiMessageActivity messages = Robolectric.setupActivity(WanZhiMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.listView);
        // Waits until the first row has a textTime view, so the checks below read a data row.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTime) != null);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTitle);
        // This title differs from the one in DetailActivityTest.JOB, so the row shows the server's
        // record for job 3, not the extra that opened the detail screen.
        assertEquals("快递分拣员", title.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WanZhiDetailActivity.class.getName(), className(messages));

        messages.findViewById(R.id.btMsgHeadType1).performClick();
        Intent invitations = shadowOf(messages).getNextStartedActivity();
        // The invitation list is opened with type 1.
        assertEquals(1, invitations.getIntExtra("type", 0));
        messages.findViewById(R.id.btMsgHeadType2).performClick();
        // The second header button starts no screen; it shows a dialog instead.
        assertEquals("1234567890", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDesc)).getText().toString());
        messages.findViewById(R.id.btMsgHeadType3).performClick();
        assertEquals(WanZhiListActivity.class.getName(), className(messages));

        // invitations: no query, the empty row; notifications: the enrollments
        WanZhiListActivity invitationList = Robolectric.buildActivity(WanZhiListActivity.class, invitations).setup().get();
        assertEquals("工作邀请", ((TextView) invitationList.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(1, ((RecyclerView) invitationList.findViewById(R.id.listView)).getAdapter().getItemCount());
        // Built with no type extra, the list page takes the notification mode.
        WanZhiListActivity notices = Robolectric.setupActivity(WanZhiListActivity.class);
        assertEquals("系统通知", ((TextView) notices.findViewById(R.id.textTitle)).getText().toString());
        RecyclerView noticeList = notices.findViewById(R.id.listView);
        TestServer.waitFor(() -> noticeList.findViewHolderForAdapterPosition(0) != null
                && noticeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTime) != null);
    }

    @Test
    public void loggedOutAsksLoginAndCancelGoesHome() {
        WanZhiMessageActivity messages = Robolectric.setupActivity(WanZhiMessageActivity.class);
        // While logged out, creating the screen starts the login screen right away.
        Intent login = shadowOf(messages).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Cancelling login sends the user to the home screen and closes the message screen.
        shadowOf(messages).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(WanZhiMainActivity.class.getName(), className(messages));
        assertTrue(messages.isFinishing());
    }
}
