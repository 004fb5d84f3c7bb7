/*
 * Builds the member filter panel from two merged downloads, project categories and customer types,
 * with the subscription tied to the fragment's lifecycle. The panel mixes fixed groups (visit
 * state, age, charge status), free-text and range inputs, and groups built from the downloaded
 * data. rebuildFilters regenerates the whole list once both downloads are present. Before that,
 * the first rebuild from initData shows only the groups that need no downloaded data.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import io.reactivex.Observer;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.CustomerTypeBean;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class MemberFilterFragment extends BaseFilterFragment {

    @Override
    protected void loadData() {
        //项目分类,会员颜色
        HashMap<String, String> params = SignUtils.createParams();
        params.put("masterCodes", "project_category");
        params.put("organId", AppUtils.getOrganId2());
        // The secret is derived from the map as filled so far, so it goes in last.
        params.put("secret", SignUtils.sign(params));
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so late
        // responses are not delivered to it.
        io.reactivex.Observable.merge(session.getFirstLevelCodes(params), createMasterRequest()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        LoadingDialogUtil.show(activity);
                    }

                    @Override
                    public void onNext(Object t) {
                        if (t instanceof BaseBean) {
                            BaseBean bean = (BaseBean) t;
                            if (!ApiException.handleTokenFailure(bean.getCode(), activity)) {
                                // Any list payload is taken as customer types, including an empty
                                // one; in that case the colour group is just its header.
                                if (bean.getData() instanceof MasterCodeBean) {
                                    masterCode = (MasterCodeBean) bean.getData();
                                } else if (bean.getData() instanceof List) {
                                    customerTypes = (List<CustomerTypeBean>) bean.getData();
                                }
                                // Rebuilds only once both fields are set, so arrival order does
                                // not matter.
                                if (masterCode != null && customerTypes != null) {
                                    rebuildFilters();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the loading dialog; the list keeps whatever the
                        // last rebuild produced.
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    protected void rebuildFilters() {
        super.rebuildFilters();
        addAcceptsStateFilter(filters);
        addColorFilter("会员颜色", "custColor");
        addAgeFilter();
        addCumulativeFilter();
        addTextFilter("咨询师", "counselorId");
        // Both names are the same, so buildParams keeps the second value of this group under
        // "spentProjectId"; the next call does the same for "counselProjectId".
        addProjectFilter("消费项目", "spentProjectId", "spentProjectId");
        addProjectFilter("咨询项目", "counselProjectId", "counselProjectId");
        addChargeStatusFilter();
        addKeywordFilter("关键字查询", "keyWordRecord");
        adapter.setFilters(filters);
    }

    /**
     * Header with min and max params, followed by one full-row input entry of type
     * TYPE_CONSUMP_RANGE.
     */
    private void addCumulativeFilter() {
        filters.add(new HospFilterBean("消费区间", TYPE_TITLE, "minCumulative", "maxCumulative"));
        filters.add(new HospFilterBean(TYPE_CONSUMP_RANGE));
    }
}
