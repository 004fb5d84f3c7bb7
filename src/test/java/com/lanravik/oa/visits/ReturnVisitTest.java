package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.visits.HospitalWork.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.AddReturnVisitActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.ReturnVisitActivity;
import com.lanravik.oa.view.fragment.word.newword.his.ReturnVisitFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 38: return visits (回访) of the hospital: the list, its filters, search and dial, plans, feedback and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ReturnVisitTest {

    @Test
    public void recordsTheCustomersFeedbackOnAPlannedVisit() {
        ReturnVisitActivity visits = open("回访", ReturnVisitActivity.class);
        RecyclerView list = visits.findViewById(R.id.rv_items);
        click(visits.findViewById(R.id.ll_term_f)); // 今天 → 全部: 刘芳's visit was planned for an earlier day
        click(row(list, "刘芳"));

        CustomerDataActivity customer = next(visits, CustomerDataActivity.class);
        ReturnVisitFragment history = fragment(customer, ReturnVisitFragment.class);
        View visit = row(history.getView().findViewById(R.id.rv_customer_history), "回访目的：了解术后恢复情况");
        assertEquals("待回访", shown(visit, R.id.tv_state));
        click(visit.findViewById(R.id.bt_add_record));

        ShadowActivity.IntentForResult form = nextForResult(customer);
        AddReturnVisitActivity add = start(AddReturnVisitActivity.class, form.intent);
        assertEquals("满意度回访", text(add, R.id.tv_visit_type));
        assertEquals("2024-05-07 10:00:00", text(add, R.id.tv_visit_time));
        assertEquals("电话", text(add, R.id.tv_visit_mode));
        assertEquals("张伟", text(add, R.id.tv_plan_people));
        ((EditText) add.findViewById(R.id.et_feedback)).setText("恢复良好，无红肿");
        click(add.findViewById(R.id.bt_preservation));

        waitFor("the feedback", () -> "恢复良好，无红肿".equals(server().records("callbackPlan").get(0).get("customerFeedback").getAsString()));
        JsonObject plan = record("callbackPlan", "id", "1");
        assertEquals("2", plan.get("staffId").getAsString());
        // the customer's history shows the visit done, and the 待回访 list no longer holds it
        View done = row(history.getView().findViewById(R.id.rv_customer_history), "客户反馈: 恢复良好，无红肿");
        assertEquals("已回访", shown(done, R.id.tv_state));
        waitFor("the list without 刘芳", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
