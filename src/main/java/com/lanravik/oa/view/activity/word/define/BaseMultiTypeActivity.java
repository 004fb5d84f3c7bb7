/*
 * Shows a configurable approval form whose type name comes from the launching intent, loads its
 * field definitions from the server and feeds them to a DefineDetailAdapter. initView reads the
 * type name and sets up the title bar, and initData creates the adapter using the first two
 * characters of that name. initListener, which the state layout's refresh also reruns, sends a
 * signed request; buildDetailFields reshapes a successful result before the adapter receives it.
 * Contact and picture results arriving in onActivityResult are forwarded into the adapter's
 * helpers. The history button opens ApplyHistoryActivity once a definition has loaded.
 */
package com.lanravik.oa.view.activity.word.define;

import android.app.Activity;
import com.luck.picture.lib.config.PictureConfig;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.network.stateobserver.StateObserver;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.ApplyHistoryActivity;
import com.lanravik.oa.view.adapter.holder.TypeChooseHolder;
import com.lanravik.oa.view.adapter.holder.action.EmployeeSelector;
import com.lanravik.oa.view.adapter.word.DefineInfoView;
import com.lanravik.oa.view.adapter.word.define.BaseDefineAdapter;
import com.lanravik.oa.view.adapter.word.define.DefineDetailAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseMultiTypeActivity extends PhotoSelectActivity implements DefineInfoView {

    /**
     * Result extra carrying the ContactsBean chosen for request code
     * TypeChooseHolder.REQUEST_CODE_CHOOSE_CONTACT.
     */
    public static final String EXTRA_CHOOSED_EMPLOYEE = "RESULT_CHOOSED_EMPLOYEE";
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private String typeName;
    private BaseDefineAdapter adapter;
    /**
     * Null until the first successful load; onViewClicked checks it before opening the history
     * screen.
     */
    private DefineInfoBean defineInfo;
    private static final String EXTRA_TYPE_NAME = "PARAMS_TYPE_NAME";
    /**
     * Taken lazily from the adapter by getMediaCallback and reused after that.
     */
    private MediaSelectListener mediaCallback;

    public static void start(Activity activity, String typName) {
        Intent intent = new Intent(activity, BaseMultiTypeActivity.class);
        intent.putExtra(EXTRA_TYPE_NAME, typName);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_multi_type;
    }

    @Override
    public void initView() {
        // typeName is read here so tvTitleName can show it; initData and initListener also rely on
        // it.
        loadTypeName();
        showViews(ivBack);
        tvTitleName.setText(typeName);
        tvNext.setText("历史");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void loadTypeName() {
        typeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        // typeName must have at least two characters here, or substring throws.
        adapter = new DefineDetailAdapter(activity, typeName.substring(0, 2));
        mRvItems.setAdapter(adapter);

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void initListener() {
        // The map is signed only after typeName and the user, department and organisation ids are
        // in, so the secret covers all four.
        HashMap<String, String> paramsMap = SignUtils.createParams();
        paramsMap.put("typeName", typeName);
        paramsMap.put("userId", AppUtils.getStaffOrUserId());
        paramsMap.put("deptId", AppUtils.getDeptId2());
        paramsMap.put("organId", AppUtils.getOrganId2());
        paramsMap.put("secret", SignUtils.sign(paramsMap));
        session.getDefineInfo(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StateObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        handleDefineInfo((BaseBean) o);
                    }

                    public void handleDefineInfo(BaseBean<DefineInfoBean> baseBean) {
                        // super.onNext runs first for every response, and the token check may then
                        // take over. Code 1 with non-null data reaches buildDetailFields, and code
                        // 1 with null data changes nothing. Any other code shows the server
                        // message and closes the screen.
                        super.onNext(baseBean);
                        if (!ApiException.handleTokenFailure(baseBean.getCode(), activity)) {
                            if (baseBean.getCode() == 1) {
                                if (baseBean.getData() != null) {
                                    defineInfo = baseBean.getData();
                                    buildDetailFields();
                                }
                            } else {
                                BaseMultiTypeActivity.this.showToast(baseBean.getMsg());
                                BaseMultiTypeActivity.this.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Splits the server's field list into a leading run of ordinary fields, a block of repeating
     * ('Y') fields moved into details, and the rest. For 请假, 调班 and 外出, a row holding getSum is
     * first put at the top. Example for 费用报销 with fields A, B, C(Y), D(Y), E: A and B raise the
     * count to 2, and C and D are removed into details. E then sits at index 2, so the total row
     * is inserted there, giving A, B, total, E, and the stored count is 2.
     */
    private void buildDetailFields() {
        List<DefineInfoBean.TempFields> details = new ArrayList<>();
        if (TextUtils.equals(typeName, "请假")) {
            defineInfo.getTempFields().add(0, new DefineInfoBean.TempFields(String.valueOf(defineInfo.getSum()),
                    R.string.apply_offwork_times, 54));
        } else if (TextUtils.equals(typeName, "调班")) {
            defineInfo.getTempFields().add(0, new DefineInfoBean.TempFields(String.valueOf(defineInfo.getSum()),
                    R.string.apply_shift_times, 54));
        } else if (TextUtils.equals(typeName, "外出")) {
            defineInfo.getTempFields().add(0, new DefineInfoBean.TempFields(String.valueOf(defineInfo.getSum()),
                    R.string.apply_outside, 54));
        }

        int unUseFieldsCount = 0;
        for (int i = 0; i < defineInfo.getTempFields().size(); i++) {
            DefineInfoBean.TempFields tempFields = defineInfo.getTempFields().get(i);
            if (TextUtils.equals(tempFields.getIsRepeat(), "Y")) {
                details.add(tempFields);
                // Removing shifts the next field into index i, so i is stepped back so that field
                // is visited on the next pass.
                defineInfo.getTempFields().remove(i);
                i--;
            } else if (details.size() > 0) {
                // first non-repeating field after the repeated block: insert the total row and stop
                if (TextUtils.equals(typeName, "费用报销")) {
                    defineInfo.getTempFields().add(i, new DefineInfoBean.TempFields("总报销金额", R.string.apply_expance_money_count, 53));
                    break;
                } else if (TextUtils.equals(typeName, "采购申请")) {
                    defineInfo.getTempFields().add(i, new DefineInfoBean.TempFields("总金额（元）", R.string.apply_purchase_money_count, 53));
                    break;
                }
                // For other type names no total row is added, but the loop still stops here, so
                // any later repeating fields stay in tempFields.
                break;
            } else {
                // Counts only the fields before the first repeating one; this branch is reached
                // only while details is still empty.
                unUseFieldsCount++;
            }
        }


        defineInfo.setUauslFiedlsBeforeCount(unUseFieldsCount);
        defineInfo.setDetails(details);

        // multiDetails starts with a single group built from each field's newInstance() result
        // rather than from the objects held in details.
        if (details != null && details.size() > 0) {
            ArrayList<List<DefineInfoBean.TempFields>> multiDetails = new ArrayList<>();
            List<DefineInfoBean.TempFields> newDetails = new ArrayList<>();
            for (DefineInfoBean.TempFields details1 : details) {
                newDetails.add(details1.newInstance());
            }
            multiDetails.add(newDetails);

            defineInfo.setMultiDetails(multiDetails);
        }

        adapter.setDefineInfo(defineInfo);
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (defineInfo != null) {
                    ApplyHistoryActivity.start(activity, typeName, defineInfo.getCategoryId());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // employee chosen
                case TypeChooseHolder.REQUEST_CODE_CHOOSE_CONTACT:
                    // The branch is chosen by the adapter's process name, not typeName. For 调班 the
                    // contact goes through the item helper; for any other name it goes through an
                    // EmployeeSelector wrapping the adapter.
                    if (TextUtils.equals(adapter.getDefineInfo().getProcessName(), "调班")) {
                        adapter.getItemHelper().onContactPicked((ContactsBean) data.getParcelableExtra(EXTRA_CHOOSED_EMPLOYEE));
                    } else {
                        EmployeeSelector.create(adapter).onContactSelected((ContactsBean) data.getParcelableExtra(EXTRA_CHOOSED_EMPLOYEE));
                    }
                    break;
                // pictures chosen
                case PictureConfig.CHOOSE_REQUEST:
                    // If the adapter supplies no callback, the picked media are ignored.
                    if (getMediaCallback() != null) {
                        List<LocalMedia> selectedMedia = getSelectedMedia();
                        getMediaCallback().onMediaSelected(selectedMedia);
                    }
                    break;
            }
        }
    }

    /**
     * Caches the adapter's callback once it is non-null. While the adapter returns null, it is
     * asked again on each call. Needs the adapter created in initData.
     */
    public MediaSelectListener getMediaCallback() {
        if (mediaCallback == null) {
            mediaCallback = adapter.getPictureCallback();
        }
        return mediaCallback;
    }

    /**
     * Implemented by whatever adapter.getPictureCallback returns; it receives the media chosen for
     * PictureConfig.CHOOSE_REQUEST.
     */
    public interface MediaSelectListener {
        void onMediaSelected(List<LocalMedia> localMedias);
    }

}
