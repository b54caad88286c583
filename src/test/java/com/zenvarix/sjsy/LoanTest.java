/*
 * Robolectric tests of the lease-back flow: the loan screen with its terms and agreement checkbox,
 * the step-one screen that submits the request, and the order screen for the current loan. Each
 * test logs a user in against the test backend and, where a screen starts another after a server
 * reply, waits with waitForStart before reading it. Backend values such as credit or applyIn are
 * changed mid-test to reach other answers. right reads the value side of a SuperTextView row and
 * is also imported by BillTest.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.activity.ConfirmPayActivity;
import com.zenvarix.sjsy.activity.ContractActivity;
import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.LiveDecActivity;
import com.zenvarix.sjsy.activity.LoanActivity;
import com.zenvarix.sjsy.activity.LoanStepOneActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.OrderActivity;
import com.zenvarix.sjsy.activity.XieYIActivity;
import com.zenvarix.sjsy.activity.ZhanQiActivity;
import com.zenvarix.sjsy.fragment.MainFragment;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.net.request.LoanRequest;
import com.zenvarix.sjsy.utils.ResourceReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The lease-back: LoanActivity, LoanStepOneActivity and OrderActivity.
 */
public class LoanTest extends AppTestBase {

    /**
     * Opens the loan screen for a named device and returns once the repurchase figure is filled or
     * the empty-data text shows, so the logged-out case can use it too.
     */
    private LoanActivity loanScreen() throws Exception {
        final LoanActivity screen = start(LoanActivity.class, new Intent().putExtra("device_name", "测试设备"));
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.RepurchaseTv).length() > 0
                || withText(screen.getWindow().getDecorView(), "暂无数据") != null);
        return screen;
    }

    /**
     * Sets the agreement checkbox before pressing apply, so each call decides whether the
     * agreement is accepted.
     */
    private static void apply(LoanActivity screen, boolean agree) {
        ((CheckBox) screen.findViewById(R.id.agreen_cb)).setChecked(agree);
        click(screen.findViewById(R.id.loan_bt));
    }

    /**
     * Starts that follow a server reply happen later, so this waits until one is queued.
     */
    private static void waitForStart() throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    static String right(View row) {
        // Text of child 1, the value side; the casts throw ClassCastException for any other kind
        // of view.
        return ((TextView) ((SuperTextView) row).getChildAt(1)).getText().toString();
    }

    @Test
    public void aLeaseBackRunsFromTheHomeTabToTheNewOrder() throws Exception {
        login("13900000003", "333333", "u3");
        click(tab(startApp(), MainFragment.class).findViewById(R.id.mspg_bt));
        waitForStart();
        click(openNext(IdentifyMainActivity.class).findViewById(R.id.loan_bt));
        LoanActivity loan = openNext(LoanActivity.class);
        // On the loan screen u3's credit shows as 2000.0, which the request later lends in full.
        waitFor(() -> "2000.0".equals(text(loan.getWindow().getDecorView(), R.id.leftCreditMoneyTv)));
        apply(loan, true);
        waitForStart();
        LoanStepOneActivity stepOne = openNext(LoanStepOneActivity.class);
        // Submitting creates the order: step one finishes itself and the order screen opens with
        // the new loan pending, stored as u3's first loan on the backend.
        click(stepOne.findViewById(R.id.submit_bt));
        waitForStart();
        assertTrue(stepOne.isFinishing());
        OrderActivity order = openNext(OrderActivity.class);
        waitFor(() -> "审核中".equals(right(order.findViewById(R.id.status_stv))));
        assertEquals("审核中", backend.user("13900000003").loans.get(0).status);
    }

    @Test
    public void loanScreenShowsTheProductAndTheChosenTermsFigures() throws Exception {
        login("13900000003", "333333", "u3");
        LoanActivity screen = loanScreen();
        View root = screen.getWindow().getDecorView();
        assertEquals("回租确认", text(root, R.id.title_tv));
        assertEquals("测试设备", text(root, R.id.device_tv));
        assertEquals("2600.0", text(root, R.id.RepurchaseTv));
        // For the first term, 2600.0 repurchase less the 2000.0 lent gives the 600.0 tail, and
        // 2000.00 less the 100.00 fee leaves 1900.00 paid out.
        assertEquals("600.0", text(root, R.id.wei_kuan_tv));
        assertEquals("100.00元", text(root, R.id.dead_day_tv));
        assertEquals("1900.00元", text(root, R.id.real_money_tv));
        ((Spinner) screen.findViewById(R.id.loan_sp)).setSelection(1);
        // Choosing term 1 raises the fee to 200.00, so 2000.00 less 200.00 leaves 1800.00, and the
        // request then carries P14 and 14 days.
        waitFor(() -> "200.00元".equals(text(root, R.id.dead_day_tv)));
        assertEquals("1800.00元", text(root, R.id.real_money_tv));

        apply(screen, true);
        waitForStart();
        LoanRequest request = (LoanRequest) nextStarted(LoanStepOneActivity.class).getSerializableExtra("value");
        assertEquals("P14", request.productId);
        assertEquals("14", request.loanlong);
        assertEquals("2000.0", request.loanMoney);
        assertEquals("2600.0", request.totalAmount);
        assertEquals("测试设备", request.deviceName);

        // zu_tv opens the contract screen for the lease agreement type.
        click(screen.findViewById(R.id.zu_tv));
        Intent contract = nextStarted(ContractActivity.class);
        assertEquals("租赁协议", contract.getStringExtra("title"));
        assertEquals("LOAN_ZULIN", ((ContractRequest) contract.getSerializableExtra("obj")).type);
    }

    @Test
    public void applyingNeedsTheAgreementALoginTheRequiredStepsAndEnoughCredit() throws Exception {
        LoanActivity screen = loanScreen();
        // Logged out, the screen shows empty data, and the agreement is checked before login is
        // asked for.
        assertTrue(withText(screen.getWindow().getDecorView(), "暂无数据") != null);
        apply(screen, false);
        assertEquals("请先阅读并同意回租协议", toast());
        apply(screen, true);
        nextStarted(LoginActivity.class);

        login("13900000001", "111111", "u1");
        // u1 lacks the identity item, so applying toasts and opens the liveness screen.
        apply(screen, true);
        waitForStart();
        assertEquals("请完成身份认证", toast());
        nextStarted(LiveDecActivity.class);

        login("13900000003", "333333", "u3");
        screen = loanScreen();
        // With credit lowered to 1000 the 2000.0 request exceeds it, and the toast comes only
        // after the server reply.
        backend.user("13900000003").credit = 1000;
        apply(screen, true);
        waitFor(() -> "超出剩余额度".equals(toast()));
    }

    @Test
    public void stepOneShowsTheRequestAndTheServersRefusal() throws Exception {
        login("13900000002", "222222", "u2");
        LoanRequest request = new LoanRequest();
        request.deviceName = "测试设备";
        request.loanMoney = "100.0";
        request.loanlong = "7";
        request.totalAmount = "130.0";
        request.productId = "P7";
        LoanStepOneActivity screen = start(LoanStepOneActivity.class, new Intent().putExtra("value", request));
        View root = screen.getWindow().getDecorView();
        assertEquals("回租金额：100.0元", text(root, R.id.money_tv));
        assertEquals("租期：7天", text(root, R.id.term_tv));
        assertEquals("回购总价：130.0元", text(root, R.id.total_tv));
        click(screen.findViewById(R.id.submit_bt));
        // u2 has an open order, so submitting only toasts and adds no loan: the count stays at
        // seven.
        waitFor(() -> "您有进行中的订单".equals(toast()));
        assertEquals(7, backend.user("13900000002").loans.size());
    }

    @Test
    public void orderScreenShowsTheCurrentOrderByItsStatus() throws Exception {
        login("13900000002", "222222", "u2");
        startApp();
        final OrderActivity pending = start(OrderActivity.class, null);
        waitFor(() -> "审核中".equals(right(pending.findViewById(R.id.status_stv))));
        assertEquals(ResourceReader.getColor(R.color.orange),
                ((TextView) ((SuperTextView) pending.findViewById(R.id.status_stv)).getChildAt(1)).getCurrentTextColor());
        assertEquals(View.GONE, pending.findViewById(R.id.bottom_layout).getVisibility());

        // Setting the first loan's applyIn to -100 makes the next order screen show the lease loan
        // L2 instead of the pending L1.
        backend.user("13900000002").loans.get(0).applyIn = -100;
        final OrderActivity order = start(OrderActivity.class, null);
        waitFor(() -> "租赁中".equals(right(order.findViewById(R.id.status_stv))));
        assertTrue(order.findViewById(R.id.send_bt).isEnabled());
        click(order.findViewById(R.id.pay_bt));
        waitForStart();
        assertEquals("C2", nextStarted(ConfirmPayActivity.class).getStringExtra("ContblId"));
        click(order.findViewById(R.id.xuzu_bt));
        nextStarted(ZhanQiActivity.class);
        click(order.findViewById(R.id.xieyi_tv));
        assertEquals("L2", nextStarted(XieYIActivity.class).getStringExtra("nowLoanId"));
        // The receive button opens a dialog with the service number, and its call button starts a
        // tel: intent for that number.
        click(order.findViewById(R.id.send_bt));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "请联系客服办理收货事宜\n400-000-1111") != null);
        click(withText(dialog, "拨打电话"));
        assertEquals("tel:400-000-1111", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        noStatus("L2");
        final OrderActivity none = start(OrderActivity.class, null);
        // A blank status row may match before loading, so waiting for the device name proves the
        // reply arrived first.
        waitFor(() -> "测试机2".equals(text(none.getWindow().getDecorView(), R.id.device_tv)));
        assertEquals("", right(none.findViewById(R.id.status_stv)));
    }
}
