/*
 * Lets the user pick one project for a customer and submit a reception record for it. One of the
 * two launchers, start or startFromScan, packs the customer id, the name, an optional preselected
 * project id and the source bean into the intent, and initViews reads them back. initData fills
 * the list with two local rows, type 101 with the customer name and type 103, and loadProjects
 * inserts the fetched projects between them at index 1. Taps on the choose icon move the mark
 * through selectedPosition, and the save button posts the first marked item. The screen closes
 * after a successful submit or when an AppealChangedEvent arrives.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AppealChangedEvent;
import com.lanravik.oa.model.word.BillProjectBean;
import com.lanravik.oa.model.word.CreateClientBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.rx.ApiSubscriber;
import com.lanravik.oa.net.rx.BeanTransformer;
import com.lanravik.oa.net.rx.StringTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.adapter.word.hosp.BillProjectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveChooseProjectActivity extends BaseActivity {


    /**
     * Intent extra keys shared by the launchers and initViews. EXTRA_TYPE is read back with
     * getParcelableExtra and EXTRA_TYPE_SCAN with getSerializableExtra, so each bean must travel
     * in the matching form.
     */
    private static final String EXTRA_CUSTOMER_ID = "PARAM_CUSTOMER_ID";
    private static final String EXTRA_CUSTOMER_NAME = "PARAM_CUSTOMER_NAME";
    private static final String EXTRA_PROJECT_ID = "PARAM_PROJECT_ID";
    private static final String EXTRA_TYPE = "TYPE_PARAM";
    private static final String EXTRA_TYPE_SCAN = "TYPE_PARAM_SCAN";


    @BindView(R.id.tv_right_complate)
    TextView mTvRight;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;


    private String customerId;
    private String customerName;
    private String projectId;

    private BillProjectAdapter adapter;

    /**
     * Adapter index of the item picked with the choose icon, or -1 when none is picked. It is used
     * to unmark and redraw the previous pick when another item is tapped.
     */
    private int selectedPosition = -1;
    /**
     * start fills createClientBean and startFromScan fills scanResultBean; onViewClicked tests
     * createClientBean to choose the add-appeal entry point.
     */
    private CreateClientBean createClientBean;
    private ScanResultBean scanResultBean;


    /**
     * Launches for a customer from a scan result, with the id turned into text by string
     * concatenation. projectId may be null or empty to leave the choice to the user.
     */
    public static void startFromScan(Activity activity, ScanResultBean scanResultBean,String projectId) {
        Intent startIntent = new Intent(activity, ReceiveChooseProjectActivity.class);
        startIntent.putExtra(EXTRA_CUSTOMER_ID, scanResultBean.getId() + "");
        startIntent.putExtra(EXTRA_CUSTOMER_NAME, scanResultBean.getCustName());
        startIntent.putExtra(EXTRA_TYPE_SCAN, scanResultBean);
        startIntent.putExtra(EXTRA_PROJECT_ID, projectId);
        activity.startActivity(startIntent);
    }


    /**
     * Same as startFromScan, but the customer comes from a CreateClientBean, which is sent under
     * EXTRA_TYPE.
     */
    public static void start(Activity activity, CreateClientBean createClientBean,String projectId) {
        Intent startIntent = new Intent(activity, ReceiveChooseProjectActivity.class);
        startIntent.putExtra(EXTRA_CUSTOMER_ID, createClientBean.getId() + "");
        startIntent.putExtra(EXTRA_CUSTOMER_NAME, createClientBean.getCustName());
        startIntent.putExtra(EXTRA_TYPE, createClientBean);
        startIntent.putExtra(EXTRA_PROJECT_ID, projectId);
        activity.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that a posted AppealChangedEvent closes this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_chooseproject;
    }

    @Override
    public void initViews() {
        initTitleViews(ivBack, mTvRight);
        tvTitleName.setText("选择项目");

        // Sizes the spacer above the title to the status bar height so the title sits below it.
        // The cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        lp.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mTvRight.setText("添加诉求");

        // projectId stays null when the launcher passed null; both the tap handler and
        // loadProjects then treat it as no preselection.
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        customerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
        projectId = getIntent().getStringExtra(EXTRA_PROJECT_ID);
        createClientBean = getIntent().getParcelableExtra(EXTRA_TYPE);
        scanResultBean = (ScanResultBean) getIntent().getSerializableExtra(EXTRA_TYPE_SCAN);

    }

    @Override
    public void initData() {

        mRvItems.setLayoutManager(new LinearLayoutManager(mActivity));
        // Created without data and then filled with the local rows below.
        adapter = new BillProjectAdapter(null);
        mRvItems.setAdapter(adapter);


        // The fetched type-102 projects are later inserted at index 1, so the type-103 row stays
        // last. submitReception reads the remark from that last row.
        ArrayList<BillProjectBean> localData = new ArrayList<>();
        localData.add(new BillProjectBean(101, customerName));
        localData.add(new BillProjectBean(103));
        adapter.setNewData(localData);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                BillProjectBean item = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        // Selection is only editable when no project was preselected
                        if (TextUtils.isEmpty(projectId)) {
                            // Tapping a marked item clears it. Tapping an unmarked item first
                            // unmarks the previous pick and redraws it with notifyItemChanged,
                            // then marks this one and sets its icon directly. Example: tapping row
                            // 1 and then row 2 moves selectedPosition from -1 to 1 to 2, and row 1
                            // is redrawn unmarked.
                            if (item.isChoosed()) {
                                item.setChoosed(false);
                                ((ImageView) view).setImageResource(R.mipmap.ic_patch_item_not_choosed);
                                selectedPosition = -1;
                            } else {
                                if (selectedPosition != -1) {
                                    (adapter.getData().get(selectedPosition)).setChoosed(false);
                                    adapter.notifyItemChanged(selectedPosition);
                                }
                                item.setChoosed(true);
                                ((ImageView) view).setImageResource(R.mipmap.ic_patch_item_choosed);
                                selectedPosition = position;
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void loadProjects() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("secret", SignUtils.sign(params));
        mApiService.getCustomerProjects(params).compose(new BeanTransformer<>()).subscribe(new ApiSubscriber(mActivity) {
            @Override
            public void onNext(Object data) {
                showProjects((ArrayList<BillProjectBean>) data);
            }

            public void showProjects(ArrayList<BillProjectBean> data) {
                for (BillProjectBean bean : data) {
                    bean.setmType(102);
                    // TextUtils.equals is null-safe and treats two nulls as equal. Each matching
                    // project is marked without touching selectedPosition.
                    boolean isSelected = TextUtils.equals(bean.getAppointmentProjectId(), projectId);
                    if (isSelected) {
                        bean.setChoosed(true);
                    }
                }
                adapter.addData(1, data);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_complate, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // When the screen was started via startFromScan, createClientBean is null, so the scan
            // bean is passed on instead.
            case R.id.tv_right_complate:
                if (createClientBean == null) {
                    AddAppealActivity.startFromScan(mActivity, scanResultBean);
                } else {
                    AddAppealActivity.start(mActivity, createClientBean);
                }
                break;
            // Submits only when a marked item exists; getSelectedProject has already shown the
            // hint otherwise.
            case R.id.tv_save:
                BillProjectBean bean = getSelectedProject();
                if (bean != null) {
                    submitReception(bean);
                }
                break;
        }
    }

    /**
     * Returns the first item in list order whose chosen flag is set. If none is set it shows a
     * toast asking for a project and returns null. Projects marked by loadProjects count too, so a
     * preselection can be saved without any tap.
     */
    private BillProjectBean getSelectedProject() {
        BillProjectBean selectedBean = null;
        List<BillProjectBean> data = adapter.getData();
        boolean hasSelected = false;
        for (BillProjectBean billProjectBean : data) {
            if (billProjectBean.isChoosed()) {
                hasSelected = true;
                selectedBean = billProjectBean;
                break;
            }
        }
        if (!hasSelected) {
            showToast("请先选择一个项目");
        }
        return selectedBean;
    }

    /**
     * Posts a reception for the chosen project, with correlationId and orderType turned into text
     * by concatenation. The secret is computed last, over every other entry.
     */
    private void submitReception(BillProjectBean selectedBean) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("correlationId", selectedBean.getId() + "");
        params.put("orderType", selectedBean.getOrderType() + "");
        params.put("receptionistId", AppUtils.getStaffOrUserId());
        params.put("appointmentProjectId", selectedBean.getAppointmentProjectId());

        // The remark is taken from the last list item
        BillProjectBean billProjectBean = adapter.getData().get(adapter.getItemCount() - 1);
        params.put("remark", billProjectBean.getRemark());
        // The deposit is sent as an empty string when orderType is 1, and otherwise as the item's
        // own deposit.
        params.put("deposit", selectedBean.getOrderType() == 1 ? "" : selectedBean.getDeposit());

        params.put("secret", SignUtils.sign(params));
        mApiService.createReception(params).compose(new StringTransformer()).subscribe(new ApiSubscriber(mActivity) {
            @Override
            public void onNext(Object o) {
                onSubmitted((String) o);
            }

            public void onSubmitted(String data) {
                // Opens this customer's data screen and then finishes, so going back from there
                // skips this screen.
                CustomerDataActivity.start(mContext, "接待", customerId, true);
                finish();
            }
        });
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateReceive(AppealChangedEvent event) {
        finish();
    }
}
