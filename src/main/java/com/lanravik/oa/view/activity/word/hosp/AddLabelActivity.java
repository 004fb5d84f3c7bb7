/*
 * Shows a grid of selectable labels loaded from a dictionary tree, with some labels ticked in
 * advance, and then returns or saves the user's choice. start packs the preselected titles, an
 * optional customer id and a mode into the intent, and initView reads them back. initData builds
 * the four-column grid and its adapter, and initListener loads the label groups and flattens them
 * into header and label rows for the adapter. On confirm, onViewCilcked either hands the chosen
 * labels straight back through setResult or first saves their detail codes for the customer
 * through saveCustomerTags. The four getChosen helpers all read the adapter's current rows, so
 * they reflect every tick made since the last load.
 */
package com.lanravik.oa.view.activity.word.hosp;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.AddLabelBean;
import com.lanravik.oa.model.word.LabelContainerBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.AddLabelAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddLabelActivity extends BaseActivity {
    /**
     * The two private keys carry input from start, PARAM_TYPE picks the mode, and the public
     * RESULT keys are what the caller reads from the returned intent.
     */
    private static final String EXTRA_PARAM_LABELS = "PARAM_LABELS";
    private static final String EXTRA_PARAM_CUSTOMER_ID = "PARAM_CUSTOMER_ID";
    public static final String EXTRA_RESULT_PARAM_TAGS = "RESULT_PARAM_TAGS";
    public static final String EXTRA_RESULT_PARAM_TAGS_CODE = "RESULT_PARAM_TAGS_CODE";
    public static final String EXTRA_RESULT_PARAM_TAGS_LIST = "RESULT_PARAM_TAGS_LIST";
    public static final String EXTRA_PARAM_TYPE = "PARAM_TYPE";

    /**
     * Mode values: TYPE_NURSING is used when the extra is absent and loads the life dictionary
     * tree; TYPE_CUSTOMER loads the other tree and always returns the selection without saving it.
     */
    public static final int TYPE_NURSING = 1;
    public static final int TYPE_CUSTOMER = 2;


    /**
     * Every start overload launches with this code, so the caller's onActivityResult must compare
     * against it.
     */
    public static final int REQUEST_CODE = 1001; //请求码
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_next)
    TextView mTvNext;


    private AddLabelAdapter adapter;
    /**
     * Titles to show as already ticked; rows are matched to them by title, not by detail code.
     */
    private ArrayList<String> selectedLabels;
    /**
     * When set in nursing mode, confirming saves the tags to the server before returning.
     */
    private String customerId;
    private int type;

    /**
     * Nursing mode with a customer id, so confirming saves tags for that customer.
     */
    public static void start(Activity activity, ArrayList<String> labels, String customerId) {
        start(activity, labels, customerId, TYPE_NURSING);
    }

    /**
     * No customer id, so confirming only returns the selection to the caller.
     */
    public static void start(Activity activity, ArrayList<String> labels, int type) {
        start(activity, labels, null, type);
    }

    public static void start(Activity activity, ArrayList<String> labels, String customerId, int type) {
        Intent intent = new Intent(activity, AddLabelActivity.class);
        intent.putStringArrayListExtra(EXTRA_PARAM_LABELS, labels);
        intent.putExtra(EXTRA_PARAM_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_PARAM_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_label;
    }

    @Override
    public void initView() {
        tvTitleName.setText("选择标签");
        mTvNext.setText("确定");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);

        // A missing list becomes empty, so the contains call in onNext never runs on null.
        selectedLabels = getIntent().getStringArrayListExtra(EXTRA_PARAM_LABELS);
        if (selectedLabels == null) selectedLabels = new ArrayList<>();
        customerId = getIntent().getStringExtra(EXTRA_PARAM_CUSTOMER_ID);

        type = getIntent().getIntExtra(EXTRA_PARAM_TYPE, TYPE_NURSING);
    }

    @Override
    public void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // Four columns, and each header spans all four; for example, a group of five labels takes
        // a header row, a row of four and a row of one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // group headers take the whole row
                return type == AddLabelBean.TYPE_TITLE ? 4 : 1;
            }
        });
        mRvLabel.setLayoutManager(layoutManager);
        adapter = new AddLabelAdapter(activity);
        mRvLabel.setAdapter(adapter);
        // Refresh reruns the whole load in initListener, which rebuilds every row from
        // selectedLabels, so ticks made since the last load are not kept.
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
        // The secret is computed after organId and masterCode are put, so the signature covers
        // both; entries put after signing are not covered.
        HashMap<String, String> param = SignUtils.createParams();
        param.put("organId", AppUtils.getOrganId2());
        param.put("masterCode", "customer_tags");
        param.put("secret", SignUtils.sign(param));
        DisplayUtils.removeEmptyEntries(param);
        // Nursing mode queries the life dictionary tree, and customer mode replaces it with the
        // other tree using the same signed params.
        Observable<BaseBean<ArrayList<LabelContainerBean>>> observable = session.getLifeDictTreeByMasterCode(param);
        if (type == TYPE_CUSTOMER)
            observable = session.getDictTreeByMasterCode(param);


        // ListTransformer is given the state layout so the load can drive its states; the observer
        // then flattens the groups into rows.
        observable
                .compose(new ListTransformer<>(mStateLayout))
                .subscribe(new DefaultObserver<ArrayList<LabelContainerBean>>(activity, mStateLayout) {
                    @Override
                    public void onNext(ArrayList<LabelContainerBean> labelBeans) {
                        // Groups are flattened in order, each as one header followed by its
                        // labels; for example, groups of 3 and 2 labels give 7 rows.
                        List<AddLabelBean> dataList = new ArrayList<>();
                        for (LabelContainerBean containerBean : labelBeans) {
                            // View type TYPE_TITLE marks a group header and TYPE_CONTENT a
                            // selectable label. getSpanSize relies on these values.
                            AddLabelBean headerBean = new AddLabelBean(AddLabelBean.TYPE_TITLE, containerBean.getTitle());
                            dataList.add(headerBean);
                            for (LabelContainerBean.LabelBean labelBean : containerBean.getChildren()) {
                                // A label starts ticked when its title is in selectedLabels, so
                                // labels with equal titles in different groups are all ticked.
                                AddLabelBean itemBean = new AddLabelBean(AddLabelBean.TYPE_CONTENT, labelBean.getTitle(), labelBean.getDetailCode(), selectedLabels.contains(labelBean.getTitle()));
                                dataList.add(itemBean);
                            }
                        }
                        adapter.setData(dataList);
                    }
                });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next})
    public void onViewCilcked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_next://下一步
                // The selection is returned without saving when there is no customer id or the
                // mode is customer; only nursing mode with a customer id goes through
                // saveCustomerTags.
                if (TextUtils.isEmpty(customerId) || type == TYPE_CUSTOMER) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_RESULT_PARAM_TAGS, getChosenLabelsJson());
                    intent.putStringArrayListExtra(EXTRA_RESULT_PARAM_TAGS_LIST, getChosenLabels());
                    // Customer mode sends the codes as a JSON array with result code 1; nursing
                    // mode sends them comma-joined under the code key, adds the JSON array under
                    // nursing, and uses RESULT_OK.
                    if (type == TYPE_CUSTOMER) {
                        intent.putExtra(EXTRA_RESULT_PARAM_TAGS_CODE, getChosenDetailCodesJson());
                        setResult(1, intent);
                    } else {
                        intent.putExtra(EXTRA_RESULT_PARAM_TAGS_CODE, getChosenDetailCodes());
                        intent.putExtra("nursing", getChosenDetailCodesJson());
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else {
                    saveCustomerTags();
                }
                break;
        }
    }

    /**
     * Sends the comma-joined detail codes for customerId; the result is set and the screen closed
     * only after the save emits, so otherwise the screen stays open.
     */
    private void saveCustomerTags() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("tags", getChosenDetailCodes());
        params.put("secret", SignUtils.sign(params));
        session.addHisTags(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        Intent intent = new Intent();
                        String result = getChosenLabelsJson();
                        intent.putExtra(EXTRA_RESULT_PARAM_TAGS, result);
                        setResult(RESULT_OK, intent);
                        // Posts the customer id with the same JSON label array on the default
                        // EventBus, so subscribers receive the new tags apart from the result
                        // intent.
                        EventBus.getDefault().post(new NamePair(customerId, result));
                        finish();
                    }
                });
    }

    /**
     * Builds the titles of ticked rows, in adapter order, as a JSON array string.
     */
    private String getChosenLabelsJson() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            AddLabelBean bean = adapter.getData().get(i);
            if (bean.isChoosed()) list.add(bean.getStr());
        }
        return new Gson().toJson(list);
    }

    private ArrayList<String> getChosenLabels() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            AddLabelBean bean = adapter.getData().get(i);
            if (bean.isChoosed()) list.add(bean.getStr());
        }
        return list;
    }

    private String getChosenDetailCodes() {
        String s = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            s = adapter.getData().get(i).isChoosed() ? s + adapter.getData().get(i).getDetailCode() + "," : s;
        }
        // Each ticked code is followed by a comma, which is cut here; for example, ticked codes A1
        // and B2 build "A1,B2," and return "A1,B2".
        if (s.length() > 1) s = s.substring(0, s.length() - 1);
        Log.e("TAG", s);
        return s;
    }

    /**
     * Reads the same ticked rows as getChosenDetailCodes, but returns them as a JSON array such as
     * ["A1","B2"] instead of a comma-joined string.
     */
    private String getChosenDetailCodesJson() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            AddLabelBean bean = adapter.getData().get(i);
            if (bean.isChoosed()) list.add(bean.getDetailCode());
        }
        return new Gson().toJson(list);
    }
}
