/*
 * Drives the hospital 收银 screens against the seeded server, whose list has one page per
 * chargeStatus: W holds bills awaiting payment and D holds those with arrears. charge opens 办理收银
 * from a bill's row, pay picks a pay method and types its amount, remove deletes a method row, and
 * takeCoupon goes through the coupon picker and hands its result back. After confirming, each test
 * either waits for a charge record on the server or expects a refusal toast with no record saved.
 * The last test covers the customer search, whose rows carry an arrival icon, and a scan that
 * opens ScavengingCollectMoneyActivity.
 */
package com.lanravik.oa.cashier;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.cashier.Hospital.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.ChoiceCouponActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CollectMoneyDetailsActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CollectingSilverActivity;
import com.lanravik.oa.view.activity.newword.powergrid.HandleCollectMoneyActivity;
import com.lanravik.oa.view.activity.newword.powergrid.ScavengingCollectMoneyActivity;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 收银: the bills waiting for payment and the arrears, taking a bill's payment with its
 * amount checks, its details, the search and the scan. Seed: 周婷's bill DD000341 (1000, up to 300
 * may stay owed; her balance 200, value-added funds 100, a coupon of 50) and her prepay DD000342;
 * 周杰, not arrived, has the bill DD000041.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    /**
     * The row text of 周婷's bill; rows are found by the text they show.
     */
    private static final String BILL = "订单号: DD000341";

    @Test
    public void takesABillWithTwoPayMethodsLeavingArrearsThenCollectsThem() {
        CollectingSilverActivity silver = openHospitalItem("收银", CollectingSilverActivity.class);
        HandleCollectMoneyActivity handle = charge(silver, "W", BILL);
        // Two methods of 500 and 200 pay 700 of the 1000 bill, leaving 300 owed, which is the most
        // allowed to stay owed.
        pay(handle, "现金", "500");
        pay(handle, "微信", "200");
        assertEquals("700.0", text(handle, R.id.tv_payment_money));
        assertEquals("300.0", text(handle, R.id.tv_arrears_money));
        click(handle.findViewById(R.id.tv_confirm));
        // charge records are keyed by orderFormId, and 341 is the id of DD000341.
        waitFor("the charge", () -> record("charge", "orderFormId", "341") != null);
        JsonObject charge = record("charge", "orderFormId", "341");
        assertEquals("700.0", charge.get("practicalMoney").getAsString());
        assertEquals("300.0", charge.get("arrearsMoney").getAsString());
        // chargerId is the cashier's staff id; the details page below names the cashier as 张伟.
        assertEquals("2", charge.get("chargerId").getAsString());
        // gatheringDetail is JSON text, so the match depends on the exact key order and on the
        // amount being kept as the typed string "200".
        assertTrue(charge.get("gatheringDetail").getAsString().contains("\"pay_type_name\":\"微信\",\"pay_money\":\"200\""));

        // the bill leaves 待收费 and waits in 收欠款 with what it still owes
        assertFalse(listShows(pageList(silver, "chargeStatus", "W", R.id.rv_collecting_silver), BILL));
        click(silver.findViewById(R.id.rb_collect_arrears));
        View owing = row(pageList(silver, "chargeStatus", "D", R.id.rv_collecting_silver), BILL);
        // The arrears page formats the owed amount with two decimals, while the details page below
        // shows one decimal.
        assertTrue(shows(owing, "欠费金额: ¥300.00"));
        click(owing);
        CollectMoneyDetailsActivity details = next(silver, CollectMoneyDetailsActivity.class);
        View paid = row(details.findViewById(R.id.rv_money_info), "收银员: 张伟");
        assertTrue(shows(paid, "¥700.0"));
        assertTrue(shows(paid, "欠款金额: ¥300.0"));

        // collecting the arrears with one pay method settles the bill
        HandleCollectMoneyActivity arrears = charge(silver, "D", BILL);
        assertEquals("300.00", text(arrears, R.id.tv_receivable_money));
        pay(arrears, "现金", "300");
        click(arrears.findViewById(R.id.tv_confirm));
        // The second payment is stored as a separate charge record, so the server holds two; the
        // settled bill then drops off the D page.
        waitFor("the second charge", () -> server().records("charge").size() == 2);
        assertFalse(listShows(pageList(silver, "chargeStatus", "D", R.id.rv_collecting_silver), BILL));
    }

    @Test
    public void takesACouponAndChecksWhatIsLeft() {
        HandleCollectMoneyActivity handle = charge(openHospitalItem("收银", CollectingSilverActivity.class), "W", BILL);
        // With the coupon of 50 the bill needs 950.
        takeCoupon(handle);

        // Refused with the toast about the most that may stay owed, and nothing is saved.
        pay(handle, "现金", "100"); // 850 would stay owed
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("欠费金额不能大于最多可欠金额");
        // Typing into the existing 现金 row replaces its amount; it does not add another method.
        type(row(handle.findViewById(R.id.rv_payment_info), "现金"), R.id.et_price, "800"); // more than 1000 − 300 paid
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("应收金额与付款金额不符，请确认后提交");
        assertNull(record("charge", "orderFormId", "341"));

        // 1000 − 50 coupon − 650 cash leaves 300 owed, exactly the limit, and the charge is
        // accepted.
        type(row(handle.findViewById(R.id.rv_payment_info), "现金"), R.id.et_price, "650");
        assertEquals("300.0", text(handle, R.id.tv_arrears_money));
        click(handle.findViewById(R.id.tv_confirm));
        waitFor("the charge", () -> record("charge", "orderFormId", "341") != null);
        JsonObject charge = record("charge", "orderFormId", "341");
        // The coupon's id and value are stored on the charge beside the arrears.
        assertEquals("341", charge.get("cardTicketId").getAsString());
        assertEquals("50", charge.get("cardTicketMoney").getAsString());
        assertEquals("300.0", charge.get("arrearsMoney").getAsString());
    }

    @Test
    public void balanceAndValueAddedFundsAreBothCheckedAndACouponOnTopLeavesNoArrears() {
        HandleCollectMoneyActivity handle = charge(openHospitalItem("收银", CollectingSilverActivity.class), "W", BILL);
        takeCoupon(handle);
        // tv_customer_account adds an 账户余额 row and tv_increment adds an 增值金 row, each with its own
        // amount field.
        click(handle.findViewById(R.id.tv_customer_account));
        type(row(handle.findViewById(R.id.rv_payment_info), "账户余额"), R.id.et_price, "100");
        click(handle.findViewById(R.id.tv_increment)); // value-added funds 100
        type(row(handle.findViewById(R.id.rv_payment_info), "增值金"), R.id.et_price, "150");
        click(handle.findViewById(R.id.tv_confirm));
        // 150 is above her 100 of value-added funds.
        waitForToast("增值金余额不足");
        remove(handle, "增值金");

        // With the 增值金 row removed, the charge is accepted; arrearsMoney is stored as "0.00" with
        // two decimals, while the other charges store one decimal, such as "300.0".
        type(row(handle.findViewById(R.id.rv_payment_info), "账户余额"), R.id.et_price, "200");
        pay(handle, "现金", "800");
        click(handle.findViewById(R.id.tv_confirm));
        waitFor("the charge", () -> record("charge", "orderFormId", "341") != null);
        assertEquals("0.00", record("charge", "orderFormId", "341").get("arrearsMoney").getAsString());
    }

    @Test
    public void refusesPaymentsThatDoNotAddUp() {
        HandleCollectMoneyActivity handle = charge(openHospitalItem("收银", CollectingSilverActivity.class), "W", BILL);
        // With no pay method chosen the confirm is refused first.
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("请选择支付方式");
        // 1200 is above the 1000 receivable.
        pay(handle, "现金", "1200");
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("付款金额大于应收金额，请确认后提交");
        // 500 would leave 500 owed, above the 300 allowed.
        type(row(handle.findViewById(R.id.rv_payment_info), "现金"), R.id.et_price, "500");
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("欠费金额不能大于最多可欠金额");
        // Each refused method is removed before the next case, so only one problem is present at a
        // time.
        remove(handle, "现金");

        click(handle.findViewById(R.id.tv_customer_account)); // balance 200
        // 300 is taken from a balance of 200; with 400 cash the total of 700 leaves exactly 300
        // owed, so only the balance is short.
        type(row(handle.findViewById(R.id.rv_payment_info), "账户余额"), R.id.et_price, "300");
        pay(handle, "现金", "400");
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("账户余额不足");
        remove(handle, "账户余额");

        click(handle.findViewById(R.id.tv_increment)); // value-added funds 100
        // 150 against funds of 100; the 400 cash row from above is still present.
        type(row(handle.findViewById(R.id.rv_payment_info), "增值金"), R.id.et_price, "150");
        click(handle.findViewById(R.id.tv_confirm));
        waitForToast("增值金余额不足");
        // None of the refused confirms stored a charge.
        assertNull(record("charge", "orderFormId", "341"));
    }

    @Test
    public void aPrepayTakesNeitherBalanceNorValueAddedFunds() {
        // DD000342 is her prepay bill; its bill type reads 预收款.
        HandleCollectMoneyActivity handle = charge(openHospitalItem("收银", CollectingSilverActivity.class), "W", "订单号: DD000342");
        assertEquals("开单类型: 预收款", text(handle, R.id.tv_open_bill_type));
        click(handle.findViewById(R.id.tv_customer_account));
        waitForToast("预收不可使用账户余额余额支付");
        click(handle.findViewById(R.id.tv_increment));
        waitForToast("预收不可使用客户增值金支付");
        // Neither refused tap added a pay method row.
        assertEquals(0, ((RecyclerView) handle.findViewById(R.id.rv_payment_info)).getAdapter().getItemCount());
    }

    @Test
    public void findsACustomersBillsBySearchAndByScan() {
        CollectingSilverActivity silver = openHospitalItem("收银", CollectingSilverActivity.class);
        click(silver.findViewById(R.id.tv_search));
        SimpleSearchCustActivity search = next(silver, SimpleSearchCustActivity.class);
        search(search, R.id.et_search, "周杰");
        RecyclerView found = search.findViewById(R.id.rv_items);
        // arrivedIcon compares the resource the icon was created from; 周杰's row gets
        // arrived_state_2.
        assertEquals(R.mipmap.arrived_state_2, arrivedIcon(row(found, "订单号: DD000041"))); // not arrived
        search(search, R.id.et_search, "周婷"); // her first row reuses his
        row(found, BILL);
        row(found, "订单号: DD000342");
        // DD000001 is not one of her bills and must be gone from the reused list.
        assertFalse(listShows(found, "订单号: DD000001"));
        // Every row now laid out is one of hers, and each shows arrived_state_1.
        for (int i = 0; i < found.getChildCount(); i++) {
            assertEquals(R.mipmap.arrived_state_1, arrivedIcon(found.getChildAt(i)));
        }

        // The scanned code 341 leads to 周婷's bills, both the bill to charge and the prepay.
        scan(silver, R.id.iv_right_scan, "341");
        ScavengingCollectMoneyActivity scanned = next(silver, ScavengingCollectMoneyActivity.class);
        assertEquals("周婷", text(scanned, R.id.tv_cus_full_name));
        row(scanned.findViewById(R.id.rv_collect_money), BILL);
        row(scanned.findViewById(R.id.rv_collect_money), "订单号: DD000342");
    }

    /** Taps 去收银 on the bill's row of the page for chargeStatus and opens 办理收银 with its pay methods loaded. */
    private static HandleCollectMoneyActivity charge(CollectingSilverActivity silver, String status, String bill) {
        // The row is looked up by its bill text, so the bill must be on the page for that status.
        click(row(pageList(silver, "chargeStatus", status, R.id.rv_collecting_silver), bill).findViewById(R.id.tv_charge));
        HandleCollectMoneyActivity handle = next(silver, HandleCollectMoneyActivity.class);
        row(handle.findViewById(R.id.rv_payment), "现金");
        return handle;
    }

    /** 卡券: 确定 with none picked is refused, then 满1000减50 is taken. */
    private static void takeCoupon(HandleCollectMoneyActivity handle) {
        click(handle.findViewById(R.id.tv_card_voucher));
        // The coupon picker is started for a result; the captured intent and request let
        // returnResult hand the picker's result back to handle.
        ShadowActivity.IntentForResult started = startedForResult(handle);
        ChoiceCouponActivity coupons = start(ChoiceCouponActivity.class, started.intent);
        settle();
        // Confirming with no coupon picked is refused first.
        click(coupons.findViewById(R.id.tv_determine));
        waitForToast("请选择卡券");
        click(row(coupons.findViewById(R.id.rv_card_voucher), "满1000减50"));
        click(coupons.findViewById(R.id.tv_determine));
        returnResult(handle, started, coupons);
        // The coupon's value shows on the bill as ¥50, without decimals.
        assertEquals("¥50", text(handle, R.id.tv_card_voucher_money));
    }

    private static int arrivedIcon(View row) {
        // Reads, through the Robolectric shadow, which resource id the ImageView's drawable was
        // created from, so icons are compared by id.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_arrived_state)).getDrawable()).getCreatedFromResId();
    }

    /** Picks the pay method and types its amount. */
    private static void pay(HandleCollectMoneyActivity handle, String method, String amount) {
        // Tapping a method in rv_payment adds its row to rv_payment_info, where the amount is
        // typed.
        click(row(handle.findViewById(R.id.rv_payment), method));
        type(row(handle.findViewById(R.id.rv_payment_info), method), R.id.et_price, amount);
    }

    private static void remove(HandleCollectMoneyActivity handle, String method) {
        // iv_delete on the method's row removes that method from the payment list.
        click(row(handle.findViewById(R.id.rv_payment_info), method).findViewById(R.id.iv_delete));
    }
}
