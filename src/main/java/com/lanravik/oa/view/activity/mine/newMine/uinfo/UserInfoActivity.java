/*
 * Loads the signed-in staff member's profile from the server, shows the read-only parts as text
 * and the contact parts in editable fields, and lets the user save changes. Each editable field
 * has an integer key that links three places: the value first loaded (originalValues), the latest
 * typed text (editedValues) and the request parameter it is sent as. Every text change compares
 * the two maps and shows the complete button only while some field differs from what was loaded.
 * Tapping complete validates the emergency contact, then posts a signed update and closes the
 * screen when the server call succeeds.
 */
package com.lanravik.oa.view.activity.mine.newMine.uinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.CodeConstants;
import com.lanravik.oa.event.LabelHolder;
import com.lanravik.oa.model.StaffInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements CodeConstants {

    @BindView(R.id.v_title_bar)
    View vTitleBar;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_right_complate)
    TextView tvComplate;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.et_emergency_contact)
    EditText etEmergencyContact;

    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.tv_station)
    TextView tvStation;

    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;

    @BindView(R.id.tv_glory)
    TextView tvGlory;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_wechat)
    EditText etWechat;

    @BindView(R.id.et_qq)
    EditText etQQ;

    @BindView(R.id.et_linkedin)
    EditText etLinkedIn;

    @BindView(R.id.et_momo)
    EditText etMomo;

    @BindView(R.id.et_douyin)
    EditText etDouyin;

    /**
     * Value loaded from the server for each editable field key, recorded by bindEditText on each
     * load; a value may be null or empty when the profile has nothing set.
     */
    HashMap<Integer,String> originalValues =new HashMap<>();
    /**
     * Latest text for each field key, written only by the after-change handlers; a key that is
     * missing means that field has not fired a text change, and submitUserInfo then sends null for
     * it.
     */
    HashMap<Integer,String> editedValues =new HashMap<>();

    StaffInfoBean staffInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("我的信息");
        // The cast requires the title bar's parent to be a LinearLayout; the bar works as a spacer
        // whose height equals the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initListener() {
        // The secret is computed after staffId is put, so the signature covers the id being
        // requested.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("secret", SignUtils.sign(params));
        // fillUserInfo runs on each bean the observer receives; errors go to DefaultObserver's own
        // handling.
        session.getStaffInfo(params)
                .compose(new SimpleTransformer<StaffInfoBean>())
                .subscribe(new DefaultObserver<StaffInfoBean>(activity) {

                    @Override
                    public void onNext(StaffInfoBean staffInfoBean) {
                        fillUserInfo(staffInfoBean);
                    }
                });
    }

    /**
     * Read-only views go through valueOrDefault, while editable ones go through bindEditText so
     * their loaded value is recorded for change detection.
     */
    private void fillUserInfo(StaffInfoBean staffInfoBean) {
        this.staffInfo=staffInfoBean;
        tvName.setText(valueOrDefault(staffInfoBean.getName()));
        tvPhone.setText(valueOrDefault(staffInfoBean.getMobile()));
        //紧急联系人号码
        bindEditText(etEmergencyContact,staffInfoBean.getEmergContact(),1003);
        tvDepartment.setText(valueOrDefault(staffInfoBean.getDeptName()));
        tvStation.setText(valueOrDefault(staffInfoBean.getPostName()));
        tvEntryTime.setText(valueOrDefault(staffInfoBean.getEntryDateStr()));
        tvGlory.setText(valueOrDefault(staffInfoBean.getMyHonor()));
        //邮箱
        bindEditText(etEmail,staffInfoBean.getEmail(),1004);
        //微信号
        bindEditText(etWechat,staffInfoBean.getWeixinAccount(),1005);
        bindEditText(etQQ,staffInfoBean.getQqAccount(),1006);
        bindEditText(etLinkedIn,staffInfoBean.getLinAccount(),1007);
        bindEditText(etMomo,staffInfoBean.getMomoAccount(),1008);
        bindEditText(etDouyin,staffInfoBean.getDouAccount(),1009);
    }

    //存表单的原始值
    private void bindEditText(EditText et,String value,int key){
        originalValues.put(key,value);
        if(TextUtils.isEmpty(value)){
            et.setHint("未设置");
        }else{
            et.setText(value);
        }
    }

    /**
     * Null and "" both give the placeholder, so the read-only views never show an empty line.
     */
    public String valueOrDefault(String value) {
        return TextUtils.isEmpty(value) ? "未设置" : value;
    }

    /**
     * Each handler stores the field's whole current text under its key (not a diff) and then
     * recomputes whether the complete button is shown.
     */
    @OnTextChanged(value = R.id.et_emergency_contact, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterEmergContactChanged(Editable editable){
        editedValues.put(1003,editable.toString());
        updateCompleteButton();
    }
    @OnTextChanged(value = R.id.et_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterEmailChanged(Editable editable){
        editedValues.put(1004,editable.toString());
        updateCompleteButton();
    }
    @OnTextChanged(value = R.id.et_wechat, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWechatChanged(Editable editable){
        editedValues.put(1005,editable.toString());
        updateCompleteButton();
    }
    @OnTextChanged(value = R.id.et_qq, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterQQChanged(Editable editable){
        editedValues.put(1006,editable.toString());
        updateCompleteButton();
    }
    @OnTextChanged(value = R.id.et_linkedin, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterLinkedinChanged(Editable editable){
        editedValues.put(1007,editable.toString());
        updateCompleteButton();
    }
    @OnTextChanged(value = R.id.et_momo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMomoChanged(Editable editable){
        editedValues.put(1008,editable.toString());
        updateCompleteButton();
    }
    @OnTextChanged(value = R.id.et_douyin, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDouyinChanged(Editable editable){
        editedValues.put(1009,editable.toString());
        updateCompleteButton();
    }

    private void updateCompleteButton() {
        boolean changed=false;
        for (Map.Entry<Integer, String> entry : editedValues.entrySet()) {
            if(!TextUtils.equals(entry.getValue(),originalValues.get(entry.getKey()))){
                changed=true;
                break;
            }
        }
        if(changed){
            showViews(tvComplate);
        }else{
            hideViews(tvComplate);
        }
    }

    /**
     * Both views share this handler, and the switch tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right_complate:
                // Nothing is sent when validation fails; validateInput has already shown the
                // reason.
                if (validateInput()) {
                    submitUserInfo();
                }
                break;
        }
    }

    /**
     * Only the emergency contact is checked: it must be non-empty and accepted by
     * CallUtils.isMobileNumber. The other fields are optional and are not checked.
     */
    private boolean validateInput() {
        if(TextUtils.isEmpty(editedValues.get(1003))){
            showToast("请输入紧急联系人号码");
            return false;
        }else if(!CallUtils.isMobileNumber(editedValues.get(1003))){
            showToast("请输入正确的紧急联系人号码");
            return false;
        }
        return true;
    }

    /**
     * Every editable field is sent from editedValues, so a field that never had a text change is
     * put as null.
     */
    private void submitUserInfo() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", AppUtils.getStaffOrUserId());

        //非空项必填
        params.put("emergContact", editedValues.get(1003));

        //选填
        params.put("email", editedValues.get(1004));
        params.put("weixinAccount", editedValues.get(1005));
        params.put("qqAccount", editedValues.get(1006));
        params.put("linAccount", editedValues.get(1007));
        params.put("momoAccount", editedValues.get(1008));
        params.put("douAccount", editedValues.get(1009));

        // The signature is computed over the map as built so far, including any null or empty
        // entries, before removeEmptyEntries runs.
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);
        //机构Id
        params.put("organId", AppUtils.getOrganId2());
        session.updateStaffInfo(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {

                    @Override
                    public void onNext(String baseBean) {
                        // Runs only on success; the screen then closes, and the next launch loads
                        // fresh data.
                        showToast("设置成功了");
                        if (!TextUtils.isEmpty(params.get("name"))) {
                            AppUtils.setUsername(params.get("name"));
                            EventBus.getDefault().post(new LabelHolder(params.get("name")));
                        }
                        finish();
                    }
                });
    }

    /**
     * Launches the screen with no extras, because it loads its data from the current staff or user
     * id.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

}
