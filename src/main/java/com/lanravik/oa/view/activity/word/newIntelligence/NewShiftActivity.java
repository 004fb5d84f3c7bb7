/*
 * Shows the current user's monthly shift schedule as a swipeable calendar with a list of shift
 * entries for the visible month. The ViewPager starts at page CENTER_POSITION, which stands for
 * the month of baseCalendar, and every other page index is a month offset from it. Data for page p
 * is delivered to fragment p % 4 of the four fragments. Selecting a page, by swipe or by the arrow
 * buttons, requests that month's data. The reply updates the list and the arrow states only if
 * that page is still current, and the arrows are disabled when the server reports no next or
 * previous month.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.StaffGradeDetail;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.common.ShiftStateAdapter;
import com.lanravik.oa.widget.calendar.CalendarUtils;
import com.lanravik.oa.widget.calendar.fragment.newCalendar.CalendarFragmentFactory;
import com.lanravik.oa.widget.calendar.fragment.newCalendar.ShiftCalendarFragment;
import com.lanravik.oa.widget.calendar.pager.CalendarPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class NewShiftActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_statements)
    RecyclerView mRvStatements;
    @BindView(R.id.iv_next_month)
    ImageView mIvNextMonth;
    @BindView(R.id.iv_pre_month)
    ImageView mIvPreMonth;
    @BindView(R.id.vp_shifts)
    ViewPager vpShifts;
    private ShiftStateAdapter shiftAdapter;
    /**
     * Number of calendar fragments and the divisor that maps a page index to a fragment.
     */
    private final int pageCount = 4;
    ArrayList<ShiftCalendarFragment> fragments = new ArrayList<>();
    /**
     * Page index of the starting month; lower indices are earlier months and higher ones later
     * months.
     */
    public static final int CENTER_POSITION = 480;

    /**
     * Both arrows start enabled until the first reply for the current page sets them.
     */
    private boolean nextEnabled = true;
    private boolean previousEnabled = true;
    /**
     * Fixed when the view is set up; every page's month is computed from it, not from the previous
     * page.
     */
    private Calendar baseCalendar;
    /**
     * Latest reply for the page that was current when it arrived; null until then.
     */
    private StaffGradeDetail gradeDetail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shift;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("我的班次");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        baseCalendar = Calendar.getInstance();
        showMonth(baseCalendar);
    }

    @Override
    public void initData() {
        initPager();
        initStatementList();
    }

    @Override
    protected void initListener() {
        // Loads the starting page with an empty date; initData must have built the fragments and
        // shiftAdapter first, since the reply uses both.
        loadShifts(CENTER_POSITION, "");
    }

    private void loadShifts(final int position, String date) {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("userId", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        map.put("arrangeDate", date);
        map.put("secret", SignUtils.sign(map));

        session.listStaffGradeDetail(map).compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        onDetailLoaded((StaffGradeDetail) o);
                    }

                    public void onDetailLoaded(StaffGradeDetail detail) {
                        // A reply for a page the user has already left still fills its fragment
                        // but does not overwrite the list or the arrows.
                        if (position == vpShifts.getCurrentItem()) {
                            NewShiftActivity.this.gradeDetail = detail;
                            shiftAdapter.setNewData(gradeDetail.getGradeList());
                            updateArrowStates();
                        }

                        // For example, page 481 maps to fragment 481 % 4 = 1, and page 480 maps to
                        // fragment 0.
                        int itemPosition = position % fragments.size();
                        fragments.get(itemPosition).setData(detail);
                    }
                });
    }

    private void updateArrowStates() {
        // A next or previous date of "0" disables that arrow and greys its icon; any other value
        // enables it.
        if (TextUtils.equals(gradeDetail.getNextDate(), "0")) {
            mIvNextMonth.setImageResource(R.mipmap.right_arrow_gray);
            nextEnabled = false;
        } else {
            mIvNextMonth.setImageResource(R.mipmap.right_arrow_green);
            nextEnabled = true;
        }
        if (TextUtils.equals(gradeDetail.getPreviousDate(), "0")) {
            mIvPreMonth.setImageResource(R.mipmap.left_arrow_gray);
            previousEnabled = false;
        } else {
            mIvPreMonth.setImageResource(R.mipmap.left_arrow_green);
            previousEnabled = true;
        }
    }

    private void initStatementList() {
        mRvStatements.setLayoutManager(new LinearLayoutManager(activity));
        shiftAdapter = new ShiftStateAdapter();
        mRvStatements.setAdapter(shiftAdapter);
    }

    private void initPager() {
        for (int i = 0; i < pageCount; i++) {
            // Every fragment starts from the current time; its month content arrives later through
            // setData.
            ShiftCalendarFragment fragment = (ShiftCalendarFragment) CalendarFragmentFactory.create(102, Calendar.getInstance());
            fragments.add(fragment);
        }
        CalendarPagerAdapter adapter = new CalendarPagerAdapter(getSupportFragmentManager(), fragments, Calendar.getInstance());
        vpShifts.setAdapter(adapter);
        // The jump happens before the listener is added, so it does not trigger onPageSelected;
        // initListener loads the center page instead.
        vpShifts.setCurrentItem(CENTER_POSITION, false);
        vpShifts.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Calendar calendar = Calendar.getInstance();
                // Works on a copy so baseCalendar stays the fixed reference.
                calendar.setTimeInMillis(baseCalendar.getTimeInMillis());
                // For example, page 478 is two months before the base month; Calendar carries the
                // year across January and December.
                calendar.add(Calendar.MONTH, position - CENTER_POSITION);

                showMonth(calendar);
                // Builds year-month with a zero-padded month: month 7 becomes "07" and month 11
                // stays "11".
                String time = calendar.get(Calendar.YEAR) + "-" + (CalendarUtils.getMonth(calendar) >= 10 ? CalendarUtils.getMonth(calendar) : "0" + CalendarUtils.getMonth(calendar));
                loadShifts(position, time);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showMonth(Calendar calendar) {
        tvMonth.setText(calendar.get(Calendar.YEAR) + "年" + CalendarUtils.getMonth(calendar) + "月");
    }

    @OnClick({R.id.iv_back, R.id.iv_next_month, R.id.iv_pre_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next_month:
                if (nextEnabled) {
                    // Changing the page triggers onPageSelected, which loads that month, so the
                    // arrow handlers only move the pager.
                    vpShifts.setCurrentItem(vpShifts.getCurrentItem() + 1, false);
                }
                break;
            case R.id.iv_pre_month:
                if (previousEnabled) {
                    vpShifts.setCurrentItem(vpShifts.getCurrentItem() - 1, false);
                }
                break;
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewShiftActivity.class));
    }
}
