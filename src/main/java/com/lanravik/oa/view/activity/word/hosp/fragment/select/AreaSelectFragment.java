/*
 * Drives a province, city and district picker on top of the multi-level base fragment. The top
 * level is loaded on start. Each tap records the pick at its level, clears the picks below it,
 * writes the name into the current title and loads the children of that area. A non-empty answer
 * opens a new level and an empty one ends the drill-down; confirm reports the deepest chosen level
 * as a joined address.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.model.word.AreaBean;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaSelectFragment extends MultiSelectRvBaseFragment<AreaBean> {

    /**
     * The picks at levels 0, 1 and 2; choosing at a higher level nulls the lower ones, matching
     * the base class dropping the lower lists.
     */
    private AreaBean province, city, district;

    @Override
    public void initData() {
        super.initData();
        loadAreas(null);
    }

    @Override
    protected String getTitle() {
        return "选择地区";
    }

    @Override
    protected void onItemSelected(int position, AreaBean selected, int index) {
        switch (index) {
            case 0:
                province = selected;
                city = null;
                district = null;
                break;
            case 1:
                city = selected;
                district = null;
                break;
            case 2:
                district = selected;
                break;
        }
        // The base class has already removed the deeper titles, so the last title is the one for
        // the tapped level.
        titles.get(titles.size() - 1).setContent(selected.getAreaName());

        loadAreas(selected);
    }

    // a null parent loads the top level
    private void loadAreas(AreaBean parent) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("pId", parent == null ? "1" : String.valueOf(parent.getId()));
        params.put("secret", SignUtils.sign(params));

        session.getAreaList(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleAreas((ArrayList<AreaBean>) o);
                    }

                    public void handleAreas(ArrayList<AreaBean> list) {
                        if (list.size() != 0) {
                            // For a child load the title level is added before the items, so
                            // titles and choices keep the same length; the top level reuses the
                            // title the base class creates at start.
                            if (parent != null) {
                                addTitleLevel();
                            }
                            addItemList(list);
                        } else {
                            // No children means no new level is added, and the title row is only
                            // redrawn to show the name just set.
                            titleAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        titleAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {
            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                helper.setText(R.id.tv_value, item.getAreaName());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ?
                        getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));

                helper.setGone(R.id.iv_choosed, item.isChoosed());
            }
        };
    }

    @Override
    protected void onConfirm() {
        // Scans from the deepest level up so the most specific pick wins; with a province and a
        // city chosen, level 1 holds a chosen item and the address is the province name followed
        // by the city name.
        for (int i = choices.size() - 1; i >= 0; i--) {
            List<AreaBean> choice = choices.get(i);
            for (int j = 0; j < choice.size(); j++) {
                if (choice.get(j).isChoosed()) {
                    String address;
                    switch (i) {
                        case 0:
                            address = province.getAreaName();
                            break;
                        case 1:
                            address = province.getAreaName() + city.getAreaName();
                            break;
                        case 2:
                            address = province.getAreaName() + city.getAreaName() + district.getAreaName();
                            break;
                        default:
                            address = "";
                            break;
                    }
                    // The picker is hidden before the callback runs, and the scan stops at the
                    // first chosen item it finds.
                    dismissFragment(tag, fragmentManager);
                    ((AreaSelectCallback) callback).onAreaSelected(address, province, city, district);
                    return;
                }
            }
        }

        // Reached only when no level has a chosen item; the picker stays open.
        showToast("请先选择一个地区");
    }

    public interface AreaSelectCallback extends MultiSelectRvBaseFragment.SelectCallback {
        void onAreaSelected(String address, AreaBean province, AreaBean city, AreaBean district);
    }
}
