/*
 * Drives the account screens through the UI: the login screen reached from the home tab, the Mine
 * tab's user info, rows and logout, and the wallet. Some tests log in through the real
 * LoginActivity against the backend's users; others write the user straight into preferences with
 * login(). The identify gates are controlled by copying a backend user's identify list under the
 * "identify" key. Replies from the backend are awaited with waitFor, and each screen opened is
 * checked through the next started intent.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.activity.FeedBackActivity;
import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.LiveDecActivity;
import com.zenvarix.sjsy.activity.LoanRecordActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.MyQRActivity;
import com.zenvarix.sjsy.activity.MyWalletActivity;
import com.zenvarix.sjsy.activity.QuestionsActivity;
import com.zenvarix.sjsy.activity.SafeActivity;
import com.zenvarix.sjsy.activity.TiXianActivity;
import com.zenvarix.sjsy.activity.TradeDetailActivity;
import com.zenvarix.sjsy.data.WalletEntity;
import com.zenvarix.sjsy.fragment.MainFragment;
import com.zenvarix.sjsy.fragment.MineFragment;
import com.zenvarix.sjsy.utils.GsonUtils;
import com.zenvarix.sjsy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login, logout, the Mine tab and the wallet.
 */
public class AccountTest extends AppTestBase {

    /**
     * Starts the app and taps gdpp_bt on the home tab. That tap must start LoginActivity, which is
     * then opened.
     */
    private LoginActivity loginScreen() throws Exception {
        click(tab(startApp(), MainFragment.class).findViewById(R.id.gdpp_bt));
        return openNext(LoginActivity.class);
    }

    /**
     * Fills both fields and taps login without waiting; the server's answer comes later, so
     * callers use waitFor or a toast check.
     */
    private static void enter(LoginActivity screen, String phone, String pwd) {
        ((EditText) screen.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) screen.findViewById(R.id.pwd_et)).setText(pwd);
        click(screen.findViewById(R.id.login_bt));
    }

    /**
     * With a phone given, stores that backend user's identify list before the app starts, so the
     * Mine tab can see it. With null, whatever is stored stays as it is, which is nothing after
     * setup.
     */
    private View mineTab(String identifyOfPhone) throws Exception {
        if (identifyOfPhone != null) {
            SPUtils.getInstance().put("identify", GsonUtils.toString(backend.user(identifyOfPhone).identify));
        }
        return tab(startApp(), MineFragment.class);
    }

    @Test
    public void loginKeepsTheUserAndTheirPasswordForTheNextLogin() throws Exception {
        // Login goes through the real screen and server here, unlike login(), which only writes
        // preferences.
        final LoginActivity screen = loginScreen();
        enter(screen, "13900000001", "111111");
        // The screen finishes only after a successful reply, so that reply has been handled once
        // this returns.
        waitFor(screen::isFinishing);
        assertEquals("u1", UserUtils.getUserInfo().id);
        assertEquals("13900000001", SPUtils.getInstance().getString("phone"));
        assertEquals("111111", SPUtils.getInstance().getString("pwd"));
    }

    /** Logs in from the home tab, as a user does, and comes back to the start. */
    private void loginFromTheApp(String phone, String pwd) throws Exception {
        LoginActivity screen = loginScreen();
        enter(screen, phone, pwd);
        waitFor(screen::isFinishing);
        // Resumes the start screen so it refreshes for the new user.
        backToApp();
    }

    private View mineTabNow() {
        // Reads the app already started, where mineTab would start another one.
        return tab(app.get(), MineFragment.class);
    }

    @Test
    public void loginKeepsTheIdentifyListThatGatesTheWallet() throws Exception {
        // A real login must also store the identify list; the wallet then opens without any toast,
        // since this user's items pass the gate.
        loginFromTheApp("13900000002", "222222");
        click(mineTabNow().findViewById(R.id.wallet_stv));
        nextStarted(MyWalletActivity.class);
    }

    @Test
    public void mineTabFollowsWhoIsLoggedIn() throws Exception {
        loginFromTheApp("13900000001", "111111");
        // The Mine tab must show the new user's phone once the app resumes.
        waitFor(() -> "13900000001".equals(text(mineTabNow(), R.id.phone_tv)));

        // Logging out must clear the stored user and lead to LoginActivity, where a second user
        // then logs in.
        click(mineTabNow().findViewById(R.id.logout_bt));
        waitFor(() -> !UserUtils.isLogin());
        LoginActivity screen = openNext(LoginActivity.class);
        enter(screen, "13900000002", "222222");
        waitFor(screen::isFinishing);
        backToApp();
        waitFor(() -> "13900000002".equals(text(mineTabNow(), R.id.phone_tv)));
    }

    @Test
    public void theLimuCarrierStepStartsWithThePhoneOfWhoIsLoggedIn() throws Exception {
        // Marks u1's first identify item as done and gives the second the LIMU platform flag, so
        // the wallet gate stops on that item.
        backend.user("13900000001").identify.get(0).success = "Y";
        backend.user("13900000001").identify.get(1).platformFlag = "LIMU";
        loginFromTheApp("13900000001", "111111");
        click(mineTabNow().findViewById(R.id.wallet_stv));
        assertEquals("请完成运营商认证", toast());
        // The SDK's log must read exactly these two lines, the first carrying the logged-in user's
        // phone.
        assertEquals("initOperatorPreNo 13900000001\nstart 2\n", logged("LmzxSdkImpl"));
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        LoginActivity screen = loginScreen();
        // An empty phone and a blank password are refused on the screen with toasts. A wrong
        // password is refused by the server, so that toast is awaited.
        enter(screen, "", "111111");
        assertEquals("请输入手机号", toast());
        enter(screen, "13900000001", " ");
        assertEquals("请输入密码", toast());
        enter(screen, "13900000001", "000000");
        waitFor(() -> "密码错误".equals(toast()));
        // After the refusal the screen stays open and no user is saved.
        assertFalse(screen.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsRows() throws Exception {
        // Writes the user straight into preferences, the way a finished login leaves them.
        login("13900000002", "222222", "u2");
        View mine = mineTab(null);
        assertEquals("13900000002", text(mine, R.id.phone_tv));
        // The service number comes from the backend's constants, and the dial intent below must
        // carry the same number after tel:.
        assertEquals("400-000-1111", text(mine, R.id.ServerPhone));
        click(mine.findViewById(R.id.yaoqing_stv));
        nextStarted(MyQRActivity.class);
        click(mine.findViewById(R.id.question_layout));
        nextStarted(QuestionsActivity.class);
        click(mine.findViewById(R.id.liuyan_stv));
        nextStarted(FeedBackActivity.class);
        click(mine.findViewById(R.id.record_stv));
        nextStarted(LoanRecordActivity.class);
        click(mine.findViewById(R.id.kf_layout));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-1111", dial.getDataString());
    }

    @Test
    public void walletAndSafetyWaitForTheRequiredIdentifyItems() throws Exception {
        login("13900000002", "222222", "u2");
        View mine = mineTab(null);
        // With no stored identify list the wallet row only toasts and starts nothing.
        click(mine.findViewById(R.id.wallet_stv));
        assertEquals("请完成认证!", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // u1's items are not yet done, so the safety row toasts and sends the user to
        // LiveDecActivity.
        SPUtils.getInstance().put("identify", GsonUtils.toString(backend.user("13900000001").identify));
        click(mine.findViewById(R.id.safe_stv));
        assertEquals("请完成身份认证", toast());
        nextStarted(LiveDecActivity.class);

        // With u1's first two items done, the wallet stops on an item still in progress and opens
        // IdentifyMainActivity.
        backend.user("13900000001").identify.get(0).success = "Y";
        backend.user("13900000001").identify.get(1).success = "Y";
        SPUtils.getInstance().put("identify", GsonUtils.toString(backend.user("13900000001").identify));
        click(mine.findViewById(R.id.wallet_stv));
        assertEquals("联系人认证认证中", toast());
        nextStarted(IdentifyMainActivity.class);

        // u2's list passes both gates, so safety and wallet open directly.
        SPUtils.getInstance().put("identify", GsonUtils.toString(backend.user("13900000002").identify));
        click(mine.findViewById(R.id.safe_stv));
        nextStarted(SafeActivity.class);
        click(mine.findViewById(R.id.wallet_stv));
        nextStarted(MyWalletActivity.class);
    }

    @Test
    public void logoutAsksTheServerBeforeItForgetsTheUser() throws Exception {
        login("13900000002", "222222", "u2");
        View mine = mineTab(null);
        // While the server refuses requests, logout's dialog closes and the user stays logged in.
        serverDown();
        click(mine.findViewById(R.id.logout_bt));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserUtils.isLogin());

        // Once the server answers, the user is forgotten and LoginActivity starts.
        serverUp();
        click(mine.findViewById(R.id.logout_bt));
        waitFor(() -> !UserUtils.isLogin());
        nextStarted(LoginActivity.class);

        // With nobody logged in, the same button still leads to LoginActivity.
        click(mine.findViewById(R.id.logout_bt));
        nextStarted(LoginActivity.class);
    }

    @Test
    public void walletShowsTheBalanceAndHandsItToTheWithdrawal() throws Exception {
        login("13900000002", "222222", "u2");
        // The balance is awaited because it arrives from the server after the screen starts.
        final MyWalletActivity wallet = start(MyWalletActivity.class, null);
        waitFor(() -> "128.50".equals(text(wallet.getWindow().getDecorView(), R.id.money_tv)));
        click(wallet.findViewById(R.id.ti_xian_stv));
        // Withdrawal gets the wallet object as the "obj" extra, carrying the same balance.
        assertEquals("128.50", ((WalletEntity) nextStarted(TiXianActivity.class).getSerializableExtra("obj")).walletMoney);
        click(wallet.findViewById(R.id.mingxi_stv));
        nextStarted(TradeDetailActivity.class);
    }
}
