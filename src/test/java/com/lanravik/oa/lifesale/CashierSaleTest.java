/*
 * Tests the life-care cashier's sale: picking products, single projects and set cards from a
 * tabbed price list into a cart, setting commissions and rates, then paying the order. tab finds a
 * tab's view through the list's support fragments, so rows can be reached inside each tab. Screens
 * opened for a result are handed back with handBack and the request stored by startForResult,
 * while screens opened by a plain start are found with waitForStarted. The tests check the totals
 * shown against the customer's rebates and the lifeOrder, product, customer and coupon records
 * stored on the server.
 */
package com.lanravik.oa.lifesale;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifesale.LifeSale.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSearchActivity;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSetActivity1;
import com.lanravik.oa.view.activity.word.lifecashier.ModifyRateActivity;
import com.lanravik.oa.view.activity.word.lifecashier.RechargeCommissionSetItemActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ChangeActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ChangeProjectActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ProjectDetailsAvtivity;
import com.lanravik.oa.view.activity.word.lifehospital.SetCardDetailsActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingDetailActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingListActivity;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.ProductListFragment;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.ProjectListFragment;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.SetCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The life-care cashier sells products, projects and set cards, and the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class CashierSaleTest {

    @Test
    public void sellsAProductAndAProjectPaidFromTheBalanceWithACouponAndArrears() {
        LifeCollectingSilverActivity cashier = openCashier("赵敏");
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        click(cashier.findViewById(R.id.tv_consumption));
        // The price list is opened for a result, so the paid order can close it.
        PublicLifeProjectListActivity prices = startForResult(cashier, PublicLifeProjectListActivity.class, asked);
        assertEquals("消费", text(prices, R.id.tv_title_name));

        // 玫瑰精油 (stock 10), filtered by its type, into the cart; 深层清洁护理 from the 单次项目 tab
        View products = tab(prices, ProductListFragment.class);
        click(products.findViewById(R.id.ll_product_p));
        // The product tab is filtered by type before the oil is added.
        click(row(products.findViewById(R.id.rv_state), "精油"));
        click(row(products.findViewById(R.id.rv_product), "玫瑰精油").findViewById(R.id.iv_shop_cart));
        click(prices.findViewById(R.id.tv_single_time_project));
        View projects = tab(prices, ProjectListFragment.class);
        click(row(projects.findViewById(R.id.rv_product), "深层清洁护理").findViewById(R.id.iv_shop_cart));
        // The cart badge counts one line per item added, 2 here.
        assertEquals("2", text(prices, R.id.tv_shop_cart_number));

        // the cart: two bottles of oil (赵敏's rebates: products 90%, projects 95%)
        click(prices.findViewById(R.id.iv_add_shop_cart));
        ShoppingListActivity cart = startForResult(prices, ShoppingListActivity.class, asked);
        RecyclerView lines = cart.findViewById(R.id.rv);
        assertEquals("单位：瓶  规格：100ml", ((TextView) row(lines, "玫瑰精油").findViewById(R.id.tv_detail)).getText().toString());
        click(row(lines, "玫瑰精油").findViewById(R.id.tv_add));
        // One press of add raises the oil to two bottles.
        assertEquals("2", ((android.widget.TextView) row(lines, "玫瑰精油").findViewById(R.id.tv_num)).getText().toString());
        assertEquals("283.10", ((TextView) row(lines, "深层清洁护理").findViewById(R.id.tv_money)).getText().toString()); // 298 × 95%
        // 2 × 368 × 90% = 662.40, plus 283.10 for the project, makes 945.50.
        assertEquals("合计：¥ 945.50", text(cart, R.id.tv_total_money));

        // 李娜 takes the oil's commission
        ShadowActivity.IntentForResult[] commissionAsked = new ShadowActivity.IntentForResult[1];
        click(cart.findViewById(R.id.v_commission));
        CommissionSetActivity1 commissions = startForResult(cart, CommissionSetActivity1.class, commissionAsked);
        click(row(commissions.findViewById(R.id.rv), "玫瑰精油"));
        ShadowActivity.IntentForResult[] shareAsked = new ShadowActivity.IntentForResult[1];
        RechargeCommissionSetItemActivity share = startForResult(commissions, RechargeCommissionSetItemActivity.class, shareAsked);
        click(share.findViewById(R.id.rl_select_personnel));
        ShadowActivity.IntentForResult[] staffAsked = new ShadowActivity.IntentForResult[1];
        CommissionSearchActivity staff = startForResult(share, CommissionSearchActivity.class, staffAsked);
        click(row(staff.findViewById(R.id.rv), "李娜"));
        click(staff.findViewById(R.id.tv_submit));
        handBack(share, staffAsked[0], staff);
        // As the only staff member chosen, the oil's commission share is 100.
        assertEquals("100", ((EditText) row(share.findViewById(R.id.rv), "李娜").findViewById(R.id.et_results_share)).getText().toString());
        click(share.findViewById(R.id.tv_next));
        handBack(commissions, shareAsked[0], share);
        click(commissions.findViewById(R.id.tv_next));
        handBack(cart, commissionAsked[0], commissions);
        // The cart shows the commission holder picked for the oil.
        assertEquals("李娜", text(cart, R.id.tv_commissionName));

        click(cart.findViewById(R.id.tv_confirm));
        // The order screen is started with a plain start, so the test takes the intent the cart
        // sent and starts the screen from it.
        ShoppingDetailActivity order = start(ShoppingDetailActivity.class, waitForStarted(cart));
        settle(); // pay types and coupons
        // substring(5) drops the five-character label in front of the order number before the
        // stored order is looked up.
        JsonObject saved = record("lifeOrder", "orderNo", text(order, R.id.tv_order_number).substring(5));
        assertEquals("283.10", ((TextView) row(order.findViewById(R.id.rv), "深层清洁护理").findViewById(R.id.tv_money)).getText().toString());
        assertNotNull(saved);
        assertEquals("3", saved.get("custId").getAsString());
        // orderDetails is a JSON string; its first entry is the oil line, with num 2 and the
        // commission share of staff id 4.
        JsonObject oil = new com.google.gson.JsonParser().parse(saved.get("orderDetails").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(2, oil.get("num").getAsInt());
        assertEquals("4", oil.getAsJsonArray("priseRecord").get(0).getAsJsonObject().get("staffId").getAsString());
        assertEquals("100", oil.getAsJsonArray("priseRecord").get(0).getAsJsonObject().get("resultRatio").getAsString());

        // pay 945.50 less the coupon (50) and 100 owed: 795.50 from the balance (500 + 300 added value)
        RecyclerView payTypes = order.findViewById(R.id.rvPayMethod);
        // The pay type is chosen by its pick icon inside the row, not by the row.
        click(row(payTypes, "余额（当前余额500.0， 增值金300.0）").findViewById(R.id.iv_choosed));
        click(order.findViewById(R.id.v_card));
        pickOption("满300减50");
        ((EditText) order.findViewById(R.id.et_arrearage)).setText("100");
        // 945.50 − 50 coupon − 100 owed = 795.50.
        assertEquals("合计：\u00a5 795.50", text(order, R.id.tv_total_money));
        click(order.findViewById(R.id.tv_confirm));
        // The payment is stored asynchronously, so the test waits for orderState "1" before
        // reading the paid order.
        waitFor("the payment", () -> "1".equals(record("lifeOrder", "id", saved.get("id").getAsString()).get("orderState").getAsString()));

        JsonObject paid = record("lifeOrder", "id", saved.get("id").getAsString());
        assertEquals("1", paid.get("payType").getAsString());
        assertEquals("1", paid.get("discountId").getAsString());
        assertEquals("100", paid.get("totalArrearsMoney").getAsString());
        assertEquals("846", paid.get("coastPoint").getAsString()); // (945.50 - 100) at 赵敏's point ratios, rounded
        assertEquals(795.5, paid.get("actuallyMoney").getAsDouble(), 0.001);
        // The stock goes from 10 to 8 after two bottles are sold.
        assertEquals("8", record("product", "id", "3").get("storeNum").getAsString());
        JsonObject customer = record("customer", "id", "3");
        // 795.50 empties the balance of 500 and takes 295.50 of the 300 added value, leaving 4.5;
        // the debt rises by the 100 left owing, to 180.
        assertEquals("0", customer.get("balance").getAsString());
        assertEquals("4.5", customer.get("rechargeMoney").getAsString());
        assertEquals("180", customer.get("arrearsMoney").getAsString());
        // The coupon's state becomes "1" once it is used.
        assertEquals("1", record("customerCoupon", "id", "1").get("couponState").getAsString());
        // the paid order closes the price list and the cart
        assertTrue(prices.isFinishing() && cart.isFinishing());
    }

    @Test
    public void filtersProductsByBrandThenSeriesAndProjectsByCategory() {
        PublicLifeProjectListActivity prices = openPrices(new ShadowActivity.IntentForResult[1]);
        View products = tab(prices, ProductListFragment.class);
        click(products.findViewById(R.id.ll_series_s));
        // The series filter is refused until a brand is chosen.
        waitForToast("请先选择产品品牌");
        click(products.findViewById(R.id.ll_brand_b));
        click(row(products.findViewById(R.id.rv_state), "悦肤"));
        click(products.findViewById(R.id.ll_series_s));
        click(row(products.findViewById(R.id.rv_state), "玫瑰系列"));
        // The chosen series is echoed in the filter label.
        assertEquals("玫瑰系列", ((TextView) products.findViewById(R.id.tv_series_s)).getText().toString());
        row(products.findViewById(R.id.rv_product), "玫瑰精油");

        click(prices.findViewById(R.id.tv_single_time_project));
        View projects = tab(prices, ProjectListFragment.class);
        RecyclerView list = projects.findViewById(R.id.rv_product);
        click(projects.findViewById(R.id.ll_product_p));
        click(row(projects.findViewById(R.id.rv_state), "面部护理"));
        click(row(list, "深层清洁护理"));
        // Clicking the row itself, not its cart icon, opens the project details.
        ProjectDetailsAvtivity details = start(ProjectDetailsAvtivity.class, waitForStarted(prices));
        assertEquals("项目详情页", text(details, R.id.tv_title_name));
    }

    @Test
    public void theCartRefusesMoreThanTheStock() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        PublicLifeProjectListActivity prices = openPrices(asked);
        // One bottle is added alone and one set card that contains a bottle.
        click(row(tab(prices, ProductListFragment.class).findViewById(R.id.rv_product), "玫瑰精油").findViewById(R.id.iv_shop_cart));
        click(prices.findViewById(R.id.tv_set_card));
        click(row(tab(prices, SetCardFragment.class).findViewById(R.id.rv_set_card), "焕颜套卡").findViewById(R.id.iv_shop_cart));
        click(prices.findViewById(R.id.iv_add_shop_cart));
        ShoppingListActivity cart = startForResult(prices, ShoppingListActivity.class, asked);
        RecyclerView lines = cart.findViewById(R.id.rv);

        // one bottle alone and one in the set card: eight more fill the stock of 10
        for (int i = 0; i < 8; i++) {
            // Eight presses bring the oil line to 9; with the set card's bottle that is all 10 in
            // stock.
            click(row(lines, "玫瑰精油").findViewById(R.id.tv_add));
        }
        assertEquals("9", ((TextView) row(lines, "玫瑰精油").findViewById(R.id.tv_num)).getText().toString());
        click(row(lines, "玫瑰精油").findViewById(R.id.tv_add));
        // A tenth bottle is refused.
        waitForToast("产品库存不足");
        click(row(lines, "焕颜套卡").findViewById(R.id.tv_add));
        // A second set card is also refused, since its bottle would pass the stock.
        waitForToast("套餐包含的产品库存不足");
        assertEquals("1", ((TextView) row(lines, "焕颜套卡").findViewById(R.id.tv_num)).getText().toString());
        click(row(lines, "玫瑰精油").findViewById(R.id.tv_minus));
        click(row(lines, "焕颜套卡").findViewById(R.id.tv_add));
        // Taking one bottle off leaves 8 + 1 in use, so a second card fits: 8 + 2 = 10.
        assertEquals("2", ((TextView) row(lines, "焕颜套卡").findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void swapsAProjectOfASetCardForAProductAtAGivenRate() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        PublicLifeProjectListActivity prices = openPrices(asked);
        click(prices.findViewById(R.id.tv_set_card));
        RecyclerView cards = tab(prices, SetCardFragment.class).findViewById(R.id.rv_set_card);
        click(row(cards, "焕颜套卡"));
        // Clicking the card row opens its details through a plain start.
        SetCardDetailsActivity details = start(SetCardDetailsActivity.class, waitForStarted(prices));
        assertEquals("焕颜套卡", text(details, R.id.tv_set_card_name));
        click(row(cards, "焕颜套卡").findViewById(R.id.iv_shop_cart));
        click(prices.findViewById(R.id.iv_add_shop_cart));
        ShoppingListActivity cart = startForResult(prices, ShoppingListActivity.class, asked);
        click(row(cart.findViewById(R.id.rv), "焕颜套卡").findViewById(R.id.iv_edit));
        ModifyRateActivity rate = startForResult(cart, ModifyRateActivity.class, asked);
        EditText rateBox = rate.findViewById(R.id.et_rate);
        // The rate box opens at the customer's set-card rebate of 85.
        assertEquals("85", rateBox.getText().toString()); // 赵敏's set-card rebate
        rateBox.setText("");
        click(rate.findViewById(R.id.tv_next));
        // An empty rate and a rate above 100 are each refused with their own toast.
        waitForToast("请输入折扣率");
        rateBox.setText("120");
        click(rate.findViewById(R.id.tv_next));
        waitForToast("请输入不超过100%的折扣率");

        // 2 of the card's 5 深层清洁护理 become 2 more bottles of 玫瑰精油
        ShadowActivity.IntentForResult[] swapAsked = new ShadowActivity.IntentForResult[1];
        click(row(rate.findViewById(R.id.rv), "深层清洁护理   x5"));
        // Clicking a project line of the card opens the swap screen for that project.
        ChangeActivity change = startForResult(rate, ChangeActivity.class, swapAsked);
        click(change.findViewById(R.id.tv_right_button));
        // A swap count of zero is refused.
        waitForToast("请输入大于0的数量");
        EditText number = change.findViewById(R.id.et_change_number);
        number.setText("8");
        // Typing 8 is cut back to 5, the number of that project in the card.
        assertEquals("5", number.getText().toString());
        number.setText("2");
        click(change.findViewById(R.id.tv_right_button));
        ShadowActivity.IntentForResult[] pickAsked = new ShadowActivity.IntentForResult[1];
        ChangeProjectActivity pick = startForResult(change, ChangeProjectActivity.class, pickAsked);
        assertEquals("调换", text(pick, R.id.tv_title_name));
        click(row(tab(pick, ProductListFragment.class).findViewById(R.id.rv_product), "玫瑰精油"));
        // The product pick goes back to the swap screen, then the swap screen goes back to the
        // rate screen, in that order.
        handBack(change, pickAsked[0], pick);
        handBack(rate, swapAsked[0], change);
        row(rate.findViewById(R.id.rv), "深层清洁护理   x3");
        // The two swapped uses leave 3 of the project and add 2 bottles to the card's 1, making 3.
        row(rate.findViewById(R.id.rv), "玫瑰精油   x3");
        rateBox.setText("80");
        click(rate.findViewById(R.id.tv_next));
        handBack(cart, asked[0], rate);
        // At the new rate of 80 the cart shows 1024.00.
        assertEquals("合计：¥ 1024.00", text(cart, R.id.tv_total_money));

        click(cart.findViewById(R.id.tv_confirm));
        // Confirming the cart stores the order; the test only waits for the next screen to start
        // and then reads the last lifeOrder.
        waitForStarted(cart);
        JsonObject order = server().records("lifeOrder").get(server().records("lifeOrder").size() - 1);
        assertEquals(1024, order.get("orderMoney").getAsDouble(), 0.001);
        JsonObject card = new com.google.gson.JsonParser().parse(order.get("orderDetails").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject();
        // The card line is stored with goodsType 2 and its contents in goodsOfCombo, with the
        // swapped counts.
        assertEquals(2, card.get("goodsType").getAsInt());
        com.google.gson.JsonArray goods = card.getAsJsonArray("goodsOfCombo");
        assertEquals(3, goods.get(0).getAsJsonObject().get("num").getAsInt()); // 深层清洁护理 5 - 2
        assertEquals(3, goods.get(1).getAsJsonObject().get("num").getAsInt()); // 玫瑰精油 1 + 2
    }

    @Test
    public void paymentAsksForAPayTypeEnoughBalanceAndArrearsWithinTheOrder() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        PublicLifeProjectListActivity prices = openPrices(asked);
        click(row(tab(prices, ProductListFragment.class).findViewById(R.id.rv_product), "玫瑰精油").findViewById(R.id.iv_shop_cart));
        click(row(tab(prices, ProductListFragment.class).findViewById(R.id.rv_product), "玫瑰精油").findViewById(R.id.iv_shop_cart));
        click(row(tab(prices, ProductListFragment.class).findViewById(R.id.rv_product), "玫瑰精油").findViewById(R.id.iv_shop_cart));
        click(prices.findViewById(R.id.iv_add_shop_cart));
        ShoppingListActivity cart = startForResult(prices, ShoppingListActivity.class, asked);
        assertEquals("合计：¥ 993.60", text(cart, R.id.tv_total_money)); // 3 × 368 at 90%
        click(cart.findViewById(R.id.tv_confirm));
        ShoppingDetailActivity order = start(ShoppingDetailActivity.class, waitForStarted(cart));
        assertEquals("合计：\u00a5 993.60", text(order, R.id.tv_total_money));
        // The newest lifeOrder belongs to this test; its id is used to check that it stays unpaid.
        String orderId = server().records("lifeOrder").get(server().records("lifeOrder").size() - 1).get("id").getAsString();

        click(order.findViewById(R.id.tv_confirm));
        // Confirming with no pay type is refused first.
        waitForToast("请选择支付方式");
        RecyclerView payTypes = order.findViewById(R.id.rvPayMethod);
        click(row(payTypes, "余额（当前余额500.0， 增值金300.0）").findViewById(R.id.iv_choosed));
        click(order.findViewById(R.id.tv_confirm));
        // 993.60 is more than the 500 balance and 300 added value together, which is 800.
        waitForToast("余额不够，请选择其他支付方式"); // 993.60 > 800
        EditText arrears = order.findViewById(R.id.et_arrearage);
        arrears.setText("1000");
        click(order.findViewById(R.id.tv_confirm));
        // Arrears of 1000 are above the order's 993.60 and are refused.
        waitForToast("欠款金额不能大于订单金额");
        // None of the refused attempts stored a payType on the order.
        assertFalse(record("lifeOrder", "id", orderId).has("payType"));
    }

    /** 赵敏's cashier, 消费: the price list with its product, project and set-card tabs. */
    private static PublicLifeProjectListActivity openPrices(ShadowActivity.IntentForResult[] asked) {
        // Every caller starts from the same customer, whose rebates the tests' totals assume.
        LifeCollectingSilverActivity cashier = openCashier("赵敏");
        click(cashier.findViewById(R.id.tv_consumption));
        return startForResult(cashier, PublicLifeProjectListActivity.class, asked);
    }

    /** The view of the price list's tab that is this fragment. */
    static View tab(PublicLifeProjectListActivity prices, Class<? extends Fragment> type) {
        // All fragments of the list's support fragment manager are searched, so any tab added
        // there is found, whichever one is showing.
        for (Fragment fragment : prices.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test when no fragment of that type is attached.
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
