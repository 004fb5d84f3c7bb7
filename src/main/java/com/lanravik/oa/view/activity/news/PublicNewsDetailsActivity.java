/*
 * Shows a web page inside the screen using an AgentWeb view attached to mLlDetails. When the type
 * extra is "news" the URL loads at once. For any other type, the title shows the type, a history
 * button appears, and the page loads only after a signed approval-flow request for historyId
 * returns code 1. In every case where a page is loaded, a JsBridge is registered as "android" so
 * the page can close the activity. Key events and pause, resume and destroy calls are passed on to
 * AgentWeb when it exists, and any pending approval request is disposed on destroy.
 */
package com.lanravik.oa.view.activity.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.ApplyHistoryActivity;
import com.just.agentweb.AgentWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 消息详情页
 */
public class PublicNewsDetailsActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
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
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.ll_details)
    LinearLayout mLlDetails;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Intent keys shared by the start methods, which write them, and initData, which reads them.
     */
    public static String EXTRA_NEWS_URL = "NEWS_URL";
    public static String EXTRA_TYPE = "TYPE";
    public static String EXTRA_NEWS_TITLE = "NEWS_TITLE";

    /**
     * Carries the approval design id; it is read only as an int, with 0 when the extra is absent.
     */
    public static String EXTRA_HISTORY_ID = "HISTORY_ID";


    private String newsUrl;
    private String newsTitle;
    private String type;
    /**
     * Sent as approveDesignId and passed on to the history screen; it stays 0 when the
     * three-argument start is used.
     */
    private int historyId;


    /**
     * Remains null until a page is loaded, which is why every lifecycle and key method checks for
     * null first.
     */
    private AgentWeb agentWeb;

    /**
     * Holds the pending approval request so onDestroy can cancel it.
     */
    private Disposable approveDisposable;


    @Override
    public int getLayoutId() {
        return R.layout.activity_public_news_details;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams mVTitleBarLP = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer is sized to the status bar height, so the title bar sits just below it.
        mVTitleBarLP.height =  com.lanravik.oa.utils.AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mVTitleBarLP);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        newsUrl = getIntent().getStringExtra(EXTRA_NEWS_URL);
        Log.e("流程申请的url",newsUrl);
        newsTitle = getIntent().getStringExtra(EXTRA_NEWS_TITLE);

        type = getIntent().getStringExtra(EXTRA_TYPE);

        // Both start methods put a type, but only the four-argument one puts a history id;
        // otherwise this defaults to 0.
        historyId = getIntent().getIntExtra(EXTRA_HISTORY_ID,0);

        // TextUtils.equals is null-safe, so a null type takes the approval branch, just like any
        // other non-"news" value.
        if(TextUtils.equals(type,"news")){
            mTvTitleName.setText("详情");
            agentWeb = AgentWeb.with(activity)
                    .setAgentWebParent(mLlDetails, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .defaultProgressBarColor()
                    .createAgentWeb()
                    .ready()
                    .go(newsUrl);

            // Page script reaches the bridge under the name "android", so calling its back()
            // closes this activity.
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, activity));
        }else {
            // For approval pages, the type string itself becomes the title.
            mTvTitleName.setText(type);
           showViews(mTvRightButton);
           mTvRightButton.setText("历史");

            // In this branch the page is not loaded here; it waits for the server's answer in
            // handleApproveDetail.
            loadApproveDetail();

        }

    }

    /**
     * Sends approveDesignId signed with secret, which is put last so the signature covers it. Work
     * runs on the io scheduler and results arrive on the main thread, so handleApproveDetail can
     * safely create views.
     */
    private void loadApproveDetail() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("approveDesignId",String.valueOf(historyId));
        params.put("secret", SignUtils.sign(params));
        session.requestApproveFlow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so onDestroy can dispose it if the activity closes before the
                        // response arrives.
                        approveDisposable = disposable;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleApproveDetail(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the screen only shows a toast and stays open with an
                        // empty page area.
                        showToast("网络不给力，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Shows the page only when the server accepts the request; otherwise reports the message and closes.
    private void handleApproveDetail(BaseBean baseBean) {
        // When handleTokenFailure returns true, nothing else runs here: no page is loaded and the
        // activity does not finish.
        if (!ApiException.handleTokenFailure(baseBean.getCode(),activity)) {
            // Code 1 is the only value that loads the page. Any other code, for example 0, shows
            // the server's message and closes the screen.
            if (baseBean.getCode() == 1) {
                agentWeb = AgentWeb.with(activity)
                        .setAgentWebParent(mLlDetails, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .defaultProgressBarColor()
                        .createAgentWeb()
                        .ready()
                        .go(newsUrl);

                agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, activity));
            } else {
                showToast(baseBean.getMsg());
                finish();
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_button:
                // Opens the history screen with the same type and historyId that drove this page.
                ApplyHistoryActivity.start(activity,type,historyId);
                break;
        }
    }

    /**
     * Leaves out the history id, so a non-"news" type here asks the server about approveDesignId
     * "0".
     */
    public static void start(Activity activity, String newsUrl,String type){
        Intent intent = new Intent(activity,PublicNewsDetailsActivity.class);
        intent.putExtra(EXTRA_NEWS_URL,newsUrl);
        intent.putExtra(EXTRA_TYPE,type);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String newsUrl,String type,int historyId){
        Intent intent = new Intent(activity,PublicNewsDetailsActivity.class);
        intent.putExtra(EXTRA_NEWS_URL,newsUrl);
        intent.putExtra(EXTRA_TYPE,type);
        intent.putExtra(EXTRA_HISTORY_ID,historyId);
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb consumes the key and returns true, the activity does not see it; only
        // unconsumed keys reach the default handling, such as finishing on back.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause, and it is resumed before
        // onResume below.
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
        // Cancelling the pending request stops its callbacks from loading a page or finishing an
        // activity that is already being destroyed.
        if (approveDisposable != null) {
            approveDisposable.dispose();
        }
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }


    /**
     * An inner, non-static class, so back() can call this activity's finish() directly.
     */
    public class JsBridge {

        private AgentWeb agentWeb;

        private Context context;

        private Handler handler = new Handler(Looper.getMainLooper());

        public JsBridge(AgentWeb agentWeb, Context context) {
            this.agentWeb = agentWeb;
            this.context = context;
        }

        @JavascriptInterface
        public void back(){
            finish();
        }

    }
}
