/*
 * Drives 开单 on one customer's file reached from the 咨询 list: building a bill from searched goods,
 * price approval, arrears and assist requests, the stored order and its row in the 消费 tab, the
 * counselor confirming it from a work notice, stock and discount checks, a prescription from
 * treatment, and a prepayment with a gift card. openCustomer and openBills lead to the bill
 * screens, choose adds goods by a full search round trip, and every hop between screens goes
 * through next or handBack. The saved orders are read back from the server by customerId 9, and
 * totals follow from the prices typed in.
 */
package com.lanravik.oa.treatment;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.treatment.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.news.OpenBillConfirmRemindActivity;
import com.lanravik.oa.view.activity.news.WorkNoticeActivity;
import com.lanravik.oa.view.activity.newword.ChoiceCardActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AdvanceReceiveActivity;
import com.lanravik.oa.view.activity.word.hosp.BillActivity;
import com.lanravik.oa.view.activity.word.hosp.BillAssistActivity;
import com.lanravik.oa.view.activity.word.hosp.BillPriceActivity;
import com.lanravik.oa.view.activity.word.hosp.BillRequestActivity;
import com.lanravik.oa.view.activity.word.hosp.ConfirmBillActivity;
import com.lanravik.oa.view.activity.word.hosp.ConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateProductActivityNew;
import com.lanravik.oa.view.activity.word.hosp.SearchProductActivityNew;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.StaffSelectFragment2;
import com.lanravik.oa.view.fragment.word.newword.his.SpendFragmentNew;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.widget.dialog.PriceApprovalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bills: 张伟 consults 吴倩 (王丽 is her counselor) and opens a bill for her from 院内工作 › 咨询, with a
 * price approval, arrears and an assist; it is listed in her 消费 tab; her counselor confirms it from a work notice;
 * the author deletes one; a prepayment with a gift card.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    @Test
    public void opensABillWithApprovalsListedInTheSpendTab() {
        // Kept so its 消费 tab can be read once the bill is saved.
        CustomerDataActivity customer = openCustomer();
        BillActivity bills = openBills(customer);
        click(bills.findViewById(R.id.tv_mix));
        CreateProductActivityNew create = next(bills, CreateProductActivityNew.class);
        // Each choose runs a full search round trip and comes back with the row added to the bill.
        choose(create, "双眼皮", "[项目]双眼皮手术");
        choose(create, "冷敷", "[产品]医用冷敷贴");
        RecyclerView goods = create.findViewById(R.id.rv_products);
        // The project row's doctor picker offers 张伟, who is picked.
        clickIn(goods, "[项目]双眼皮手术", R.id.v_choose_doc);
        pickOption("张伟");
        ((EditText) row(goods, "[项目]双眼皮手术").findViewById(R.id.et_price)).setText("6120"); // 9折
        // 6120 for the project plus 128 for the cold pack gives 6248.00.
        assertEquals("折后合计：¥6248.00", text(create, R.id.tv_account));

        click(create.findViewById(R.id.tv_confirm)); // a discount needs approval
        // Polled, since the approval dialog appears only after the confirm tap is handled.
        waitFor("the approval dialog", () -> ShadowDialog.getLatestDialog() instanceof PriceApprovalDialog);
        // Its edit icon opens the approver screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_edit));
        BillPriceActivity price = next(create, BillPriceActivity.class);
        click(price.findViewById(R.id.tv_complate));
        // Without approvers the screen refuses to finish.
        waitForToast("请选择各级审批人");
        // Choosing the 8折 level asks for its approver, picked from the option list.
        click(row(price.findViewById(R.id.rv), "8折"));
        settle();
        pickOption("王丽");
        ((EditText) price.findViewById(R.id.et_remark)).setText("老顾客优惠");
        click(price.findViewById(R.id.tv_complate));
        // The approval goes back to the bill form, after which confirm moves on to the confirm
        // screen.
        handBack(create, price);
        click(create.findViewById(R.id.tv_confirm));
        ConfirmBillActivity confirm = next(create, ConfirmBillActivity.class);

        RecyclerView rows = confirm.findViewById(R.id.rv_items);
        // The arrears and assist requests sit inside the confirm screen's list rows, so they are
        // found by id there.
        click(within(rows, R.id.v_request_arrearage));
        BillRequestActivity arrears = next(confirm, BillRequestActivity.class);
        click(arrears.findViewById(R.id.tv_complate)); // no amount yet
        // Arrears must stay below the total of 6248.00: empty is refused, 7000 too, and 1000
        // passes.
        waitForToast("请输入小于总价6248.00的欠费金额");
        ((EditText) arrears.findViewById(R.id.tv_request_price)).setText("7000");
        click(arrears.findViewById(R.id.tv_complate));
        waitForToast("请输入小于总价6248.00的欠费金额");
        ((EditText) arrears.findViewById(R.id.tv_request_price)).setText("1000");
        click(arrears.findViewById(R.id.tv_complate));
        // A valid amount still needs an approver.
        waitForToast("请选择审批人");
        click(arrears.findViewById(R.id.iv_add_avatar));
        pickOption("王丽");
        click(arrears.findViewById(R.id.tv_complate));
        handBack(confirm, arrears);

        click(within(rows, R.id.v_request_assist));
        BillAssistActivity assist = next(confirm, BillAssistActivity.class);
        click(assist.findViewById(R.id.tv_complate));
        waitForToast("请选择推介人员");
        click(assist.findViewById(R.id.tv_assist));
        // The staff picker is a fragment whose list shows departments first, then the people of
        // the chosen one.
        View select = fragmentView(assist, StaffSelectFragment2.class);
        click(row(select.findViewById(R.id.rv_content), "医疗部"));
        click(row(select.findViewById(R.id.rv_content), "李娜"));
        click(select.findViewById(R.id.tv_confirm));
        click(assist.findViewById(R.id.tv_complate));
        waitForToast("请选择审批人");
        click(assist.findViewById(R.id.iv_add_avatar));
        pickOption("王丽");
        click(assist.findViewById(R.id.tv_complate));
        handBack(confirm, assist);

        click(confirm.findViewById(R.id.tv_confirm));
        // Confirming stores the order with all of the above; it is polled by her customer id, 9.
        waitFor("the bill", () -> record("orderForm", "customerId", "9") != null);
        JsonObject bill = record("orderForm", "customerId", "9");
        assertEquals("2", bill.get("author").getAsString());
        assertEquals("6248.00", bill.get("discountMoney").getAsString());
        // pricePerson and arrearagePerson both hold 1, since 王丽 was picked for both approvals.
        assertEquals("1", bill.get("pricePerson").getAsString());
        assertEquals("老顾客优惠", bill.get("priceReason").getAsString());
        assertEquals("1000", bill.get("arrearsMoney").getAsString());
        assertEquals("1", bill.get("arrearagePerson").getAsString());
        assertEquals("李娜", bill.get("marketingName").getAsString());
        // detailJson is stored as JSON text, so goods and doctor are checked as substrings of it.
        assertTrue(bill.get("detailJson").getAsString().contains("\"goodsName\":\"双眼皮手术\""));
        assertTrue(bill.get("detailJson").getAsString().contains("\"recommendDoctor\":\"2\""));

        // listed in her 消费 tab, waiting for 王丽 to confirm it; 张伟, who wrote it, may still delete it
        View listed = row(spendTab(customer), "订单号：" + String.format("DD%06d", bill.get("id").getAsInt()));
        assertTrue(shows(listed, "待确认"));
        assertTrue(shows(listed, "总金额：¥6248"));
        click(listed.findViewById(R.id.tv_doc_cancel));
        // tv_doc_cancel raises a CommonDialog that asks before deleting.
        CommonDialog delete = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(delete.getWindow().getDecorView(), "你确定要删除该条订单吗?"));
        click(delete.findViewById(R.id.positive));
        // Polled until the order record is gone from the server.
        waitFor("the deletion", () -> record("orderForm", "customerId", "9") == null);
    }

    @Test
    public void counselorConfirmsFromAWorkNotice() {
        BillActivity bills = openBills(openCustomer());
        click(bills.findViewById(R.id.tv_mix));
        CreateProductActivityNew create = next(bills, CreateProductActivityNew.class);
        choose(create, "冷敷", "[产品]医用冷敷贴");
        click(create.findViewById(R.id.tv_confirm));
        ConfirmBillActivity confirm = next(create, ConfirmBillActivity.class);
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the bill", () -> record("orderForm", "customerId", "9") != null);
        String id = record("orderForm", "customerId", "9").get("id").getAsString();
        // A fresh bill waits for the counselor: counselorConfirm stays N until she confirms.
        assertEquals("N", record("orderForm", "id", id).get("counselorConfirm").getAsString());

        // 王丽, her counselor, confirms it from her work notice
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        // The work notice entry leads to the 开单确认 reminders.
        click(main.findViewById(R.id.ll_work_notice));
        WorkNoticeActivity notices = next(main, WorkNoticeActivity.class);
        click(row(notices.findViewById(R.id.rv), "开单确认"));
        OpenBillConfirmRemindActivity remind = next(notices, OpenBillConfirmRemindActivity.class);
        // The reminder loads asynchronously; its 开单人 line shows the bill has arrived.
        waitFor("the bill", () -> "开单人: 张伟".equals(text(remind, R.id.tv_open_bill_people)));
        assertEquals("待确认", text(remind, R.id.tv_confirm_state));
        click(remind.findViewById(R.id.tv_confirm));
        // Confirming turns counselorConfirm to Y.
        waitFor("the confirmation", () -> "Y".equals(record("orderForm", "id", id).get("counselorConfirm").getAsString()));
    }

    @Test
    public void goodsAreCheckedAsTheyAreChosen() {
        BillActivity bills = openBills(openCustomer());
        click(bills.findViewById(R.id.tv_mix));
        CreateProductActivityNew create = next(bills, CreateProductActivityNew.class);
        // A bill with no goods is refused.
        click(create.findViewById(R.id.tv_confirm));
        waitForToast("请至少选择一个");

        click(create.findViewById(R.id.iv_search));
        SearchProductActivityNew search = next(create, SearchProductActivityNew.class);
        search(search, "祛痘");
        click(row(search.mRvProducts, "[产品]祛痘精华")); // none in stock
        // An out-of-stock product cannot be selected at all.
        waitForToast("库存不足，无法选中");
        search(search, "光子");
        click(row(search.mRvProducts, "[项目]光子嫩肤"));
        // Only 光子嫩肤 comes back, as the refused product was never selected.
        handBack(create, search);
        settle();
        RecyclerView goods = create.findViewById(R.id.rv_products);
        clickIn(goods, "[项目]光子嫩肤", R.id.v_choose_doc); // its section (皮肤科) has no doctor
        waitForToast("该项目暂无可选医生");

        ((EditText) row(goods, "[项目]光子嫩肤").findViewById(R.id.et_price)).setText("1960"); // 7折, below 王丽's 8折
        click(create.findViewById(R.id.tv_confirm));
        // 1960 is 70% of 2800, under the 8折 floor, so confirm is refused and nothing starts.
        waitForToast("请选择不低于8折的折扣");
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void aProjectChosenAgainMovesUpAndEachRowKeepsItsPrice() {
        BillActivity bills = openBills(openCustomer());
        click(bills.findViewById(R.id.tv_mix));
        CreateProductActivityNew create = next(bills, CreateProductActivityNew.class);
        choose(create, "双眼皮", "[项目]双眼皮手术");
        choose(create, "光子", "[项目]光子嫩肤");
        RecyclerView goods = create.findViewById(R.id.rv_products);
        ((EditText) row(goods, "[项目]双眼皮手术").findViewById(R.id.et_price)).setText("6120");
        choose(create, "双眼皮", "[项目]双眼皮手术"); // moved to the top, the rows bound anew
        // 6120 plus 2800 gives 8920.00: the edited price survived the rebinding, and 光子嫩肤 still
        // shows its own 2800.
        assertEquals("折后合计：¥8920.00", text(create, R.id.tv_account));
        assertEquals("2800", ((EditText) row(goods, "[项目]光子嫩肤").findViewById(R.id.et_price)).getText().toString());
    }

    @Test
    public void prescribesADrugWithinItsStock() {
        CustomerDataActivity customer = TreatmentTest.triageAndOpen("玻尿酸注射"); // 张伟 treats her: 开药品
        settle(); // her visit's treatment
        // The treatment fragment's 开药品 opens the goods form for drugs.
        click(fragment(customer, com.lanravik.oa.view.fragment.word.newword.his.TreatmentFragment.class, null, null)
                .getView().findViewById(R.id.tv_open_drugs));
        CreateProductActivityNew create = next(customer, CreateProductActivityNew.class);
        assertEquals("开药品", text(create, R.id.tv_title_name));
        choose(create, "冷敷", "[药品]医用冷敷贴");
        View drug = row(create.findViewById(R.id.rv_products), "[药品]医用冷敷贴");
        ((EditText) drug.findViewById(R.id.v_set_count).findViewById(R.id.et_count)).setText("31");
        // A count above stock is refused: 31 against 30 in stock.
        waitForToast("库存最多有30个");
        ((EditText) drug.findViewById(R.id.v_set_count).findViewById(R.id.et_count)).setText("2");
        // Two packs at 128 each give 256.00.
        assertEquals("折后合计：¥256.00", text(create, R.id.tv_account));
        click(create.findViewById(R.id.tv_confirm));
        ConfirmBillActivity confirm = next(create, ConfirmBillActivity.class);
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the prescription", () -> record("orderForm", "customerId", "9") != null);
        JsonObject bill = record("orderForm", "customerId", "9");
        // A prescription is stored as type 5, a prepayment as type 4.
        assertEquals("5", bill.get("type").getAsString());
        assertTrue(bill.get("detailJson").getAsString().contains("\"goodsNumber\":2"));
    }

    @Test
    public void prepaysWithAGiftCard() {
        CustomerDataActivity customer = openCustomer();
        BillActivity bills = openBills(customer);
        click(bills.findViewById(R.id.tv_advance_receive));
        AdvanceReceiveActivity prepay = next(bills, AdvanceReceiveActivity.class);
        click(prepay.findViewById(R.id.tv_submit));
        // An empty amount and a zero amount are refused with different toasts.
        waitForToast("请输入充值金额");
        ((EditText) prepay.findViewById(R.id.et_money)).setText("0");
        click(prepay.findViewById(R.id.tv_submit));
        waitForToast("请输入大于0的金额");

        click(prepay.findViewById(R.id.v_card));
        ChoiceCardActivity cards = next(prepay, ChoiceCardActivity.class);
        click(cards.findViewById(R.id.tv_determine));
        // Confirming with no card chosen is refused.
        waitForToast("请至少选择一张券");
        click(row(cards.findViewById(R.id.rv_card_voucher), "转介绍礼券")); // her source's gift card
        click(cards.findViewById(R.id.tv_determine));
        // The chosen card goes back to the prepayment form.
        handBack(prepay, cards);

        ((EditText) prepay.findViewById(R.id.et_money)).setText("5000");
        ((EditText) prepay.findViewById(R.id.et_value)).setText("500");
        ((EditText) prepay.findViewById(R.id.et_remark)).setText("术前预存");
        click(prepay.findViewById(R.id.tv_submit));
        waitFor("the prepayment", () -> record("orderForm", "customerId", "9") != null);
        JsonObject saved = record("orderForm", "customerId", "9");
        assertEquals("4", saved.get("type").getAsString());
        assertEquals("5000", saved.get("orderMoney").getAsString());
        assertEquals("500", saved.get("rechargeMoney").getAsString());
        assertEquals("1", saved.get("cardTicketId").getAsString());
        // The prepayment also stores the chosen card's id and serviceRecordId 9.
        assertEquals("9", saved.get("serviceRecordId").getAsString());
        // Her 消费 tab lists it as 预收款.
        row(spendTab(customer), "预收款");
    }

    /** 张伟 opens 吴倩's file from his 咨询 list. */
    static CustomerDataActivity openCustomer() {
        ConsultActivity consults = openHospitalItem("咨询", ConsultActivity.class);
        click(consults.findViewById(R.id.ll_term_f)); // 今天 → 全部: her consult began on an earlier day
        click(row(consults.findViewById(R.id.rv_items), "吴倩"));
        // next returns the file opened from the list.
        return next(consults, CustomerDataActivity.class);
    }

    /** Her 消费历史 tab's 开单 button: her bills. */
    static BillActivity openBills(CustomerDataActivity customer) {
        click(tab(customer, "消费历史"));
        // One button serves all tabs; it reads 开单 and is visible only once this tab is shown, so
        // it is polled.
        TextView add = addRecord(customer);
        waitFor("开单", () -> "开单".equals(add.getText().toString()) && add.getVisibility() == View.VISIBLE);
        settle(); // her visit's treatment
        click(add);
        return next(customer, BillActivity.class);
    }

    /** The file's own 添加 button (its tabs' pages have one each under the same id). */
    static TextView addRecord(CustomerDataActivity customer) {
        // The file's own button is a sibling of the view pager; findViewById could return a page's
        // tv_add_record first, so only the pager parent's direct children are scanned.
        ViewGroup root = (ViewGroup) customer.findViewById(R.id.my_viewpager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_add_record) {
                return (TextView) root.getChildAt(i);
            }
        }
        // Fails the test when no sibling carries that id.
        throw new AssertionError("no 添加 button");
    }

    /** The tab of the customer's file that reads {@code title}. */
    static View tab(CustomerDataActivity customer, String title) {
        ViewGroup tabs = customer.findViewById(R.id.stl_tab);
        // A one-slot array carries the found view out of the lambda, whose captured locals must be
        // effectively final.
        View[] found = new View[1];
        // Polled, as the tab strip fills in after the file loads.
        waitFor("tab " + title, () -> {
            found[0] = find(tabs, title);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth first: a TextView whose text matches is returned before its children are searched;
     * null when nothing in the tree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Searches the goods for {@code key} and chooses the row {@code shown}. */
    static void choose(CreateProductActivityNew create, String key, String shown) {
        // Open search, query, tap the row, hand the result back, settle; the last lookup confirms
        // the bill form now lists the row.
        click(create.findViewById(R.id.iv_search));
        SearchProductActivityNew search = next(create, SearchProductActivityNew.class);
        search(search, key);
        click(row(search.mRvProducts, shown));
        handBack(create, search);
        settle();
        row(create.findViewById(R.id.rv_products), shown);
    }

    static void search(SearchProductActivityNew search, String key) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(key);
        // The search action runs the query; settling lets results arrive before rows are read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static RecyclerView spendTab(CustomerDataActivity customer) {
        // Settles so the 消费 fragment has loaded before its list is taken.
        settle();
        return fragment(customer, SpendFragmentNew.class, null, null).getView().findViewById(R.id.rv_customer_history);
    }

    /** The first view with this id in the list's rows. */
    static View within(RecyclerView list, int id) {
        // Lays the list out so its rows exist as child views; the first row holding the id wins.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no such view in the list");
    }

    static View fragmentView(BillAssistActivity assist, Class<? extends Fragment> type) {
        // Waits until a fragment of this type exists and has a view, then settles so its list is
        // filled.
        waitFor("the picker", () -> {
            for (Fragment fragment : assist.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        settle();
        // Returns the view of the first fragment of the type; throws if none is left.
        for (Fragment fragment : assist.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError();
    }
}
