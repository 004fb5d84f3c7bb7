package com.lanravik.oa.lifesale;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifesale.LifeSale.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingDetailActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingListActivity;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.ProductListFragment;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.ProjectListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 43: the life-care cashier sells products, projects and set cards, and the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class CashierSaleTest {

    @Test
    public void sellsAProductAndAProjectPaidFromTheBalanceWithACouponAndArrears() {
        LifeCollectingSilverActivity cashier = openCashier("赵敏");
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        click(cashier.findViewById(R.id.tv_consumption));
        PublicLifeProjectListActivity prices = startForResult(cashier, PublicLifeProjectListActivity.class, asked);
        assertEquals("消费", text(prices, R.id.tv_title_name));

        // 玫瑰精油 (stock 10), filtered by its type, into the cart; 深层清洁护理 from the 单次项目 tab
        View products = tab(prices, ProductListFragment.class);
        click(products.findViewById(R.id.ll_product_p));
        click(row(products.findViewById(R.id.rv_state), "精油"));
        click(row(products.findViewById(R.id.rv_product), "玫瑰精油").findViewById(R.id.iv_shop_cart));
        click(prices.findViewById(R.id.tv_single_time_project));
        View projects = tab(prices, ProjectListFragment.class);
        click(row(projects.findViewById(R.id.rv_product), "深层清洁护理").findViewById(R.id.iv_shop_cart));
        assertEquals("2", text(prices, R.id.tv_shop_cart_number));

        // the cart: two bottles of oil (赵敏's rebates: products 90%, projects 95%)
        click(prices.findViewById(R.id.iv_add_shop_cart));
        ShoppingListActivity cart = startForResult(prices, ShoppingListActivity.class, asked);
        RecyclerView lines = cart.findViewById(R.id.rv);
        click(row(lines, "玫瑰精油").findViewById(R.id.tv_add));
        assertEquals("2", ((android.widget.TextView) row(lines, "玫瑰精油").findViewById(R.id.tv_num)).getText().toString());
        assertEquals("合计：¥ 945.50", text(cart, R.id.tv_total_money));
        click(cart.findViewById(R.id.tv_confirm));
        ShoppingDetailActivity order = start(ShoppingDetailActivity.class, waitForStarted(cart));
        JsonObject saved = record("lifeOrder", "orderNo", text(order, R.id.tv_order_number).substring(5));
        assertNotNull(saved);
        assertEquals("3", saved.get("custId").getAsString());

        // pay 945.50 less the coupon (50) and 100 owed: 795.50 from the balance (500 + 300 added value)
        RecyclerView payTypes = order.findViewById(R.id.rvPayMethod);
        click(row(payTypes, "余额（当前余额500.0， 增值金300.0）").findViewById(R.id.iv_choosed));
        waitFor("the coupons", () -> true);
        click(order.findViewById(R.id.v_card));
        pickOption("满300减50");
        ((EditText) order.findViewById(R.id.et_arrearage)).setText("100");
        assertEquals("合计：\u00a5 795.50", text(order, R.id.tv_total_money));
        click(order.findViewById(R.id.tv_confirm));
        waitFor("the payment", () -> "1".equals(record("lifeOrder", "id", saved.get("id").getAsString()).get("orderState").getAsString()));

        JsonObject paid = record("lifeOrder", "id", saved.get("id").getAsString());
        assertEquals("1", paid.get("payType").getAsString());
        assertEquals("1", paid.get("discountId").getAsString());
        assertEquals("100", paid.get("totalArrearsMoney").getAsString());
        assertEquals(795.5, paid.get("actuallyMoney").getAsDouble(), 0.001);
        assertEquals("8", record("product", "id", "3").get("storeNum").getAsString());
        JsonObject customer = record("customer", "id", "3");
        assertEquals("0", customer.get("balance").getAsString());
        assertEquals("4.5", customer.get("rechargeMoney").getAsString());
        assertEquals("180", customer.get("arrearsMoney").getAsString());
        assertEquals("1", record("customerCoupon", "id", "1").get("couponState").getAsString());
    }

    /** The view of the price list's tab that is this fragment. */
    static View tab(PublicLifeProjectListActivity prices, Class<? extends Fragment> type) {
        for (Fragment fragment : prices.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
