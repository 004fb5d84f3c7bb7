/*
 * Shared base for the hospital filter panels. It lays out a flat list of HospFilterBean entries in
 * a three-column grid and provides add methods that append a header plus that group's entries.
 * Subclasses override loadData to download the data some groups need into the protected fields,
 * and override rebuildFilters to clear the list, append groups in a fixed order and hand the list
 * to the adapter. Reset clears every entry in place. Confirm posts the map from buildParams on
 * EventBus and hides the panel through the host activity.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import io.reactivex.Observable;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.word.CustomerTypeBean;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.MemberLevelBean;
import com.lanravik.oa.model.word.SectionBean;
import com.lanravik.oa.model.word.StaffConditionBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.BaseHospActivity;
import com.lanravik.oa.view.adapter.word.hosp.filter.FilterAdapter;
import com.lanravik.oa.view.adapter.word.hosp.filtertype.FilterType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter panel backed by one flat list. Each group is a header entry of type TYPE_TITLE followed
 * by its option or input entries. Options store itemGroup (index of the first option) and
 * itemRange (index of the last one).
 */
public class BaseFilterFragment extends BaseFragment implements FilterType {

    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;

    protected FilterAdapter adapter;

    /**
     * Refilled in place by each rebuildFilters call. The itemGroup and itemRange values stored in
     * entries are indices into this list, so they hold only for the build that produced them.
     */
    protected ArrayList<HospFilterBean> filters = new ArrayList<>();
    /**
     * These fields stay null until loadData delivers them. The add methods that read memberLevels,
     * sections, staffConditions, masterCode or customerTypes skip their whole group while that
     * field is null.
     */
    protected List<MemberLevelBean> memberLevels;//会员等级
    protected List<SectionBean> sections;//科室
    protected List<StaffConditionBean> staffConditions;//医生
    protected MasterCodeBean masterCode;//项目,来源
    protected List<CustomerTypeBean> customerTypes;//会员颜色

    /**
     * An option's value is its 1-based position in this array; for example, the third name is sent
     * as "3".
     */
    private String[] acceptsStateNames = new String[]{"初诊", "复诊", "复查", "再消费", "其他"};
    /**
     * Parallel to ageRanges by index, so both arrays must keep the same length and order.
     */
    private String[] ageRangeNames = new String[]{"20岁以下", "20岁-30岁", "30岁-40岁", "40岁以上"};
    /**
     * Parallel to chargeStatusCodes: the option at index i sends chargeStatusCodes[i].
     */
    private String[] chargeStatusNames = new String[]{"待收费", "已收费", "欠费", "审批未通过", "审批中"};
    private String[] chargeStatusCodes = new String[]{"W", "Y", "D", "N", "I"};

    /**
     * Lower and upper bounds sent for each age option; the last pair caps the open-ended group at
     * 100.
     */
    private int[][] ageRanges = new int[][]{
            {0, 20},
            {20, 30},
            {30, 40},
            {40, 100}
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_filter;
    }

    @Override
    public void initData() {
        // The span count of 3 here must match the span size of 3 returned below for full-row
        // types.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 3);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                //这些类型占满一行
                switch (adapter.getItemViewType(position)) {
                    // These types fill a whole row. Option types such as TYPE_SIMPLE_CHOOSE,
                    // TYPE_PROJECT and TYPE_SINGLE_SOURCE sit three per row.
                    case TYPE_TITLE:
                    case TYPE_DATE_RANGE:
                    case TYPE_CONSELOR:
                    case TYPE_CONSUMP_RANGE:
                    case TYPE_STAFF:
                    case TYPE_KEYWORD:
                        spanSize = 3;
                        break;
                    default:
                        break;
                }
                return spanSize;
            }
        });
        mRvFilter.setLayoutManager(mGridLayoutManager);

        // The adapter is created before loadData and rebuildFilters run, because subclass rebuilds
        // call adapter.setFilters and the span lookup above queries the adapter.
        adapter = new FilterAdapter((BaseActivity) activity);
        mRvFilter.setAdapter(adapter);

        // In subclasses loadData only starts asynchronous requests, so this first rebuild runs
        // without downloaded data. Groups guarded by a null field are left out and appear on a
        // later rebuild.
        loadData();
        rebuildFilters();
    }

    protected void loadData() {

    }

    /**
     * Subclasses call this first and then append groups, so the order of their add calls decides
     * each entry's index.
     */
    protected void rebuildFilters() {
        filters.clear();
    }

    protected void addKeywordFilter(String title, String paramName) {
    }

    /**
     * The header carries two param names. Each option also stores the detail code and master code
     * of its source item.
     */
    protected void addSourceFilter(ArrayList<HospFilterBean> filters) {
        if (masterCode != null) {
            filters.add(new HospFilterBean("来源名称", TYPE_TITLE, "sourceClassificationId", "sourceId"));

            List<MasterCodeBean.MasterItem> list = masterCode.getSource_type();
            // Computed after the header is appended, so itemGroup is the index of the first
            // option. For example, a header at index 10 with 4 items gives itemGroup 11 and
            // itemRange 11+4-1=14.
            int itemGroup = filters.size();
            int itemRange = filters.size() + list.size() - 1;
            for (int i = 0; i < list.size(); i++) {
                HospFilterBean filterBean = new HospFilterBean(TYPE_SINGLE_SOURCE, list.get(i).getDetailName(), itemGroup, itemRange);
                filterBean.setDetailCode(list.get(i).getDetailCode());
                filterBean.setMasterCode(list.get(i).getMasterCode());
                filters.add(filterBean);
            }
        }
    }

    /**
     * Same layout as the source group, but built from project_category. The bean returned by
     * toHospFilterBean is the one that gets added.
     */
    protected void addProjectFilter(String title, String paramName1, String paramName2) {
        if (masterCode != null) {
            filters.add(new HospFilterBean(title, TYPE_TITLE, paramName1, paramName2));
            List<MasterCodeBean.MasterItem> list = masterCode.getProject_category();
            int itemGroup = filters.size();
            int itemRange = filters.size() + list.size() - 1;
            for (int i = 0; i < list.size(); i++) {
                HospFilterBean filterBean = new HospFilterBean(TYPE_PROJECT, list.get(i).getDetailName(), itemGroup, itemRange);
                filterBean = list.get(i).toHospFilterBean(filterBean);
                filters.add(filterBean);
            }
        }
    }

    /**
     * Example: on an empty list the header sits at index 0, itemGroup is 1 and itemRange is
     * 1+5-1=5. The options at indices 1 to 5 carry the values "1" to "5".
     */
    protected void addAcceptsStateFilter(ArrayList<HospFilterBean> filters) {
        filters.add(new HospFilterBean("接诊状态", TYPE_TITLE, "acceptsState"));

        int itemGroup = filters.size();
        int itemRange = filters.size() + acceptsStateNames.length - 1;
        for (int i = 0; i < acceptsStateNames.length; i++) {
            filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, acceptsStateNames[i], itemGroup, itemRange, String.valueOf(i + 1)));
        }
    }

    /**
     * Each option carries two values, the lower and upper bounds from ageRanges, matching the
     * header's minAge and maxAge. For example, the second option carries "20" and "30".
     */
    protected void addAgeFilter() {
        filters.add(new HospFilterBean("客户年龄", TYPE_TITLE, "minAge", "maxAge"));

        int itemGroup = filters.size();
        int itemRange = filters.size() + ageRangeNames.length - 1;
        for (int i = 0; i < ageRangeNames.length; i++) {
            filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, ageRangeNames[i], itemGroup, itemRange, String.valueOf(ageRanges[i][0]), String.valueOf(ageRanges[i][1])));
        }
    }

    /**
     * Header plus a single free-text entry of type TYPE_CONSELOR that holds the value.
     */
    protected void addTextFilter(String title, String paramName) {
        filters.add(new HospFilterBean(title, TYPE_TITLE, paramName));
        filters.add(new HospFilterBean(TYPE_CONSELOR));
    }

    /**
     * Header followed by one full-row TYPE_STAFF entry.
     */
    protected void addPickerFilter(String title, String paramName) {
        filters.add(new HospFilterBean(title, TYPE_TITLE, paramName));
        filters.add(new HospFilterBean(TYPE_STAFF));
    }

    protected void addDateRangeFilter(String title, String paramName1, String paramName2) {
        filters.add(new HospFilterBean(title, TYPE_TITLE, paramName1, paramName2));
        // TYPE_DATE_RANGE is a full-row entry holding both ends of the range for paramName1 and
        // paramName2.
        filters.add(new HospFilterBean(TYPE_DATE_RANGE));
    }

    /**
     * There is only one option, so itemGroup and itemRange are the same index; that option carries
     * the value "1".
     */
    protected void addBlacklistFilter(String paramName) {
        filters.add(new HospFilterBean("客户名单", TYPE_TITLE, paramName));

        int itemGroup = filters.size();
        filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, "黑名单", itemGroup, itemGroup, "1"));
    }

    /**
     * The number of options comes from DisplayUtils.getSceneTypes, and each option sends its
     * 1-based position.
     */
    protected void addCallbackWayFilter() {
        filters.add(new HospFilterBean("回访方式", TYPE_TITLE, "callbackWay"));

        String[] sceneTypes = DisplayUtils.getSceneTypes();
        int itemGroup = filters.size();
        int itemRange = filters.size() + sceneTypes.length - 1;
        for (int i = 0; i < sceneTypes.length; i++) {
            filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, sceneTypes[i], itemGroup, itemRange, String.valueOf(i + 1)));
        }
    }

    protected void addChargeStatusFilter() {
        filters.add(new HospFilterBean("开单状态", TYPE_TITLE, "chargeStatus"));

        int itemGroup = filters.size();
        int itemRange = filters.size() + chargeStatusNames.length - 1;
        for (int i = 0; i < chargeStatusNames.length; i++) {
            filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, chargeStatusNames[i], itemGroup, itemRange, chargeStatusCodes[i]));
        }
    }

    /**
     * Labels are level names and values are level ids. An empty list adds only the header.
     */
    protected void addMemberLevelFilter() {
        if (memberLevels != null) {
            filters.add(new HospFilterBean("会员等级", TYPE_TITLE, "level"));

            int itemGroup = filters.size();
            int itemRange = filters.size() + memberLevels.size() - 1;
            for (int i = 0; i < memberLevels.size(); i++) {
                filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, memberLevels.get(i).getLevelName(), itemGroup, itemRange, String.valueOf(memberLevels.get(i).getId())));
            }
        }
    }

    /**
     * Labels come from getEnColor and values from the type ids.
     */
    protected void addColorFilter(String title, String paramName) {
        if (customerTypes != null) {
            filters.add(new HospFilterBean(title, TYPE_TITLE, paramName));

            int itemGroup = filters.size();
            int itemRange = filters.size() + customerTypes.size() - 1;
            for (int i = 0; i < customerTypes.size(); i++) {
                filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, customerTypes.get(i).getEnColor(), itemGroup, itemRange, String.valueOf(customerTypes.get(i).getId())));
            }

        }
    }


    @OnClick({R.id.v_outer, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.v_outer:
                dismiss();
                break;
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.tv_confirm:
                submitFilters();
                break;
        }
    }

    /**
     * Resets every entry in place instead of rebuilding, so list positions stay the same;
     * notifyDataSetChanged then redraws all rows.
     */
    private void resetFilters() {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).reset();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the map first, then hides the panel.
     */
    private void submitFilters() {
        EventBus.getDefault().post(buildParams());
        dismiss();
    }

    /**
     * Walks every entry and puts each non-empty value under its param name. An entry with a null
     * or empty name or value adds nothing, so a fully reset panel gives an empty map. Because
     * HashMap.put replaces existing keys, a later put under the same name wins. For example, a
     * project group whose two names are both "spentProjectId" ends up with the getRealValue2
     * value.
     */
    protected Object buildParams() {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < filters.size(); i++) {
            HospFilterBean item = filters.get(i);
            if (!TextUtils.isEmpty(item.getParamName()) && !TextUtils.isEmpty(item.getRealValue())) {
                params.put(item.getParamName(), item.getRealValue());
            }
            if (!TextUtils.isEmpty(item.getParamName2()) && !TextUtils.isEmpty(item.getRealValue2())) {
                params.put(item.getParamName2(), item.getRealValue2());
            }
        }
        Log.e("TAG params1", filters.toString());
        Log.e("TAG params", params.toString());
        return params;
    }

    /**
     * Casts the host to BaseHospActivity, so this fragment must be hosted by one or a
     * ClassCastException is thrown.
     */
    public void dismiss() {
        ((BaseHospActivity) activity).hideMoreFilter();
    }

    /**
     * Returns the customer-type request; MemberFilterFragment stores its result in customerTypes.
     */
    protected Observable createMasterRequest() {
        return session.listCustomerTypes();
    }

    /**
     * The secret is put after organId because it is derived from the map as filled so far.
     */
    protected Observable createSectionRequest() {
        //科室
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        return session.getSectionList(params);
    }

    /**
     * Requests staff filtered by a post name; the result feeds addStaffFilter.
     */
    protected Observable createDoctorRequest() {
        //医生
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("postName", "医生");
        params.put("secret", SignUtils.sign(params));
        return session.queryStaffByCondition(params);
    }

    /**
     * Returns the member-level request; ComplaintFilterFragment stores its result in memberLevels.
     */
    protected Observable createStaffRequest() {
        return session.listMemberLevels();
    }

    /**
     * Labels are section names and values are section ids. The group is skipped while sections is
     * null, and only the header is added when the list is empty.
     */
    protected void addSectionFilter(String title, String param) {
        if (sections != null) {
            filters.add(new HospFilterBean(title, TYPE_TITLE, param));

            int itemGroup = filters.size();
            int itemRange = filters.size() + sections.size() - 1;
            for (int i = 0; i < sections.size(); i++) {
                filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, sections.get(i).getName(), itemGroup, itemRange, String.valueOf(sections.get(i).getId())));
            }
        }
    }

    /**
     * Labels are staff names and values are staff ids. The group is skipped while staffConditions
     * is null, and only the header is added when the list is empty.
     */
    protected void addStaffFilter(String title, String param) {
        if (staffConditions != null) {
            filters.add(new HospFilterBean(title, TYPE_TITLE, param));

            int itemGroup = filters.size();
            int itemRange = filters.size() + staffConditions.size() - 1;
            for (int i = 0; i < staffConditions.size(); i++) {
                filters.add(new HospFilterBean(TYPE_SIMPLE_CHOOSE, staffConditions.get(i).getStaffName(), itemGroup, itemRange, String.valueOf(staffConditions.get(i).getId())));
            }
        }
    }
}
