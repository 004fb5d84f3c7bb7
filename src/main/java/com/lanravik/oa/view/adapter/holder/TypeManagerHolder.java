/*
 * Renders the approver and copy-recipient grids of an application form and drives its submission.
 * bindData stores the form definition in defineInfo and wires the submit button. A click validates
 * the required fields, then either uploads the attached images and submits with the returned URLs,
 * or submits directly with an empty list. On success the approval detail screen opens and the
 * hosting activity finishes. Validation, upload and submit all read the same defineInfo, so
 * bindData must run before any click.
 */
package com.lanravik.oa.view.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.model.word.ProcessApplyDataBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.PublicApprovalActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeManagerHolder extends BaseHolder {

    @BindView(R.id.rv_copy)
    RecyclerView mRvCopy;
    @BindView(R.id.rv_examination)
    RecyclerView mRvExamination;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Its session issues both network calls, and it is finished after a successful submit; the
     * constructor's cast means the context passed in must be a BaseActivity.
     */
    private BaseActivity activity;
    /**
     * Set by bindData and read by validation, upload and submit; it holds the field values that
     * are checked and sent.
     */
    private DefineInfoBean defineInfo;

    public TypeManagerHolder(View itemView, Context context) {
        super(itemView);
        this.activity = (BaseActivity) context;
    }

    @Override
    public void bindData(Object object) {
        defineInfo = (DefineInfoBean) object;
        mRvExamination.setLayoutManager(new GridLayoutManager(activity, 4));
        // Approvers are laid out four per row, each showing the staff short name; only the item at
        // the last adapter position has its arrow turned off.
        mRvExamination.setAdapter(new BaseQuickAdapter<DefineInfoBean.Steps, BaseViewHolder>(R.layout.recycler_type_manager,defineInfo.getSteps()) {
            @Override
            protected void convert(BaseViewHolder helper, DefineInfoBean.Steps item) {
                helper.setText(R.id.tv_short_name, item.getStaffShortName());
                // 最后一个审批人不显示箭头
                if (helper.getAdapterPosition() == getItemCount()-1){
                    helper.setGone(R.id.iv_examination_arrow,false);
                }
            }
        });

        mRvCopy.setLayoutManager(new GridLayoutManager(activity, 4));
        // Copy recipients reuse the same item layout, but every item has its arrow turned off.
        mRvCopy.setAdapter(new BaseQuickAdapter<DefineInfoBean.Cc,BaseViewHolder>(R.layout.recycler_type_manager,defineInfo.getCc()) {
            @Override
            protected void convert(BaseViewHolder helper, DefineInfoBean.Cc item) {
                helper.setText(R.id.tv_short_name, item.getShortName());
                helper.setGone(R.id.iv_examination_arrow,false);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断带星号字段是否填写完整
                if (!checkRequiredFields()) {
                    showToast("带星号的均需填写哦~");
                    return;
                }
                // if there is an image need to be upload, upload them, or not
                if (defineInfo.getImages() == null || defineInfo.getImages().size() <= 0) {
                    submitApply(new ArrayList<>());
                } else {
                    uploadImagesThenSubmit();
                }
            }
        });
    }

    /**
     * Returns false when there is no definition, or when any top-level field or any field in any
     * multi-detail row is marked required with "Y" and has an empty value; a null multi-detail
     * list is skipped. Example: isRequired "Y" with realValue "" fails, while isRequired "N" with
     * an empty value passes.
     */
    private boolean checkRequiredFields() {
        if (defineInfo != null) {
            for (int i = 0; i < defineInfo.getTempFields().size(); i++) {
                DefineInfoBean.TempFields tempField = defineInfo.getTempFields().get(i);
                if (TextUtils.equals("Y", tempField.getIsRequired()) && TextUtils.isEmpty(tempField.getRealValue())) {
                    return false;
                }
            }
            if (defineInfo.getMultiDetails() != null) {
                for (int i = 0; i < defineInfo.getMultiDetails().size(); i++) {
                    List<DefineInfoBean.TempFields> multiDetailFields = defineInfo.getMultiDetails().get(i);
                    for (DefineInfoBean.TempFields field : multiDetailFields) {
                        if (TextUtils.equals("Y", field.getIsRequired()) && TextUtils.isEmpty(field.getRealValue())) {
                            return false;
                        }
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }
    /**
     * Builds one multipart part per stored image path, each under the form name "file" with type
     * image/jpg. All parts go out in one request with the signed part parameters, and the
     * application is submitted only once the server returns the uploaded image URLs.
     */
    private void uploadImagesThenSubmit() {
        // 上传所有图片
        List<MultipartBody.Part> temp = new ArrayList<>();
        for (int i = 0; i < defineInfo.getImages().size(); i++) {
            File file = new File(defineInfo.getImages().get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
            temp.add(part);
        }
        HashMap<String, RequestBody> requestBodyMap = SignUtils.createPartParams();
        activity.session.uploadImages(requestBodyMap, temp)
                .compose(new SimpleTransformer<ArrayList<String>>())
                .subscribe(new DefaultObserver<ArrayList<String>>
                                    (activity) {
                    @Override
                    public void onNext(ArrayList<String> imagesUrls) {
                                //图片上传成功  开始提交申请
                                onImagesUploaded(imagesUrls);
                    }

                    public void onImagesUploaded(ArrayList<String> imagesUrls) {
                        submitApply(imagesUrls);
                    }
                });
    }

    public void showToast(String content){
        AppUtils.showToast(content);
    }

    /**
     * The body is Gson JSON of the definition's copy list, fields, steps, multi-detail rows and
     * the given image URLs. The form parameters identify the template, definition, user,
     * organisation and department.
     */
    public void submitApply(List<String> imagesUrls) {
        //判断是否是调班
        if (TextUtils.equals(defineInfo.getProcessName(), "调班") && !defineInfo.isCanShift()){
            // Reached only for the process named "调班" when the definition reports no valid shift
            // selection; nothing is sent.
            showToast("请选择正确的调班信息");
            return;
        }
        // 开始提交申请
        ProcessApplyDataBean processApplyDataBean = new ProcessApplyDataBean();
        // 1. 抄送人
        processApplyDataBean.setCcFromProcess(defineInfo.getCc());
        // 2. 所有字段
        processApplyDataBean.setTempFieldsFromProcess(defineInfo.getTempFields());
        // 3. 审批人
        processApplyDataBean.setStepsFromProcess(defineInfo.getSteps());
        // 4. 多明细
        processApplyDataBean.setDetailsFromProcess(defineInfo.getMultiDetails());
        // 5. 图片
        processApplyDataBean.setUploadImages(imagesUrls);

        HashMap<String, String> submitParams = SignUtils.createParams();
        submitParams.put("tempId", String.valueOf(defineInfo.getTemplateId()));
        submitParams.put("defineId", String.valueOf(defineInfo.getId()));
        submitParams.put("userId", AppUtils.getStaffOrUserId());
        submitParams.put("organId", AppUtils.getOrganId2());
        submitParams.put("deptId", AppUtils.getDeptId2());
        //开始时间 结束时间
        if (TextUtils.equals(defineInfo.getProcessName(),"请假") || TextUtils.equals(defineInfo.getProcessName(),"外出")){
            // Processes named "请假" or "外出" send the values of the fields titled "开始时间" and "结束时间"
            // as the date range.
            submitParams.put("beginDate", getTimeFieldValue(true));
            submitParams.put("endDate", getTimeFieldValue(false));
        }
        //调班 开始时间 结束时间 和说调的人
        if (TextUtils.equals(defineInfo.getProcessName(),"调班")){
            // For "调班" the range comes from the shift dates held on the definition, and the chosen
            // employee id goes in columnThree.
            submitParams.put("beginDate", defineInfo.getShiftDate());
            submitParams.put("endDate", defineInfo.getShiftedDate());
            submitParams.put("columnThree", defineInfo.getEmployeeId());
        }
        // The signature is computed from the map as filled so far, so any parameter it should
        // cover must be put before this line; the secret itself is added after.
        String secret = SignUtils.sign(submitParams);
        submitParams.put("secret", secret);
        Gson gson = new Gson();
        String json = gson.toJson(processApplyDataBean);
        Log.e("TAG", "json是：" + json);
        activity.session.saveProcessApplyData(submitParams, json)
                .compose(new SimpleTransformer<Integer>())
                .subscribe(new DefaultObserver<Integer>(activity) {
                    @Override
                    public void onNext(Integer applyId) {
                        onApplySubmitted(applyId);
                    }

                    // The returned id opens the approval detail screen for this process with the
                    // flag "N", then the form activity is finished.
                    public void onApplySubmitted(Integer applyId) {
                        //跳转详情
                        PublicApprovalActivity.start(activity, String.valueOf(applyId),defineInfo.getProcessName(),"N");
                        activity.finish();
                    }
                });
    }

    /**
     * Returns the value of the first top-level field named "开始时间" (start) or "结束时间" (end), or an
     * empty string when no field has that name.
     */
    private String getTimeFieldValue(boolean isStartDate) {
        String fieldName = isStartDate ? "开始时间" : "结束时间";
        for(DefineInfoBean.TempFields field : defineInfo.getTempFields()) {
            if (TextUtils.equals(field.getFieldName(), fieldName)) {
                return field.getRealValue();
            }
        }
        return "";
    }
}
