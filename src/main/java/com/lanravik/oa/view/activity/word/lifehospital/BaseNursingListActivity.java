/*
 * Shared base for screens that list nursing records for one staff member, either for a chosen date
 * or all at once. The staff bean and date arrive as intent extras and set the title and the date
 * label. Subclasses supply the list adapter through createAdapter and load pages through
 * initListener. Refresh resets pageNo to 1 and load-more increments it, and both go through
 * initListener. The title-bar button switches to the unfiltered view, a date picked from the
 * picker switches back, and each ends in a refresh.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.BaseLifeHomeListBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.GlidePreviewLoader;
import com.lanravik.oa.view.adapter.word.life.NursingLogAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.previewlibrary.ZoomMediaLoader;

import java.util.Date;

public abstract class BaseNursingListActivity extends BaseActivity {

    /**
     * Intent key for type; a missing extra falls back to DEFAULT_TYPE.
     */
    private static final String EXTRA_TYPE_KEY ="EXTRA_TYPE";
    private static final int DEFAULT_TYPE = 101;
    private static final int REQUEST_CODE_SELECT = 102;
    public static final String EXTRA_DATE = "PARAM_DATE";
    public static final String EXTRA_STAFF = "PARAM_STAFF";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    private int type;

    /**
     * Staff whose records are listed; getTitleName reads its name, so the extra must be present.
     */
    protected BaseLifeHomeListBean staffBean;
    protected String date;
    protected NursingLogAdapter adapter;
    /**
     * True while the unfiltered view is active; it is protected so subclass loading code can tell
     * which mode is in effect.
     */
    protected boolean showAll;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right_button)
    public TextView tvTitleRight;
    @BindView(R.id.v_title_bar)
    View vTitleBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nursing_log_list;
    }

    @Override
    public void initView() {
        showViews(ivBack,tvTitleRight);
        tvTitleName.setText(getTitleName());
        // The spacer view above the title is sized to the status bar height, so the title sits
        // below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitleRight.setText("全部");
        tvTitleRight.setTextColor(getResources().getColor(R.color.lifeBaseColor));
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY,DEFAULT_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so staffBean and date are already set if the base
        // class builds the views there; mTvDate is written after it, once the views exist.
        staffBean = getIntent().getParcelableExtra(EXTRA_STAFF);
        date = getIntent().getStringExtra(EXTRA_DATE);
        super.onCreate(savedInstanceState);
        // Registers a Glide-based loader with the preview library, so image previews opened from
        // the list load through Glide.
        ZoomMediaLoader.getInstance().init(new GlidePreviewLoader());
        mTvDate.setText(date);
    }

    protected String getTitleName() {
        return staffBean.getStaffName();
    }

    @Override
    public void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter();
        // Each load-more request moves to the next page; for example, after the first page pageNo
        // becomes 2 before initListener runs.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initListener();
            }
        });
        mRvList.setAdapter(adapter);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {

            }
        });
    }


    /**
     * Resets paging so initListener fetches the first page again.
     */
    private void refresh() {
        pageNo = 1;
        initListener();
    }

    protected abstract NursingLogAdapter createAdapter();

    @OnClick({R.id.iv_back, R.id.tv_date,R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                getTimePicker().show(mTvDate);
                break;
            case R.id.tv_right_button:
                // Acts only when not already showing all, so a second press is ignored until a
                // date is picked; the date label becomes a prompt because no date filter applies.
                if(!showAll){
                    showAll = true;
                    tvTitleRight.setText("已显全部");
                    tvTitleRight.setTextColor(getResources().getColor(R.color.black_Typeface));
                    mTvDate.setText("选择时间");
                    refresh();
                }
                break;
        }
    }

    @Override
    protected boolean[] getTimeSelectType() {
        // The picker shows year, month and day only, matching the yyyy-MM-dd format.
        return new boolean[]{true, true, true, false, false, false};
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd";
    }

    @Override
    public void onTimeSelected(Date date, String time) {
        // Picking a date leaves show-all mode and restores the button label and color before
        // reloading.
        if(showAll){
            showAll = false;
            tvTitleRight.setText("全部");
            tvTitleRight.setTextColor(getResources().getColor(R.color.lifeBaseColor));
        }
        refresh();
    }
}
