/*
 * Builds the appointment filter panel from three downloads merged into one stream: project
 * categories, the section list and the doctor list. Each response fills one shared field of
 * BaseFilterFragment. rebuildFilters then regenerates the whole flat filter list once all three
 * fields are present, or at completion when masterCode arrived but a list did not. A
 * TodayFilterSelectedEvent resets the first entry of the adapter's list, posts the parameter map
 * from buildParams on EventBus and redraws the affected rows.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.event.TodayFilterSelectedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.SectionBean;
import com.lanravik.oa.model.word.StaffConditionBean;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentFilterFragment extends BaseFilterFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toUpdate below receives TodayFilterSelectedEvents on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs from initData just before the first rebuildFilters call. The requests run on an IO
     * thread and their results come back on the main thread, so the shared fields are written only
     * there.
     */
    @Override
    protected void loadData() {
        //项目分类
        HashMap<String, String> params = SignUtils.createParams();
        params.put("masterCodes", "project_category");
        params.put("organId", AppUtils.getOrganId2());
        // The secret is derived from the map as filled so far, so it is put after every other
        // parameter.
        params.put("secret", SignUtils.sign(params));
        Observable projectRequest = session.getFirstLevelCodes(params);

        //科室,医生
        Observable.merge(projectRequest, createSectionRequest(), createDoctorRequest()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Runs before any response arrives; the loading dialog stays up until
                        // onError or onComplete closes it.
                        LoadingDialogUtil.show(activity);
                    }

                    @Override
                    public void onNext(Object t) {
                        // The merged stream mixes three response types, so each item is sorted by
                        // the runtime type of its data. A MasterCodeBean is taken as the project
                        // categories. A non-empty list is identified by the type of its first
                        // element. An empty list matches no branch and leaves its field null.
                        if (t instanceof BaseBean) {
                            BaseBean bean = (BaseBean) t;
                            // When handleTokenFailure returns true, the response is ignored and no
                            // field changes.
                            if (!ApiException.handleTokenFailure(bean.getCode(), activity)) {
                                if (bean.getData() instanceof MasterCodeBean) {
                                    masterCode = (MasterCodeBean) bean.getData();
                                } else if (bean.getData() instanceof List && !((List) bean.getData()).isEmpty()) {
                                    Object data = ((List) bean.getData()).get(0);
                                    if (data instanceof SectionBean) {
                                        sections = (List<SectionBean>) bean.getData();
                                    } else if (data instanceof StaffConditionBean) {
                                        staffConditions = (List<StaffConditionBean>) bean.getData();
                                    }
                                }

                                // Rebuilds only once every group's data is in, so the order in
                                // which the three responses arrive does not matter.
                                if (masterCode != null && sections != null && staffConditions != null) {
                                    rebuildFilters();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava an error ends the merged stream, so onComplete and its
                        // fallback rebuild do not run. Fields already set keep their values, and
                        // the panel keeps whatever the last rebuild produced.
                        Log.e("TAG", String.valueOf(e.getMessage()));
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtil.dismiss();
                        // A list still missing here came back empty.
                        if (masterCode != null && (sections == null || staffConditions == null)) {
                            if (sections == null) sections = new ArrayList<>();
                            if (staffConditions == null) staffConditions = new ArrayList<>();
                            rebuildFilters();
                        }
                    }
                });
    }

    /**
     * The order of the add calls fixes list positions. The date-range header is index 0 and its
     * TYPE_DATE_RANGE entry is index 1, which toUpdate relies on.
     */
    @Override
    protected void rebuildFilters() {
        super.rebuildFilters();
        addDateRangeFilter("预约时间", "preregistrationStartTime", "preregistrationEndTime");
        addProjectFilter("预约项目", "appointmentCategory", "appointmentProject");
        addSectionFilter("预约科室", "appointmentSectionId");
        addStaffFilter("预约医生", "appointmentDoctorId");
        addTextFilter("预约咨询师", "appointmentCounselorId");
        adapter.setFilters(filters);
    }


    /**
     * Resets index 0, the date-range header, before building the map, so the posted parameters
     * reflect that reset. The range refresh then redraws positions 0 and 1, the header and its
     * range entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(TodayFilterSelectedEvent event) {
        adapter.getFilters().get(0).reset();
        EventBus.getDefault().post(buildParams());
        adapter.notifyItemRangeChanged(0, 2);

    }

}
