/*
 * Lets the user name one picture and upload it as a document attached to a treatment status.
 * start() passes treatmentStatusId and documentType as extras, which initView reads back. The add
 * button opens a single-image picker, onActivityResult stores the compressed path and shows a
 * preview, and the delete button clears it. Save first checks that both the name and the picture
 * are present, uploads the image, then sends a second request carrying the returned URL. On
 * success it finishes the activity and posts a KindHolder holding documentType.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import com.luck.picture.lib.config.PictureConfig;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.event.KindHolder;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.SignUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadDocActivity extends PhotoSelectActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Extra keys shared by start() and initView; both sides must use the same constants.
     */
    private static final String TREATMENT_STATUS_ID_EXTRA = "PARAM_TREATMENT_STATUS_ID";
    private static final String DOCUMENT_TYPE_EXTRA = "PARAM_DOCUMENT_TYPE";
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_choice_picture)
    ImageView mIvChoicePic;
    @BindView(R.id.iv_delete_picture)
    ImageView mIvDeletePic;
    @BindView(R.id.iv_add_picture)
    ImageView mIvAddPic;
    private String treatmentStatusId;
    /**
     * Read in initView; it is 1 when the launching intent carries no such extra.
     */
    private int documentType;
    /**
     * Null or empty means no picture is chosen, and checkInput then blocks saving.
     */
    private String picturePath;
    @BindView(R.id.v_title_bar)
    View vTitleBar;

    public static void start(Activity activity, String treatmentStatusId, int documentType) {
        Intent intent = new Intent(activity, UploadDocActivity.class);
        intent.putExtra(TREATMENT_STATUS_ID_EXTRA, treatmentStatusId);
        intent.putExtra(DOCUMENT_TYPE_EXTRA, documentType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_doc;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("上传");
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the title bar sits below it; the cast
        // requires the spacer's parent to be a LinearLayout.
        params1.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params1);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        treatmentStatusId = getIntent().getStringExtra(TREATMENT_STATUS_ID_EXTRA);
        documentType = getIntent().getIntExtra(DOCUMENT_TYPE_EXTRA, 1);
    }

    @OnClick({R.id.bt_save, R.id.iv_add_picture, R.id.iv_back, R.id.iv_delete_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                if (checkInput()) {
                    //上传病历
                    uploadDocument();
                }
                break;
            case R.id.iv_add_picture:
                // Limits the picker to one image; onActivityResult relies on this and only reads
                // the first selected item.
                showPhotoSourceDialogMulti(false, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_picture:
                // Clearing the path makes checkInput reject saving until a new picture is picked.
                picturePath = null;
                updatePictureState(false);
                break;
        }
    }

    private boolean checkInput() {
        boolean isOk = false;
        // The name is checked before the picture, so only the first missing input triggers a
        // toast.
        if (TextUtils.isEmpty(mTvName.getText().toString())) {
            showToast("请输入名称");
        } else if (TextUtils.isEmpty(picturePath)) {
            showToast("请选择图片");
        } else {
            isOk = true;
        }
        return isOk;
    }

    private void uploadDocument() {
        File file = new File(picturePath);
        HashMap<String, RequestBody> params = SignUtils.createPartParams();
        // The file is always sent as image/jpg, whatever its actual format.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        session
                .uploadHisImage(params, part)
                .flatMap(new Function<BaseBean<String>, ObservableSource<BaseBean<String>>>() {
                    @Override
                    public ObservableSource<BaseBean<String>> apply(BaseBean<String> response) throws Exception {
                        HashMap<String, String> params = SignUtils.createParams();
                        params.put("treatmentStatusId", treatmentStatusId);
                        params.put("medicalDocumentType", String.valueOf(documentType));
                        params.put("documentName", mTvName.getText().toString());
                        params.put("documentUrl", response.getData());
                        params.put("author", AppUtils.getStaffOrUserId());
                        // Signed after all other params so every field is covered by the secret.
                        params.put("secret", SignUtils.sign(params));
                        return session.uploadMedicalDocExtras(params);
                    }
                })
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String data) {
                        // The activity finishes first, then a KindHolder carrying documentType is
                        // posted so subscribers can tell which document type changed.
                        finish();
                        EventBus.getDefault().post(new KindHolder(documentType));
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PictureConfig.CHOOSE_REQUEST with RESULT_OK is handled. The compressed path of the first
        // selected item becomes the picture.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Uses the compressed path of the first selected item; this assumes the picker
                    // returned at least one item.
                    picturePath = getSelectedMedia().get(0).getCompressPath();
                    ImageLoader.loadImage(picturePath, mIvChoicePic);
                    updatePictureState(true);
                    break;
            }
        }
    }

    /**
     * Shows either the preview together with its delete button, or only the add button, never both
     * states at once.
     */
    private void updatePictureState(boolean hasPic) {
        if (hasPic) {
            mIvChoicePic.setVisibility(View.VISIBLE);
            mIvDeletePic.setVisibility(View.VISIBLE);
            mIvAddPic.setVisibility(View.GONE);
        } else {
            mIvChoicePic.setVisibility(View.GONE);
            mIvDeletePic.setVisibility(View.GONE);
            mIvAddPic.setVisibility(View.VISIBLE);
        }
    }
}
