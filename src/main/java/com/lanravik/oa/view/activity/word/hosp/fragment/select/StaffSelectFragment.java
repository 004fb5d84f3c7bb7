/*
 * Offers a two-level staff picker: sections at level 0, each carrying its staff, and that
 * section's staff at level 1. The whole tree is loaded once in onInitComplete. Picking a section
 * opens its staff list from the loaded data without another request, and picking a staff member
 * only updates the title. Confirm hides the picker and reports the chosen staff member, or null.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.model.word.SectionStaffBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffSelectFragment extends MultiSelectRvBaseFragment<SectionStaffBean> {

    /**
     * Holds the loaded sections, also stored as level 0 in choices.
     */
    private ArrayList<SectionStaffBean> staffList = new ArrayList<>();

    @Override
    protected void onInitComplete() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        session.getSectionStaffList(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleStaffs((ArrayList<SectionStaffBean>) o);
                    }

                    public void handleStaffs(ArrayList<SectionStaffBean> list) {
                        staffList = list;

                        // The top level is added without addTitleLevel because the base class
                        // already created its title.
                        choices.add(staffList);
                        itemAdapter.setNewData(list);
                        itemAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected String getTitle() {
        return "选择员工";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<SectionStaffBean, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {
            @Override
            protected void convert(BaseViewHolder helper, SectionStaffBean item) {
                helper.setText(R.id.tv_value, item.getName());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ?
                        getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));

                helper.setGone(R.id.iv_choosed, item.isChoosed());
            }
        };
    }

    @Override
    protected void onItemSelected(int position, SectionStaffBean selected, int index) {
        titles.get(titles.size() - 1).setContent(selected.getName());
        if (index == 0) {
            // a section was chosen: open its staff as the next level
            for (SectionStaffBean bean : staffList) {
                // The tapped section is found again in the loaded list by id, and its nested staff
                // list becomes level 1.
                if (bean.getId() == selected.getId()) {
                    List<SectionStaffBean> staffListVO = bean.getStaffListVO();

                    addTitleLevel();
                    addItemList(staffListVO);
                    break;
                }
            }
        } else {
            // A staff pick adds no level; the title row is redrawn to show the name.
            titleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onConfirm() {
        dismissFragment(tag, fragmentManager);

        // Only level 1 holds staff, so picking a section alone, or picking nothing, reports null.
        if (choices.size() >= 2 && choices.get(1) != null) {
            for (SectionStaffBean staff : choices.get(1)) {
                if (staff.isChoosed()) {
                    ((StaffSelectCallback) callback).onStaffSelected(staff);
                    return;
                }
            }
        }
        ((StaffSelectCallback) callback).onStaffSelected(null);
    }

    public interface StaffSelectCallback extends MultiSelectRvBaseFragment.SelectCallback {
        void onStaffSelected(SectionStaffBean selected);
    }
}
