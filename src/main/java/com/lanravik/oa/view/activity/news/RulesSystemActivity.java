/*
 * Shows a rules or notice page in an embedded web view and collects a handwritten signature for
 * it, for three kinds of entry: a news list item, a list of items signed one after another, or a
 * relogin URL with an item id. initData reads the launch extras and builds the web view. Each of
 * the three loaders acts only when its extras are present, and loads its page and starts the
 * reading countdown on the signature button. Tapping that button asks for storage permission and
 * opens HandSignDialog; the saved image is uploaded before submitSignIn records the signature and
 * decides where to go next. isHandSigning, set by the loaders, changes how the back key behaves.
 */
package com.lanravik.oa.view.activity.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.RuleSignedEvent;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.model.news.SignInNewsBean;
import com.lanravik.oa.network.baseobserver.BaseDataObserver;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.CountdownTextTimer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.widget.dialog.HandSignDialog;
import com.just.agentweb.AgentWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RulesSystemActivity extends BaseActivity implements HandSignDialog.OnSignatureSavedListener {

    /**
     * Created in initAgentWeb and null until initData runs, which is why the lifecycle overrides
     * check it.
     */
    private AgentWeb agentWeb;
    private String webUrl;

    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.tv_title_name) TextView mTvTitleName;
    @BindView(R.id.cb_choice) CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview) TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button) TextView mTvRightButton;
    @BindView(R.id.im_title_add) ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate) TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title) RelativeLayout mRlLayoutTitle;
    @BindView(R.id.v_title_bar) View mVTitleBar;
    @BindView(R.id.tv_cancel) TextView mTvCancel;
    @BindView(R.id.tv_autograph) TextView mTvAutograph;
    @BindView(R.id.ll_Scheduling) LinearLayout mLlScheduling;

    private NewsListBean newsListBean;
    /**
     * Server path of the uploaded signature image. The upload success callback sets it, and
     * submitSignIn sends it as imgPath.
     */
    private String uploadedImgPath;

    /**
     * When true, a successful signature opens MainActivity and closes this screen.
     */
    private boolean isLoginAutograph;
    private String reloginUrl;
    /**
     * Item id sent as infoId for the relogin entry, which has no bean or list to read an id from.
     */
    private int autographId;

    private ArrayList<SignInNewsBean> signInNewsList;
    private int newsId;
    /**
     * Position in signInNewsList of the item being read and signed; it advances only after a
     * successful save.
     */
    private int currentIndex = 0;
    /**
     * Reading time in seconds, multiplied by 1000 for the countdown; e.g. 15 gives a 15000 ms
     * countdown ticking every 1000 ms.
     */
    private int readTokinaga;
    /**
     * True while a required signature is pending. It makes the back key need a second press, and
     * then sends the task to the background instead of finishing.
     */
    private boolean isHandSigning = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero means there has
     * been none yet.
     */
    private long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules_system;
    }

    @Override
    public void initView() {
        //设置状态栏的高度
        LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the title bar spacer to the status bar height, so the title row sits below the
        // status bar.
        laParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(laParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // The back icon stays hidden unless the item turns out to be signed already, so an
        // unsigned page can't be left by tapping it.
        hideViews(mIvBack);
        mTvTitleName.setText("详情");
    }

    @Override
    public void initData() {
        // These extras are set only by startForLogin; for the other entries reloginUrl is null and
        // the numbers take their defaults.
        reloginUrl = getIntent().getStringExtra("againLoginUrl");
        isLoginAutograph = getIntent().getBooleanExtra("isLoginAutograph", false);
        readTokinaga = getIntent().getIntExtra("readTokinaga", 0);
        autographId = getIntent().getIntExtra("autographId",0);

        initAgentWeb();
    }

    private void initAgentWeb() {
        // Attaches the web view to mLlScheduling, filling it (-1 is MATCH_PARENT for both width
        // and height).
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLlScheduling, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()//使用默认进度条
                .defaultProgressBarColor() //使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go("");

        // The three loaders run in this order and each acts only if its extras exist. If several
        // apply, the page loaded last, by loadReloginUrl, is the one left showing.
        handleNewsListIntent();
        // Null unless the launcher passed a sign-in list, which is what loadFirstLoginUrl tests.
        signInNewsList = getIntent().getParcelableArrayListExtra("mSignInNewsBean");
        loadFirstLoginUrl();
        loadReloginUrl();
    }

    @Override
    protected void onPause() {
        // Forwards the activity's lifecycle to AgentWeb before the base class handles it; the null
        // check covers calls made before initData built it.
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
    /**
     * 处理列表传递的数据
     */
    private void handleNewsListIntent() {
        newsListBean = (NewsListBean) getIntent().getSerializableExtra("NewsListBean");
        if (newsListBean != null) {
            // Only items that need a signature (IsAutograph Y) change the UI. Not yet signed
            // (HasAutograph N) shows the signature button and persists the pending state; already
            // signed (Y) just restores the back icon.
            if (TextUtils.equals("Y", newsListBean.getIsAutograph())) {
                if (TextUtils.equals("N", newsListBean.getHasAutograph())) {
                    showViews(mTvAutograph);
                    isHandSigning = true;
                    // Written through SPUtils, so the pending signature id, reading time and flag
                    // are stored beyond this activity's lifetime.
                    SPUtils.getInstance().put("handSignId", newsListBean.getId());
                    SPUtils.getInstance().put("readTokinaga", newsListBean.getReadTokinaga());
                    SPUtils.getInstance().put("isHandSign", isHandSigning);
                } else if (TextUtils.equals("Y", newsListBean.getHasAutograph())) {
                    showViews(mIvBack);
                }
            }
            // The reading time comes from the bean even when no signature is needed, and replaces
            // the value read from the extra in initData.
            readTokinaga = newsListBean.getReadTokinaga();
            webUrl = getIntent().getStringExtra("newsUrl");
            Log.e("列表进入Url：", webUrl);
            // The cache is cleared before the list URL loads, so the page is fetched afresh rather
            // than taken from the cache.
            agentWeb.clearWebCache();
            agentWeb.getWebCreator().get().loadUrl(webUrl);
            // The countdown is given mTvAutograph and lasts readTokinaga seconds; e.g. 20 gives
            // 20000 ms in 1000 ms ticks.
            new CountdownTextTimer(readTokinaga * 1000, 1000, mTvAutograph).start();
        }
    }
    /**
     * 处理退到后台后重新进入的Url
     */
    private void loadReloginUrl() {
        // Only the relogin entry sets this URL, and its countdown uses readTokinaga from the
        // launch extra.
        if (!TextUtils.isEmpty(reloginUrl)) {
            showViews(mTvAutograph);
            Log.e("退到后台重新进入Url：", reloginUrl);
            agentWeb.getWebCreator().get().loadUrl(reloginUrl);
            new CountdownTextTimer(readTokinaga * 1000, 1000, mTvAutograph).start();
        }
    }
    /**
     * 加载签字列表中当前项的Url
     */
    private void loadFirstLoginUrl() {
        if (signInNewsList != null) {
            showViews(mTvAutograph);
            isHandSigning = true;
            // Reads the item at currentIndex. submitSignIn calls this method again after each
            // successful save with the index advanced, so the next item loads in the same web
            // view.
            readTokinaga = signInNewsList.get(currentIndex).getReadTokinaga();
            newsId = signInNewsList.get(currentIndex).getId();
            readTokinaga = signInNewsList.get(currentIndex).getReadTokinaga();
            // The first format argument carries the item id with the user id appended, e.g. id 12
            // and user u7 give 12&userId=u7; the second is the token.
            webUrl = String.format(UrlConstants.MESSAGE_URL,
                    newsId + "&userId=" + AppUtils.getStaffOrUserId(), AppUtils.getToken2());
            Log.e("首次登录url：", String.valueOf(newsId));
            agentWeb.getWebCreator().get().loadUrl(webUrl);
            new CountdownTextTimer(readTokinaga * 1000, 1000, mTvAutograph).start();
        }
    }
    @OnClick({R.id.iv_back, R.id.tv_autograph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_autograph:
                // Goes through the permissions helper generated for this class. It calls
                // showHandSignDialog once both storage permissions are granted, or one of the
                // callbacks below otherwise.
                RulesSystemActivityPermissions.requestStoragePermission(this);
                break;
        }
    }

    @permissions.dispatcher.NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void showHandSignDialog() {
        new HandSignDialog(activity).show(getFragmentManager(), "handSignFragment");
    }

    @permissions.dispatcher.OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void onShowRationale(PermissionRequest request) {
        // Goes straight on to the system prompt without showing an explanation first.
        request.proceed();
    }

    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        showToast("您拒绝了文件读写权限，无法签字");
    }

    @permissions.dispatcher.OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        // Both permissions were refused for good, so this offers a dialog leading to settings
        // instead of asking again.
        CommonUtil.showPermissionDialog(activity, "开启文件读写权限，才可签字哦。是否到设置中开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must be passed to the generated helper, or none of the permission callbacks
        // above would run after the system prompt.
        RulesSystemActivityPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSignatureSaved(File signFile) {
        // A null file means the dialog could not save the signature, which is reported here as
        // missing storage permission.
        if (signFile == null) {
            showToast("没有文件读写权限，请去设置中开启权限");
        } else {
            HashMap<String, RequestBody> params = SignUtils.createPartParams();
            MultipartBody.Part file = null;
            if (!TextUtils.isEmpty(signFile.toString())) {
                // The image goes in a multipart part named file, typed image/png, under the file's
                // own name.
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/png"), signFile);
                file = MultipartBody.Part.createFormData("file", signFile.getName(), requestFile);
            }
            // The upload runs on the IO scheduler and its result is observed on the main thread,
            // where the success path updates state and starts the save request.
            session.uploadHisImage(params, file)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseDataObserver<String>(activity) {
                        @Override
                        public void onSuccess(String imgPath) {
                            // The save needs the server path, so submitSignIn runs only after the
                            // upload has succeeded.
                            uploadedImgPath = imgPath;
                            submitSignIn();
                        }
                    });
        }
    }

    private void submitSignIn() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        // Each later block that applies overwrites infoId and readTokinaga, so the relogin values
        // win over the sign-in list, which wins over the news bean.
        if (newsListBean != null) {
            params.put("infoId", String.valueOf(newsListBean.getId()));
            params.put("readTokinaga", String.valueOf(newsListBean.getReadTokinaga()));
        }
        if (signInNewsList != null) {
            params.put("infoId", String.valueOf(signInNewsList.get(currentIndex).getId()));
            params.put("readTokinaga", String.valueOf(signInNewsList.get(currentIndex).getReadTokinaga()));
        }
        if (!TextUtils.isEmpty(reloginUrl)) {
            params.put("infoId", String.valueOf(autographId));
            params.put("readTokinaga", String.valueOf(readTokinaga));
        }
        params.put("imgPath", uploadedImgPath);
        // The secret is computed from the map as filled so far, so it must stay the last entry
        // added.
        params.put("secret", SignUtils.sign(params));

        session.saveAutograph(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        String result = (String) o;
                        super.onNext(result);
                        // Each entry type picks its own next step. For the sign-in list with 3
                        // items, saves at index 0 and 1 load the next item, and the save at index
                        // 2 opens MainActivity.
                        if (isLoginAutograph) {
                            isHandSigning = false;
                            SPUtils.getInstance().put("isHandSign", isHandSigning);
                            MainActivity.start(activity);
                            finish();
                        }
                        if (newsListBean != null) {
                            isHandSigning = false;
                            SPUtils.getInstance().put("isHandSign", isHandSigning);
                            // Posts RuleSignedEvent on the default EventBus, so any subscriber can
                            // react to the signing.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new RuleSignedEvent());
                            finish();
                        }
                        //逐条签字，全部完成后回到主页
                        if (signInNewsList != null) {
                            if (currentIndex < signInNewsList.size() - 1) {
                                currentIndex++;
                                loadFirstLoginUrl();
                            } else {
                                MainActivity.start(activity);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Entry from a news list: the bean drives handleNewsListIntent, and url is the page it loads.
     */
    public static void startForNews(Activity activity, String url, NewsListBean newsListBean) {
        Intent intent = new Intent(activity, RulesSystemActivity.class);
        intent.putExtra("NewsListBean", newsListBean);
        intent.putExtra("newsUrl", url);
        activity.startActivity(intent);
    }

    /**
     * Entry for the relogin case: url becomes reloginUrl, and autographId is sent as infoId when
     * saving.
     */
    public static void startForLogin(Activity activity, String url, int autographId, int readTokinaga, boolean isLoginAutograph) {
        Intent intent = new Intent(activity, RulesSystemActivity.class);
        intent.putExtra("againLoginUrl", url);
        intent.putExtra("autographId", autographId);
        intent.putExtra("readTokinaga", readTokinaga);
        intent.putExtra("isLoginAutograph", isLoginAutograph);
        activity.startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode!= KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }else{
            if (isHandSigning) {
                // Two-press rule while a signature is pending. A press at time t shows the toast
                // and records t; a press at t+1500 sends the task to the background without
                // finishing, while one at t+2500 only shows the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                }
            } else {
                finish();
            }
        }

        // Back is always consumed here, so the default back handling never runs.
        return true;
    }
}
