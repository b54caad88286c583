/*
 * Robolectric tests of the identify screen opened from the home tab: its nine-item list, the rules
 * a tap follows, the carrier step run through one of several SDKs picked by a flag, and the
 * liveness screen. identifyScreen opens the screen and waits for nine entries, and fragment
 * reaches the IdentifyFragment inside it, so tests can call onResume, handleIdtify and
 * onLoginSuccess directly. Backend changes such as marking an item successful only show after
 * onResume reloads the list. SDK calls are checked through the log text that logged returns for a
 * tag, and ShadowLog.clear separates one call's log from the next.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.megvii.livenesslib.LivenessActivity;
import com.zenvarix.sjsy.activity.IdentifyBankActivity;
import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.IdentifyPhoneActivity;
import com.zenvarix.sjsy.activity.LiveDecActivity;
import com.zenvarix.sjsy.activity.LoanActivity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.fragment.IdentifyFragment;
import com.zenvarix.sjsy.fragment.MainFragment;
import com.zenvarix.sjsy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The identify screen, its list and each step.
 */
public class IdentifyTest extends AppTestBase {

    /** The identify screen as the home tab opens it, once its list has loaded. */
    private IdentifyMainActivity identifyScreen() throws Exception {
        // The evaluate button's start follows a server reply, so the test waits for it before
        // opening that screen.
        click(tab(startApp(), MainFragment.class).findViewById(R.id.mspg_bt));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        final IdentifyMainActivity screen = openNext(IdentifyMainActivity.class);
        waitFor(() -> list(screen).getCount() == 9);
        return screen;
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.listview);
    }

    private static IdentifyFragment fragment(IdentifyMainActivity screen) {
        // Calling the fragment's methods directly skips the clicks and dialogs that would normally
        // lead to them.
        return (IdentifyFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tap(Activity screen, int position) {
        ListView list = list(screen);
        // Clicks the visible child at that position, so the position must lie within the rows on
        // screen.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void identifyScreenListsTheItemsAndLeadsOnToTheLeaseBack() throws Exception {
        login("13900000003", "333333", "u3");
        IdentifyMainActivity screen = identifyScreen();
        assertEquals("身份认证", text(list(screen).getChildAt(0), R.id.name_tv));
        assertEquals("已认证", text(list(screen).getChildAt(0), R.id.state_tv));
        assertEquals("未认证", text(list(screen).getChildAt(4), R.id.state_tv));
        // The loaded item names are also kept under the "identify" key in SPUtils.
        assertTrue(SPUtils.getInstance().getString("identify").contains("学信网认证"));
        click(screen.findViewById(R.id.loan_bt));
        Intent loan = nextStarted(LoanActivity.class);
        // The loan button passes the device model and an option string containing the
        // manufacturer.
        assertEquals(Build.MODEL, loan.getStringExtra("device_name"));
        assertTrue(loan.getStringExtra("option").contains(Build.MANUFACTURER));
    }

    @Test
    public void aTapGoesToTheFirstUnfinishedRequiredItemBeforeIt() throws Exception {
        login("13900000001", "111111", "u1");
        IdentifyMainActivity screen = identifyScreen();
        // For u1 item 2 is in progress and only toasts; item 3 first needs the unfinished identity
        // item, so it toasts and opens the liveness screen instead.
        tap(screen, 2);
        assertEquals("正在认证中..", toast());
        tap(screen, 3);
        assertEquals("请完成身份认证", toast());
        nextStarted(LiveDecActivity.class);

        // Marking items 0 and 1 done on the backend changes nothing on screen until onResume
        // reloads the list.
        backend.user("13900000001").identify.get(0).success = "Y";
        backend.user("13900000001").identify.get(1).success = "Y";
        fragment(screen).onResume();
        waitFor(() -> "已认证".equals(text(list(screen).getChildAt(1), R.id.state_tv)));
        tap(screen, 0);
        assertEquals("该项已认证", toast());
        // With both earlier required items done, item 3 opens its own bank screen.
        tap(screen, 3);
        nextStarted(IdentifyBankActivity.class);
    }

    @Test
    public void theListShowsNothingWithoutAUserAndRetriesAfterAFailure() throws Exception {
        // Without a logged-in user the list shows the empty-data text.
        final IdentifyMainActivity screen = start(IdentifyMainActivity.class, null);
        waitFor(() -> withText(screen.getWindow().getDecorView(), "暂无数据") != null);

        login("13900000001", "111111", "u1");
        serverDown();
        // After login, onResume reloads; with the server down the retry text appears, and clicking
        // it after serverUp fills all nine items.
        fragment(screen).onResume();
        waitFor(() -> withText(screen.getWindow().getDecorView(), "网络异常，点击重试") != null);
        serverUp();
        click(withText(screen.getWindow().getDecorView(), "网络异常，点击重试"));
        waitFor(() -> list(screen).getCount() == 9);
    }

    @Test
    public void theCarrierStepRunsOnThePlatformItsFlagNames() throws Exception {
        login("13900000001", "111111", "u1");
        IdentifyFragment fragment = fragment(identifyScreen());

        // LIMU logs its init with the phone number, then start with the position plus one:
        // position 1 gives "start 2" and position 4 gives "start 5".
        fragment.handleIdtify(1, "LIMU");
        assertEquals("initOperatorPreNo 13900000001\nstart 2\n", logged("LmzxSdkImpl"));

        fragment.handleIdtify(1, "BQS");
        // BQS logs its carrier login with null name and certNo, u1's phone and the partner id.
        assertTrue(logged("BqsCrawlerCloudSDK").contains("loginMno name=null, certNo=null, mobile=13900000001, partnerId=bqs-test"));

        fragment.handleIdtify(1, "");
        // An empty flag opens the app's own phone screen instead of an SDK.
        nextStarted(IdentifyPhoneActivity.class);

        fragment.handleIdtify(4, "LIMU");
        assertTrue(logged("LmzxSdkImpl").endsWith("start 5\n"));
    }

    @Test
    public void moxieLogsInAgainForAMissingIdCardThenStarts() throws Exception {
        login("13900000001", "111111", "u1");
        IdentifyMainActivity screen = identifyScreen();
        IdentifyFragment fragment = fragment(screen);

        // u1 has no id card stored, so MOXIE logs in again first; the test waits until that login
        // has saved the id card and then until the SDK logs its carrier start.
        fragment.handleIdtify(1, "MOXIE");
        waitFor(() -> "110101199505051111".equals(UserUtils.getUserInfo().idCard));
        waitFor(() -> logged("MoxieSDK").contains("function=carrier"));
        assertEquals("网络异常，请稍后再试", toast());

        // the screen's own carrier step waits for the identity that the login brings back
        ShadowLog.clear();
        login("13900000001", "111111", "u1");
        // After a fresh login the activity's own handleIdtify passes that id card on to the SDK.
        screen.handleIdtify(1, "MOXIE");
        waitFor(() -> logged("MoxieSDK").contains("function=carrier"));
        assertTrue(logged("MoxieSDK").contains("carrier_idcard=110101199505051111"));

        ShadowLog.clear();
        UserEntity user = UserUtils.getUserInfo();
        user.name = "刘洋";
        UserUtils.saveUser(user);
        SPUtils.getInstance().put("pwd", "wrong");
        // With a saved name and a wrong stored password the log is checked at once, without
        // waiting, and carries the saved name.
        fragment.handleIdtify(1, "MOXIE");
        assertTrue(logged("MoxieSDK").contains("carrier_name=刘洋"));
    }

    @Test
    public void theBqsLoginTellsTheServerAndTheCarrierItemShowsDone() throws Exception {
        login("13900000001", "111111", "u1");
        final IdentifyMainActivity screen = identifyScreen();
        // onLoginSuccess(1) reports item 1 to the server, which marks it Y; the list shows it only
        // after onResume.
        fragment(screen).onLoginSuccess(1);
        waitFor(() -> "Y".equals(backend.user("13900000001").identify.get(1).success));
        fragment(screen).onResume();
        waitFor(() -> "已认证".equals(text(list(screen).getChildAt(1), R.id.state_tv)));
    }

    @Test
    public void livenessWaitsBehindTheLicenceAndSavesTheVerifiedIdentity() throws Exception {
        login("13900000001", "111111", "u1");
        final LiveDecActivity screen = start(LiveDecActivity.class, null);
        // Before any licence is loaded the screen shows the empty-data text and the start image is
        // hidden.
        waitFor(() -> withText(screen.getWindow().getDecorView(), "暂无数据") != null);
        final ImageView start = (ImageView) screen.findViewById(R.id.start_iv);
        assertFalse(start.isShown());

        // Camera permission is granted so the click can go on to start LivenessActivity for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(start);
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LivenessActivity.class.getName(), capture.getComponent().getClassName());
        // A result whose text is not the success text only toasts a failure.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result", "失败"));
        assertEquals("验证失败!", toast());

        byte[] face = Files.readAllBytes(Paths.get("stubs/server/images/phone1.png"));
        // A success result carries the delta and the face bytes; the screen shows the picture,
        // finishes, saves the name and id card, and the backend marks item 0 done.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result", "验证成功")
                .putExtra("delta", "delta-1").putExtra("img", face));
        assertTrue(start.getDrawable() instanceof BitmapDrawable);
        waitFor(screen::isFinishing);
        assertEquals("刘洋", UserUtils.getUserInfo().name);
        assertEquals("110101199505051111", UserUtils.getUserInfo().idCard);
        assertEquals("Y", backend.user("13900000001").identify.get(0).success);
    }
}
