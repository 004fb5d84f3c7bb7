/*
 * Screen where a complaint or feedback is filed for a customer. A caller opens it through start
 * with the complaint object and customer id. The user picks one feedback type and one urgency
 * level from two three-column grids and types the content, and submit posts a signed parameter map
 * through the session. Selection state lives in the choice flags of the ComTypeBean lists that are
 * shared with the adapters, so the click handlers, the grids and submitComplaint all read the same
 * objects. On a successful save it posts a ComplaintChangedEvent and sets RESULT_OK for the
 * caller.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import com.lanravik.oa.event.ComplaintChangedEvent;
import com.lanravik.oa.model.newword.ComTypeBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.DensityUtils;
import com.lanravik.oa.utils.OptionDataUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ComTypeAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplaintContentActivity extends BaseActivity {
    /**
     * Extra keys shared by start and initView; the written and read keys must match or the fields
     * come back null.
     */
    private static final String KEY_COMPLAINT_OBJECT = "COMPLAINT_OBJECT";
    private static final String KEY_AUTHOR_ID = "AUTHOR_ID";
    private static final String KEY_CUST_ID = "CUST_ID";
    private static final String KEY_REGISTER_NAME = "REGISTER_NAME";
    /**
     * Passed to startActivityForResult, so the calling activity can match this screen's RESULT_OK
     * in onActivityResult.
     */
    public static final int REQUEST_CODE = 1002;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rv_com_type)
    RecyclerView mRvComType;
    @BindView(R.id.rv_level)
    RecyclerView mRvLevel;
    @BindView(R.id.et_complaint_content)
    EditText mEtComplaintContent;
    @BindView(R.id.tv_registrant)
    TextView mTvRegistrant;
    @BindView(R.id.tv_complaint_time)
    TextView mTvComplaintTime;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private List<ComTypeBean> comTypes = new ArrayList<>();
    private List<ComTypeBean> levels = new ArrayList<>();
    private ComTypeAdapter comTypeAdapter;
    private ComTypeAdapter levelAdapter;
    private String complaintObject;
    private String customerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_content;
    }

    @Override
    public void initView() {
        // The cast assumes the spacer's parent is a LinearLayout; setting its height to the status
        // bar height pushes the title row below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showViews(mIvBack);
        mTvTitleName.setText("反馈内容");
        // A missing extra reads back as null and is then put into the submit map as a null value.
        complaintObject = getIntent().getStringExtra(KEY_COMPLAINT_OBJECT);
        customerId = getIntent().getStringExtra(KEY_CUST_ID);
        mTvRegistrant.setText(AppUtils.getUsername2());
        // Registrant and time are display only; submitComplaint sends neither, and the author
        // value comes from getStaffOrUserId instead.
        mTvComplaintTime.setText(DateUtil.nowDate());

    }

    @Override
    public void initData() {
        // Replaces the empty initial lists; these same list objects go to the adapters below, so
        // flags changed in the update methods are what the grids render.
        comTypes = OptionDataUtil.getFeedbackTypes();
        levels = OptionDataUtil.getUrgencyLevels();

        mRvComType.setLayoutManager(new GridLayoutManager(activity, 3));
        // Only the type grid gets spacing decoration: three columns with an 18 dp gap converted to
        // pixels.
        mRvComType.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(activity, 18.0F), false));
        comTypeAdapter = new ComTypeAdapter();
        mRvComType.setAdapter(comTypeAdapter);
        comTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateComTypeChoice(position);
            }
        });
        comTypeAdapter.setNewData(comTypes);
        mRvLevel.setLayoutManager(new GridLayoutManager(activity, 3));
        levelAdapter = new ComTypeAdapter();
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateLevelChoice(position);
            }
        });
        mRvLevel.setAdapter(levelAdapter);
        levelAdapter.setNewData(levels);

    }

    /**
     * Single-choice selection: clears every flag, then sets the tapped one, e.g. tapping position
     * 2 after position 0 leaves only item 2 chosen; notifyDataSetChanged redraws all cells because
     * two of them change.
     */
    private void updateLevelChoice(int position) {
        for (ComTypeBean bean : levels) {
            bean.setChoice(false);
        }
        levels.get(position).setChoice(true);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Same single-choice rule as the level grid; position comes from the adapter click, so it
     * indexes the list the adapter was given.
     */
    private void updateComTypeChoice(int position) {
        for (ComTypeBean bean : comTypes) {
            bean.setChoice(false);
        }
        comTypes.get(position).setChoice(true);
        comTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the screen for a result; the two extras become complaintObject and customerId in
     * initView.
     */
    public static void start(Activity activity, String complaintObject, String customerId) {
        Intent intent = new Intent(activity, ComplaintContentActivity.class);
        intent.putExtra(KEY_COMPLAINT_OBJECT, complaintObject);
        intent.putExtra(KEY_CUST_ID, customerId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submitComplaint();
                break;
        }
    }

    /**
     * Builds the request in order: base params, organ, customer, object, selected type and level
     * codes, content and author, and then the secret. The signature is computed last over the
     * whole map, so it covers every field; a key put after it would not be covered.
     */
    private void submitComplaint() {
        HashMap<String,String> map = SignUtils.createParams();
        map.put("organId",AppUtils.getOrganId2());
        map.put("customerId",customerId);
        map.put("complaintObject",complaintObject);
        // If no type is chosen, complainType is simply absent; if several flags were set, the last
        // one in list order would overwrite the others.
        for (ComTypeBean bean : comTypes) {
            if(bean.isChoice()){
                map.put("complainType",String.valueOf(OptionDataUtil.feedbackTypeToCode(bean.getName())));
            }
        }
        for (ComTypeBean bean:levels){
            if(bean.isChoice()){
                map.put("criticalLevel",String.valueOf(OptionDataUtil.urgencyToCode(bean.getName())));
            }
        }
        map.put("complainContent" ,mEtComplaintContent.getText().toString());
        map.put("author" , AppUtils.getStaffOrUserId());
        map.put("secret" , SignUtils.sign(map));

        session.saveComplaint(map).compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true,"提交成功", true) {
                    @Override
                    public void onNext(Object result) {
                        // The result is cast to String, so a result of any other type throws
                        // ClassCastException here.
                        handleResult((String)result);
                    }

                    // Lets the base observer handle the result first, then notifies subscribers
                    // that complaints changed and marks the result OK; the activity is not
                    // finished here.
                    public void handleResult(String result) {
                        super.onNext(result);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ComplaintChangedEvent());
                        setResult(RESULT_OK);
                    }
                });
    }
}
