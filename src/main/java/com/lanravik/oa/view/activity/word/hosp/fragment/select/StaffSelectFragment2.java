/*
 * Lets the user pick one staff member in two levels: departments fetched once by listStaffsByDept
 * for the current organ and user, then the children of a tapped department taken from that same
 * response without another request. onInitComplete stores the list in staffList and as the first
 * entry of choices. onItemSelected looks the tapped entry up there by id. onConfirm reports the
 * first chosen entry of the second level to a StaffSelectListener, or null.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DeptStaffBean;
import com.lanravik.oa.model.word.MultiSelectTitleBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择人员分组
 */

public class StaffSelectFragment2 extends MultiSelectRvBaseFragment<DeptStaffBean> {

    /**
     * Top-level list from the last load. onItemSelected searches it by id to find the clicked entry's
     * children.
     */
    private ArrayList<DeptStaffBean> staffList = new ArrayList<>();

    @Override
    protected String getTitle() {
        return "选择员工";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<DeptStaffBean, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {
            @Override
            protected void convert(BaseViewHolder helper, DeptStaffBean item) {
                helper.setText(R.id.tv_value, item.getLabel());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());
            }
        };
    }

    @Override
    protected void onInitComplete() {
        // The secret is added after organId and userId, so it is computed from the map with both
        // keys in place.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("secret", SignUtils.sign(params));
        session.listStaffsByDept(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleList((ArrayList<DeptStaffBean>) o);
                    }

                    public void handleList(ArrayList<DeptStaffBean> list) {
                        // The list is kept for lookups in onItemSelected and written straight into
                        // choices and the adapter, without addTitleLevel or addItemList, so it
                        // fills the first level.
                        staffList = list;
                        choices.add(list);
                        itemAdapter.setNewData(list);
                        itemAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onItemSelected(int level, DeptStaffBean item, int pos) {

        MultiSelectTitleBean title = titles.get(titles.size() - 1);
        title.setContent(item.getLabel());

        // A tap whose pos is not 0 only refreshes the title row with the new label; only pos 0
        // goes on to look for children.
        if (pos != 0) {
            titleAdapter.notifyDataSetChanged();
            return;
        }

        // Matches by id with TextUtils.equals, which is null-safe and treats two null ids as
        // equal; the first match wins and adds one level. With no match nothing is added.
        for (DeptStaffBean dept : staffList) {
            if (TextUtils.equals(dept.getId(), item.getId())) {
                List<DeptStaffBean> staffList = dept.getChildren();
                addTitleLevel();
                addItemList(staffList);
                break;
            }
        }

    }

    @Override
    protected void onConfirm() {
        // The fragment is dismissed before any outcome. callback gets null when the second level
        // was never opened or holds no chosen entry.
        dismissFragment(tag, fragmentManager);
        if (choices.size() < 2 || choices.get(1) == null) {
            ((StaffSelectListener) callback).onStaffSelected(null);
            return;
        }

        // Only level 1 is checked, so a chosen department at level 0 alone still yields null;
        // among level-1 entries the first chosen in list order wins.
        List<DeptStaffBean> listStaff = choices.get(1);

        for (DeptStaffBean staff : listStaff) {
            if (staff.isChoosed()) {
                ((StaffSelectListener) callback).onStaffSelected(staff);
                return;
            }
        }

        ((StaffSelectListener) callback).onStaffSelected(null);
    }

    public interface StaffSelectListener extends SelectCallback {
        void onStaffSelected(DeptStaffBean staff);
    }

}
