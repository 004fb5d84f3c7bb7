/*
 * Builds the registration filter panel from two master-code downloads, project categories and
 * source types. Their results are merged and folded into one shared MasterCodeBean. The list is
 * rebuilt only once both categories are filled. The fragment also listens for
 * TodayFilterSelectedEvent: it resets the second date-range group, reposts the parameter map and
 * redraws those rows.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import io.reactivex.Observable;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.event.TodayFilterSelectedEvent;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationFilterFragment extends BaseFilterFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers toUpdate below for delivery on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        //项目分类
        HashMap<String, String> params = SignUtils.createParams();
        params.put("masterCodes", "project_category");
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        Observable projectRequest = session.getFirstLevelCodes(params);

        //来源分类
        HashMap<String, String> params2 = SignUtils.createParams();
        // Same request as above with a different master code; the secret is signed over this map
        // on its own.
        params2.put("masterCodes", "source_type");
        params2.put("organId", AppUtils.getOrganId2());
        params2.put("secret", SignUtils.sign(params2));
        Observable sourceRequest = session.getFirstLevelCodes(params2);

        Observable.merge(projectRequest, sourceRequest)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object t) {
                        // Every item of the merged stream is treated as a MasterCodeBean.
                        handleMasterCode((MasterCodeBean) t);
                    }

                    // Folds one response into the fragment's masterCode. A non-empty source_type
                    // list is copied first; otherwise a non-empty project_category list is copied,
                    // so a response holding both contributes only its sources. Example: the
                    // project response arrives first and fills project_category, but there is no
                    // rebuild yet because source_type is not filled. The source response then
                    // fills source_type, both checks pass and rebuildFilters runs.
                    public void handleMasterCode(MasterCodeBean masterCode) {
                        if (RegistrationFilterFragment.this.masterCode == null) {
                            RegistrationFilterFragment.this.masterCode = new MasterCodeBean();
                        }
                        if (masterCode.getSource_type().size() > 0) {
                            RegistrationFilterFragment.this.masterCode.setSource_type(masterCode.getSource_type());
                        } else if (masterCode.getProject_category().size() > 0) {
                            RegistrationFilterFragment.this.masterCode.setProject_category(masterCode.getProject_category());
                        }

                        if (RegistrationFilterFragment.this.masterCode.getSource_type().size() > 0
                                && RegistrationFilterFragment.this.masterCode.getProject_category().size() > 0) {
                            rebuildFilters();
                        }
                    }
                });
    }

    /**
     * The two date ranges occupy indices 0 to 3, so the acceptsState header sits at 4 and its five
     * options at 5 to 9. toUpdate depends on the second date range starting at index 2.
     */
    @Override
    protected void rebuildFilters() {
        super.rebuildFilters();
        addDateRangeFilter("预约登记时间", "preregistrationTimeStart", "preregistrationTimeEnd");
        addDateRangeFilter("预约时间", "appointmentTimeStart", "appointmentTimeEnd");
        addAcceptsStateFilter(filters);
        addSourceFilter(filters);
        addProjectFilter("消费项目", "spentProjectClassificationId", "spentProjectId");
        addProjectFilter("咨询项目", "counselProjectId", "counselProjectId");
        addAgeFilter();
        addKeywordFilter("关键字查询", "keyWord");
        adapter.setFilters(filters);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(TodayFilterSelectedEvent event) {
        // Index 2 is the header of the second date range, and index 3 is its range entry, so the
        // refresh of two rows covers exactly that group.
        adapter.getFilters().get(2).reset();
        EventBus.getDefault().post(buildParams());
        adapter.notifyItemRangeChanged(2, 2);

    }
}
