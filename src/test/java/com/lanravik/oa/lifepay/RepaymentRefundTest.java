/*
 * Covers the cashier's repayment and refund screens for one customer: paying down a debt,
 * refunding items of an order, refunding part of a top-up, and voiding a card deduction. The
 * private helpers walk the same menu paths every test needs, so each test starts at the screen it
 * checks. The order, deduction and top-up are found in the shared list by their row labels. Each
 * test then checks the server's records (repayment, chargeback, deductCancel, recharge) and the
 * customer's or card's stored amounts.
 */
package com.lanravik.oa.lifepay;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifepay.LifePay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PayMethodActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PaymentDetailActivity;
import com.lanravik.oa.view.activity.word.lifehospital.RefundDetailActivity;
import com.lanravik.oa.view.activity.word.lifehospital.RefundNumberActivity;
import com.lanravik.oa.view.activity.word.lifehospital.RefundSureActivity;
import com.lanravik.oa.view.activity.word.lifehospital.RepaymentHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repay a debt, refund an order's items or a top-up, void a card deduction. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentRefundTest {

    /**
     * Row labels for the order, the card deduction and the top-up; the lists are searched by this
     * exact text, full-width colon included.
     */
    private static final String ORDER = "订单编号：DD202403010001";
    private static final String DEDUCTION = "订单编号：HK000001";
    private static final String TOP_UP = "订单编号：CZ000001";

    @Test
    public void aRepaymentLowersTheDebt() {
        LifeCollectingSilverActivity cashier = cashier("赵敏");
        PaymentDetailActivity detail = repayment(cashier);
        // The customer's starting debt is 80.
        assertEquals("当前欠款：80", text(detail, R.id.tv_money_cur_payed));
        ((EditText) detail.findViewById(R.id.et_input_money)).setText("30");
        click(detail.findViewById(R.id.tv_confirm));

        PayMethodActivity pay = next(detail, PayMethodActivity.class);
        assertEquals("还款", text(pay, R.id.tv_title_name));
        payWith(pay, "现金");
        click(pay.findViewById(R.id.tv_confirm));

        JsonObject repaid = saved("repayment", "orderNo", "DD202403010001");
        assertEquals("30.0", repaid.get("orderMoney").getAsString());
        assertEquals("01", repaid.get("payType").getAsString());
        // 80 − 30 = 50 left owing.
        assertEquals(50, record("customer", "id", "3").get("arrearsMoney").getAsDouble(), 0.001);
        // Opening the repayment screen again shows the lowered debt, so the screen reads it back
        // from the server.
        assertEquals("当前欠款：50", text(repayment(cashier), R.id.tv_money_cur_payed));
    }

    @Test
    public void aVoidAndARefundShowOnTheOrders() {
        LifeCollectingSilverActivity cashier = cashier("赵敏");
        RepaymentHomeActivity refunds = refunds(cashier);

        // void the card deduction: the card gets its time back
        RefundDetailActivity deduction = open(refunds, DEDUCTION);
        assertEquals("作废", text(deduction, R.id.tv_confirm));
        check(deduction, "深层清洁护理");
        click(deduction.findViewById(R.id.tv_confirm));
        JsonObject voided = saved("deductCancel", "deductId", "1");
        assertEquals("3", voided.get("custId").getAsString());
        // The deduction's items are stored as a JSON string, so the test looks for the item id
        // inside the text.
        assertTrue(voided.get("prise").getAsString().contains("\"orderDetailId\":\"1\""));
        // The voided use is given back to the card, which now shows 7 times left.
        assertEquals(7, record("cardProject", "id", "1").get("remindNum").getAsInt());

        // refund one 玫瑰精油 of the order, 300 in cash
        RefundDetailActivity order = open(refunds, ORDER);
        check(order, "玫瑰精油");
        click(order.findViewById(R.id.tv_confirm));
        RefundNumberActivity number = next(order, RefundNumberActivity.class);
        type(number, "1", "300");
        click(number.findViewById(R.id.tv_right_complate));
        RefundSureActivity sure = next(number, RefundSureActivity.class);
        // The sure screen shows the typed 300 as a decimal string, "300.0".
        assertEquals("300.0", text(sure, R.id.et_input_money));
        assertTrue(shows(row(sure.findViewById(R.id.rv), "玫瑰精油"), "¥368")); // the price it was sold at
        click(sure.findViewById(R.id.tv_confirm));
        PayMethodActivity pay = next(sure, PayMethodActivity.class);
        assertEquals("退款", text(pay, R.id.tv_title_name));
        payWith(pay, "现金");
        click(pay.findViewById(R.id.tv_confirm));
        // The chargeback is stored against order id 1 with the refunded items as a JSON string in
        // details.
        JsonObject chargeback = saved("chargeback", "orderId", "1");
        assertEquals("300.0", chargeback.get("orderMoney").getAsString());
        assertEquals("01", chargeback.get("payType").getAsString());
        assertTrue(chargeback.get("details").getAsString().contains("\"orderDetailId\":\"1\""));

        // the lists now show both
        RepaymentHomeActivity later = refunds(cashier);
        // A fresh list is opened, so each row's state is read from the server again.
        assertTrue(shows(row(open(later, ORDER).findViewById(R.id.rv), "玫瑰精油"), "已退款"));
        assertTrue(shows(row(open(later, DEDUCTION).findViewById(R.id.rv), "深层清洁护理"), "已作废"));
    }

    @Test
    public void aRepaymentNeedsAnAmountWithinTheDebt() {
        PaymentDetailActivity detail = repayment(cashier("赵敏"));
        click(detail.findViewById(R.id.tv_confirm));
        // An empty amount is refused before the range check.
        waitForToast("请输入还款金额");
        ((EditText) detail.findViewById(R.id.et_input_money)).setText("80.01");
        click(detail.findViewById(R.id.tv_confirm));
        // 80.01 is one cent over the debt of 80 and is refused.
        waitForToast("还款金额不允许大于当前欠款金额！");
        // Neither refused confirm opened the pay screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aRefundOrVoidNeedsItemsAndCountsAndAmountsWithinThePurchase() {
        RepaymentHomeActivity refunds = refunds(cashier("赵敏"));
        RefundDetailActivity deduction = open(refunds, DEDUCTION);
        click(deduction.findViewById(R.id.tv_confirm));
        // The deduction screen asks for items to void and the order screen asks for items to
        // refund; both messages come from the same RefundDetailActivity.
        waitForToast("请选择需要作废的商品！");

        RefundDetailActivity order = open(refunds, ORDER);
        click(order.findViewById(R.id.tv_confirm));
        waitForToast("请选择需要退款的商品！");
        assertNull(shadowOf(order).getNextStartedActivity());
        check(order, "玫瑰精油");
        click(order.findViewById(R.id.tv_confirm));
        RefundNumberActivity number = next(order, RefundNumberActivity.class);
        // Each row is a count, an amount and the toast expected for them: empty count, empty
        // amount, a count above the one bought, and 368.01, one cent over the 368 the item sold
        // for.
        String[][] wrong = {{"", "", "输入购买数"}, {"1", "", "输入购买金额"}, {"2", "100", "输入数量大于实际购买数"},
                {"1", "368.01", "输入的退款金额大于实际购买金额"}};
        for (String[] input : wrong) {
            // type rewrites both fields every round, so each case starts from its own inputs
            // alone.
            type(number, input[0], input[1]);
            click(number.findViewById(R.id.tv_right_complate));
            waitForToast(input[2]);
        }
        assertNull(shadowOf(number).getNextStartedActivity());
        // None of the refused inputs reached the server.
        assertTrue(server().records("chargeback").isEmpty());
    }

    @Test
    public void aTopUpsRefundIsWithinItAndLowersTheBalance() {
        RepaymentHomeActivity refunds = refunds(cashier("赵敏"));
        RefundDetailActivity topUp = open(refunds, TOP_UP);
        // The top-up screen shows the current balance of 500 and the added value of 300.
        assertEquals("当前余额:500", ownText(topUp, R.id.tv_money));
        assertEquals("增值金余额：300", ownText(topUp, R.id.tv_money_add));
        click(topUp.findViewById(R.id.tv_confirm));
        waitForToast("请输入退款金额");
        ((EditText) topUp.findViewById(R.id.et_input_money)).setText("1000.01");
        click(topUp.findViewById(R.id.tv_confirm));
        // 1000.01 is one cent over the top-up of 1000.
        waitForToast("您输入的金额大于充值金额");

        ((EditText) topUp.findViewById(R.id.et_input_money)).setText("200");
        click(topUp.findViewById(R.id.tv_confirm));
        PayMethodActivity pay = next(topUp, PayMethodActivity.class);
        payWith(pay, "现金");
        click(pay.findViewById(R.id.tv_confirm));
        // A top-up refund is stored in the recharge table with orderType "3".
        JsonObject refund = saved("recharge", "orderType", "3");
        assertEquals("200.0", refund.get("orderMoney").getAsString());
        assertEquals("3", refund.get("custId").getAsString());
        // 500 − 200 = 300: the refund comes off the balance.
        assertEquals(300, record("customer", "id", "3").get("balance").getAsDouble(), 0.001);
    }

    /** 收银 › 还款 › the order's 还款: its repayment screen. */
    private static PaymentDetailActivity repayment(LifeCollectingSilverActivity cashier) {
        click(cashier.findViewById(R.id.tv_repayment));
        RepaymentHomeActivity list = next(cashier, RepaymentHomeActivity.class);
        assertEquals("还款", text(list, R.id.tv_title_name));
        // clickIn presses the confirm button inside the row that shows the order, not the row
        // itself.
        clickIn(list.findViewById(R.id.rv), ORDER, R.id.tv_confirm);
        return next(list, PaymentDetailActivity.class);
    }

    /** 收银 › 退款: the customer's orders, top-ups and card deductions. */
    private static RepaymentHomeActivity refunds(LifeCollectingSilverActivity cashier) {
        click(cashier.findViewById(R.id.tv_refund));
        RepaymentHomeActivity list = next(cashier, RepaymentHomeActivity.class);
        // The same RepaymentHomeActivity serves both menus; its title is what tells the refund
        // list from the repayment list.
        assertEquals("退款", text(list, R.id.tv_title_name));
        return list;
    }

    /** The refund (or void) screen of the row showing {@code number}. */
    private static RefundDetailActivity open(RepaymentHomeActivity list, String number) {
        // The refund list holds orders, top-ups and card deductions, and the same
        // RefundDetailActivity opens for every kind.
        clickIn(list.findViewById(R.id.rv), number, R.id.tv_confirm);
        return next(list, RefundDetailActivity.class);
    }

    private static void check(RefundDetailActivity detail, String item) {
        // Selecting an item means pressing the checkbox inside its row.
        clickIn(detail.findViewById(R.id.rv), item, R.id.checkbox);
    }

    /** Types the count and amount of the first item to refund. */
    private static void type(RefundNumberActivity number, String count, String money) {
        RecyclerView list = number.findViewById(R.id.rv);
        // The list is laid out first so getChildAt(0) has a row to return.
        layOut(list);
        View item = list.getChildAt(0);
        ((EditText) item.findViewById(R.id.et_number)).setText(count);
        ((EditText) item.findViewById(R.id.et_money)).setText(money);
    }
}
