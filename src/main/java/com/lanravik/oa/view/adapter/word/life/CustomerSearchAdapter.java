package com.lanravik.oa.view.adapter.word.life;

import android.view.View;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.CustomerCcondition;

import java.util.Collections;
import java.util.List;

/**
 * Search results of CustomerCcondition. A row's select marker is visible only while isChoosed is
 * true.
 */
public class CustomerSearchAdapter extends c_2<CustomerCcondition, e_2> {
    private PositionListener listener;

    public CustomerSearchAdapter() {
        super(R.layout.recycler_commission_search_item);
    }

    @Override
    protected void a(e_2 helper, CustomerCcondition customerPostName) {
        // current holds whichever item was bound last, not the chosen one.
        current = customerPostName;
        helper.a(R.id.tv_name, customerPostName.getName());
        helper.a(R.id.tv_number, customerPostName.getPostName());
        if (customerPostName.isChoosed) {
            helper.e(R.id.select).setVisibility(View.VISIBLE);
        } else {
            helper.e(R.id.select).setVisibility(View.GONE);
        }


    }

    private CustomerCcondition current;

    private List<CustomerCcondition> customers;

    /**
     * Flips isChoosed for one row and refreshes all rows. The select flag is separate and is
     * changed only by toggleSelect.
     */
    public void toggleChoosed(int position) {
        if (q().get(position).isChoosed) {
            q().get(position).setChoosed(false);
        } else {
            q().get(position).setChoosed(true);
        }
        notifyDataSetChanged();
    }

    public void toggleSelect(int position) {
        if (q().get(position).select) {
            q().get(position).setSelect(false);
        } else {
            q().get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }

    /**
     * Sorts both lists in place, so callers see their order change, then compares them element by
     * element. The same items in any order count as equal. Differing sizes return false without
     * sorting.
     */
    public static <T extends Comparable<T>> boolean areListsEqual(List<T> list1, List<T> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }

        Collections.sort(list1);
        Collections.sort(list2);

        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }

        return true;
    }
}
