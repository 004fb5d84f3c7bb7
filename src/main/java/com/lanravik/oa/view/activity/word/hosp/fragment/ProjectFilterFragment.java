/*
 * Fetches four lookup responses at once and turns them into the project filter list. The
 * first-level codes for project_category are requested here and merged with three further
 * requests. Each response is sorted into masterCode, sections, staffConditions or customerTypes by
 * the type of its data, not by arrival order. The filters are built once all four fields are set;
 * if the stream completes with masterCode set but a list still null, the missing lists become
 * empty and the filters are built then. A loading dialog covers the whole exchange.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.CustomerTypeBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.SectionBean;
import com.lanravik.oa.model.word.StaffConditionBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectFilterFragment extends BaseFilterFragment {
   @Override
    protected void loadData() {
        HashMap<String, String> params1 = SignUtils.createParams();
        params1.put("masterCodes", "project_category");
        params1.put("organId", AppUtils.getOrganId2());
        // The secret is signed over the map as filled so far, so it is put after the other
        // parameters.
        params1.put("secret", SignUtils.sign(params1));
        Observable<BaseBean<MasterCodeBean>> observable1 = session.getFirstLevelCodes(params1);

        // merge subscribes to all four at once and passes responses on in whatever order they
        // arrive, which is why onNext tells them apart by data type.
        Observable<BaseBean> merge = Observable.merge(observable1, createSectionRequest(), createDoctorRequest(), createMasterRequest());
        merge.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadingDialogUtil.show(activity);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof BaseBean) {
                            BaseBean bean = (BaseBean) o;
                            // A token failure is handed to ApiException and the response is
                            // dropped, so its field stays null.
                            if (ApiException.handleTokenFailure(bean.getCode(), activity)) return;

                            if (bean.getData() instanceof MasterCodeBean) {
                                masterCode = (MasterCodeBean) bean.getData();
                            } else if (bean.getData() instanceof List && !((List) bean.getData()).isEmpty()) {
                                Object item = ((List) bean.getData()).get(0);
                                if (item instanceof SectionBean) {
                                    sections = (List<SectionBean>) bean.getData();
                                } else if (item instanceof StaffConditionBean) {
                                    staffConditions = (List<StaffConditionBean>) bean.getData();
                                } else if (item instanceof CustomerTypeBean) {
                                    customerTypes = (List<CustomerTypeBean>) bean.getData();
                                }
                            }

                            // build the filters only once all four requests have answered
                            if (masterCode != null && sections != null && staffConditions != null && customerTypes != null) {
                                rebuildFilters();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError the stream does not complete, so the empty-list fallback
                        // in onComplete does not run, and no filters exist unless all four had
                        // already arrived.
                        Log.e("TAG", String.valueOf(e.getMessage()));
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtil.dismiss();
                        // A list still missing here came back empty.
                        if (masterCode != null && (sections == null || staffConditions == null || customerTypes == null)) {
                            if (sections == null) sections = new ArrayList<>();
                            if (staffConditions == null) staffConditions = new ArrayList<>();
                            if (customerTypes == null) customerTypes = new ArrayList<>();
                            rebuildFilters();
                        }
                    }
                });
    }

    @Override
    protected void rebuildFilters() {
        // The base pass runs first, then the rows below are appended in this order and the
        // finished list is handed to the adapter.
        super.rebuildFilters();
        addDateRangeFilter("接待时间", "receptionTimeStart", "receptionTimeEnd");
        addColorFilter("会员颜色", "custColor");
        addAgeFilter();
        addTextFilter("预约咨询师", "appointmentCounselorId");
        addStaffFilter("预约医生", "appointmentDoctorId");
        addSectionFilter("预约科室", "appointmentSectionId");
        addProjectFilter("预约项目", "appointmentProjectOrCategory", "appointmentProjectOrCategory");
        addProjectFilter("消费项目", "spentProjectId", "spentProjectId");
        addKeywordFilter("关键字查询", "keyWord");
        adapter.setFilters(filters);
    }
}
