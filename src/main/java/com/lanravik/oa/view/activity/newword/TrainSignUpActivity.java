/*
 * Lists trainings the user has not joined, page by page, and lets the user sign up for one or open
 * its detail page. initData wires the list adapter: a sign-up button tap asks for confirmation and
 * then sends a signed save request, a row tap opens a web page for that training, load-more
 * increments pageNo and pull-to-refresh resets it to 1, and both then call initListener to request
 * the page given by pageNo and pageSize. ListPageTransformer gets the adapter, page number and
 * state layout with each page request. signUpTrainId is shared state that every tap writes before
 * the dialog or web page reads it; a result code 1 for request code 1 reloads from the first page.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.model.MyTrainBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.TrainSignUpAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

/**
 * 培训报名界面
 */
public class TrainSignUpActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.rv)
    RecyclerView mRvTrain;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Created in initData and handed to ListPageTransformer on each page request.
     */
    private TrainSignUpAdapter adapter;

    private SoundPool soundPool;
    private int soundId;

    /**
     * Id of the last tapped row; written by both item listeners and read by signUp and the detail
     * launch.
     */
    private int signUpTrainId;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TrainSignUpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @RequiresApi(api = 21)
    @Override
    public void initView() {
        // The status-bar spacer takes the status bar's height; the cast requires its parent to be
        // a LinearLayout.
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        parms.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(parms);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // 设置固定值
        mIvBack.setVisibility(View.VISIBLE);
        // Fixed title text for this screen.
        mTvTitleName.setText("\u57f9\u8bad\u62a5\u540d");
    }

    @Override
    public void initData() {
        mRvTrain.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TrainSignUpAdapter();
        mRvTrain.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before the switch, so any child tap records it even when it is
                // not the sign-up button.
                signUpTrainId = TrainSignUpActivity.this.adapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_my_sign_up: // 我要报名
                        showSignUpDialog();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查看培训详情
                signUpTrainId = TrainSignUpActivity.this.adapter.getData().get(position).getId();
                // The detail URL fills TRAIN_INFO_URL's format specifiers with the training id and
                // the token; the screen is opened for a result that onActivityResult handles.
                NewWebViewActivity.startForResult(activity, "NoSignUp", signUpTrainId,
                        String.format(UrlConstants.TRAIN_INFO_URL, signUpTrainId, AppUtils.getToken2()), "\u57f9\u8bad\u8be6\u60c5");
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The incremented page number is what initListener sends as pageNum.
                TrainSignUpActivity.this.pageNo++;
                initListener();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 before requesting.
                TrainSignUpActivity.this.pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    /**
     * Only the positive button calls signUp; both buttons dismiss the dialog.
     */
    private void showSignUpDialog() {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("\u63d0\u793a").setTitle("\u786e\u5b9a\u62a5\u540d?").setNegativeText("\u53d6\u6d88")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        signUp();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void signUp() {
        // Signed like the list request: plain params first, then secret computed over them and
        // added last.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(signUpTrainId));
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        map.put("secret", SignUtils.sign(map));
        session.saveTrain(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The save result is cast to String and passed on to ListObserver's own
                        // onNext.
                        handleSignUp((String) o);
                    }

                    public void handleSignUp(String result) {
                        super.onNext(result);
                    }
                });
    }

    @Override
    protected void initListener() {
        // pageNum and pageSize come from the activity's paging state, so load-more and refresh
        // control which page this fetches.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        map.put("isAttend", "N"); // N-未参与
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        // DefaultObserver also receives the state layout, the same one given to the transformer.
        session.listTrain(map)
                .compose(new ListPageTransformer<MyTrainBean>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 reloads from page 1; any other code is ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    pageNo = 1;
                    initListener();
                    break;
            }
        }
    }
}
