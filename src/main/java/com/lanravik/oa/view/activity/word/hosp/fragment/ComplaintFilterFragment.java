/*
 * Builds the complaint filter panel from project categories, member levels and sections fetched in
 * one merged stream. Responses fill the shared fields of BaseFilterFragment. The list is fully
 * rebuilt once all three fields are present, or at completion when masterCode arrived but a list
 * came back empty. The rebuilt list holds a complaint date range, the member levels, the sections,
 * a header for the person complained about and a project group.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.MemberLevelBean;
import com.lanravik.oa.model.word.SectionBean;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplaintFilterFragment extends BaseFilterFragment {

    @Override
    protected void loadData() {
        //项目分类
        HashMap<String, String> params = SignUtils.createParams();
        params.put("masterCodes", "project_category");
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        // Signed over its own map, with the secret added after the other parameters.
        Observable masterCodeRequest = session.getFirstLevelCodes(params);

        //会员等级,科室
        Observable.merge(masterCodeRequest, createStaffRequest(), createSectionRequest()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Shown before any response arrives; onError or onComplete closes it.
                        LoadingDialogUtil.show(activity);
                    }

                    @Override
                    public void onNext(Object t) {
                        if (t instanceof BaseBean) {
                            BaseBean bean = (BaseBean) t;
                            // A response for which handleTokenFailure returns true is skipped.
                            if (!ApiException.handleTokenFailure(bean.getCode(), activity)) {
                                if (bean.getData() instanceof MasterCodeBean) {
                                    masterCode = (MasterCodeBean) bean.getData();
                                } else if (bean.getData() instanceof List && !((List) bean.getData()).isEmpty()) {
                                    // The two list responses are identified by their first
                                    // element. An empty list matches neither branch and leaves its
                                    // field null for onComplete to fill.
                                    Object data = ((List) bean.getData()).get(0);
                                    if (data instanceof MemberLevelBean) {
                                        memberLevels = (List<MemberLevelBean>) bean.getData();
                                    } else if (data instanceof SectionBean) {
                                        sections = (List<SectionBean>) bean.getData();
                                    }
                                }

                                // Only the response that completes the set of three triggers this,
                                // whatever the arrival order.
                                if (masterCode != null && memberLevels != null && sections != null) {
                                    rebuildFilters();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the merged stream stops, so onComplete and its fallback
                        // rebuild do not run.
                        Log.e("TAG", String.valueOf(e.getMessage()), e);
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtil.dismiss();
                        // A list still missing here came back empty.
                        if (masterCode != null && (memberLevels == null || sections == null)) {
                            if (memberLevels == null) memberLevels = new ArrayList<>();
                            if (sections == null) sections = new ArrayList<>();
                            rebuildFilters();
                        }
                    }
                });
    }

    /**
     * On the first rebuild from initData, only the date range and the complained-person header
     * appear; the other groups wait for their data.
     */
    @Override
    protected void rebuildFilters() {
        super.rebuildFilters();
        addDateRangeFilter("投诉时间", "todoComplainStartTime", "todoComplainEndTme");
        addMemberLevelFilter();
        addSectionFilter("被投诉科室", "todotemp");
        // A header with no option entries after it in this list.
        filters.add(new HospFilterBean("被投诉人", TYPE_TITLE, "todotempComplain"));
        addProjectFilter("被投诉项目", "todotempCategoryComplain", "todotempProjectComplain");
        adapter.setFilters(filters);
    }
}
