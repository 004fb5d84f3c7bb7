/*
 * Drives the hospital 商品 screens, whose list has one page per PARAMS_TYPE: TYPE_WAITING holds
 * bills awaiting 出库 and TYPE_CONFIRM holds those awaiting the customer's confirmation. Dispensing
 * goes through OutTreasuryActivity and its staff picker, after which the server holds a pickUp
 * record and the section stock has dropped. The slip is then pushed from CarryGoodsListActivity
 * and stored as a hisMessage record. Other tests check the stock limit, stopping a pick-up, search
 * and scan, and that the two-organ login's life-care organ lists none of the hospital's bills.
 */
package com.lanravik.oa.cashier;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.cashier.Hospital.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.ScavengingCommodityActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CarryGoodsCusDetailsActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CarryGoodsListActivity;
import com.lanravik.oa.view.activity.newword.powergrid.OutTreasuryActivity;
import com.lanravik.oa.view.activity.word.hosp.PickUpGoodsActivityNew;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 商品: bills with goods to hand out, 出库 from the section's stock, the pick-up slip pushed
 * to the customer, stopping a pick-up, search and scan. Seed: 刘芳's bill 1 (修复面膜 ×1) and
 * 周婷's bill 343 (修复面膜 ×10); the section holds 5 修复面膜.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Test
    public void dispensesABillsGoodsAndPushesThePickUpSlip() {
        PickUpGoodsActivityNew goods = openHospitalItem("商品", PickUpGoodsActivityNew.class);
        // tv_click on a waiting row opens 出库 for that bill.
        click(row(page(goods, "TYPE_WAITING"), "刘芳").findViewById(R.id.tv_click));
        OutTreasuryActivity out = next(goods, OutTreasuryActivity.class);
        // The bill's goods line must be listed before confirming.
        row(out.findViewById(R.id.rv_detail), "修复面膜/华熙生物/5片/盒");
        click(out.findViewById(R.id.tv_confirm));
        // Confirming without a staff member chosen is refused.
        waitForToast("请选择领用员工");

        chooseStaff(out, "皮肤科", "李娜");
        assertEquals("李娜", text(out, R.id.tv_staff));
        type(out, R.id.et_remarks, "当面核对");
        click(out.findViewById(R.id.tv_confirm));
        waitFor("the pick-up", () -> record("pickUp", "orderFormId", "1") != null);
        JsonObject pickUp = record("pickUp", "orderFormId", "1");
        // The picked receiver and the staff doing the 出库 are stored as ids in getPeople and
        // removalPeople.
        assertEquals("3", pickUp.get("getPeople").getAsString());
        assertEquals("2", pickUp.get("removalPeople").getAsString());
        assertEquals("当面核对", pickUp.get("remark").getAsString());
        // The section stock of goods 2 drops from 5 to 4 by the bill's single 修复面膜.
        assertEquals(4, record("sectionStock", "goodsId", "2").get("sectionNumber").getAsInt());

        // the bill moves from 待出库 to 待确认, where its slip is pushed to the customer
        assertFalse(listShows(page(goods, "TYPE_WAITING"), "刘芳"));
        View waiting = row(page(goods, "TYPE_CONFIRM"), "刘芳");
        assertTrue(shows(waiting, "待确认"));
        click(waiting); // 顾客资料: who took the goods out, and when
        CarryGoodsCusDetailsActivity detail = next(goods, CarryGoodsCusDetailsActivity.class);
        assertEquals("领用人: 李娜", text(detail, R.id.tv_collar_name));
        // The detail's out time is the pickUp's createTime exactly as stored.
        assertEquals(pickUp.get("createTime").getAsString(), text(detail, R.id.tv_out_library_time));
        click(waiting.findViewById(R.id.tv_click));
        CarryGoodsListActivity slip = next(goods, CarryGoodsListActivity.class);
        // The slip totals the bill's one item.
        assertEquals("共计: 1件", text(slip, R.id.tv_total));
        click(slip.findViewById(R.id.tv_push));
        // The push is stored as a hisMessage whose businessId is the bill id 1.
        waitFor("the push", () -> record("hisMessage", "businessId", "1") != null);
        JsonObject push = record("hisMessage", "businessId", "1");
        assertEquals("1", push.get("dataType").getAsString());
        assertEquals("1", push.get("custId").getAsString());
    }

    @Test
    public void refusesMoreGoodsThanTheSectionHolds() {
        PickUpGoodsActivityNew goods = openHospitalItem("商品", PickUpGoodsActivityNew.class);
        // 周婷's bill asks for 10 while the section holds 5.
        click(row(page(goods, "TYPE_WAITING"), "周婷").findViewById(R.id.tv_click));
        OutTreasuryActivity out = next(goods, OutTreasuryActivity.class);
        chooseStaff(out, "皮肤科", "李娜");
        click(out.findViewById(R.id.tv_confirm));
        // The refusal leaves no pickUp record and the stock still at 5.
        waitForToast("商品库存大于科室库存，不能出库");
        assertNull(record("pickUp", "orderFormId", "343"));
        assertEquals(5, record("sectionStock", "goodsId", "2").get("sectionNumber").getAsInt());
    }

    @Test
    public void stopsAPickUp() {
        PickUpGoodsActivityNew goods = openHospitalItem("商品", PickUpGoodsActivityNew.class);
        // tv_suspend on the waiting row stops the pick-up directly, with no dialog tapped.
        click(row(page(goods, "TYPE_WAITING"), "周婷").findViewById(R.id.tv_suspend));
        // The server adds isStopPickUp to the order, so waiting on has() avoids reading the field
        // before it exists.
        waitFor("the stop", () -> record("orderForm", "id", "343").has("isStopPickUp"));
        assertEquals("Y", record("orderForm", "id", "343").get("isStopPickUp").getAsString());
        // The screen is reopened so the stopped state comes from a fresh load.
        goods.finish();
        PickUpGoodsActivityNew again = openHospitalItem("商品", PickUpGoodsActivityNew.class);
        View stopped = row(page(again, "TYPE_WAITING"), "周婷");
        assertTrue(shows(stopped, "已暂停"));
        // A stopped row hides its stop button.
        assertEquals(View.GONE, stopped.findViewById(R.id.tv_suspend).getVisibility());
    }

    @Test
    public void findsPickUpsBySearchAndScanAndOnlyTheOrgansOwn() {
        PickUpGoodsActivityNew goods = openHospitalItem("商品", PickUpGoodsActivityNew.class);
        click(goods.findViewById(R.id.tv_search));
        SimpleSearchCustActivity search = next(goods, SimpleSearchCustActivity.class);
        // The search lists only the matching customer's pick-ups.
        search(search, R.id.et_search, "周婷");
        RecyclerView found = search.findViewById(R.id.rv_items);
        row(found, "周婷");
        assertFalse(listShows(found, "刘芳"));

        scan(goods, R.id.iv_right_scan, "341");
        ScavengingCommodityActivity scanned = next(goods, ScavengingCommodityActivity.class);
        // The first RecyclerView found under the window's decor view is taken as the scanned list.
        RecyclerView hers = find(scanned.getWindow().getDecorView(), RecyclerView.class);
        row(hers, "周婷");
        assertFalse(listShows(hers, "刘芳"));

        // the life-care organ has no bills with goods: the hospital's are not listed there
        PickUpGoodsActivityNew life = open(login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE), "商品", PickUpGoodsActivityNew.class);
        RecyclerView none = page(life, "TYPE_WAITING");
        assertFalse(listShows(none, "刘芳"));
        // The adapter count minus the header and footer rows leaves zero data rows.
        assertEquals(0, none.getAdapter().getItemCount() - headerAndFooter(none));
    }

    private static RecyclerView page(PickUpGoodsActivityNew goods, String type) {
        // The page is chosen by its PARAMS_TYPE argument.
        return pageList(goods, "PARAMS_TYPE", type, R.id.rv_items);
    }

    private static int headerAndFooter(RecyclerView list) {
        // BaseQuickAdapter's item count includes extra rows such as headers and footers besides
        // the data, so the difference counts those extras.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItemCount()
                - ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Opens the staff picker, taps the section and the staff member, and confirms. */
    private static void chooseStaff(OutTreasuryActivity out, String section, String staff) {
        click(out.findViewById(R.id.v_choose_staff));
        settle();
        // The staff picker is added under the tag "staff"; settle runs first so the fragment is
        // attached before its view is read.
        Fragment picker = out.getSupportFragmentManager().findFragmentByTag("staff");
        RecyclerView items = picker.getView().findViewById(R.id.rv_content);
        // Tapping the section loads its staff into the same rv_content, where the staff member is
        // then tapped.
        click(row(items, section));
        click(row(items, staff));
        click(picker.getView().findViewById(R.id.tv_confirm));
    }
}
