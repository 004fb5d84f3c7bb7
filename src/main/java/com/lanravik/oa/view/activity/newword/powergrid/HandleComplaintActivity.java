/*
 * Shows one complaint passed in through the intent, lets the current handler pick a result of
 * satisfied or unsatisfied, optionally choose the next-level handler and attach photos, then
 * submits the handling. initData fills the read-only details and walks the handling list to find
 * the waiting entry, whose id, record id and handler name later go into the submit request.
 * initListener fetches the candidate handlers for the current level into handlePeople and
 * handlerNames, which feed the name picker and the id lookup. Pressing complete either submits
 * directly or, when pictures are selected, uploads them first and submits from the upload
 * callback. A successful submit posts a ComplaintChangedEvent on the default EventBus.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import com.luck.picture.lib.config.PictureConfig;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.event.ComplaintChangedEvent;
import com.lanravik.oa.model.newword.HandlePeopleBean;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.holder.action.PictureSelector2;
import com.lanravik.oa.view.adapter.items.HandleComplainDetailsAdapter;
import com.lanravik.oa.view.adapter.word.common.SelectPictureAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 本次流程：选择处理结果，若为不满意，选择下一步的处理人，点击处理完成按钮，提交本次处理结果。<br>
 * 若是最高一级的处理，则选择处理结果后无需选择下一步处理人，直接提交结果。<br>
 * 1.进入该界面，初始化数据，加载待处理人列表<br>
 * 2.根据反馈结果和选择的处理人，提交结果。<br>
 */
public class HandleComplaintActivity extends PhotoSelectActivity {
    /**
     * Intent extra key written by start and read back by initData; both sides must use this same
     * key.
     */
    private static final String EXTRA_COMPLAINT_DATA = "COMPLAINT_DATA";
    /**
     * Status codes compared against each handling entry: W marks the entry waiting for the current
     * handler, and F marks finished entries listed in the history.
     */
    private static final String STATUS_WAITING = "W";
    private static final String STATUS_DISPOSED = "D";
    private static final String STATUS_FINISHED = "F";

    @BindView(R.id.tv_time)
    TextView mTvTime;   //日期
    @BindView(R.id.tv_set_meal)
    TextView mTvSetMeal;    //套餐
    @BindView(R.id.tv_mode)
    TextView mTvMode;   //方式
    @BindView(R.id.tv_level)
    TextView mTvLevel;  //紧急程度
    @BindView(R.id.tv_content)
    TextView mTvContent;    //投诉内容
    @BindView(R.id.tv_registrant)
    TextView mTvRegistrant; //登记人
    @BindView(R.id.rv_handle_details)
    RecyclerView mRvHandleDetails;  //处理记录
    @BindView(R.id.tv_current_step)
    TextView mTvCurrentStep;    //处理人当前级别
    @BindView(R.id.tv_handle_name)
    TextView mTvHandleName;     //当前处理人
    @BindView(R.id.et_handle_situation)
    EditText mEtHandleSituation;    //处理情况
    @BindView(R.id.tv_choice_handle_result)
    TextView mTvChoiceHandleResult; //处理结果
    @BindView(R.id.ll_current_handle)
    LinearLayout mLlCurrentHandle;
    @BindView(R.id.ll_transfer_handle)
    LinearLayout mLlTransferHandle; //转交下一级处理人界面
    @BindView(R.id.tv_choice_handle_name)
    TextView mTvChoiceHandleName;   //选择处理人
    @BindView(R.id.ll_choice_handle)
    LinearLayout mLlChoiceHandle;
    @BindView(R.id.tv_handle_complete)
    TextView mTvHandleComplete;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.rv_upload_picture)
    RecyclerView mRvUploadPicture;
    @BindView(R.id.tv_handle_level)
    TextView mTvHandleLevel;

    /**
     * Complaint read from the intent in initData; the other methods read its processing level,
     * custom id and handling list from it.
     */
    private ComplainBean complaint;
    /**
     * Id, record id and handler name of the first handling entry with status W, copied in
     * loadHandlingHistory; they stay 0 or null when no such entry exists, and the two ids are sent
     * as id and complaintRecordId on submit.
     */
    private int currentHandlingId;
    private int currentRecordId;
    private String currentHandlerName;
    /**
     * Candidate next handlers from getComplaintStaff; handlerNames holds their names in the same
     * order for the picker, and submitHandle maps the picked name back to an id through this list.
     */
    private List<HandlePeopleBean> handlePeople;
    /**
     * Picker options for the result, filled with the two labels in loadHandlingHistory; the
     * satisfied label is matched by exact text in submitHandle and ResultWatcher.
     */
    private List<String> handleResults = new ArrayList<>();
    private List<String> handlerNames = new ArrayList<>();
    /**
     * Entries with status F that come before the first waiting entry; the scan stops at the
     * waiting one, so finished entries after it are not listed.
     */
    List<ComplainBean.HandlingListVOBean> finishedHandlings = new ArrayList<>();
    private PictureSelector2 pictureAdapter;
    /**
     * URLs returned by the upload; stays null when no photos were uploaded, which keeps
     * agreementPhotos out of the submit request.
     */
    private List<String> uploadedPictureUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_complaint;
    }

    @Override
    public void initView() {
        // The placeholder view is sized to the status bar height so the green bar fills the space
        // behind the status bar; the cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        mParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.green));
        mTvMyTitleName.setText("处理反馈");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        // getParcelableExtra returns null when the extra is absent; then the details stay empty,
        // but the result watcher below is still attached.
        complaint = getIntent().getParcelableExtra(EXTRA_COMPLAINT_DATA);

        if (complaint != null) {
            mTvTime.setText(complaint.getCreateDate());
            mTvSetMeal.setText(complaint.getComplaintObject());
            mTvMode.setText(DisplayUtils.getServiceType(complaint.getComplainType()));
            mTvLevel.setText(DisplayUtils.getUrgencyText(complaint.getCriticalLevel()));
            mTvContent.setText(complaint.getComplainContent());
            mTvRegistrant.setText(complaint.getAuthorName());
            mTvHandleName.setText(complaint.getNowProcessingerName());

            // Level 3 or higher has no next handler, so the transfer row is hidden; levels 1 and 2
            // get a prompt naming the next level, and any other level leaves the prompt text
            // unchanged.
            if (complaint.getNowProcessingLevel() >= 3) {
                mLlTransferHandle.setVisibility(View.GONE);
            }

            switch (complaint.getNowProcessingLevel()) {
                case 1:
                    mTvHandleLevel.setText("选择第二处理人");
                    break;
                case 2:
                    mTvHandleLevel.setText("选择第三处理人");
                    break;
            }

            mRvHandleDetails.setLayoutManager(new LinearLayoutManager(activity));
            HandleComplainDetailsAdapter adapter = new HandleComplainDetailsAdapter();
            mRvHandleDetails.setAdapter(adapter);
            // Besides the history list, this fills handleResults and the current handling fields
            // that the pickers and submitHandle rely on.
            loadHandlingHistory(adapter);

            // Created only when a complaint is present; it owns the selected pictures that the
            // complete button checks.
            pictureAdapter = new PictureSelector2(this, mRvUploadPicture, 8, SelectPictureAdapter.MODE_DEFAULT, 4);
        }

        // Choosing a result sets this text, and the watcher then shows or hides the transfer rows.
        mTvChoiceHandleResult.addTextChangedListener(new ResultWatcher());
    }

    /**
     * Scans the handling list in order, collecting finished entries until the first waiting entry,
     * whose fields become the current handling, then stops. Example: statuses F, F, W, F give two
     * history rows and the third entry as current; statuses D, F give one history row and no
     * current entry.
     */
    private void loadHandlingHistory(HandleComplainDetailsAdapter adapter) {
        List<ComplainBean.HandlingListVOBean> handlings = complaint.getHandlingListVO();
        if (handlings != null && handlings.size() != 0) {
            for (ComplainBean.HandlingListVOBean handlingBean : handlings) {
                if (TextUtils.equals(handlingBean.getProcessingStatus(), STATUS_WAITING)) {
                    currentHandlingId = handlingBean.getId();
                    currentRecordId = handlingBean.getComplaintRecordId();
                    currentHandlerName = handlingBean.getProcessingerName();
                    break;
                } else if (TextUtils.equals(handlingBean.getProcessingStatus(), STATUS_FINISHED)) {
                    finishedHandlings.add(handlingBean);
                }
            }
        }
        // Runs even when the list is null or empty, so the adapter then gets an empty list.
        adapter.setData(finishedHandlings);

        // Index 0 is satisfied and index 1 unsatisfied; the picker writes the chosen label into
        // the result text view.
        handleResults.add("满意");
        handleResults.add("不满意");

        if (complaint.getNowProcessingLevel() == 1) {
            mTvCurrentStep.setText("第一处理人");
        } else if (complaint.getNowProcessingLevel() == 2) {
            mTvCurrentStep.setText("第二处理人");
        } else if (complaint.getNowProcessingLevel() == 3) {
            mTvCurrentStep.setText("第三处理人");
        }

        // Replaces the name set from the complaint in initData with the waiting entry's handler,
        // which is null when no waiting entry was found.
        mTvHandleName.setText(currentHandlerName);
    }

    @Override
    protected void initListener() {
        // Requests staff for the current processing level, sent as disposerType; the secret is
        // computed from params as they stand, so it is added after every other field.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("disposerType", String.valueOf(complaint.getNowProcessingLevel()));
        params.put("secret", SignUtils.sign(params));
        session.getComplaintStaff(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects ListTransformer to deliver an ArrayList of
                        // HandlePeopleBean.
                        handlePeopleLoaded((ArrayList<HandlePeopleBean>) o);
                    }

                    // Calls the base onNext first, then keeps the list and appends each name in
                    // order, so names and beans share indexes; a second load would append the
                    // names again.
                    public void handlePeopleLoaded(ArrayList<HandlePeopleBean> data) {
                        super.onNext(data);
                        handlePeople = data;
                        for (HandlePeopleBean handlePeopleBean : handlePeople) {
                            handlerNames.add(handlePeopleBean.getName());
                        }
                    }
                });
    }

    /**
     * Entry point for callers; the bean travels as a parcelable extra under the shared key.
     */
    public static void start(Activity activity, ComplainBean complainBean) {
        Intent intent = new Intent(activity, HandleComplaintActivity.class);
        intent.putExtra(EXTRA_COMPLAINT_DATA, complainBean);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ll_transfer_handle, R.id.tv_choice_handle_result, R.id.tv_choice_handle_name,
            R.id.iv_back, R.id.tv_handle_complete})
    public void onViewClicked(View view) {
        // The transfer row reveals the handler chooser; the result and name rows open pickers that
        // write the chosen label into the tapped text view.
        switch (view.getId()) {
            case R.id.ll_transfer_handle:
                mLlChoiceHandle.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_choice_handle_result:
                getOptionsPicker("HandleResult", handleResults).show(mTvChoiceHandleResult);
                break;
            case R.id.tv_choice_handle_name:
                getOptionsPicker("HandlePeople", handlerNames).show(mTvChoiceHandleName);
                break;
            case R.id.tv_handle_complete:
                //处理完成
                if (TextUtils.isEmpty(mTvChoiceHandleResult.getText())) {
                    showToast("请选择处理结果");
                } else {
                    if (complaint.getNowProcessingLevel() <= 2) {
                        if (TextUtils.equals(mTvChoiceHandleResult.getText(), "不满意")) {
                            Log.e("当前处理级别：", complaint.getNowProcessingLevel() + "");
                            // An empty handler name stops here with a toast, so no request is
                            // sent.
                            if (!TextUtils.isEmpty(mTvChoiceHandleName.getText().toString())) {
                                if (pictureAdapter.getPictures() == null || pictureAdapter.getPictures().size() == 0) {
                                    submitHandle();
                                } else {
                                    uploadPictures();
                                }
                            } else {
                                showToast("请选择下一级处理人");
                            }
                        } else {
                            if (pictureAdapter.getPictures() == null || pictureAdapter.getPictures().size() == 0) {
                                submitHandle();
                            } else {
                                uploadPictures();
                            }
                        }
                    } else {
                        {
                            if (pictureAdapter.getPictures() == null || pictureAdapter.getPictures().size() == 0) {
                                submitHandle();
                            } else {
                                uploadPictures();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds one multipart part per picture with a non-empty path, each under form field file with
     * media type image/jpg; pictures with empty paths are skipped, so the parts list can be
     * shorter than the selection.
     */
    private void uploadPictures() {
        List<MultipartBody.Part> partList = new ArrayList<>();

        for (int i = 0; i < pictureAdapter.getPictures().size(); i++) {
            if (!TextUtils.isEmpty(pictureAdapter.getPictures().get(i).getPicture())) {
                File file = new File(pictureAdapter.getPictures().get(i).getPicture());
                partList.add(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), file)));
            }
        }

        // Base part params from SignUtils; no other fields are added to the upload.
        final HashMap<String, RequestBody> params = SignUtils.createPartParams();
        session.uploadImages(params, partList)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        uploadSucceeded((ArrayList<String>) o);
                    }

                    // Stores the URLs for submitHandle and only then submits, so a failed upload
                    // sends no handling request.
                    public void uploadSucceeded(ArrayList<String> data) {
                        super.onNext(data);
                        uploadedPictureUrls = data;
                        submitHandle();
                    }
                });
    }

    /**
     * Builds the handling request from the current waiting entry, the typed situation text and the
     * chosen result and handler, signs it and sends it.
     */
    private void submitHandle() {
        final HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(currentHandlingId));
        params.put("customerId", String.valueOf(complaint.getCustId()));
        params.put("complaintRecordId", String.valueOf(currentRecordId));
        params.put("processingContent", mEtHandleSituation.getText().toString());

        // Result code 1 for satisfied and 2 for any other text, which here means unsatisfied.
        if (TextUtils.equals(mTvChoiceHandleResult.getText(), "满意"))
            params.put("processingResult", String.valueOf(1));
        else
            params.put("processingResult", String.valueOf(2));

        // Photos are sent as a JSON array string; two URLs u1 and u2 become ["u1","u2"].
        if (uploadedPictureUrls != null && uploadedPictureUrls.size() != 0)
            params.put("agreementPhotos", new Gson().toJson(uploadedPictureUrls));

        params.put("processingLevel", String.valueOf(complaint.getNowProcessingLevel()));
        // The chosen name is matched against the loaded staff by text; with duplicate names the
        // last match's id is kept, and no processingerId is sent when nothing matches. Names only
        // come from handlerNames, so handlePeople is loaded whenever a name is present.
        if (!TextUtils.isEmpty(mTvChoiceHandleName.getText())) {
            for (HandlePeopleBean handlePeopleBean : handlePeople) {
                if (TextUtils.equals(mTvChoiceHandleName.getText(), handlePeopleBean.getName())) {
                    params.put("processingerId", String.valueOf(handlePeopleBean.getId()));
                }
            }
        }

        // The secret is computed from the params collected so far, so it must stay after every
        // other field.
        params.put("secret", SignUtils.sign(params));
        session.handleComplaint(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitSuccess((String) o);
                    }

                    // Posts ComplaintChangedEvent so subscribers on the default bus can react to
                    // the update.
                    public void handleSubmitSuccess(String data) {
                        super.onNext(data);
                        EventBus.getDefault().post(new ComplaintChangedEvent());
                    }
                });
    }

    /**
     * Only successful results are handled; pictures from the picture library's choose request are
     * added to the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    pictureAdapter.addSelectedMedia(getSelectedMedia());
                    break;
            }
        }
    }

    /**
     * Below level 3, choosing satisfied hides both the transfer row and the handler chooser; any
     * other text shows the transfer row but leaves the chooser hidden until the row is tapped. A
     * handler name picked earlier stays in its text view and is still sent on submit.
     */
    private class ResultWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (complaint.getNowProcessingLevel() < 3) {
                if (TextUtils.equals(mTvChoiceHandleResult.getText().toString(), "满意")) {
                    mLlChoiceHandle.setVisibility(View.GONE);
                    mLlTransferHandle.setVisibility(View.GONE);
                } else {
                    mLlTransferHandle.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
