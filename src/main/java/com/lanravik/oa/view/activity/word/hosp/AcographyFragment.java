/*
 * Shows a paged list of treatment records for the current organisation and the host screen's
 * treatment status, and lets staff expand, push or re-limit each row. initData builds the list and
 * adapter, then starts the first page load. Refreshes and load-more calls both go through
 * loadDiagnosisList, with pageNum deciding which page is fetched. Taps on row controls go to the
 * adapter's child-click listener. On a first expand, the row's detail is fetched before it opens.
 * toggleFold and expandedPosition together keep at most one row expanded at a time.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.DiagnosisAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

public class AcographyFragment extends BaseFragment {
    /**
     * Page number of the next request. It starts at 1, refresh resets it to 1, and each load-more
     * request adds 1 to it before fetching.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private DiagnosisAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView mRvItems;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    // 当前展开的条目位置
    private int expandedPosition = -1;
    private String doctorId; //医生Id
    /**
     * projectId and sectionId are set from the rows of each loaded page, so they hold the values
     * of the last row of the most recent non-empty page. The retry-limit action reads them.
     */
    private String projectId;
    private String sectionId;
    /**
     * Request code passed to DelimitActivity by both limit actions.
     */
    public static final int REQUEST_DELIMIT = 101;

    @Override
    public int getLayoutId() {
        return R.layout.item_base_rv;
    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        mRvItems.setAdapter(createAdapter());
        // With no item animator, the notifyItemChanged and setData calls made by fold toggling
        // redraw rows in place, without change animations.
        mRvItems.setItemAnimator(null);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {

            }
        });
        loadDiagnosisList();
    }

    private void loadDiagnosisList() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        // The host activity must be a MedicalDocActivity, or this cast throws; the status filter
        // comes from that screen.
        String statusId = ((MedicalDocActivity) activity).getStatusId();
        map.put("treatmentStatusId", statusId);
        map.put("deductHistory","Y");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is added last, so SignUtils.sign sees every other parameter of the request.
        map.put("secret", SignUtils.sign(map));
        session.listTreatRecordByDeductionPage(map)
                .compose(new PageTransformer<>(adapter, pageNum, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        handlePages((PagesBean) o);
                    }

                    public void handlePages(PagesBean<DiagnosisBean> page) {
                        List<DiagnosisBean> pages = page.getData();
                        // A null or empty page ends here, leaving projectId and sectionId with
                        // their earlier values.
                        if (null == pages || pages.size() <= 0) {
                            return;
                        }
                        for (DiagnosisBean bean : pages) {
                            // Every row arrives folded.
                            bean.setFold(true);
                            projectId = String.valueOf( bean.getProjectId() );
                            sectionId = String.valueOf( bean.getSectionId() );
                        }
                    }
                });
    }

    public void refresh() {
        pageNum = 1;
        // The old expanded index is dropped together with the old rows.
        expandedPosition = -1;
        loadDiagnosisList();
    }

    protected RecyclerView.Adapter createAdapter() {
        adapter = new DiagnosisAdapter(doctorId);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so the load reads the next page.
                pageNum++;
                loadDiagnosisList();
            }
        }, mRvItems);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DiagnosisBean bean = (DiagnosisBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.v_fold:
                        // 有减次的条件下才可以点击
                        if (TextUtils.equals(bean.getHasDeduct(), "Y")) {
                            // Only the first expand hits the network. loadDetail replaces the row
                            // with the fetched bean, which is marked as loaded, so later taps just
                            // toggle it locally.
                            if (bean.isLoadDetail()) {
                                toggleFold(bean, position);
                            } else {
                                loadDetail(bean.getId(), position);
                            }
                        }
                        break;
                    case R.id.v_push:
                        // 医生没有签名时才可以推送
                        if (TextUtils.isEmpty(bean.getSignatureTime())) {
                            pushToCustomer(bean.getCustId(), bean.getId());
                        }
                        break;

                    case R.id.tv_delimit:
                        // A first limit uses the row's own project and section ids, its available
                        // count, and mode 1.
                        DelimitActivity.start(activity,
                                bean.getProjectName(),
                                String.valueOf(bean.getProjectId()),
                                String.valueOf(bean.getSectionId()),
                                REQUEST_DELIMIT,
                                String.valueOf(bean.getId()),
                                String.valueOf(bean.getTreatmentStatusId()),
                                bean.getTreatmentNumAvailable(),1);
                        break;
                    case R.id.tv_retry_delimit:
                        // A retry uses the fragment-wide projectId and sectionId, and mode 2. The
                        // count adds back what was already deducted: with 3 available and 2
                        // deducted, 5 is passed.
                        DelimitActivity.start(activity,
                                bean.getProjectName(),
                                projectId,
                                sectionId,
                                REQUEST_DELIMIT,
                                String.valueOf(bean.getId()),
                                String.valueOf(bean.getTreatmentStatusId()),
                                bean.getTreatmentNumAvailable()+bean.getDeductNum(),2);
                        break;

                    default:
                        break;
                }
            }
        });
        return adapter;
    }

    //推送
    private void pushToCustomer(int businessCardId, int businessRecordId) {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("businessId", String.valueOf(businessRecordId));
        map.put("dataType", "0");
        map.put("custId", String.valueOf(businessCardId));
        map.put("secret", SignUtils.sign(map));
        session.pushHisMsgToCustomer(map)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        showToast("推送成功");
                    }
                });
    }

    /**
     * position is captured when the row is clicked, and the fetched bean is later written back at
     * that index.
     */
    private void loadDetail(int id, final int position) {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(id));
        map.put("secret", SignUtils.sign(map));
        session.getDeductInfo(map)
                .compose(new SimpleTransformer<DiagnosisBean>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((DiagnosisBean) o);
                    }
                    public void handleDetail(DiagnosisBean bean) {
                        bean.setLoadDetail(true);
                        // The fetched bean is marked folded so that toggleFold flips it to
                        // expanded; the first tap on a row therefore opens it.
                        bean.setFold(true);
                        toggleFold(bean, position);
                    }
                });
    }

    /**
     * Example: with row 2 open, tapping row 5 unfolds 5, refolds and redraws 2, and sets
     * expandedPosition to 5. Tapping 5 again folds it and sets expandedPosition back to -1.
     */
    private void toggleFold(DiagnosisBean bean, int position) {
        // 更新点击了的条目
        bean.setFold(!bean.isFold());
        if (bean.isFold()) {
            expandedPosition = -1;
        } else {
            if (expandedPosition != -1) {
                List<DiagnosisBean> list = adapter.getData();
                list.get(expandedPosition).setFold(true);
                adapter.notifyItemChanged(expandedPosition);
            }
            expandedPosition = position;
        }
        // 再更新点击的条目
        adapter.setData(position, bean);
    }

    @Override
    public void initArguments(Bundle bundle) {
        // doctorId must be read here before initData, because createAdapter passes it to the
        // adapter.
        doctorId = bundle.getString("DOCTOR_ID");
    }
}
