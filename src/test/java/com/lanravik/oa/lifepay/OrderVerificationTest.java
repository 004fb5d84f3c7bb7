/*
 * Drives the shop-order verification flow through its real screens under Robolectric. A customer
 * code is scanned, either from the work tab or from the order list's own scan button, and an order
 * row opens its detail screen. The cancel button raises a confirmation dialog: an order paid in
 * full is verified straight away, while a deposit order goes on to a pay-type screen for the rest.
 * Each test then checks the server's records, such as the order's checkState and payType and the
 * customer's balance, and not only what the screens show.
 */
package com.lanravik.oa.lifepay;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifepay.LifePay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.lifecashier.CancelVerificationLifeActivity;
import com.lanravik.oa.view.activity.word.lifecashier.CancelVerificationLifeDetailActivity;
import com.lanravik.oa.view.activity.word.lifecashier.PayCancelMethodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Verify a customer's paid shop orders, found by scanning the customer's code. */
@RunWith(RobolectricTestRunner.class)
public class OrderVerificationTest {

    @Test
    public void aScannedCustomersDepositOrderIsVerifiedPayingTheRestFromTheBalance() {
        MainActivity main = workTab();
        scan(main, R.id.iv_scan, "3001"); // 赵敏
        CancelVerificationLifeActivity orders = next(main, CancelVerificationLifeActivity.class);
        // her appointments, as the stand-in keeps them
        click(orders.findViewById(R.id.tv_appointment_info));
        RecyclerView appointments = orders.findViewById(R.id.rv_list_appointment);
        assertEquals(View.VISIBLE, appointments.getVisibility());
        // The server's appointment count for customer 3, the customer behind code 3001, must equal
        // the adapter's row count, so the tab shows every one of her appointments and nothing
        // else.
        assertEquals(server().records("lifeAppointment").stream().filter(a -> "3".equals(a.get("custId").getAsString())).count(),
                ((BaseQuickAdapter<?, ?>) appointments.getAdapter()).getData().size());
        click(orders.findViewById(R.id.tv_order_info));
        RecyclerView list = orders.findViewById(R.id.rv_list_order);
        // The paid-in-full order is only looked up here, not opened; it must be listed now and
        // must still be listed after the second scan.
        row(list, "订单编号：SC202403060002");
        click(row(list, "订单编号：SC202403050001"));

        CancelVerificationLifeDetailActivity detail = next(orders, CancelVerificationLifeDetailActivity.class);
        // The detail screen shows only what is left to pay at the shop, 118; the dialog below adds
        // the 50 deposit already paid.
        assertEquals("到院再付：¥118", text(detail, R.id.tv_actual_pay));
        click(detail.findViewById(R.id.cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该订单已支付定金50元\n还需要再支付118元", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.positive)); // 去结算

        PayCancelMethodActivity pay = next(detail, PayCancelMethodActivity.class);
        assertEquals("支付：118", text(pay, R.id.tv_confirm));
        // The balance option's label carries both amounts, 500 plain balance and 300 added value,
        // so the label must change if either fixture amount changes.
        payWith(pay, "余额（当前余额500.0， 增值金300.0）");
        click(pay.findViewById(R.id.tv_confirm));

        // The verified order is found by its checkState of 1; vId 1 here is the deposit order just
        // settled.
        assertEquals("1", saved("shopOrder", "checkState", "1").get("vId").getAsString());
        assertEquals("1", record("shopOrder", "vId", "1").get("payType").getAsString());
        // 500 − 118 = 382: the whole remaining 118 comes off the plain balance field.
        assertEquals(382, record("customer", "id", "3").get("balance").getAsDouble(), 0.001);

        // scanned again, her list holds only the order still to verify
        scan(main, R.id.iv_scan, "3001");
        CancelVerificationLifeActivity again = next(main, CancelVerificationLifeActivity.class);
        RecyclerView left = again.findViewById(R.id.rv_list_order);
        row(left, "订单编号：SC202403060002");
        // After verification the deposit order drops out of the list, so exactly one row, the
        // paid-in-full order, is left.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) left.getAdapter()).getData().size());
    }

    @Test
    public void anOrderPaidInFullIsVerifiedAtOnceAndADifferenceNeedsAPayTypeAndEnoughBalance() {
        MainActivity main = workTab();
        scan(main, R.id.iv_scan, "3001");
        CancelVerificationLifeActivity orders = next(main, CancelVerificationLifeActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_list_order);

        // paid in full (A): one confirmation verifies it
        click(row(list, "订单编号：SC202403060002"));
        CancelVerificationLifeDetailActivity paid = next(orders, CancelVerificationLifeDetailActivity.class);
        click(paid.findViewById(R.id.cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要核销该订单吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.positive));
        // vId 2 is the paid-in-full order; the balance stays at 500 because nothing more is
        // charged.
        assertEquals("2", saved("shopOrder", "checkState", "1").get("vId").getAsString());
        assertEquals(500, record("customer", "id", "3").get("balance").getAsDouble(), 0.001);

        // a deposit order: no pay type chosen
        click(row(list, "订单编号：SC202403050001"));
        CancelVerificationLifeDetailActivity deposit = next(orders, CancelVerificationLifeDetailActivity.class);
        click(deposit.findViewById(R.id.cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        PayCancelMethodActivity pay = next(deposit, PayCancelMethodActivity.class);
        // Confirming with no pay type picked must stop at a toast and leave the pay screen open.
        click(pay.findViewById(R.id.tv_confirm));
        waitForToast("请选择支付方式！");

        // the screen's own scan: 孙丽, whose balance can't meet her order's 1080
        scan(orders, R.id.iv_right_scan, "3002");
        click(row(list, "订单编号：SC202403070003"));
        // The second customer has exactly one order in the list.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        CancelVerificationLifeDetailActivity hers = next(orders, CancelVerificationLifeDetailActivity.class);
        click(hers.findViewById(R.id.cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        PayCancelMethodActivity hersPay = next(hers, PayCancelMethodActivity.class);
        payWith(hersPay, "现金");
        click(hersPay.findViewById(R.id.tv_confirm));
        // Even with cash chosen, the test expects the insufficient-balance toast for this 1080
        // order.
        waitForToast("余额不足！");
        // settle lets pending work finish before the check that order 3 never received a
        // checkState.
        settle();
        assertFalse(record("shopOrder", "vId", "3").has("checkState"));
    }
}
