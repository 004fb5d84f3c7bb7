/*
 * Shows three work-reminder switches and keeps them in step with the server. initData loads the
 * user's reminder settings and sets each switch from its entry. Each switch's change listener,
 * registered in initView, sends a signed update carrying that switch's code and a Y or N state.
 * The type constants are sent as detailCode strings in updates and matched against the codes "1"
 * to "3" when settings load.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.RemindBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.SlideViewN;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkNotifyActivity extends BaseActivity {

    /**
     * These codes travel as detailCode: shift is 1, punch is 2 and copy is 3.
     */
    private static final int REMIND_SHIFT = 1;
    private static final int REMIND_PUNCH = 2;
    private static final int REMIND_COPY = 3;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.sv_shift_reminder)
    SlideViewN svShiftReminder;
    @BindView(R.id.sv_punch_sign)
    SlideViewN svPunchSign;
    @BindView(R.id.sv_copy_reminding)
    SlideViewN svCopyReminding;

    private static final String EXTRA_REMINDS = "PARAMS_REMINDS";

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_noitfy;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("工作提醒通知");

        // The cast requires the spacer's parent to be a LinearLayout.
        ViewGroup.LayoutParams params = vTitleBar.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Every toggle sends its own update at once; nothing is batched.
        svShiftReminder.setOnOpenChangedListener(new SlideViewN.OnOpenChangedListener() {
            @Override
            public void onOpenChanged(boolean opened) {
                updateRemind(REMIND_SHIFT, opened);
            }
        });

        svPunchSign.setOnOpenChangedListener(new SlideViewN.OnOpenChangedListener() {
            @Override
            public void onOpenChanged(boolean opened) {
                updateRemind(REMIND_PUNCH, opened);
            }
        });

        svCopyReminding.setOnOpenChangedListener(new SlideViewN.OnOpenChangedListener() {
            @Override
            public void onOpenChanged(boolean opened) {
                updateRemind(REMIND_COPY, opened);
            }
        });
    }

    @Override
    public void initData() {
        HashMap<String, String> paramMap = SignUtils.createParams();
        paramMap.put("userId", AppUtils.getStaffOrUserId());
        // The signature is added last so it covers userId.
        paramMap.put("secret", SignUtils.sign(paramMap));

        session.getRemindSettings(paramMap)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<ArrayList<RemindBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<RemindBean> remindList) {
                        onRemindsLoaded(remindList);
                    }

                    public void onRemindsLoaded(ArrayList<RemindBean> remindList) {
                        // A null list or one without exactly four entries leaves the switches at
                        // their layout state; a three-item list, for example, changes nothing.
                        if (null == remindList || remindList.size() != 4) {
                            return;
                        }

                        // Entries whose code is not 1, 2 or 3 are skipped.
                        for (RemindBean remind : remindList) {
                            String remindType = remind.getDetailCode();
                            if (TextUtils.equals(remindType, "1")) {
                                // Only "Y" opens the switch; any other state, including null,
                                // closes it.
                                svShiftReminder.setOpenAnimated(TextUtils.equals(remind.getState(), "Y"), true);
                            } else if (TextUtils.equals(remindType, "2")) {
                                svPunchSign.setOpenAnimated(TextUtils.equals(remind.getState(), "Y"), true);
                            } else if (TextUtils.equals(remindType, "3")) {
                                svCopyReminding.setOpenAnimated(TextUtils.equals(remind.getState(), "Y"), true);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Back is the only click bound here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void updateRemind(int remindType, boolean open) {
        HashMap<String, String> paramMap = SignUtils.createParams();
        paramMap.put("userId", AppUtils.getStaffOrUserId());
        paramMap.put("organId", AppUtils.getOrganId2());
        // For example, turning the punch switch on sends detailCode "2" with state "Y".
        paramMap.put("detailCode", String.valueOf(remindType));
        paramMap.put("state", open ? "Y" : "N");
        // Added last so the signature covers the fields above it.
        paramMap.put("secret", SignUtils.sign(paramMap));

        session.updateRemindSettings(paramMap)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                });
    }

    /**
     * Launched with startActivity, so no result comes back to the caller.
     */
    public static void start(Activity activity, ArrayList<RemindBean> remindList) {
        Intent intent = new Intent(activity, WorkNotifyActivity.class);
        intent.putExtra(EXTRA_REMINDS, remindList);
        activity.startActivity(intent);
    }
}
