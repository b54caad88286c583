/*
 * Robolectric tests of the home tab: the content it loads from the server, the notice roller, the
 * banner and feature links, the evaluate buttons and the retry after a failed load. homeLoaded
 * waits until the device grid has an adapter, which the tests take as the sign that loading has
 * finished. The roller is driven by idling the main looper for five seconds of clock time, after
 * which the second notice must show. Login state decides where the evaluate buttons lead.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.MainActivity;
import com.zenvarix.sjsy.activity.WebViewActivity;
import com.zenvarix.sjsy.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class HomeTabTest extends AppTestBase {

    /**
     * Returns the home fragment's view once devices_gv has an adapter; before that both grids are
     * still empty.
     */
    private static View homeLoaded(MainActivity activity) throws Exception {
        final View home = tab(activity, MainFragment.class);
        waitFor(() -> ((GridView) home.findViewById(R.id.devices_gv)).getAdapter() != null);
        return home;
    }

    private static String notice(View home) {
        return text(home, R.id.textview_auto_roll);
    }

    @Test
    public void homeTabShowsTheServersContentAndRollsTheNotices() throws Exception {
        final View home = homeLoaded(startApp());
        assertEquals("测试版权所有", text(home, R.id.tv_copyright));
        assertEquals("第一条公告", notice(home));
        GridView features = home.findViewById(R.id.feature_gv);
        GridView phones = home.findViewById(R.id.devices_gv);
        assertEquals(2, features.getAdapter().getCount());
        assertEquals(2, phones.getAdapter().getCount());
        final ImageView phonePicture = phones.getChildAt(0).findViewById(R.id.photo_iv);
        // The phone picture arrives after the grid is filled, so the test waits until the
        // ImageView holds a BitmapDrawable.
        waitFor(() -> phonePicture.getDrawable() instanceof BitmapDrawable);
        assertEquals("测试手机A", text(phones.getChildAt(0), R.id.name_tv));
        assertEquals("回收价3000元", text(phones.getChildAt(0), R.id.price_tv));

        // Advancing the main looper by five seconds lets the roller's delayed post run and switch
        // to the second notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> "第二条公告".equals(notice(home)));
    }

    @Test
    public void afterTurningThePhoneTheNoticesKeepRolling() throws Exception {
        homeLoaded(startApp());
        // recreate rebuilds the activity as turning the phone would, so app.get() returns the new
        // one, whose home tab must load and roll again.
        app.recreate();
        final View home = homeLoaded(app.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> "第二条公告".equals(notice(home)));
        // the turned-away tab's thread posts once more
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPictureWithALinkOpensItsPageAndOneWithoutStaysPut() throws Exception {
        View home = homeLoaded(startApp());
        // The banner's first child is its ViewPager; page 1 has no link, so clicking it starts
        // nothing.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        click(banner.getChildAt(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(banner.getChildAt(0));
        // The intent the banner started is handed to start, so the page opens with that intent's
        // title and URL.
        WebViewActivity page = start(WebViewActivity.class, nextStarted(WebViewActivity.class));
        assertEquals("活动", text(page.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("http://app.loanapp.example/pages/a.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        GridView features = home.findViewById(R.id.feature_gv);
        // Feature 1 has no link and starts nothing, while feature 0 opens a web page titled "极速".
        features.performItemClick(features.getChildAt(1), 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        features.performItemClick(features.getChildAt(0), 0, 0);
        assertEquals("极速", nextStarted(WebViewActivity.class).getStringExtra("title"));
    }

    @Test
    public void evaluatingAsksForALoginThenForNoOpenOrder() throws Exception {
        View home = homeLoaded(startApp());
        // While logged out, an evaluate button leads to the login screen.
        click(home.findViewById(R.id.gdpp_bt));
        nextStarted(LoginActivity.class);

        login("13900000002", "222222", "u2");
        // u2 already has an open order, so evaluating gets a toast instead of a new screen.
        click(home.findViewById(R.id.mspg_bt));
        waitFor(() -> "您有进行中的订单，请勿重复申请".equals(toast()));

        login("13900000003", "333333", "u3");
        click(home.findViewById(R.id.gdpp_bt));
        // For u3 the open-order check passes only after a server reply, hence the wait; a tap on
        // device 1 leads to the same identify screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(IdentifyMainActivity.class);
        GridView phones = home.findViewById(R.id.devices_gv);
        phones.performItemClick(phones.getChildAt(1), 1, 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(IdentifyMainActivity.class);
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorWhoseRetryLoadsAgain() throws Exception {
        // With the server down the tab shows the retry text, and the device grid counts as hidden
        // if it is either not VISIBLE or not shown.
        serverDown();
        final View home = tab(startApp(), MainFragment.class);
        waitFor(() -> withText(home, "网络异常，点击重试") != null);
        assertTrue(home.findViewById(R.id.devices_gv).getVisibility() != View.VISIBLE
                || !home.findViewById(R.id.devices_gv).isShown());

        serverUp();
        // With the server back, clicking the retry text must load the grid and show it.
        click(withText(home, "网络异常，点击重试"));
        waitFor(() -> ((GridView) home.findViewById(R.id.devices_gv)).getAdapter() != null);
        assertTrue(home.findViewById(R.id.devices_gv).isShown());
    }
}
