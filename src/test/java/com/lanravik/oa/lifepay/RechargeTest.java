/*
 * Tests the cashier's top-up flow: the amount, an optional discount, a commission split among
 * staff, and a pay type. The commission screens are opened with nextForResult and their results
 * are carried back with answer, so each step returns to the screen that opened it. Results are
 * checked on the stored recharge record, whose prise field holds the staff split as a JSON string,
 * and on the customer's balance and rechargeMoney.
 */
package com.lanravik.oa.lifepay;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifepay.LifePay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSearchActivity;
import com.lanravik.oa.view.activity.word.lifecashier.RechargeCommissionSetItemActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PayMethodActivity;
import com.lanravik.oa.view.activity.word.lifehospital.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Top up a life-care customer's account from the cashier screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void aTopUpWithItsDiscountAndCommissionRaisesTheBalance() {
        LifeCollectingSilverActivity cashier = cashier("赵敏");
        click(cashier.findViewById(R.id.tv_recharge));
        RechargeActivity recharge = next(cashier, RechargeActivity.class);
        assertEquals("赵敏", text(recharge, R.id.tv_name));

        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("1000");
        // The total follows the typed amount at once, before any discount is picked.
        assertEquals("合计：¥ 1000", text(recharge, R.id.tv_total_money));
        click(recharge.findViewById(R.id.v_reduction));
        pickOption("充1000送100");
        assertEquals("充1000送100", text(recharge, R.id.tv_value));

        // commission: 李娜 takes the whole share
        click(recharge.findViewById(R.id.v_choose_employee));
        // The commission screens are opened for a result, so each one must be answered back to its
        // opener before the opener shows the choice.
        RechargeCommissionSetItemActivity shares = nextForResult(recharge, RechargeCommissionSetItemActivity.class);
        click(shares.findViewById(R.id.rl_select_personnel));
        CommissionSearchActivity staff = nextForResult(shares, CommissionSearchActivity.class);
        click(row(staff.findViewById(R.id.rv), "李娜"));
        click(staff.findViewById(R.id.tv_submit));
        answer(shares, staff);
        // The share list is laid out before its field is read, so the row view exists.
        layOut(shares.findViewById(R.id.rv));
        // A single chosen staff member gets the whole share of 100.
        assertEquals("100", text(shares, R.id.et_results_share));
        click(shares.findViewById(R.id.tv_next));
        answer(recharge, shares);
        assertEquals("李娜", text(recharge, R.id.tv_employee));

        click(recharge.findViewById(R.id.tv_confirm));
        PayMethodActivity pay = nextForResult(recharge, PayMethodActivity.class);
        // The pay screen asks for the typed 1000 only; the discount's 100 is added value and is
        // not paid.
        assertEquals("1000.0", text(pay, R.id.tv_money));
        payWith(pay, "现金");
        click(pay.findViewById(R.id.tv_confirm));

        // Record id 2 is the new top-up, next after the one already in the fixture.
        JsonObject saved = saved("recharge", "id", "2");
        assertEquals("3", saved.get("custId").getAsString());
        assertEquals("1000.0", saved.get("orderMoney").getAsString());
        // The test pairs cash with payType "01", and in the next test WeChat with "02".
        assertEquals("01", saved.get("payType").getAsString());
        assertEquals("01", saved.get("discountRule").getAsString());
        assertEquals("100", saved.get("addMoney").getAsString());
        // prise is stored as a JSON string, so it is parsed again before the staff id can be read.
        JsonArray prise = new JsonParser().parse(saved.get("prise").getAsString()).getAsJsonArray();
        assertEquals("4", prise.get(0).getAsJsonObject().get("staffId").getAsString());
        JsonObject customer = record("customer", "id", "3");
        // 500 + 1000 = 1500 on the balance; the bonus goes to rechargeMoney, 300 + 100 = 400.
        assertEquals(1500, customer.get("balance").getAsDouble(), 0.001);
        assertEquals(400, customer.get("rechargeMoney").getAsDouble(), 0.001);

        // the pay screen reports success to the top-up screen, which closes
        waitFor("the pay screen's result", () -> shadowOf(pay).getResultCode() == Activity.RESULT_OK);
        answer(recharge, pay);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void aTopUpNeedsAnAmountSharesMakingAHundredAndAPayType() {
        LifeCollectingSilverActivity cashier = cashier("孙丽");
        click(cashier.findViewById(R.id.tv_recharge));
        RechargeActivity recharge = next(cashier, RechargeActivity.class);
        click(recharge.findViewById(R.id.v_choose_employee));
        waitForToast("请输入充值金额！");
        click(recharge.findViewById(R.id.tv_confirm)); // the same toast, not repeated within 2 s
        // Neither button opened another screen while the amount was empty.
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // two staff members get 50 each; 40 and 50 are refused
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("200");
        click(recharge.findViewById(R.id.v_choose_employee));
        RechargeCommissionSetItemActivity shares = nextForResult(recharge, RechargeCommissionSetItemActivity.class);
        click(shares.findViewById(R.id.rl_select_personnel));
        CommissionSearchActivity staff = nextForResult(shares, CommissionSearchActivity.class);
        click(row(staff.findViewById(R.id.rv), "王丽"));
        click(row(staff.findViewById(R.id.rv), "李娜"));
        click(staff.findViewById(R.id.tv_submit));
        answer(shares, staff);
        RecyclerView rows = shares.findViewById(R.id.rv);
        // Laying out the rows first is what gives getChildAt(0) a row to return.
        layOut(rows);
        EditText first = rows.getChildAt(0).findViewById(R.id.et_results_share);
        // With two staff members the share is split evenly, 100 / 2 = 50 each.
        assertEquals("50", first.getText().toString());
        first.setText("40");
        click(shares.findViewById(R.id.tv_next));
        waitForToast("您输出的平摊比例累计应为100%");
        // The refused split keeps the share screen open, so the shares can be fixed in place.
        assertFalse(shares.isFinishing());
        first.setText("50");
        click(shares.findViewById(R.id.tv_next));
        answer(recharge, shares);
        // Both chosen names are joined with 、 in the order they were picked.
        assertEquals("王丽、李娜", text(recharge, R.id.tv_employee));

        // no discount chosen; a top-up can't be paid from the balance, and needs a pay type
        click(recharge.findViewById(R.id.tv_confirm));
        PayMethodActivity pay = nextForResult(recharge, PayMethodActivity.class);
        row(pay.findViewById(R.id.rv), "现金");
        // A top-up cannot be paid from the balance, so the balance option is not offered at all.
        assertFalse(shows(pay.findViewById(R.id.rv), "余额（当前余额0.0， 增值金0.0）"));
        click(pay.findViewById(R.id.tv_confirm));
        settle();
        // The count stays at 1: confirming with no pay type stored no new top-up.
        assertEquals(1, server().records("recharge").size());
        payWith(pay, "微信");
        click(pay.findViewById(R.id.tv_confirm));

        JsonObject saved = saved("recharge", "custId", "4");
        assertEquals("02", saved.get("payType").getAsString());
        // With no discount chosen, discountRule is stored as an empty string rather than left out.
        assertEquals("", saved.get("discountRule").getAsString());
        JsonArray prise = new JsonParser().parse(saved.get("prise").getAsString()).getAsJsonArray();
        assertEquals(2, prise.size());
        // The second staff member's share is stored as the string "50".
        assertEquals("50", prise.get(1).getAsJsonObject().get("resultRatio").getAsString());
        // The balance rises by the 200 topped up, and rechargeMoney stays 0 because no discount
        // added anything.
        assertEquals(200, record("customer", "id", "4").get("balance").getAsDouble(), 0.001);
        assertEquals(0, record("customer", "id", "4").get("rechargeMoney").getAsDouble(), 0.001);
    }
}
