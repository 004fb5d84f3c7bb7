/*
 * Screen where one reviewer of an interview assessment (admin, department, division or chairman,
 * chosen by the OPINION_TYPE extra) either views an opinion that is already signed or writes and
 * signs a new one. initData reads the two extras and routes to one show* method. When the bean
 * already holds that role's signature URL, that method hides the editing views and shows the
 * stored text, signature image and, for three of the roles, the date and result. A new opinion
 * goes through onViewClicked's checks and a write-storage permission request via
 * PublicOpinionPermissions. uploadSignature then saves the pad as a PNG on white and uploads it,
 * and submitOpinion sends the role's fields to saveAssess and posts an event once the save
 * succeeds.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.InterviewAssessmentChangedEvent;
import com.lanravik.oa.model.newword.InterviewAssessmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.FileUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * describe 征询公共意见页
 */
@RuntimePermissions
public class PublicOpinionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The view fields below are assigned by PublicOpinionActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.ll_write_evaluate)
    LinearLayout mLlWriteEvaluate;
    @BindView(R.id.et_evaluate_content)
    EditText mEtEvaluateContent;
    @BindView(R.id.rb_employment)
    RadioButton mRbEmployment;
    @BindView(R.id.rb_stay_used)
    RadioButton mRbStayUsed;
    @BindView(R.id.rb_refuse)
    RadioButton mRbRefuse;
    @BindView(R.id.tv_sign_name)
    TextView mTvSignName;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.ll_final_opinion)
    LinearLayout mLlFinalOpinion;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.tv_opinion_people)
    TextView mTvOpinionPeople;
    @BindView(R.id.rg_opinion)
    RadioGroup mRgOpinion;
    @BindView(R.id.tv_Interview_time)
    TextView mTvInterviewTime;
    @BindView(R.id.sign_pad)
    SignaturePad mSignPad;
    @BindView(R.id.iv_sign_pic)
    ImageView mIvSignPic;


    /**
     * Role key from the intent. "admin", "department", "division" and "Chairman" select both the
     * display in initData and the field names in submitOpinion. Any other value gets a generic
     * title and submits no role fields. It must be non-null, because switching on a null String
     * throws NullPointerException.
     */
    private String opinionType;
    private static final String opinionTypeExtra = "OPINION_TYPE";
    private static final String assessmentBeanExtra = "INTERVIEW_ASSESSMENT_BEAN";
    /**
     * Read in every show* method and in submitOpinion, so the extra must be present for the four
     * known roles.
     */
    private InterviewAssessmentBean assessmentBean;
    /**
     * Result code "Y", "W" or "N", set by onCheckedChanged. It starts at "Y", so submitting
     * without touching the radio group sends "Y". The admin branch of submitOpinion never sends
     * it.
     */
    private String opinionResult = "Y";
    /**
     * Mirrors the pad's onSigned/onClear callbacks and is also reset by the clear button. Submit
     * refuses to continue while it is false.
     */
    private boolean hasSignature = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_opinion;
    }

    /**
     * Stretches the title bar spacer to the status bar height so the title sits below it, and
     * registers this activity as the radio group listener.
     */
    @Override
    public void initView() {
        ((LinearLayout.LayoutParams) mVTitleBar.getLayoutParams()).height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        showViews(mIvBack);
        mRgOpinion.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        opinionType = getIntent().getStringExtra(opinionTypeExtra);
        assessmentBean = getIntent().getParcelableExtra(assessmentBeanExtra);
        // Defaults the displayed date to today. The read-only branches overwrite it with the
        // stored date, except for admin.
        mTvInterviewTime.setText(DateUtil.nowDate());
        // hasSignature follows the pad's callbacks: onSigned() sets it and onClear() clears it. Submit is
        // blocked until it is true.
        mSignPad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                hasSignature = true;
            }

            @Override
            public void onClear() {
                hasSignature = false;
            }
        });
        // Each branch sets the labels and switches to read-only mode only when that role's
        // signature field is non-empty. The signature, not the text, decides whether an opinion
        // counts as already given.
        switch (opinionType) {
            case "admin":
                showAdminOpinion();
                break;
            case "department":
                showDeptOpinion();
                break;
            case "division":
                showDivisionOpinion();
                break;
            case "Chairman":
                showChairmanOpinion();
                break;
            default:
                mTvMyTitleName.setText("意见");
                break;
        }
    }


    /**
     * The chairman branch shows the stored assessment text, signature image, date and result.
     */
    private void showChairmanOpinion() {
        mTvMyTitleName.setText("董事长意见");
        mTvOpinionPeople.setText("董事长(录用意见)");
        mTvSignName.setText("董事长签字");
        if (!TextUtils.isEmpty(assessmentBean.getChairmanSign())) {
            // Hides the write prompt, submit button, clear button and sign prompt, so nothing on a
            // signed opinion can be edited or resubmitted.
            hideViews(mLlWriteEvaluate, mTvSubmit, mTvRemark, mTvSignName);
            showViews(mEtEvaluateContent, mIvSignPic);
            mEtEvaluateContent.setText(assessmentBean.getChairmanAssess());
            // Disabled as well as filled, so the stored text cannot be changed.
            mEtEvaluateContent.setEnabled(false);
            ImageLoader.loadImage(assessmentBean.getChairmanSign(), mIvSignPic);
            mTvInterviewTime.setText(assessmentBean.getChairmanDate());
            setOpinionState(assessmentBean.getChairmanState());
        }
    }

    /**
     * Division maps to the bean's leader* fields and to leader* keys in submitOpinion.
     */
    private void showDivisionOpinion() {
        mTvMyTitleName.setText("分管领导意见");
        mTvOpinionPeople.setText("分管领导意见");
        mTvSignName.setText("面试人员签字");
        if (!TextUtils.isEmpty(assessmentBean.getLeaderSign())) {
            hideViews(mLlWriteEvaluate, mTvSubmit, mTvRemark, mTvSignName);
            showViews(mEtEvaluateContent, mIvSignPic);
            ImageLoader.loadImage(assessmentBean.getLeaderSign(), mIvSignPic);
            mEtEvaluateContent.setText(assessmentBean.getLeaderAssess());
            mEtEvaluateContent.setEnabled(false);
            mTvInterviewTime.setText(assessmentBean.getLeaderDate());
            setOpinionState(assessmentBean.getLeaderState());
        }
    }

    /**
     * Department maps to the bean's dept* fields. Its read-only branch also restores the date and
     * result.
     */
    private void showDeptOpinion() {
        mTvSignName.setText("面试人员签字");
        mTvMyTitleName.setText("用人部门评价");
        mTvOpinionPeople.setText("用人部门评价(形象/性格/态度/专业/经验)");
        if (!TextUtils.isEmpty(assessmentBean.getDeptSign())) {
            hideViews(mLlWriteEvaluate, mTvSubmit, mTvRemark, mTvSignName);
            showViews(mEtEvaluateContent, mIvSignPic);
            ImageLoader.loadImage(assessmentBean.getDeptSign(), mIvSignPic);
            mEtEvaluateContent.setText(assessmentBean.getDeptAssess());
            mEtEvaluateContent.setEnabled(false);
            mTvInterviewTime.setText(assessmentBean.getDeptDate());
            setOpinionState(assessmentBean.getDeptState());
        }
    }

    /**
     * Admin hides the final opinion block, so no result is chosen. Its read-only branch restores
     * only the text and signature, not the date or result.
     */
    private void showAdminOpinion() {
        mTvMyTitleName.setText("综合行政部评价");
        mTvSignName.setText("面试人员签字");
        hideViews(mLlFinalOpinion);
        mTvOpinionPeople.setText("综合行政部评价(形象/性格/态度/专业/经验)");
        if (!TextUtils.isEmpty(assessmentBean.getAdminSign())) {
            hideViews(mLlWriteEvaluate, mTvSubmit, mTvRemark, mTvSignName);
            showViews(mEtEvaluateContent, mIvSignPic);
            ImageLoader.loadImage(assessmentBean.getAdminSign(), mIvSignPic);
            mEtEvaluateContent.setText(assessmentBean.getAdminAssess());
            mEtEvaluateContent.setEnabled(false);
        }

    }

    /**
     * Shows a stored result code on the radio buttons, then disables all three so the read-only
     * view stays fixed. An unrecognised code leaves the checks as they are but still disables
     * them. A null code throws, like any switch on a null String.
     */
    private void setOpinionState(String deptState) {
        switch (deptState) {
            case "Y":
                mRbEmployment.setChecked(true);
                mRbStayUsed.setChecked(false);
                mRbRefuse.setChecked(false);
                break;
            case "W":
                mRbEmployment.setChecked(false);
                mRbStayUsed.setChecked(true);
                mRbRefuse.setChecked(false);
                break;
            case "N":
                mRbEmployment.setChecked(true);
                mRbStayUsed.setChecked(false);
                mRbRefuse.setChecked(true);
                break;
        }
        mRbEmployment.setEnabled(false);
        mRbStayUsed.setEnabled(false);
        mRbRefuse.setEnabled(false);
    }


    /**
     * One handler for the five clickable views bound in PublicOpinionActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.ll_write_evaluate, R.id.tv_sign_name, R.id.tv_remark, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The tappable prompt is swapped for the editor. The typed text is read at submit
            // time.
            case R.id.ll_write_evaluate:
                hideViews(mLlWriteEvaluate);
                showViews(mEtEvaluateContent);
                break;
            // The pad is hidden until the sign prompt is tapped.
            case R.id.tv_sign_name:
                hideViews(mTvSignName);
                showViews(mSignPad);
                break;
            case R.id.tv_remark:
                // Clears the pad and resets the flag directly, without relying only on the pad's
                // onClear callback.
                mSignPad.clear();
                hasSignature = false;
                break;
            case R.id.tv_submit:
                // Checks run in order (text, then signature), and only the first failure shows a
                // toast. Nothing is uploaded until both pass.
                if (TextUtils.isEmpty(mEtEvaluateContent.getText())) {
                    showToast("请输入评价内容");
                    break;
                }
                if (!hasSignature) {
                    showToast("请签字");
                    break;
                }
                // Asks for WRITE_EXTERNAL_STORAGE. When it is granted, onWritePermissionGranted
                // runs uploadSignature. Denial and never-ask each end in their own handler below.
                PublicOpinionPermissions.requestPermission(this);
                break;
        }
    }


    /**
     * First half of submitting: turns the pad into a file, uploads it, and only then calls
     * submitOpinion with the returned URL.
     */
    private void uploadSignature() {
        Bitmap signatureBitmap = mSignPad.getSignatureBitmap();
        Bitmap resultBitmap = drawOnWhiteCanvas(signatureBitmap);
        // Writes to Downloads/OA/Sign with the current time in milliseconds as the name, so each
        // submit creates a new file. A null result is taken as a missing storage permission.
        String parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/OA/Sign";
        File file = FileUtils.saveBitmap(resultBitmap, new File(parent), String.valueOf(System.currentTimeMillis()));
        if (file == null) {
            showToast("没有文件读写权限，请去设置中开启权限");
            return;
        }
        // Common multipart fields come from SignUtils. The image is added as the form field
        // "file".
        HashMap<String, RequestBody> params = SignUtils.createPartParams();
        MultipartBody.Part requestBodyPart = null;
        if (!TextUtils.isEmpty(file.toString())) {
            // 创建RequestBody，把上传的图片放到RequestBody中
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // 以表单字段 file 上传图片
            requestBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }
        // signUrl is assigned inside the success callback, right before submitOpinion reads it.
        // That order is what lets the saved record point at the uploaded image.
        session.uploadHisImage(params, requestBodyPart)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        onSignUploaded((String) o);
                    }

                    public void onSignUploaded(String s) {
                        signUrl = s;
                        submitOpinion();
                    }
                });
    }

    /**
     * Set only by the upload callback and read only by submitOpinion.
     */
    private String signUrl;

    /**
     * Scales the whole signature into a fixed 350x200 bitmap filled with white first, so
     * see-through areas of the pad become white. Width and height are scaled separately, so the
     * aspect ratio is not kept. For example, a 700x400 pad is halved on both axes, while 1050x800
     * shrinks width by 3 and height by 4.
     */
    private Bitmap drawOnWhiteCanvas(Bitmap origin) {
        int width = 350;
        int height = 200;
        Bitmap whiteBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBitmap);
        canvas.drawColor(Color.WHITE);
        Rect src = new Rect(0, 0, origin.getWidth(), origin.getHeight());
        Rect dest = new Rect(0, 0, width, height);
        canvas.drawBitmap(origin, src, dest, null);
        return whiteBitmap;
    }

    /**
     * Second half of submitting: builds the signed parameter map for this role and saves it.
     */
    private void submitOpinion() {
        HashMap<String, String> params = SignUtils.createParams();
        // An empty or null id is sent as an empty string rather than omitted.
        if (TextUtils.isEmpty(assessmentBean.getId())) {
            params.put("id", "");
        } else {
            params.put("id", String.valueOf(assessmentBean.getId()));
        }
        params.put("personnelId", String.valueOf(assessmentBean.getPersonnelId()));
        // Each role writes its own key prefix. The date sent is whatever the date view shows,
        // which is today's date for a new opinion. The chairman branch sends no people id.
        if (TextUtils.equals(opinionType, "admin")) {
            params.put("adminAssess", mEtEvaluateContent.getText().toString());
            params.put("adminPeopleId", AppUtils.getStaffOrUserId());
            params.put("adminDate", mTvInterviewTime.getText().toString());
            params.put("adminSign", signUrl);
        } else if (TextUtils.equals(opinionType, "department")) {
            params.put("deptAssess", mEtEvaluateContent.getText().toString());
            params.put("deptPeopleId", AppUtils.getStaffOrUserId());
            params.put("deptState", opinionResult);
            params.put("deptDate", mTvInterviewTime.getText().toString());
            params.put("deptSign", signUrl);
        } else if (TextUtils.equals(opinionType, "division")) {
            params.put("leaderAssess", mEtEvaluateContent.getText().toString());
            params.put("leaderPeopleId", AppUtils.getStaffOrUserId());
            params.put("leaderState", opinionResult);
            params.put("leaderDate", mTvInterviewTime.getText().toString());
            params.put("leaderSign", signUrl);
        } else if (TextUtils.equals(opinionType, "Chairman")) {
            params.put("chairmanAssess", mEtEvaluateContent.getText().toString());
            params.put("chairmanState", opinionResult);
            params.put("chairmanDate", mTvInterviewTime.getText().toString());
            params.put("chairmanSign", signUrl);
        }
        // The signature is computed over every entry added before it, so it must stay the last
        // put. Adding a field after this line would leave it out of the signature.
        params.put("secret", SignUtils.sign(params));
        session.saveAssess(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        onSubmitted((String) o);
                    }

                    // Runs the observer's own onNext handling first, then posts
                    // InterviewAssessmentChangedEvent on the default EventBus for any subscriber.
                    public void onSubmitted(String s) {
                        super.onNext(s);
                        // Posts an InterviewAssessmentChangedEvent after a save.
                        EventBus.getDefault().post(new InterviewAssessmentChangedEvent());
                    }
                });
    }


    /**
     * Entry point: packs the role key and the bean under the extra names that initData reads back.
     */
    public static void start(Activity activity, String type, InterviewAssessmentBean assessmentBean) {
        Intent intent = new Intent(activity, PublicOpinionActivity.class);
        intent.putExtra(opinionTypeExtra, type);
        intent.putExtra(assessmentBeanExtra, assessmentBean);
        activity.startActivity(intent);
    }

    /**
     * Keeps opinionResult in step with the radio group. The programmatic checks in setOpinionState
     * also pass through here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_employment:
                opinionResult = "Y";
                break;
            case R.id.rb_refuse:
                opinionResult = "N";
                break;
            case R.id.rb_stay_used:
                opinionResult = "W";
                break;
        }
    }


    /**
     * Runs only once the storage permission is held, and leads into uploadSignature.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWritePermissionGranted() {
        uploadSignature();
    }

    /**
     * Continues the request at once without showing any explanation first.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWritePermissionRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWritePermissionDenied() {
        showToast("您拒绝了文件读写权限，无法上传签字图片");
    }

    /**
     * When the user has chosen never to be asked again, the request cannot be repeated, so a
     * dialog points them to settings instead.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWritePermissionNeverAsk() {
        CommonUtil.showPermissionDialog(activity, "开启文件读写权限，才可上传签字照片哦。是否到设置中开启");
    }

    /**
     * Without forwarding the result, the permission handlers above would never be called after the
     * system dialog closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to PublicOpinionPermissions
        PublicOpinionPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
