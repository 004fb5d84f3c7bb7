/*
 * Lets the user search projects by name, tick or untick the results, and return the full selected
 * list to the caller. start passes the current selection, which initView stores in
 * selectedProjects. Each search started from the keyboard's search action replaces the list rows,
 * and the adapter's convert ticks rows that match a selected project. Tapping a row flips its
 * flag, and updateSelection keeps selectedProjects in step, so selections carry over from one
 * search to the next. Confirm returns selectedProjects with RESULT_OK, while back and cancel close
 * without setting a result.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.ProjectAppealBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class AddProjectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right_complate)
    TextView mTvRight;
    @BindView(R.id.rv_products)
    RecyclerView mRvProducts;
    @BindView(R.id.v_empty)
    View mVEmpty;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.v_list)
    View mVList;

    /**
     * Holds the selection across all searches; a project is identified by id, type and typeId
     * together.
     */
    private ArrayList<ProjectAppealBean> selectedProjects;
    private BaseQuickAdapter adapter;

    public static final String EXTRA_PARAM_PROJECT = "PARAM_PROJECT";
    public static final String EXTRA_SELECT_PRODUCT = "SELECT_PRODUCT";

    public static void start(Activity activity, ArrayList<ProjectAppealBean> selectedProducts, int requestCode) {
        Intent intent = new Intent(activity, AddProjectActivity.class);
        intent.putExtra(EXTRA_PARAM_PROJECT, selectedProducts);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_project;
    }

    @Override
    public void initView() {
        showViews(ivBack, mTvRight);
        tvTitleName.setText("添加项目");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvSearchHint.setText("搜索名称或者拼音码");
        mTvRight.setText("确定");

        selectedProjects = getIntent().getParcelableArrayListExtra(EXTRA_PARAM_PROJECT);
    }

    @Override
    public void initData() {
        mRvProducts.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<ProjectAppealBean, BaseViewHolder>(R.layout.recycler_hosp_add_project) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectAppealBean item) {

                // Fresh search results start unticked, so a row that matches a selected project is
                // ticked here; this only ever sets the flag, so unticking relies on
                // updateSelection removing the entry before the row is redrawn.
                if (!item.isChoosed()) {
                    for (ProjectAppealBean appealBean : selectedProjects) {
                        if (TextUtils.equals(item.getId(), appealBean.getId())
                                && item.getType() == appealBean.getType()
                                && TextUtils.equals(item.getTypeId(), appealBean.getTypeId())) {
                            item.setChoosed(true);
                            break;
                        }
                    }

                }

                helper.setText(R.id.tv_value, item.getTitle());
                // The divider is hidden on the first row only.
                helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != 0);
                helper.setVisible(R.id.iv_choosed, item.isChoosed());

            }
        };
        mRvProducts.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectAppealBean bean = (ProjectAppealBean) adapter.getData().get(position);
                // The flag is flipped before updateSelection and the redraw, so convert sees the
                // new state and an already updated selectedProjects.
                bean.setChoosed(!bean.isChoosed());
                if (bean.isChoosed()) {
                    updateSelection(bean, true);
                } else {
                    updateSelection(bean, false);
                }
                AddProjectActivity.this.adapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Removes the first entry that matches choosedBean's id, type and typeId, then appends
     * choosedBean when added is true; for example, with [A] selected, unticking A leaves [] and
     * ticking B gives [A, B]. Removing first keeps a re-ticked project from appearing twice, and
     * the break right after remove stops iteration over the changed list.
     */
    private void updateSelection(ProjectAppealBean choosedBean, boolean added) {
        for (ProjectAppealBean bean : selectedProjects) {
            if (TextUtils.equals(choosedBean.getId(), bean.getId())
                    && choosedBean.getType() == bean.getType()
                    && TextUtils.equals(choosedBean.getTypeId(), bean.getTypeId())) {
                selectedProjects.remove(bean);
                break;
            }
        }

        if (added)
            selectedProjects.add(choosedBean);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel_search, R.id.tv_right_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel search share one branch and close without a result.
            case R.id.iv_back:
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.tv_right_complate:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECT_PRODUCT, selectedProjects);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query and is consumed; other actions return
        // false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = textView.getText().toString();
            searchProducts(text);
            return true;
        }

        return false;
    }

    /**
     * The search text is sent as typed, together with the signed params.
     */
    private void searchProducts(String name) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("searchName", name);
        params.put("secret", SignUtils.sign(params));
        Log.e("OKHTTP", params.toString());
        // bindUntilEvent with DESTROY ends the subscription when the activity is destroyed, so
        // onNext does not touch views after that.
        session.queryProjectByName(params)
                .compose(new ListTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ProjectAppealBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ProjectAppealBean> o) {
                        adapter.setNewData(o);
                        // An empty or null result shows the empty view and hides the list with
                        // INVISIBLE, which keeps its space in the layout; any result swaps the two
                        // back.
                        if (o == null || o.size() <= 0) {
                            showToast("查无记录");
                            mVEmpty.setVisibility(View.VISIBLE);
                            mVList.setVisibility(View.INVISIBLE);
                        } else {
                            mVEmpty.setVisibility(View.INVISIBLE);
                            mVList.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
