/*
 * Checks a customer's file as opened from the 接待 list filtered to arrived customers. It covers the
 * header fields, the titles and seeded content of every history tab in TABS order, and leaving the
 * shop. It also covers adding tags and potential demands, cancelling or changing history rows,
 * pushing feedback, and choosing the appeal project that the 接待 list then shows. openFile and tab
 * are public static so that other tests reach the file and its tabs the same way.
 */
package com.lanravik.oa.reception;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.reception.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.activity.newword.powergrid.AddReserveActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A customer's file (顾客详情), opened from the 接待 list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHubTest {

    /** 接待's third-level menu items, and on each tab a text of 刘芳's seeded record. */
    private static final String[][] TABS = {
            {"电网历史", "咨询情况: 来电咨询玻尿酸价格"},
            {"消费历史", "总金额：¥2998"},
            {"回访历史", "回访目的：术后一周复查提醒"},
            {"预约历史", "备注: 术后复查"},
            {"反馈历史", "反馈内容: 注射处轻微红肿"},
            {"咨询历史", "建议注射1ml改善法令纹"},
            {"电子病历", "玻尿酸注射"},
            {"诊疗历史", "项目名称: 玻尿酸注射"},
            {"对比照", "玻尿酸注射"},
    };

    @Test
    public void showsTheCustomerAndEveryHistoryTabAndLetsHerLeave() {
        CustomerDataActivity file = openFile("刘芳");
        // The header fields are shown with their label prefixes and the amount with two decimals.
        assertEquals("刘芳", text(file, R.id.tv_cus_full_name));
        assertEquals("会员卡号：H0001", text(file, R.id.tv_member_card_number));
        assertEquals("咨询师: 王丽", text(file, R.id.tv_Consultant));
        assertEquals("¥2998.00", text(file, R.id.tv_spend_money));

        ViewPager pager = file.findViewById(R.id.my_viewpager);
        List<String> titles = new ArrayList<>();
        // Collects every page title and compares the list in order with the first column of TABS,
        // so a tab added, removed or moved fails here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        List<String> expected = new ArrayList<>();
        for (String[] tab : TABS) {
            expected.add(tab[0]);
        }
        assertEquals(expected, titles);
        for (int i = 0; i < TABS.length; i++) {
            // Each page is made current and settled before instantiateItem fetches its fragment,
            // whose view must hold a RecyclerView.
            pager.setCurrentItem(i);
            settle();
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView list = find(tab.getView(), RecyclerView.class);
            // The message names the tab, so a missing list points to the tab concerned.
            assertTrue(TABS[i][0], list != null);
            row(list, TABS[i][1]);
        }

        click(file.findViewById(R.id.iv_leave_shop));
        confirm("是否确认顾客离店?");
        waitForToast("成功离店了");
        // Leaving sets the customer's arrivedState to 2 and closes the file.
        assertEquals("2", record("customer", "id", "1").get("arrivedState").getAsString());
        assertTrue(file.isFinishing());
    }

    @Test
    public void tagsAndPotentialDemandsAreKeptOnTheCustomer() {
        CustomerDataActivity file = openFile("刘芳");
        click(file.findViewById(R.id.iv_add_label));
        // The label screen is started by hand from the intent the file launched, and returnResult
        // later hands its result back to the file.
        AddLabelActivity labels = start(AddLabelActivity.class, started(file, AddLabelActivity.class));
        settle();
        RecyclerView list = labels.findViewById(R.id.rv_label);
        click(row(list, "痘痘肌").findViewById(R.id.tv_value));
        click(labels.findViewById(R.id.tv_next)); // 确定
        returnResult(file, labels);
        JsonObject customer = record("customer", "id", "1");
        assertTrue(customer.get("tags").getAsString().contains("痘痘肌"));
        assertTrue(text(file, R.id.tv_label).contains("痘痘肌"));

        click(file.findViewById(R.id.iv_add_demand));
        choose(file, "demand", "皮肤美容", "注射美容", "玻尿酸注射");
        waitForToast("添加成功");
        // After one demand, potentialDemand holds a single quoted id; deleting it leaves an empty
        // string, not a missing field.
        assertEquals("\"1\"", record("customer", "id", "1").get("potentialDemand").getAsString());
        RecyclerView demands = file.findViewById(R.id.rv_demand);
        View demand = row(demands, "玻尿酸注射");
        click(demand.findViewById(R.id.iv_delete));
        waitForToast("删除成功");
        assertEquals("", record("customer", "id", "1").get("potentialDemand").getAsString());
    }

    @Test
    public void aHistoryRowIsCancelledOrPushedToTheCustomer() {
        CustomerDataActivity file = openFile("刘芳");
        click(row(tab(file, "回访历史"), "回访目的：术后一周复查提醒").findViewById(R.id.bt_cancel_return_visit));
        confirm("确定要取消此条回访?");
        // Cancelling a return visit deletes the callbackPlan record, so the lookup returns null.
        assertEquals(null, record("callbackPlan", "id", "3003"));
        waitFor("the visit gone", () -> !shows(tab(file, "回访历史"), "回访目的：术后一周复查提醒"));

        click(row(tab(file, "预约历史"), "备注: 术后复查").findViewById(R.id.bt_modify_reserve));
        // The change form opens filled with the booking's consultant and project.
        AddReserveActivity change = start(AddReserveActivity.class, started(file, AddReserveActivity.class));
        assertEquals("王丽", text(change, R.id.tv_consoler));
        row(change.findViewById(R.id.rv), "玻尿酸注射");
        type(change, R.id.et_remark, "术后二次复查");
        click(change.findViewById(R.id.bt_save));
        waitFor("the change", () -> "术后二次复查".equals(record("preregistration", "id", "3004").get("remark").getAsString()));
        // The edit keeps the booked project in appointmentDetailJson while the remark changes.
        assertTrue(record("preregistration", "id", "3004").get("appointmentDetailJson").getAsString().contains("\"appealObjectId\":\"1\""));
        click(row(tab(file, "预约历史"), "备注: 术后二次复查").findViewById(R.id.bt_cancel_reserve));
        confirm("是否取消预约?");
        // Cancelling the booking deletes the preregistration record.
        assertEquals(null, record("preregistration", "id", "3004"));

        click(row(tab(file, "反馈历史"), "反馈内容: 注射处轻微红肿").findViewById(R.id.tv_handle_complaint));
        waitForToast("推送成功");
        // Handling the feedback pushes a hisMessage linked to it through businessId.
        JsonObject push = record("hisMessage", "businessId", "3005");
        assertEquals("1", push.get("custId").getAsString());
        assertEquals("4", push.get("dataType").getAsString());
    }

    @Test
    public void theAppealIsChosenInTheFileAndTheReceptionListNamesIt() {
        ReceiveActivity receive = arrived();
        click(row(receive.findViewById(R.id.rv_items), "刘芳"));
        CustomerDataActivity file = next(receive, CustomerDataActivity.class);
        pickProject(file, R.id.ll_appeal, "光子嫩肤");
        // The picked appeal is shown in the first child of the appeal layout, which must be a
        // RecyclerView.
        row((RecyclerView) ((ViewGroup) file.findViewById(R.id.ll_appeal_layout)).getChildAt(0), "光子嫩肤");

        click(file.findViewById(R.id.iv_appeal_edit));
        // Editing the appeal chooses through three levels; the saved name and the projectIds JSON
        // are checked next.
        choose(file, "appeal", "皮肤美容", "注射美容", "光子嫩肤");
        waitFor("the appeal saved", () -> record("customer", "id", "1").has("counselProjectName"));
        assertEquals("光子嫩肤", record("customer", "id", "1").get("counselProjectName").getAsString());
        assertEquals("[{\"appealType\":\"1\",\"appealObjectId\":\"324\"}]", record("appeal", "customerId", "1").get("projectIds").getAsString());
        // Lets the 接待 list, still open underneath, refresh its row before the row is read.
        settle();
        TextView detail = row(receive.findViewById(R.id.rv_items), "刘芳").findViewById(R.id.tv_detail);
        assertTrue(detail.getText().toString().contains("项目：光子嫩肤"));
    }

    /** The list of the file's tab of this title, shown. */
    public static RecyclerView tab(CustomerDataActivity file, String title) {
        // Returns the first RecyclerView of the page whose title matches. An unknown title throws
        // AssertionError naming it instead of returning null.
        ViewPager pager = file.findViewById(R.id.my_viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i).toString())) {
                pager.setCurrentItem(i);
                settle();
                return find(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView(), RecyclerView.class);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** 接待 › 已到店 › the customer's row. */
    public static CustomerDataActivity openFile(String name) {
        // Taps the named row in the arrived list and returns the file that this tap started.
        ReceiveActivity receive = arrived();
        click(row(receive.findViewById(R.id.rv_items), name));
        return next(receive, CustomerDataActivity.class);
    }

    /** 接待, showing the customers 已到店. */
    private static ReceiveActivity arrived() {
        // Switches the state filter to 已到店; both openFile and the appeal test start from this
        // filtered list.
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        click(receive.findViewById(R.id.ll_filter_state_s));
        click(row(receive.findViewById(R.id.rv_state), "已到店"));
        return receive;
    }
}
