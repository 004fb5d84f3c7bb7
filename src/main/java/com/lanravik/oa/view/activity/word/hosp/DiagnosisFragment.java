/*
 * Shows one paged list of consultation records for the treatment state named by the PARAMS_TYPE
 * argument, and keeps that list current. initArguments picks the type. initData shows the
 * date-range bar only for TODAY_TYPE, fills both dates with today and calls loadData. loadData
 * builds a signed parameter map from the type, keyword, page fields and, for TODAY_TYPE, the two
 * date texts. Each page result goes through PageTransformer with the inherited adapter and state
 * layout, and its total is sent to the host DiagnosisActivityNew as the tab count for this type.
 * Bus events and the confirm button restart from page 1 and reload, while label events patch
 * matching rows in place.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ConsultRecordAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问诊记录
 */

public class DiagnosisFragment extends BaseHospFragment {
    /**
     * The four type values travel as PARAMS_TYPE and are turned into a treatmentState code by
     * DisplayUtils.getTypeCode; they also decide whether order numbers show and whether the date
     * bar appears.
     */
    public static final String WAITING_TRIAGE_TYPE = "TYPE_WAITING_TRIAGE";
    //等待分诊
    public static final String WAITING_RECEIVE_TYPE = "TYPE_WAITING_RECEIVE";
    //等待接诊
    public static final String ON_RECEIVE_TYPE = "TYPE_ON_RECEIVE";
    //接诊中
    public static final String TODAY_TYPE = "TYPE_TODAY";
    //今日处理
    public static final String PARAMS_TYPE_KEY = "PARAMS_TYPE";
    public static final String KEYWORD_KEY = "KEY_WORD";
    @BindView(R.id.v_choose_time)
    LinearLayout mVChooseTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * Stays waiting-triage only when no arguments are attached; initArguments overwrites it, with
     * null if the PARAMS_TYPE key is absent, since Bundle.get returns null for a missing key.
     */
    private String type = WAITING_TRIAGE_TYPE;
    //监诊类型
    private String keyWord = "";
    //关键字

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what makes the three @Subscribe methods below receive events; they all
        // run on the main thread because they touch the adapter and views.
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_hosp_diagnosis;
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (getArguments() != null) {
            type = (String) getArguments().get(PARAMS_TYPE_KEY);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initTimeViews();
        loadData();

    }

    private void initTimeViews() {
        // The date bar only matters for TODAY_TYPE, the one type whose request carries a reception
        // window.
        mVChooseTime.setVisibility(TextUtils.equals(type, TODAY_TYPE) ? View.VISIBLE : View.GONE);
        // Both dates start as today, so the first TODAY_TYPE request covers a single day;
        // validateTimeRange accepts a start equal to the end.
        mTvStartTime.setText(DateTimeUtil.formatDate(new Date()));
        mTvEndTime.setText(DateTimeUtil.formatDate(new Date()));

    }


    @Override
    protected void initAdapter() {
        adapter = new ConsultRecordAdapter(activity);

    }

    @Override
    public void loadData() {
        // createParams supplies the common fields, and SignUtils.sign is given the finished map,
        // so any business field must be put before the secret is computed or it is not part of
        // what sign receives.
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("organId", AppUtils.getOrganId2());
        maps.put("treatmentState", DisplayUtils.getTypeCode(type));
        maps.put("keyWord", keyWord);
        maps.put("pageNum", String.valueOf(pageIndex));
        maps.put("pageSize", String.valueOf(pageSize));
        // Only TODAY_TYPE sends the reception window, taken from the date texts as they are shown.
        if (TextUtils.equals(type, TODAY_TYPE)) {
            maps.put("receptionBeginTime", mTvStartTime.getText().toString());
            maps.put("receptionEndTime", mTvEndTime.getText().toString());
        }
        maps.put("secret", SignUtils.sign(maps));
        // Both waiting states (triage and receive) show queue order numbers; every other type
        // turns them off. The flag is set on each load because refreshFromArguments can change the
        // type.
        if (TextUtils.equals(type, WAITING_TRIAGE_TYPE) || TextUtils.equals(type, WAITING_RECEIVE_TYPE))
            ((ConsultRecordAdapter) adapter).setShowOrderNumber(true);
        else ((ConsultRecordAdapter) adapter).setShowOrderNumber(false);

        // PageTransformer receives the adapter, the current page index and the state layout to
        // fill the list. bindUntilEvent ends the subscription at DESTROY, so no result arrives
        // after the fragment is gone.
        session.listTreatRecordPage(maps)
                .compose(new PageTransformer(adapter, pageIndex, mStateLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object bean) {
                        onPagesLoaded((PagesBean<DiagnosisBean>) bean);

                    }

                    // Casts the host activity, so this fragment must only be attached to
                    // DiagnosisActivityNew; the server's total becomes the count shown for this
                    // type's tab.
                    public void onPagesLoaded(PagesBean<DiagnosisBean> bean) {
                        ((DiagnosisActivityNew) DiagnosisFragment.this.getActivity()).updateTabCount(type, bean.getTotal());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair message) {
        // Matches rows by comparing the customer id, as a string, with the event's first value and
        // replaces their tags with its second value. Every matching row is updated, not just the
        // first, and payload 1 lets the adapter rebind only part of the row.
        List<DiagnosisBean> datas = adapter.getData();
        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (TextUtils.equals(String.valueOf(datas.get(i).getCustId()), message.getFirst())) {
                    datas.get(i).setTags(message.getSecond());
                    adapter.notifyItemChanged(i, 1);

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(DiagnosisListChangedEvent event) {
        // Both list-change events restart from the first page before reloading.
        pageIndex = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(TreatmentChangedEvent event) {
        pageIndex = 1;
        loadData();
    }


    @OnClick({R.id.tv_confirm, R.id.v_end_time, R.id.v_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Only a valid range resets paging and reloads; otherwise validateTimeRange has
                // already shown a toast.
                if (validateTimeRange()) {
                    pageIndex = 1;
                    loadData();
                }
                break;
            case R.id.v_end_time:
                // Both date fields share one picker. The view passed to show comes back as v in
                // onTimeSelect, which is how the picked date lands in the right TextView.
                getTimePicker5().show(mTvEndTime);
                break;
            case R.id.v_start_time:
                getTimePicker5().show(mTvStartTime);
                break;


        }
    }

    /**
     * Checks that both texts are non-empty, then parses them and rejects only start > end, so a
     * start equal to the end passes.
     */
    private boolean validateTimeRange() {
        boolean result = false;
        String startTimeStr = mTvStartTime.getText().toString();
        String endTimeStr = mTvEndTime.getText().toString();
        if (TextUtils.isEmpty(startTimeStr)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(endTimeStr)) {
            showToast("请选择结束时间");
        } else {
            Date startTime = DateTimeUtil.parseDate(startTimeStr);
            Date endTime = DateTimeUtil.parseDate(endTimeStr);
            if (startTime.getTime() > endTime.getTime()) {
                showToast("开始时间需要小于结束时间，请重新选择");
            } else {
                result = true;
            }
        }
        return result;
    }

    private TimePickerView timePicker4;

    /**
     * Builds the picker on first use and reuses it afterwards. It shows year, month and day only,
     * and its listener writes the choice as yyyy-MM-dd into the tapped view.
     */
    public TimePickerView getTimePicker5() {
        if (timePicker4 == null) {
            timePicker4 = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
                    String str = format.format(date);
                    ((TextView) v).setText(str);
                }
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }

        return timePicker4;
    }

    /**
     * The caller must first store the keyword under the literal key "keyWord" and the type under
     * PARAMS_TYPE, and getArguments() must be non-null. Paging then restarts at 1 before the
     * reload.
     */
    public void refreshFromArguments() {
        keyWord = getArguments().getString("keyWord");
        type = getArguments().getString(PARAMS_TYPE_KEY);
        pageIndex = 1;
        loadData();
    }
}
