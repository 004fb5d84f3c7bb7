/*
 * Base for list screens that show a title bar, a date header and a paged list. Subclasses supply
 * the title, the row-click handling and the "new" button action. initView fills the title bar,
 * shows today's date and builds the adapter and listeners. Load-more advances pageNo and refresh
 * or date selection resets it to 1, and each then calls initListener to fetch. The chosen date
 * lives only as the header text, which subclasses read through getNowTime.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.life.AppointmentStaffAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能简述:生活馆-》预约，此页面为父类
 */

public abstract class BaseLifeHomeListActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.now_time)
    TextView tvNowTime;

    @BindView(R.id.rv)
    RecyclerView mRvList;
    @BindView(R.id.layout_choose_date)
    RelativeLayout mReChooseDate;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Created in initList with the page title and exposed to subclasses, which handle its rows in
     * onItemClick.
     */
    protected AppointmentStaffAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_life_layout;
    }

    @Override
    public void initView() {
        super.initView();
        showViews(ivBack);
        // getPageTitle is also passed to the adapter in initList, so both show the same title.
        tvTitleName.setText(getPageTitle());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("新增");
        tvNext.setTextColor(getResources().getColor(R.color.lifeBaseColor));

        /**
         * 获取当前日期
         */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        tvNowTime.setText(sdf.format(date));

        initList();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.layout_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_choose_date://选中日期

                // The picker is built on the first tap and reused on later taps.
                getDatePicker().show();
                break;
            case R.id.tv_next:
                onNextClick();
                break;
        }
    }

    private void initList() {
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AppointmentStaffAdapter(getPageTitle());
        mRvList.setAdapter(adapter);
        // Load-more advances pageNo and fetches the next page for the date shown in the header.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initListener();
            }
        }, mRvList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The anonymous listener forwards to the subclass's abstract onItemClick; the
                // qualified this is needed because the listener's own method has the same name.
                BaseLifeHomeListActivity.this.onItemClick(adapter,view,position);
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and a newly picked date share this reset-then-fetch path.
                reloadFirstPage();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    /**
     * 日期选择器
     */
    TimePickerView pickerView;
    private Date chosenDate;

    public TimePickerView getDatePicker() {
        // Lazily created, so picker setup costs nothing until a date is first chosen.
        if (pickerView == null) {
            pickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    // The header text is updated before reloading, so a fetch that reads
                    // getNowTime sees the newly picked date.
                    String localTime = formatter.format(date);
                    tvNowTime.setText(localTime);
                    reloadFirstPage();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setSubmitColor(getResources().getColor(R.color.text_green)).setCancelColor(getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f).build();

        }
        return pickerView;

    }

    /**
     * 重新加载第一页
     */
    private void reloadFirstPage() {
        // pageNo must be reset before fetching, or a reload after load-more would request a later
        // page for the new date.
        pageNo = 1;
        initListener();
    }

    /**
     * 获取当前选择的时间
     */
    public String getNowTime(){
        // Reads the date back from the header, so the value is always in "yyyy-MM-dd" form.
        return tvNowTime.getText().toString();
    }

    /**
     * 获取当前页标题
     */
    protected abstract String getPageTitle();


    /**
     * 子页面项目点击事件
     */
    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * 子页面新增
     */
    protected abstract void onNextClick();


}
