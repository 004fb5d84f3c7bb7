/*
 * Hosts a web page inside the screen, with an optional sign-up action for a training item. start
 * opens only a URL and title, while startForResult also passes a marker string and a training id.
 * The sign-up button appears only when the marker equals "NoSignUp". initView reads the extras and
 * sets up the title bar, initData loads the URL into an AgentWeb placed in the scheduling
 * container, and the pause, resume and destroy callbacks forward to AgentWeb's lifecycle. Tapping
 * sign-up posts a signed request, and on success the screen sets result code 1 for its caller.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;

/**
 * @desc 网页展示, 可报名培训
 */
public class NewWebViewActivity extends BaseActivity {

    private static final String URL_KEY = "PARAM_URL";
    private static final String TITLE_KEY = "PARAM_TITLE";
    /**
     * Marker passed by startForResult; only the exact string "NoSignUp" shows the sign-up button.
     */
    private static final String NO_SIGN_UP_KEY = "NO_SIGN_UP_TRAIN";
    private static final String TRAIN_ID_KEY = "TRAIN_ID";

    private String url;
    private String title;
    private String noSignUpTrain;
    /**
     * Training id sent as "id" in the sign-up request; it is 0 when the activity was opened
     * through start.
     */
    private int trainId;

    private AgentWeb agentWeb;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.ll_Scheduling)
    LinearLayout mLlScheduling;
    @BindView(R.id.tv_sign_up)
    TextView mTvSignUp;

    public static void start(Activity context, String url, String title) {
        Intent intent = new Intent(context, NewWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        Log.e("TAG", "url: " + url);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String noSignUp, int trainId, String url, String title) {
        Intent intent = new Intent(context, NewWebViewActivity.class);
        intent.putExtra(NO_SIGN_UP_KEY, noSignUp);
        intent.putExtra(TRAIN_ID_KEY, trainId);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        // The caller's onActivityResult receives request code 1 here, and a successful sign-up
        // also sets result code 1.
        context.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_scheduling_admin;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra(URL_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
        noSignUpTrain = getIntent().getStringExtra(NO_SIGN_UP_KEY);
        // Defaults to 0 when the extra is absent, as it is for start.
        trainId = getIntent().getIntExtra(TRAIN_ID_KEY, 0);

        // TextUtils.equals accepts null, so an intent from start, which carries no marker, simply
        // leaves the button hidden.
        if (TextUtils.equals(noSignUpTrain,"NoSignUp")) {
            showViews(mTvSignUp);
        }

        LinearLayout.LayoutParams meLinParam = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        meLinParam.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(meLinParam);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText(title);
    }

    @Override
    public void initData() {
        // Loads the url read in initView into a web view that fills mLlScheduling, using
        // AgentWeb's default progress indicator and colour.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlScheduling, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onPause() {
        // agentWeb stays null until initData has run, hence the null check in each lifecycle
        // callback.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_up:
                signUp();
                break;
        }
    }

    private void signUp() {
        HashMap<String, String> map = SignUtils.createParams();
        // Starts from SignUtils' base parameters, then adds the training id, the staff or user id
        // and the organisation id.
        map.put("id", String.valueOf(trainId));
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        // The signature is computed over the entries already in the map, so it must be added last;
        // any entry put after this line is not covered.
        map.put("secret", SignUtils.sign(map));

        session
                .saveTrain(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object result) {
                        onResult((String) result);
                    }

                    public void onResult(String str) {
                        // Lets ListObserver handle the string first, then marks the result for the
                        // caller; Android delivers that result only when this activity finishes.
                        super.onNext(str);
                        NewWebViewActivity.this.setResult(1);
                    }

                });

    }
}
