/*
 * Tests deducting uses from a customer's set card: choosing a card row into a cart, splitting the
 * commission among staff, and confirming. Each screen opened for a result is handed back with
 * handBack and the request that startForResult stored in a one-slot array, so results reach the
 * screen that asked. The static fields carry the cashier and the commission screens between the
 * helpers. openSplit must run before closeSplit, which reads what openSplit stored. The tests
 * check the cardProject's remindNum and the latest deductRecord, whose prise field is a JSON
 * string holding the staff shares.
 */
package com.lanravik.oa.lifesale;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifesale.LifeSale.*;
import static org.junit.Assert.assertEquals;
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
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSetDelimitActivity;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSetItemActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ProjectDelimitCardActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Deducting a project from the customer's set card, with the commission split among staff. */
@RunWith(RobolectricTestRunner.class)
public class CardDeductionTest {

    @Test
    public void deductsOnceFromTheCardWithTheCommissionToOneStaffMember() {
        // startForResult fills this one-slot array with the request, which is used again later to
        // reopen the cards from the cashier.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        ProjectDelimitCardActivity cards = openCards("赵敏", asked);
        // The card with 6 of its 10 times left is put into the cart with its own cart icon.
        click(row(cards.findViewById(R.id.rv_project), "总次数: 10    剩余：6").findViewById(R.id.iv_shop_cart));
        assertEquals("1", text(cards, R.id.tv_shop_cart_number));
        click(cards.findViewById(R.id.iv_add_shop_cart));
        ShadowActivity.IntentForResult[] cartAsked = new ShadowActivity.IntentForResult[1];
        ShoppingProjectActivity cart = startForResult(cards, ShoppingProjectActivity.class, cartAsked);
        // The cart labels the same card differently from the card list, with a different colon and
        // spacing.
        row(cart.findViewById(R.id.rv), "总次数：10次  余次：6次");

        CommissionSetItemActivity split = openSplit(cart);
        click(split.findViewById(R.id.rl_select_personnel));
        ShadowActivity.IntentForResult[] staffAsked = new ShadowActivity.IntentForResult[1];
        CommissionSearchActivity staff = startForResult(split, CommissionSearchActivity.class, staffAsked);
        click(row(staff.findViewById(R.id.rv), "王丽"));
        click(staff.findViewById(R.id.tv_submit));
        // handBack delivers the staff pick to the split screen under the request stored in
        // staffAsked.
        handBack(split, staffAsked[0], staff);
        RecyclerView people = split.findViewById(R.id.rv);
        assertEquals("100", ((EditText) row(people, "王丽").findViewById(R.id.et_results_share)).getText().toString());
        // A lone staff member defaults to a 100 result share and a post share of 60.
        assertEquals("60", ((EditText) row(people, "王丽").findViewById(R.id.edtJobs)).getText().toString());
        EditText ratio = row(people, "王丽").findViewById(R.id.edtRatio);
        ratio.requestFocus();
        // Moving focus off the ratio field must not rewrite it: it keeps its 10.
        row(people, "王丽").findViewById(R.id.edtJobs).requestFocus(); // the ratio is left as it was
        assertEquals("10", ratio.getText().toString());
        closeSplit(cart, split);

        click(cart.findViewById(R.id.tv_confirm));
        // The deduction reaches the server asynchronously, so the test waits until remindNum drops
        // from 6 to 5.
        waitFor("the card deducted", () -> "5".equals(record("cardProject", "id", "1").get("remindNum").getAsString()));
        // The newest deductRecord is the last one in the list.
        JsonObject deduction = server().records("deductRecord").get(server().records("deductRecord").size() - 1);
        assertEquals("3", deduction.get("custId").getAsString());
        JsonObject item = new JsonParser().parse(deduction.get("prise").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1, item.get("orderDetailId").getAsInt());
        assertEquals(1, item.get("deductNum").getAsInt());
        JsonArray shares = item.getAsJsonArray("priseDetail");
        assertEquals(1, shares.size());
        assertEquals(1, shares.get(0).getAsJsonObject().get("staffId").getAsInt());
        assertEquals(100, shares.get(0).getAsJsonObject().get("resultRatio").getAsInt());
        // The stored share keeps the staff id, the result share of 100 and the ratio of 10 left
        // unchanged above.
        assertEquals(10, shares.get(0).getAsJsonObject().get("priseRatio").getAsInt());

        // back at the cashier, the card shows one time less
        waitFor("the deduction's result", () -> shadowOf(cart).getResultCode() == Activity.RESULT_OK);
        handBack(cards, cartAsked[0], cart);
        assertTrue(cards.isFinishing());
        click(cashier.findViewById(R.id.tv_delimit_card));
        // The same `asked` array is reused because the first request has already been answered.
        ProjectDelimitCardActivity again = startForResult(cashier, ProjectDelimitCardActivity.class, asked);
        // The reopened list shows 5 left, read back from the server.
        row(again.findViewById(R.id.rv_project), "总次数: 10    剩余：5");
    }

    @Test
    public void refusesExpiredCardsAndCardsWithNoTimesLeft() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        ProjectDelimitCardActivity cards = openCards("孙丽", asked);
        RecyclerView list = cards.findViewById(R.id.rv_project);
        click(row(list, "到期时间：2024-01-31").findViewById(R.id.iv_shop_cart));
        // An expired card is refused with a toast before its remaining uses are checked.
        waitForToast("项目已到期");
        click(row(list, "总次数: 5    剩余：0").findViewById(R.id.iv_shop_cart));
        waitForToast("深层清洁护理项目的剩余次数不足!");
        // The cart count stays hidden, so neither refused card was added.
        assertEquals(android.view.View.GONE, cards.findViewById(R.id.tv_shop_cart_number).getVisibility());
    }

    @Test
    public void theSplitNeedsStaffSharesOf100AndPostSharesWithin100() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        ProjectDelimitCardActivity cards = openCards("赵敏", asked);
        click(row(cards.findViewById(R.id.rv_project), "总次数: 10    剩余：6").findViewById(R.id.iv_shop_cart));
        click(cards.findViewById(R.id.iv_add_shop_cart));
        ShoppingProjectActivity cart = startForResult(cards, ShoppingProjectActivity.class, new ShadowActivity.IntentForResult[1]);
        CommissionSetItemActivity split = openSplit(cart);
        click(split.findViewById(R.id.tv_next));
        // Moving on with no staff chosen is refused.
        waitForToast("请选择提成人");

        click(split.findViewById(R.id.rl_select_personnel));
        ShadowActivity.IntentForResult[] staffAsked = new ShadowActivity.IntentForResult[1];
        CommissionSearchActivity staff = startForResult(split, CommissionSearchActivity.class, staffAsked);
        RecyclerView all = staff.findViewById(R.id.rv);
        row(all, "王丽");
        click(staff.findViewById(R.id.tv_submit));
        // Submitting the staff search with nobody ticked is refused and the search stays open.
        waitForToast("请选中提成人！");
        click(row(all, "王丽"));
        click(row(all, "李娜"));
        click(staff.findViewById(R.id.tv_submit));
        handBack(split, staffAsked[0], staff);

        // shared 50/50; the posts' shares 60 + 50 pass 100
        RecyclerView people = split.findViewById(R.id.rv);
        click(split.findViewById(R.id.tv_next));
        // Both staff get the default post share of 60, and 60 + 60 passes 100.
        waitForToast("岗位占比不能超过100%");
        ((EditText) row(people, "李娜").findViewById(R.id.edtJobs)).setText("40");
        ((EditText) row(people, "王丽").findViewById(R.id.et_results_share)).setText("60");
        // With the posts at 60 + 40 = 100, the result shares are now 60 + 50 = 110 and are
        // refused.
        click(split.findViewById(R.id.tv_next));
        waitForToast("业绩分摊总额需为100%");
        ((EditText) row(people, "李娜").findViewById(R.id.et_results_share)).setText("40");
        // After the second result share is set to 40 the shares are 60 + 40 = 100, so the split
        // closes.
        closeSplit(cart, split);
        // Closing the split does not deduct: the card still has 6 uses until the cart is
        // confirmed.
        assertEquals("6", record("cardProject", "id", "1").get("remindNum").getAsString());
        click(cart.findViewById(R.id.tv_confirm));
        waitFor("the card deducted", () -> "5".equals(record("cardProject", "id", "1").get("remindNum").getAsString()));
        JsonObject deduction = server().records("deductRecord").get(server().records("deductRecord").size() - 1);
        JsonArray shares = new JsonParser().parse(deduction.get("prise").getAsString()).getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonArray("priseDetail");
        // Shares are stored in the order the staff were picked, so the first row holds the 60
        // typed for the first staff member.
        assertEquals(60, shares.get(0).getAsJsonObject().get("resultRatio").getAsInt());
        assertEquals(40, shares.get(1).getAsJsonObject().get("postRatio").getAsInt());
        // Only a positive priseMoney is checked; its exact amount is not asserted.
        assertTrue(shares.get(1).getAsJsonObject().get("priseMoney").getAsDouble() > 0);
    }

    /** The customer's cashier, 限次划卡: the customer's cards. */
    private static ProjectDelimitCardActivity openCards(String custName, ShadowActivity.IntentForResult[] asked) {
        // Stored in the static field so the test can reopen the card list from the same cashier
        // afterwards.
        cashier = openCashier(custName);
        click(cashier.findViewById(R.id.tv_delimit_card));
        ProjectDelimitCardActivity cards = startForResult(cashier, ProjectDelimitCardActivity.class, asked);
        assertEquals("项目划卡", text(cards, R.id.tv_title_name));
        return cards;
    }

    /**
     * Set by openCards; later read by the first test to reopen the card list.
     */
    private static LifeCollectingSilverActivity cashier;
    /**
     * The projects' commission screen from the latest openSplit, read by closeSplit.
     */
    private static CommissionSetDelimitActivity projects;
    /**
     * The request closeSplit uses to hand the commission screen back to the cart.
     */
    private static ShadowActivity.IntentForResult projectsAsked;
    /**
     * The request closeSplit uses to hand the split back to the commission screen.
     */
    private static ShadowActivity.IntentForResult splitAsked;

    /** The cart's 提成 row, then the card's row: the split of its commission. */
    private static CommissionSetItemActivity openSplit(ShoppingProjectActivity cart) {
        // One array serves both starts, so each request is copied out before the next call
        // overwrites slot 0.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        click(cart.findViewById(R.id.v_commission));
        projects = startForResult(cart, CommissionSetDelimitActivity.class, asked);
        projectsAsked = asked[0];
        click(row(projects.findViewById(R.id.rv), "深层清洁护理"));
        CommissionSetItemActivity split = startForResult(projects, CommissionSetItemActivity.class, asked);
        splitAsked = asked[0];
        return split;
    }

    /** Confirms the split and the projects' commission screen, handing both back to the cart. */
    private static void closeSplit(ShoppingProjectActivity cart, CommissionSetItemActivity split) {
        // The split is confirmed and handed back first, then the commission screen, because each
        // result goes to the screen that opened it.
        click(split.findViewById(R.id.tv_next));
        handBack(projects, splitAsked, split);
        click(projects.findViewById(R.id.tv_next));
        handBack(cart, projectsAsked, projects);
    }
}
