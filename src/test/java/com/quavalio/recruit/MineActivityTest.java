/*
 * Robolectric tests of the mine screen. In the first test, a logged-in user collects one job, and
 * the screen shows the counts, phone and login state and opens the collections page with its
 * extras. Logout then clears the token and hides the logged-in views, after which calls fail with
 * the server's message. The second test covers the entries that open pages: contact, feedback and
 * terms wait for a reply before their page opens, search opens the about page, and an article page
 * without content finishes itself.
 */
package com.quavalio.recruit;

import static com.quavalio.recruit.MessageActivityTest.className;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.quavalio.recruit.activity.HistoryActivity;
import com.quavalio.recruit.activity.WanZhiAboutActivity;
import com.quavalio.recruit.activity.WanZhiContactActivity;
import com.quavalio.recruit.activity.WanZhiFeedBackActivity;
import com.quavalio.recruit.activity.WanZhiMineActivity;
import com.quavalio.recruit.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Returns the text of the TextView with this id in the activity.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInShowsCountsThenLogsOut() {
        TestServer.login("13900000301");
        // A fresh phone collects job 4, so the counts below are exactly one collection and no
        // enrolment.
        Activity detail = DetailActivityTest.detail(4, "");
        detail.findViewById(R.id.btCollect).performClick();
        TestServer.waitFor(() -> DetailActivityTest.shown(detail, R.id.btUnCollect));
        WanZhiMineActivity mine = Robolectric.setupActivity(WanZhiMineActivity.class);
        // The counts arrive with a server reply, hence the wait on the first one.
        TestServer.waitFor(() -> text(mine, R.id.textCollectCount).equals("1"));
        assertEquals("0", text(mine, R.id.textEnrollCount));
        assertEquals("13900000301", text(mine, R.id.textPhone));
        assertEquals("已登录", text(mine, R.id.btLogin));

        mine.findViewById(R.id.btCollectPage).performClick();
        Intent collections = shadowOf(mine).getNextStartedActivity();
        // The defaults passed are the opposite of the expected values, so a missing canBack or
        // isEnroll extra fails the check.
        assertTrue(collections.getBooleanExtra("canBack", false) && !collections.getBooleanExtra("isEnroll", true));

        mine.findViewById(R.id.btLogout).performClick();
        // Logout empties the stored token, so later calls send an empty token header.
        assertTrue(Utils.getString(mine, "token").isEmpty());
        assertEquals("", text(mine, R.id.textPhone));
        assertEquals(View.GONE, mine.findViewById(R.id.btLogout).getVisibility());
        // logged out: the enrollments page asks to log in first (code 3)
        mine.findViewById(R.id.btEnrollPage).performClick();
        assertEquals(3, shadowOf(mine).getNextStartedActivityForResult().requestCode);
        // and the history page fails with the server's message
        Robolectric.setupActivity(HistoryActivity.class);
        // The failing reply reaches the screen through HttpClient's onFail, with msg as data, and
        // the screen shows it as a toast.
        TestServer.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void articlesOpenTheirPages() {
        WanZhiMineActivity mine = Robolectric.setupActivity(WanZhiMineActivity.class);
        mine.findViewById(R.id.btContact).performClick();
        // The page opens only after the article reply arrives. peek leaves the intent in place for
        // getNextStartedActivity below.
        TestServer.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent contact = shadowOf(mine).getNextStartedActivity();
        assertEquals("联系我们", contact.getStringExtra("title"));
        WanZhiContactActivity page = Robolectric.buildActivity(WanZhiContactActivity.class, contact).setup().get();
        Spanned content = (Spanned) ((TextView) page.findViewById(R.id.textContent)).getText();
        // The rendered content carries exactly one URLSpan, made by Html.fromHtml from a link in
        // the article.
        assertEquals(1, content.getSpans(0, content.length(), URLSpan.class).length);

        mine.findViewById(R.id.btFeedBack).performClick();
        TestServer.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(WanZhiFeedBackActivity.class.getName(), className(mine));

        // btSearch opens the about page directly, with no server call in between.
        mine.findViewById(R.id.btSearch).performClick();
        assertEquals(WanZhiAboutActivity.class.getName(), className(mine));
        WanZhiAboutActivity about = Robolectric.setupActivity(WanZhiAboutActivity.class);
        about.findViewById(R.id.btTerm).performClick();
        TestServer.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent article = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", article.getStringExtra("title"));
        // The article content reaches the page in the "content" extra.
        assertTrue(article.getStringExtra("content").contains("用户协议"));

        // without content the article page closes
        assertTrue(Robolectric.setupActivity(WanZhiContactActivity.class).isFinishing());
    }
}
