/*
 * Lists searchable customers with their post names and a marker on those chosen. toggleChoosed
 * flips an item's isChoosed flag and redraws the list, which convert turns into the marker's
 * visibility; toggleSelect flips a separate select flag that convert does not display.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.CustomerCcondition;

import java.util.Collections;
import java.util.List;

public class CustomerSearchAdapter extends BaseQuickAdapter<CustomerCcondition, BaseViewHolder> {
    private PositionListener listener;

    public CustomerSearchAdapter() {
        super(R.layout.recycler_commission_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerCcondition customerPostName) {
        // Holds whichever item was bound last, which during scrolling is not necessarily a chosen
        // or tapped one.
        current = customerPostName;
        helper.setText(R.id.tv_name, customerPostName.getName());
        helper.setText(R.id.tv_number, customerPostName.getPostName());
        if (customerPostName.isChoosed) {
            helper.getView(R.id.select).setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly so a recycled row does not keep the marker of the item it
            // showed before.
            helper.getView(R.id.select).setVisibility(View.GONE);
        }


    }

    private CustomerCcondition current;

    private List<CustomerCcondition> customers;

    public void toggleChoosed(int position) {
        if (getData().get(position).isChoosed) {
            getData().get(position).setChoosed(false);
        } else {
            getData().get(position).setChoosed(true);
        }
        notifyDataSetChanged();
    }

    public void toggleSelect(int position) {
        if (getData().get(position).select) {
            getData().get(position).setSelect(false);
        } else {
            getData().get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }

    /**
     * Sorts both caller lists in place before comparing them element by element with equals.
     * Different sizes return false before any sorting; two empty lists return true. Example: [b,
     * a] and [a, b] give true and leave both as [a, b].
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
