/*
 * Shows the details of one mailbox letter, chosen by an integer id passed in the launching intent.
 * initData reads that id, and initListener sends it in a signed request through SimpleTransformer.
 * The observer fills the name, time, department and content views from the returned
 * MailboxDetailsBean. Leaving through the back control also posts an EventBus event.
 */
package com.lanravik.oa.view.activity.mine.newMine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.MailboxDetailsClosedEvent;
import com.lanravik.oa.model.news.MailboxDetailsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.HashMap;

public class MailboxDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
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
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * The intent extra key for the letter id. start writes it and initData reads it, so both must
     * use this same key.
     */
    public static String EXTRA_MAILBOX_ID = "MAILBOX_ID";
    /**
     * Set only by initData. It stays 0 when the extra is missing, and then the request is sent
     * with id "0".
     */
    private int mailboxId;

    /**
     * Holds the last bean received from the server and stays null until the first response
     * arrives.
     */
    private MailboxDetailsBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mailbox_details;
    }

    @Override
    public void initView() {
        // Sizes the status bar spacer and reapplies its params. The cast requires the spacer's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("信件详情");
    }

    @Override
    public void initData() {
        // getIntExtra returns the default 0 when the extra is missing or is not an int.
        mailboxId = getIntent().getIntExtra(EXTRA_MAILBOX_ID, 0);
    }

    @Override
    protected void initListener() {
        // Sends only the id plus a secret computed from the map after the id is put. mailboxId
        // must already be set by initData for the right letter to be requested.
        HashMap<String, String> hashMap = SignUtils.createParams();
        hashMap.put("id", String.valueOf(mailboxId));
        hashMap.put("secret", SignUtils.sign(hashMap));
        session.getHotLineById(hashMap)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {

                    // Casts the value to MailboxDetailsBean, which throws ClassCastException for
                    // any other type.
                    @Override
                    public void onNext(Object o) {
                        showDetails((MailboxDetailsBean) o);
                    }

                    // Passes the bean to DefaultObserver's onNext first, then stores it in mBean
                    // and fills the views from it.
                    public void showDetails(MailboxDetailsBean bean) {
                        super.onNext(bean);
                        mBean = bean;
                        // Short name shows only the last two characters
                        if (!TextUtils.isEmpty(mBean.getStaffName()) && mBean.getStaffName().length() >= 2) {
                            // Takes the last two chars: "ABCD" has length 4, so substring(2, 4)
                            // gives "CD". A one-character, empty or null name fails the check
                            // above and is shown as it is.
                            mTvName.setText(mBean.getStaffName().substring(mBean.getStaffName().length() - 2, mBean.getStaffName().length()));
                        } else {
                            mTvName.setText(mBean.getStaffName());
                        }
                        // The full name is set without any check, so a null name leaves the view
                        // empty.
                        mTvFullName.setText(mBean.getStaffName());
                        mTvTime.setText(mBean.getCreateDate());
                        mTvDepartment.setText(mBean.getDeptName());
                        mTvContent.setText(mBean.getHotContent());

                    }
                });
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The MailboxDetailsClosedEvent is posted on this click path only, before finish().
                org.greenrobot.eventbus.EventBus.getDefault().post(new MailboxDetailsClosedEvent());
                finish();
                break;
        }
    }

    /**
     * Launches the details for letter mResultId by storing it under EXTRA_MAILBOX_ID, the key
     * initData reads back.
     */
    public static void start(Activity activity, int mResultId) {
        Intent intent = new Intent(activity, MailboxDetailsActivity.class);
        intent.putExtra(EXTRA_MAILBOX_ID,mResultId);
        activity.startActivity(intent);
    }
}
