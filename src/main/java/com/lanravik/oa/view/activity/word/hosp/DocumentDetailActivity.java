/*
 * Shows one medical document passed in the launching intent and lets the user either push it or
 * sign it. initView reads the bean, and showDocument chooses the display: an image for isSignature
 * 0, otherwise a web page at the organ sign URL, and then sets up the button. The button either
 * calls pushDocument or, once storage permission is granted, opens a hand-sign dialog. The
 * dialog's saved file comes back through onSignatureSaved, which uploads the image, saves the
 * signature against the document, redraws with the returned bean and posts a KindHolder event so
 * document lists reload.
 */
package com.lanravik.oa.view.activity.word.hosp;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.KindHolder;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.MedicalDocumentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.dialog.HandSignDialog;
import com.just.agentweb.AgentWeb;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 病历单详情
 */
@RuntimePermissions
public class DocumentDetailActivity extends BaseActivity implements HandSignDialog.OnSignatureSavedListener {


    private static final String PARAM_DOCUMENT_BEAN_KEY = "PARAM_DOCUMENT_BEAN";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;

    @BindView(R.id.iv_document)
    ImageView mIvDocument;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.ll_document)
    LinearLayout mLlDocument;

    private MedicalDocumentBean document;
    private AgentWeb agentWeb;

    /**
     * The bean travels as a Parcelable extra, so MedicalDocumentBean must stay Parcelable and
     * initView must read it under the same key.
     */
    public static void start(Activity activity, MedicalDocumentBean bean) {
        Intent intent = new Intent(activity, DocumentDetailActivity.class);
        intent.putExtra(PARAM_DOCUMENT_BEAN_KEY, bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_detail;
    }

    @Override
    public void initView() {
        document = getIntent().getParcelableExtra(PARAM_DOCUMENT_BEAN_KEY);
        showViews(ivBack);
        tvTitleName.setText(document.getDocumentName());
        //设置标题栏
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        // The title-bar view's height is set to the status bar height, with a white background.
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showDocument();


    }

    private void showDocument() {
        // isSignature 0 shows a static image of documentUrl; any other value loads organSignUrl in
        // a web view inside mLlDocument.
        if (document.getIsSignature() == 0) {
            ImageLoader.loadImage(document.getDocumentUrl(), mIvDocument);
        } else {

            hideViews(mIvDocument);
            showViews(mLlDocument);

            // showDocument runs again after signing, so any earlier web view is removed from the
            // container and destroyed first, leaving only one page in mLlDocument.
            if (agentWeb != null) {
                mLlDocument.removeView((View) agentWeb.getWebCreator().get().getParent());
                agentWeb.getWebLifeCycle().onDestroy();
            }
            // The -1, -1 layout params mean MATCH_PARENT for both width and height.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLlDocument, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()// 使用默认进度条
                    .defaultProgressBarColor() // 使用默认进度条颜色
                    .createAgentWeb()
                    .ready()
                    .go(document.getOrganSignUrl());
        }
        // The button shows only for type 1. State 0 relabels it to push, state 2 (the customer
        // has signed) to sign, state 1 hides it, and other values leave the layout's default.
        if (document.getMedicalDocumentType() == 1) {
            switch (document.getIsSignature()) {
                case 0:
                    mBtSave.setText("推送");
                    break;
                case 1:
                    hideViews(mBtSave);
                    break;
                case 2:
                    mBtSave.setText("签字");
                    break;

            }
        } else {
            hideViews(mBtSave);
        }


    }


    @OnClick({R.id.iv_back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                onSaveClicked();
                break;


        }
    }

    private void onSaveClicked() {
        // Only states 0 and 2 do anything here; showDocument hides the button for state 1 and for
        // documents not of type 1.
        switch (document.getIsSignature()) {
            case 0:
                pushDocument();
                break;
            case 2:
                // StoragePermission checks the storage permissions before
                // showHandSignDialog runs.
                StoragePermission.requestStorage(this);
                break;

        }

    }

    private void pushDocument() {
        HashMap<String, String> maps = SignUtils.createParams();
        // userType is fixed at 2 and the ids come from the document; the returned string is used
        // only to trigger the success toast.
        maps.put("id", document.getId());
        maps.put("userId", String.valueOf(document.getCustomerPeopleId()));
        maps.put("contractId", String.valueOf(document.getContractId()));
        maps.put("userType", String.valueOf(2));
        maps.put("secret", SignUtils.sign(maps));
        session.getMedicContractUrl(maps)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object bean) {
                        onPushed((String) bean);

                    }

                    public void onPushed(String s) {
                        DocumentDetailActivity.this.showToast("推送成功");
                    }
                });

    }

    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    void showHandSignDialog() {
        // Reached only through StoragePermission once both storage permissions are granted; the
        // dialog reports back through onSignatureSaved.
        new HandSignDialog(activity).show(getFragmentManager(), "handSignFragment");

    }

    @OnPermissionDenied({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    void onStoragePermissionDenied() {
        showToast("您拒绝了文件读写权限，无法签字");
    }

    @OnShowRationale({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    void onStoragePermissionRationale(PermissionRequest request) {
        // The rationale step goes straight on to the system prompt without first showing an
        // explanation.
        request.proceed();
    }


    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    void onStoragePermissionNeverAsk() {
        CommonUtil.showPermissionDialog(activity, "开启文件读写权限，才可签字哦。是否到设置中开启");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets StoragePermission call showHandSignDialog or one of the
        // denial handlers.
        StoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSignatureSaved(final File file) {
        // A null file means the dialog could not save the signature, so nothing is uploaded.
        if (file == null) {
            showToast("手签文件保存失败，请开启读取文件权限");
        } else {
            HashMap<String, RequestBody> params = SignUtils.createPartParams();
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
            // The upload's data becomes the signature URL in the second request, so the save
            // starts only after the upload succeeds; an error from either step reaches the one
            // DefaultObserver.
            session.uploadHisImage(params, body)
                    .flatMap(new Function<BaseBean<String>, ObservableSource<BaseBean<MedicalDocumentBean>>>() {
                        @Override
                        public ObservableSource<BaseBean<MedicalDocumentBean>> apply(BaseBean<String> bean) throws Exception {
                            HashMap<String, String> maps = SignUtils.createParams();
                            maps.put("id", document.getId());
                            maps.put("documentUrl", document.getDocumentUrl());
                            maps.put("siganUrl", bean.getData());
                            maps.put("secret", SignUtils.sign(maps));
                            return session.saveDoctorSignature(maps);
                        }
                    })
                    .compose(new SimpleTransformer())
                    .subscribe(new DefaultObserver(activity) {
                        @Override
                        public void onNext(Object bean) {
                            onSigned((MedicalDocumentBean) bean);

                        }

                        public void onSigned(MedicalDocumentBean bean) {
                            DocumentDetailActivity.this.showToast("签字成功");
                            // A null bean keeps the current document and view. The event is posted
                            // either way.
                            if (bean != null) {
                                document = bean;
                                showDocument();
                            }
                            postSignedEvent();
                        }
                    });
        }

    }

    private void postSignedEvent() {
        // KindHolder(1) reaches DocNormalFragment.onCreateAppointment, which reloads the document
        // list.
        EventBus.getDefault().post(new KindHolder(1));
    }
}
