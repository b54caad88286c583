/*
 * Robolectric tests of the bill tab, the order tab, the loan detail and confirm-pay screens and
 * the loan record list, each run against the test backend held by AppTestBase. A user is logged in
 * with login before any screen that needs one. The helpers open a screen and wait until its server
 * data has been applied, so assertions never read a half-filled view. SuperTextView rows are read
 * by child index: child 0 is the label side and child 1 the value side. Some tests change data
 * mid-test, through noStatus or by editing an adapter's LoanEntity, to check how a missing or
 * different status is drawn.
 */
package com.zenvarix.sjsy;

import static com.zenvarix.sjsy.LoanTest.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.activity.ConfirmPayActivity;
import com.zenvarix.sjsy.activity.LoanDetailActivity;
import com.zenvarix.sjsy.activity.LoanRecordActivity;
import com.zenvarix.sjsy.activity.MainActivity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.fragment.BillFragment;
import com.zenvarix.sjsy.fragment.OrderFragment;
import com.zenvarix.sjsy.utils.ResourceReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bills, the order tab, loan details and records.
 */
public class BillTest extends AppTestBase {

    /**
     * Starts the app, switches to the bill tab and returns its fragment view once loading has
     * ended, either as a shown list or as the "暂无数据" text, so both the filled and the empty case
     * can use it.
     */
    private View billTab() throws Exception {
        MainActivity app = startApp();
        click(app.findViewById(R.id.tab_bill));
        final View bills = tab(app, BillFragment.class);
        waitFor(() -> bills.findViewById(R.id.listview).isShown() || withText(bills, "暂无数据") != null);
        return bills;
    }

    /**
     * The LoanEntity passed in carries only loanId, so the screen must fetch the rest itself; the
     * method returns once the status row's value equals the expected status, the sign that the
     * reply has been applied.
     */
    private LoanDetailActivity detail(String loanId, final String status) throws Exception {
        LoanEntity loan = new LoanEntity();
        loan.loanId = loanId;
        final LoanDetailActivity screen = start(LoanDetailActivity.class, new Intent().putExtra("value", loan));
        waitFor(() -> status.equals(right(screen.findViewById(R.id.status_stv))));
        return screen;
    }

    /**
     * Colour of child 1, the value side, of a SuperTextView row; the casts throw
     * ClassCastException for any other kind of view.
     */
    private static int rightColor(View row) {
        return ((TextView) ((SuperTextView) row).getChildAt(1)).getCurrentTextColor();
    }

    /**
     * Text of child 0, the label side, used where a status relabels a row.
     */
    private static String left(View row) {
        return ((TextView) ((SuperTextView) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void billTabListsTheOpenBillsWithThisAndNextWeeksPay() throws Exception {
        login("13900000002", "222222", "u2");
        View bills = billTab();
        final ListView list = bills.findViewById(R.id.listview);
        // u2 has four open bills; this week's 2300.00 equals the amount owed by the lease row at
        // position 2, which lent 2000.00 over 14 days.
        assertEquals("共4笔待还", text(bills, R.id.all_loan_tv));
        assertEquals("2300.00", text(bills, R.id.week_cru_tv));
        assertEquals("1800.00", text(bills, R.id.week_next_tv));
        View lease = row(list, 2);
        assertEquals("待还款", text(lease, R.id.status_tv));
        assertEquals(ResourceReader.getColor(R.color.blue), ((TextView) lease.findViewById(R.id.status_tv)).getCurrentTextColor());
        assertEquals("应还2300.00元", text(lease, R.id.loan_money_tv));
        assertEquals("回租2000.00元 / 14天", text(lease, R.id.money_data_tv));
        assertEquals("逾期中", text(row(list, 4), R.id.status_tv));

        // Clicking the row must open the detail screen with that row's own LoanEntity, checked by
        // its loanId L2.
        list.performItemClick(lease, 2, 2);
        Intent detail = nextStarted(LoanDetailActivity.class);
        assertEquals("L2", ((LoanEntity) detail.getSerializableExtra("value")).loanId);

        // the overdue row's view, handed on to a bill of another status or of none, shows that one
        View reused = row(list, 4);
        LoanEntity bill = (LoanEntity) list.getItemAtPosition(4);
        // The status is changed on the very object the adapter holds, so getView with the old row
        // as convertView redraws it without any reload.
        bill.status = "已赎回";
        assertEquals("已赎回", text(list.getAdapter().getView(4, reused, list), R.id.status_tv));
        bill.status = null;
        assertEquals("", text(list.getAdapter().getView(4, reused, list), R.id.status_tv));
    }

    @Test
    public void billTabShowsNothingWithoutOpenBills() throws Exception {
        login("13900000003", "333333", "u3");
        // u3 has no open bills, so the tab ends on the empty-data text instead of the list.
        assertTrue(withText(billTab(), "暂无数据") != null);
    }

    @Test
    public void loanDetailShowsTheRowsAndButtonsOfEachStatus() throws Exception {
        login("13900000002", "222222", "u2");
        // Each detail call opens a new screen for another loan of u2, one per status, and checks
        // only what differs for that status.
        LoanDetailActivity pending = detail("L1", "审核中");
        assertEquals(ResourceReader.getColor(R.color.orange), rightColor(pending.findViewById(R.id.status_stv)));
        // A pending loan has no action bar: bottom_layout is GONE rather than just disabled.
        assertEquals(View.GONE, pending.findViewById(R.id.bottom_layout).getVisibility());

        LoanDetailActivity leased = detail("L2", "租赁中");
        assertTrue(leased.findViewById(R.id.returndate).isShown());
        assertTrue(leased.findViewById(R.id.send_bt).isEnabled());
        assertTrue(leased.findViewById(R.id.xuzu_bt).isEnabled());

        LoanDetailActivity overdue = detail("L4", "逾期中");
        assertEquals("700.00", right(overdue.findViewById(R.id.pay_stv)));
        assertEquals("10", right(overdue.findViewById(R.id.expireday)));
        // For the overdue loan the title bar's background must be a ColorDrawable in the red
        // resource colour; the cast fails for any other drawable.
        assertEquals(ResourceReader.getColor(R.color.red),
                ((ColorDrawable) overdue.findViewById(R.id.title_layout).getBackground()).getColor());
        assertFalse(overdue.findViewById(R.id.send_bt).isEnabled());

        LoanDetailActivity refused = detail("L5", "未通过");
        assertTrue(refused.findViewById(R.id.refuse_stv).isShown());
        assertFalse(refused.findViewById(R.id.info_layout).isShown());

        LoanDetailActivity redeemed = detail("L6", "已赎回");
        // For a redeemed loan the expireday row is relabelled and carries the redeemed amount
        // instead of a day count.
        assertEquals("赎回金额", left(redeemed.findViewById(R.id.expireday)));
        assertEquals("1400.00", right(redeemed.findViewById(R.id.expireday)));
        assertFalse(redeemed.findViewById(R.id.pay_bt).isEnabled());

        LoanDetailActivity returned = detail("L7", "已归还");
        assertEquals("收货日期", left(returned.findViewById(R.id.returndate)));
        assertEquals("付尾款日期", left(returned.findViewById(R.id.expireday)));
        assertTrue(returned.findViewById(R.id.xieyi_layout).isShown());

        // noStatus clears L3's status on the backend before the screen opens, so the status then
        // expected is the empty string.
        noStatus("L3");
        final LoanDetailActivity none = detail("L3", "");
        // A blank status row may already match before loading, so waiting for the device name
        // proves the reply arrived before the blank status is asserted.
        waitFor(() -> "测试机3".equals(text(none.getWindow().getDecorView(), R.id.device_tv)));
        assertEquals("", right(none.findViewById(R.id.status_stv)));
    }

    @Test
    public void payingAsksTheServerWhetherTheContractCanBePaid() throws Exception {
        login("13900000002", "222222", "u2");
        LoanDetailActivity leased = detail("L2", "租赁中");
        click(leased.findViewById(R.id.pay_bt));
        // The start follows a server reply, so the test waits until one is queued before
        // nextStarted reads it; the lease loan L2 leads to paying contract C2.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("C2", nextStarted(ConfirmPayActivity.class).getStringExtra("ContblId"));

        LoanDetailActivity pending = detail("L1", "审核中");
        click(pending.findViewById(R.id.pay_bt));
        // The pending loan gets no pay screen, only a toast after the server's answer.
        waitFor(() -> "该订单当前无需还款".equals(toast()));

        LoanDetailActivity overdue = detail("L4", "逾期中");
        ((SuperTextView) overdue.findViewById(R.id.pay_stv)).getChildAt(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("700.00元", right(dialog.findViewById(R.id.pay)));
        assertEquals("100.00元", right(dialog.findViewById(R.id.overDueMoney)));
    }

    @Test
    public void repayingShowsWhatIsOwedAndThePaymentServicesAnswer() throws Exception {
        login("13900000002", "222222", "u2");
        LoanDetailActivity overdue = detail("L4", "逾期中");
        click(overdue.findViewById(R.id.pay_bt));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        final ConfirmPayActivity pay = openNext(ConfirmPayActivity.class);
        // Waiting for the 700.00 amount ensures the confirm screen has loaded L4's contract before
        // its pay button is pressed.
        waitFor(() -> "700.00".equals(text(pay.getWindow().getDecorView(), R.id.money_tv)));
        click(pay.findViewById(R.id.pay_bt));
        // The payment service's answer comes back as an alert dialog, and an unfinished payment
        // leaves the screen open.
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(answer).getTitle().toString());
        assertEquals("支付未完成", shadowOf(answer).getMessage().toString());
        assertFalse(pay.isFinishing());

        // An unknown contract id gets a toast and the pay button stays hidden.
        final ConfirmPayActivity unknown = start(ConfirmPayActivity.class, new Intent().putExtra("ContblId", "C99"));
        waitFor(() -> "合同不存在".equals(toast()));
        assertFalse(unknown.findViewById(R.id.pay_bt).isShown());
    }

    @Test
    public void orderTabWithoutAnOrderHasNoButtons() throws Exception {
        // No user is logged in here, so the order tab shows the empty-data text and no pay button.
        startApp();
        click(app.get().findViewById(R.id.tab_order));
        final View order = tab(app.get(), OrderFragment.class);
        waitFor(() -> withText(order, "暂无数据") != null);
        assertFalse(order.findViewById(R.id.pay_bt).isShown());
    }

    @Test
    public void orderTabShowsTheNewUsersOrderAfterAChangeOfUser() throws Exception {
        login("13900000002", "222222", "u2");
        startApp();
        click(app.get().findViewById(R.id.tab_order));
        waitFor(() -> "审核中".equals(right(tab(app.get(), OrderFragment.class).findViewById(R.id.status_stv))));

        // Moves u2's second loan to u3 on the backend; the later assertions show it is the lease
        // loan with contract C2, so after u3 logs in and the app comes back the tab must load u3's
        // order rather than keep u2's pending one.
        backend.user("13900000003").loans.add(backend.user("13900000002").loans.remove(1));
        login("13900000003", "333333", "u3");
        backToApp();
        waitFor(() -> "租赁中".equals(right(tab(app.get(), OrderFragment.class).findViewById(R.id.status_stv))));
        View order = tab(app.get(), OrderFragment.class);
        assertTrue(order.findViewById(R.id.xieyi_layout).isShown());
        assertTrue(order.findViewById(R.id.pay_bt).isShown());
        click(order.findViewById(R.id.pay_bt));
        assertEquals("C2", nextStarted(ConfirmPayActivity.class).getStringExtra("ContblId"));
    }

    @Test
    public void orderTabShowsTheCurrentOrder() throws Exception {
        login("13900000002", "222222", "u2");
        MainActivity app = startApp();
        click(app.findViewById(R.id.tab_order));
        final View order = tab(app, OrderFragment.class);
        waitFor(() -> "审核中".equals(right(order.findViewById(R.id.status_stv))));
        assertEquals("测试机1", text(order, R.id.device_tv));
        assertEquals(View.GONE, order.findViewById(R.id.bottom_layout).getVisibility());

        noStatus("L1");
        // Leaving the order tab and coming back makes it load again, so L1's cleared status shows
        // as blank in the same view.
        click(app.findViewById(R.id.tab_main));
        click(app.findViewById(R.id.tab_order));
        waitFor(() -> "".equals(right(order.findViewById(R.id.status_stv))));
    }

    @Test
    public void recordsListEveryLoan() throws Exception {
        login("13900000002", "222222", "u2");
        // With L6's status cleared the list still holds all seven of u2's loans, and its row at
        // position 5 shows a blank status.
        noStatus("L6");
        final LoanRecordActivity records = start(LoanRecordActivity.class, null);
        final ListView list = (ListView) records.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 7);
        // Row 4 is the refused loan L5; its money_data_tv holds the device name and
        // refuse_reason_tv holds "7天".
        View refused = row(list, 4);
        assertEquals("测试机5", text(refused, R.id.money_data_tv));
        assertEquals("未通过", text(refused, R.id.status_tv));
        assertEquals("7天", text(refused, R.id.refuse_reason_tv));
        assertEquals("", text(row(list, 5), R.id.status_tv));
        // Clicking the refused row still opens its detail screen with the L5 entity.
        list.performItemClick(refused, 4, 4);
        assertEquals("L5", ((LoanEntity) nextStarted(LoanDetailActivity.class).getSerializableExtra("value")).loanId);
    }
}
