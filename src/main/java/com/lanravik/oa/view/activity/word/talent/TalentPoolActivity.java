/*
 * Shows a paged list of job applicants for the current organisation and lets the user act on each
 * row; the list can be filtered by talent state, post and application date. initData sets up the
 * list adapter and the two filter option lists, and initListener starts the first talent load and
 * the post load that fills the post filter. Picking a filter option, picking a date, rejecting an
 * applicant or receiving a TalentPoolChangedEvent each stores its value and calls reloadFirstPage,
 * which resets pageNo to 1 and calls loadTalents. loadTalents rebuilds the whole request from
 * entryState, position and the date text on every call. selectedFilter records which filter panel
 * is open, and the panel's click handler reads it before toggleFilter closes the panel.
 */
package com.lanravik.oa.view.activity.word.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.TalentPoolChangedEvent;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.PersonnelBean;
import com.lanravik.oa.model.word.PostBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.talentpool.InterviewAssessmentActivity;
import com.lanravik.oa.view.adapter.word.PersonnelAdapter;
import com.lanravik.oa.widget.dialog.EditTextDialog;
import com.lanravik.oa.widget.dialog.ScancodeDialogFragment;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentPoolActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_state_f)
    ImageView mIvStateF;
    @BindView(R.id.iv_state_s)
    ImageView mIvStateS;
    @BindView(R.id.tv_state_f)
    TextView mTvStateF;
    @BindView(R.id.tv_state_s)
    TextView mTvStateS;
    @BindView(R.id.v_filter_state_f)
    View mVFilterStateF;
    @BindView(R.id.v_filter_state_s)
    View mVFilterStateS;
    @BindView(R.id.v_state)
    View mVState;
    @BindView(R.id.rv_items)
    RecyclerView mRv;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_patch)
    View mVPatch;
    @BindView(R.id.rv_state)
    RecyclerView mRvState;
    @BindView(R.id.ll_filter_state_f)
    View mLlFilterStateF;
    @BindView(R.id.ll_filter_state_s)
    View mLlFilterStateS;

    /**
     * One adapter serves both filter panels. toggleFilter swaps in the list of the panel being
     * opened, so the items it marks as chosen are the very objects held in filterOptions.
     */
    protected BaseQuickAdapter stateAdapter;

    private PersonnelAdapter talentAdapter;

    /**
     * Filter values sent to the server. Both stay null until an option is picked, and then hold
     * that option's realValue, not its displayed text.
     */
    private String entryState,position;
    /**
     * Built lazily by getDatePicker and reused after that.
     */
    private TimePickerView datePicker;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TalentPoolActivity.class));
    }

    /**
     * Index 0 holds the talent state options and index 1 the post options, in the order
     * buildFilterOptions reads R.array.talent_state; loadPositions later adds posts to index 1.
     */
    protected ArrayList<ArrayList<SimpleChoosedBean>> filterOptions = new ArrayList<>();
    /**
     * Index of the open filter panel, or -1 when none is open; it also indexes filterTitles,
     * filterViews and filterArrows.
     */
    protected int selectedFilter = -1;
    /**
     * Parallel arrays indexed by filter number and filled in initFilterViews: position 0 is the
     * state filter and position 1 the post filter.
     */
    private TextView[] filterTitles;
    private View[] filterViews;
    private ImageView[] filterArrows;
    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_pool;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        hideViews(mVPatch);
        tvTitleName.setText("人才库");
        // The bar view acts as a spacer whose height is set to the status bar height, so the title
        // sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvNext.setText("应聘登记");

        // Starting with today's date means the first request already filters by applicationTime,
        // because buildFilterParams reads this text.
        mTvDate.setText(DateUtil.nowDate());
        initFilterViews();

    }

    private void initFilterViews() {

        showViews(mLlFilterStateF, mLlFilterStateS);

        filterTitles = new TextView[]{mTvStateF, mTvStateS};
        filterViews = new View[]{mVFilterStateF, mVFilterStateS};
        filterArrows = new ImageView[]{mIvStateF, mIvStateS};

        mTvStateF.setText("人才状态");
        mTvStateS.setText("岗位");

    }

    @Override
    public void initData() {

        mRv.setLayoutManager(new LinearLayoutManager(activity));

        talentAdapter = new PersonnelAdapter();

        talentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before loadTalents so the request asks for the next page;
                // PageTransformer receives that pageNo together with the adapter.
                pageNo++;
                loadTalents();
            }
        }, mRv);
        mRv.setAdapter(talentAdapter);

        talentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonnelBean personnelBean = talentAdapter.getData().get(position);
                PersonnelDetailActivity.start(activity, String.valueOf(personnelBean.getId()),personnelBean.getEmploymentState(),personnelBean.getNoEntryReason());
            }
        });

        talentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonnelBean personnelBean = talentAdapter.getData().get(position);
                String state = personnelBean.getEmploymentState();
                switch (view.getId()) {
                    case R.id.tv_ope1:
                        // Only states N, D and H have an action on the first button: N opens the
                        // interview assessment for the applicant, and D or H asks for a rejection
                        // reason. Any other state does nothing.
                        if(TextUtils.equals(state,"N")) {
                            InterviewAssessmentActivity.start(activity,String.valueOf(personnelBean.getId()));
                        }
                        else if (TextUtils.equals(state, "D") || TextUtils.equals(state, "H")) {
                            showRejectDialog(personnelBean.getId());
                        }
                        break;
                    case R.id.tv_ope2:
                        // The QR dialog encodes INDUCTION_URL filled with the organ id, the
                        // applicant id, the organ name and the logo, in that order of format
                        // arguments.
                        ScancodeDialogFragment.showScancodeDialog(activity, String.format(UrlConstants.INDUCTION_URL, AppUtils.getOrganId2(), personnelBean.getId(), AppUtils.getOrganName2(), AppUtils.getOrganLogo2()));
                        break;
                    default:
                        break;
                }
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current pageNo rather than resetting it to 1.
                loadTalents();
            }

            @Override
            public void onRetry() {

            }
        });

        // loadPositions reads filterOptions.get(1) and toggleFilter hands these lists to
        // stateAdapter, so both depend on the lists built here.
        buildFilterOptions();

        initFilterList();
    }

    @Override
    protected void initListener() {
        loadTalents();

        loadPositions();
    }

    private void loadPositions() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        // Only active posts (state Y) are requested. secret is signed after the other entries are
        // put, so they are part of the signature.
        map.put("state", "Y");
        map.put("secret", SignUtils.sign(map));
        session.getRecruitPostList(map).compose(new ListTransformer<PostBean>()).subscribe(new DefaultObserver<ArrayList<PostBean>>(activity) {
            @Override
            public void onNext(ArrayList<PostBean> postBeans) {
                addPositions(postBeans);
            }

            // Edits the same list object that stateAdapter is given when the post panel opens, so
            // new posts show up the next time that panel is opened.
            private void addPositions(ArrayList<PostBean> postBeans) {

                //0为人才状态，1为岗位
                ArrayList<SimpleChoosedBean> optionList = filterOptions.get(1);

                for (PostBean postBean : postBeans) {

                    //添加岗位选项
                    int index = Math.max(0,optionList.size() - 1);
                    // Each post goes before the current last option, so the last built-in option
                    // stays last and posts keep server order. For example, with [A, B], P1 is
                    // inserted at index 1 giving [A, P1, B], then P2 at index 2 giving [A, P1, P2,
                    // B]. If the list starts empty, the index is 0 each time and the posts end up
                    // reversed.
                    optionList.add(index, postBean.toSimpleChoosedBean());
                }
            }
        });
    }

    /**
     * Rebuilds the full request on each call from the current filters, page and date, so callers
     * only change that state and then call this.
     */
    private void loadTalents() {

        HashMap map = SignUtils.createParams();

        map.putAll(buildFilterParams());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("organId", AppUtils.getOrganId2());
        // secret is computed once every other entry is in the map; removeEmptyEntries then
        // receives the signed map, in which entryState and position are still null until an option
        // is picked.
        map.put("secret", SignUtils.sign(map));

        DisplayUtils.removeEmptyEntries(map);

        // PageTransformer is given the adapter, the page number and the state layout for this
        // request; DefaultObserver is given the same state layout.
        session.listPersonnel(map).compose(new PageTransformer<ArrayList<PersonnelBean>>(talentAdapter, pageNo, mStateLayout)).subscribe(new DefaultObserver<ArrayList<PersonnelBean>>(activity, mStateLayout));
    }

    protected void buildFilterOptions() {

        // Each entry of R.array.talent_state is the name of another array resource, found by name
        // with getIdentifier, and one option list is built from each named array.
        String[] filterArray = getResources().getStringArray(R.array.talent_state);
        for (int index = 0; index < filterArray.length; index++) {
            String[] titleValues = getResources().getStringArray(getResources().getIdentifier(filterArray[index], "array", getPackageName()));
            ArrayList<SimpleChoosedBean> list = new ArrayList<>();
            for (int i = 0; i < titleValues.length; i++) {
                // Items are comma-separated: first the display value, then a flag that is set only
                // for the literal text true, then an optional third field that becomes the real
                // value. A two-field item yields a bean built without a third field.
                String[] split = titleValues[i].split(",");
                if (split.length > 2) {
                    list.add(new SimpleChoosedBean(split[0], TextUtils.equals(split[1], "true"), split[2]));
                } else {
                    list.add(new SimpleChoosedBean(split[0], TextUtils.equals(split[1], "true")));
                }
            }
            filterOptions.add(list);
        }
    }

    private void initFilterList() {
        mRvState.setLayoutManager(new LinearLayoutManager(activity));

        stateAdapter = new BaseQuickAdapter<SimpleChoosedBean, BaseViewHolder>(R.layout.recycler_hosp_choose_state) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleChoosedBean item) {
                helper.setText(R.id.tv_value, item.getValue());
                // Chosen rows are green with the check icon shown; the others are gray with the
                // icon hidden.
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());

                // The first row has no divider above it.
                helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != 0);
            }
        };
        mRvState.setAdapter(stateAdapter);

        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SimpleChoosedBean> data = stateAdapter.getData();
                // Makes the choice single-select: every other chosen row is cleared and the
                // clicked one is set. For example, clicking row 2 while row 0 was chosen leaves
                // only row 2 chosen.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoosed() && i != position) {
                        data.get(i).setChoosed(false);
                    } else if (i == position) {
                        data.get(i).setChoosed(true);
                    }
                }
                filterTitles[selectedFilter].setText(data.get(position).getValue());

                // applyFilterOption reads selectedFilter, so it must run before toggleFilter.
                // Passed the open filter, toggleFilter sets selectedFilter to -1 and closes the
                // panel.
                applyFilterOption(position);

                toggleFilter(selectedFilter);
            }
        });
    }

    /**
     * applicationTime always carries the date text, while entryState and position may be null.
     */
    private HashMap buildFilterParams() {
        HashMap params = new HashMap();
        params.put("applicationTime", mTvDate.getText().toString());
        params.put("entryState", entryState);
        params.put("position",position);

        return params;
    }

    //设置选项值
    protected void applyFilterOption(int position) {

        ArrayList<SimpleChoosedBean> list = filterOptions.get(selectedFilter);

        switch (selectedFilter) {

            case 0:
                // Stores the option's realValue, not its display text.
                entryState = list.get(position).getRealValue();
                break;
            case 1:
                // The this. prefix is needed because the parameter named position hides the field.
                this.position = list.get(position).getRealValue();
                break;
        }

        reloadFirstPage();
    }

    //切换选项筛选视图显示方式
    protected void toggleFilter(int filter) {

        // First resets the title background, underline view and arrow of the panel that was open
        // before.
        if (selectedFilter != -1) {
            //上一次的选中改为不选中
            filterTitles[selectedFilter].setBackgroundResource(R.drawable.bg_gray_corner_5);
            filterViews[selectedFilter].setVisibility(View.INVISIBLE);
            filterArrows[selectedFilter].setImageResource(R.mipmap.ic_little_tria_down);
        }

        // Opening the same filter again closes it. With selectedFilter 0, toggleFilter(0) resets
        // the visuals, sets -1 and hides the overlay, while toggleFilter(1) resets filter 0 and
        // opens filter 1. Called with -1 when nothing is open, it keeps the overlay hidden.
        if (selectedFilter == filter) {
            selectedFilter = -1;
            mVState.setVisibility(View.GONE);
        } else {
            selectedFilter = filter;
            mVState.setVisibility(View.VISIBLE);

            // Hands the adapter the filter's own list, so selection changes persist in
            // filterOptions.
            stateAdapter.setNewData(filterOptions.get(filter));

            filterTitles[filter].setBackgroundResource(R.drawable.bg_gray_corner_5_top);
            filterViews[filter].setVisibility(View.VISIBLE);
            filterArrows[filter].setImageResource(R.mipmap.ic_little_tria_up);
        }
    }

    /**
     * Filter, date, rejection and event changes all come through here, so results restart at page
     * 1.
     */
    private void reloadFirstPage() {
        pageNo = 1;
        loadTalents();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.ll_choose_date, R.id.ll_filter_state_f, R.id.ll_filter_state_s, R.id.v_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                ScancodeDialogFragment.showScancodeDialog(activity, String.format(UrlConstants.REGISTRATION_URL, AppUtils.getOrganId2(), AppUtils.getOrganName2(), AppUtils.getOrganLogo2()));
                break;
            case R.id.ll_choose_date:
                // The date TextView is passed to show and comes back as v in onTimeSelect, where
                // it is cast and given the new text.
                getDatePicker().show(mTvDate);
                break;
            case R.id.ll_filter_state_f:
                toggleFilter(0);
                break;
            case R.id.ll_filter_state_s:
                toggleFilter(1);
                break;
            case R.id.v_state:
                // Tapping the overlay closes the open panel, because toggleFilter with the current
                // index closes it.
                toggleFilter(selectedFilter);
                break;
        }
    }


    public TimePickerView getDatePicker() {
        // Built once and reused; only the year, month and day wheels are shown.
        if (datePicker == null) {

            datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The yyyy-MM-dd text written here is what buildFilterParams later sends as
                    // applicationTime.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = formatter.format(date);
                    ((TextView) v).setText(dateString);

                    //重新加载数据
                    reloadFirstPage();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return datePicker;
    }


    private void showRejectDialog(int userId) {
        EditTextDialog dialog = new EditTextDialog(activity);
        dialog.setHint("请输入拒绝原因").setTitle("该应聘者已拒绝入职？").setNegativeText("取消").setListener(new EditTextDialog.OnEditConfirmListener() {
            @Override
            public void onConfirm(String content) {
                // An empty reason shows a toast and keeps the dialog open; only a non-empty reason
                // dismisses it and sends the rejection.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入拒绝原因");
                } else {
                    dialog.dismiss();
                    rejectApplicant(userId, content);
                }
            }

            @Override
            public void onPositiveClick() {

            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }


    private void rejectApplicant(int userId, String noEntryReason) {

        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(userId));
        // Sets the applicant's employmentState to R and stores the reason typed in the dialog.
        map.put("employmentState", "R");
        map.put("noEntryReason", noEntryReason);
        map.put("organId", AppUtils.getOrganId2());
        map.put("secret", SignUtils.sign(map));

        session.savePersonnel(map).compose(new SaveTransformer()).subscribe(new DefaultObserver<String>(activity) {
            @Override
            public void onNext(String s) {
                handleRejectResult(s);
            }

            private void handleRejectResult(String s) {
                // Reloading from page 1 brings the row back showing its new state.
                reloadFirstPage();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so TalentPoolChangedEvents reach only a live
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread so the reload can touch the views; any TalentPoolChangedEvent
     * restarts the list at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalentPoolEvent(TalentPoolChangedEvent event) {
        reloadFirstPage();
    }
}
