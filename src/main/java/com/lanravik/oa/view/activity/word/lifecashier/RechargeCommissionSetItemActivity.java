/*
 * Lets the user split percentage shares across a list of CustomerCcondition entries, then returns
 * the edited list to the calling activity. The list arrives as an intent extra and is shown in a
 * RecyclerView through CommissionShareAdapter. A CommissionSearchActivity result can replace the
 * list, and the list view is then rebuilt. On confirm, the typed shares are parsed from the
 * attached rows and written back into the matching entries. The list is accepted only when the
 * shares add up to exactly 100.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.life.CommissionShareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值提成设置子项
 */

public class RechargeCommissionSetItemActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRvSet;
    @BindView(R.id.layout)
    LinearLayout mLySet;
    @BindView(R.id.rl_select_personnel)
    RelativeLayout mRlSelect;
    private List<String> names = new ArrayList<>();
    private List<CustomerCcondition> conditions = new ArrayList<>();
    private CommissionShareAdapter adapter;
    private EditText etResultShare;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * The caller gets the edited list under the key "datas" with RESULT_OK in its onActivityResult
     * for request code 11.
     */
    public static void start(Activity activity, ArrayList<CustomerCcondition> datas) {
        Intent intent = new Intent(activity, RechargeCommissionSetItemActivity.class);
        intent.putExtra("getDatas", datas);
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_set_recharge_item;
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the field's initial empty list with the passed list. If the extra is absent,
        // this call returns null rather than an empty list.
        conditions = getIntent().getParcelableArrayListExtra("getDatas");
        // The empty-state layout is hidden only when there is at least one entry to show.
        if (conditions != null && conditions.size() != 0) {
            mLySet.setVisibility(View.GONE);
        }
        tvTitleName.setText("提成设置");
        // Sizes the title-bar spacer to the status bar height. The cast requires the spacer's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("确定");
        initRecyclerView();
    }


    @OnClick({R.id.iv_back, R.id.rl_select_personnel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_personnel:
                // Opens the picker from the header. Unlike the row listener, it does not pass the
                // current list.
                Intent intent = new Intent(activity, CommissionSearchActivity.class);
                intent.putExtra("type", "pay");
                activity.startActivityForResult(intent, 11);
                break;
            case R.id.tv_next:
                // 各项业绩分摊比例之和须为100
                int ints = 0;
                // Each attached row is paired with the conditions entry at its adapter position.
                // Rows scrolled off screen are not read.
                for (int i = 0; i < mRvSet.getChildCount(); i++) {
                    LinearLayout childAt = (LinearLayout) mRvSet.getChildAt(i);
                    etResultShare = childAt.findViewById(R.id.et_results_share);
                    int share;
                    try {
                        // A blank or non-numeric row stops the whole confirm, but shares already
                        // written to earlier entries in this pass stay set.
                        share = Integer.parseInt(etResultShare.getText().toString());
                    } catch (NumberFormatException e) {
                        showToast("您输出的平摊比例累计应为100%");
                        return;
                    }
                    // Example: rows holding 30, 30 and 40 add to 100, so the list is returned.
                    // Rows holding 30 and 60 give 90, so only the toast is shown.
                    ints += share;
                    conditions.get(mRvSet.getChildAdapterPosition(childAt)).setResultShare(share);
                }
                if (ints == 100) {
                    Intent intent1 = new Intent();
                    // The raw cast holds because every assignment to conditions in this class
                    // stores an ArrayList.
                    intent1.putParcelableArrayListExtra("datas", (ArrayList) conditions);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    showToast("您输出的平摊比例累计应为100%");
                }
                break;
        }
    }

    private void initRecyclerView() {
        mRvSet.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommissionShareAdapter();
        adapter.setNewData(conditions);
        mRvSet.setAdapter(adapter);
        // A single listener serves every row. When the list is non-empty, it passes the list to
        // the picker as "selectDatas".
        final View.OnClickListener pickerListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommissionSearchActivity.class);
                if (conditions != null && conditions.size() != 0) {
                    intent.putParcelableArrayListExtra("selectDatas", (ArrayList) conditions);
                }
                intent.putExtra("type", "pay");
                activity.startActivityForResult(intent, 11);
            }
        };
        // initRecyclerView runs again after each picker result, so earlier attach listeners are
        // removed first and do not pile up.
        mRvSet.clearOnChildAttachStateChangeListeners();
        mRvSet.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Wires the picker each time a row is attached. Rows without this view are left
                // alone.
                View selectPersonnel = view.findViewById(R.id.rl_select_personnel);
                if (selectPersonnel != null) {
                    selectPersonnel.setOnClickListener(pickerListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // On a row tap, sets the same picker listener that the attach callback uses, on
                // the tapped row's view.
                RelativeLayout selectPersonnel = view.findViewById(R.id.rl_select_personnel);
                selectPersonnel.setOnClickListener(pickerListener);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the current list and views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // The picker's list replaces the current one as a whole, and the list view is
                    // rebuilt with a new adapter.
                    conditions = data.getParcelableArrayListExtra("datas");
                    mLySet.setVisibility(View.GONE);
                    initRecyclerView();
                    break;
            }
        }
    }
}
