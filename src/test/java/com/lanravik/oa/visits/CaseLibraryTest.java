/*
 * Checks that the case library shows five cases and that its search screen shows the same five. It
 * also checks that the customer, doctor and template tabs switch the checked button while the list
 * keeps its five items.
 */
package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.visits.HospitalWork.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.CaseBaseActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CaseSearchActivity;
import com.lanravik.oa.view.fragment.word.newword.his.CaseSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The case library (案例库) and its search with the customer, doctor and template tabs, as the app has them (filled on the phone, no server). */
@RunWith(RobolectricTestRunner.class)
public class CaseLibraryTest {

    @Test
    public void browsesTheCasesAndTheSearchTabs() {
        CaseBaseActivity cases = openHospitalItem("案例库", CaseBaseActivity.class);
        assertEquals("案例库", text(cases, R.id.tv_title_name));
        RecyclerView list = cases.findViewById(R.id.rv);
        // Laying the list out makes it build its rows, so getChildCount counts bound views and not
        // only adapter items.
        layOut(list);
        assertEquals(5, list.getAdapter().getItemCount());
        // Five children means every item was bound on screen.
        assertEquals(5, list.getChildCount());

        click(cases.findViewById(R.id.iv_search));
        CaseSearchActivity search = next(cases, CaseSearchActivity.class);
        // The search list lives in CaseSearchFragment's view, so the helper waits until that
        // fragment has one.
        RecyclerView found = fragment(search, CaseSearchFragment.class).getView().findViewById(R.id.rv_all_project);
        assertEquals(5, found.getAdapter().getItemCount());
        RadioButton customer = search.findViewById(R.id.rb_customer);
        RadioButton doctor = search.findViewById(R.id.rb_doctor);
        RadioButton model = search.findViewById(R.id.rb_model);
        assertEquals("客户", customer.getText().toString());
        assertEquals("医生", doctor.getText().toString());
        assertEquals("模板", model.getText().toString());
        // Clicking a tab checks it and unchecks the one checked before.
        click(doctor);
        assertTrue(doctor.isChecked() && !customer.isChecked());
        click(model);
        assertTrue(model.isChecked() && !doctor.isChecked());
        // the tabs share the one list the screen shows
        assertEquals(5, found.getAdapter().getItemCount());
    }
}
