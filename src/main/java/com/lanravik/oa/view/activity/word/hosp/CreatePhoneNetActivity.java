/*
 * Collects a new phone-network appointment (customer name, phones, source, projects, consult text,
 * remark and time) and posts it to the server as a signed parameter map. Each edit of the phone
 * field clears phoneValid and, for an 11-digit number starting with 1, starts a server duplicate
 * check whose reply alone can set it true. validateInput needs that flag before submitAppointment
 * runs. The source comes back through sourceCallback from a selection fragment, and the project
 * list comes back through onActivityResult into projectAdapter, which validation and
 * buildProjectsJson both read. On success a PhoneNetCreatedEvent is posted and a dialog closes the
 * screen.
 */
package com.lanravik.oa.view.activity.word.hosp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import okhttp3.ResponseBody;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.PhoneNetCreatedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.CheckRepeatBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.NetProjectAppointBean;
import com.lanravik.oa.model.word.ProjectAppealBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.SourceSelectFragment;
import com.lanravik.oa.view.adapter.holder.action.AppealAdapterFactory;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * des : 新建电网预约
 */
public class CreatePhoneNetActivity extends BaseActivity {

    /**
     * Each field is set by CreatePhoneNetActivity_ViewBinding's constructor, which looks the view
     * up by id and throws if it is absent; unbind sets them back to null.
     */
    @BindView(R.id.iv_back) View vBack;
    @BindView(R.id.v_title_bar) View vTitleBar;
    @BindView(R.id.tv_title_name) TextView tvTitleName;
    @BindView(R.id.tv_development_name) TextView mTvDevelopmentName;
    @BindView(R.id.tv_source_name) TextView mTvSourceName;
    @BindView(R.id.tv_console_length) TextView mTvConsoleLength;
    @BindView(R.id.tv_remark_length) TextView mTvRemarkLength;
    @BindView(R.id.tv_reserve_time) TextView mTvReserveTime;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.et_phone_other) EditText mEtPhoneOther;
    @BindView(R.id.et_console) EditText mEtConsole;
    @BindView(R.id.et_remark) TextView mEtRemark;
    @BindView(R.id.rv) RecyclerView mRvProjects;
    @BindView(R.id.tv_start_required)
    TextView mTvStarReqiured;

    /**
     * Built on the first getTimePicker4 call and reused after that.
     */
    private TimePickerView timePicker3;
    /**
     * Holds the chosen ProjectAppealBean rows. onActivityResult replaces them; the add button,
     * validateInput and buildProjectsJson read them.
     */
    private BaseQuickAdapter projectAdapter;
    public static final int REQUEST_CODE = 101;
    private final static int REQUEST_SELECT = 100;
    /**
     * Passed to AddProjectActivity.start and matched in onActivityResult to replace the project
     * list.
     */
    private final static int REQUEST_ADD_PROJECT = 101;
    /**
     * Becomes true only when the duplicate check replies with code 1 and the exact no-duplicate
     * string. Every phone edit resets it to false.
     */
    private boolean phoneValid=false;
    /**
     * Subscription of the most recent duplicate check. It is replaced in onSubscribe and disposed
     * in onDestroy.
     */
    private Disposable phoneCheckDisposable;

    /**
     * Starts as a placeholder built in initView and is then replaced by sourceCallback. Its detail
     * code is sent as sourceClassificationId.
     */
    private MasterCodeBean.MasterItem sourceType;
    private MasterCodeBean.MasterItem sourceItem; //一级来源选中的项


    @Override
    public int getLayoutId() {
        return R.layout.activity_craete_phone_net;
    }

    /**
     * Runs the one-time setup: title, developer name, status-bar spacer, default source type and
     * the project adapter.
     */
    @Override
    public void initView() {
        showViews(vBack,
                mTvStarReqiured);
        tvTitleName.setText("新建电网预约");
        mTvDevelopmentName.setText(AppUtils.getUsername2());

        ViewGroup.LayoutParams params = vTitleBar.getLayoutParams();
        // The cast works only while vTitleBar's parent is a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) params;
        params2.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params2);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Gives submitAppointment a non-null sourceType to read even if no source was ever picked.
        sourceType = new MasterCodeBean.MasterItem();
        sourceType.setMasterCode("source_type");

        projectAdapter = AppealAdapterFactory.createProjectAdapter(activity, mRvProjects);
    }


    /**
     * Dispatches the five click targets that the binding class wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_reserve_time, R.id.tv_source_name, R.id.iv_add, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reserve_time:
                // The picker writes the chosen time into the view passed to show, here
                // tv_reserve_time.
                getTimePicker4().show(view);
                break;
            case R.id.tv_source_name: //来源
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_SOURCE, "source", sourceCallback,
                        getSupportFragmentManager());
                sourceUnselected = false;
                break;
            case R.id.iv_add: //添加项目
                // The cast requires the adapter data to be an ArrayList. The current rows go to
                // AddProjectActivity, and its result returns under REQUEST_ADD_PROJECT.
                ArrayList<ProjectAppealBean> list = (ArrayList<ProjectAppealBean>) projectAdapter.getData();
                AddProjectActivity.start(activity, list, REQUEST_ADD_PROJECT);
                break;
            case R.id.bt_submit: //提交预约
                // Nothing is sent unless every check passes; otherwise the first failing check
                // shows a toast.
                if(validateInput()) {
                    submitAppointment();
                }
                break;
        }
    }


    /**
     * Every parameter must be put before SignUtils.sign, because the secret is computed over the
     * entries present at that moment.
     */
    private void submitAppointment() {
        HashMap<String, String> params = SignUtils.createParams();
        //预约时间
        if (!TextUtils.isEmpty(mTvReserveTime.getText().toString())) {
            // The picker shows no seconds, so ":00" is appended; for example, 09:30 is sent as
            // 09:30:00.
            params.put("appointmentTime", mTvReserveTime.getText().toString()+":00");
        }
        params.put("custName", mTvName.getText().toString()); //客户姓名
        params.put("mobile", mEtPhone.getText().toString());//电话
        params.put("otherPhone", mEtPhoneOther.getText().toString());//其他电话
        params.put("sourceClassificationId", sourceType.getDetailCode()); //期望得到一级来源的上一级来源code
        if(sourceItem!=null){
            // Sent only after a source item has been picked through sourceCallback.
            params.put("sourceId", sourceItem.getDetailCode()); //一级来源的id
        }
        params.put("projectIds", buildProjectsJson());
        params.put("counselContent", mEtConsole.getText().toString());//咨询内容
        params.put("developerId", AppUtils.getStaffOrUserId());
        params.put("remark", mEtRemark.getText().toString());//备注
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);
        Log.e("OKHTTP", params.toString());

        // The server's result string arrives in onNext and is shown as the appointment number.
        session.saveTelNetCustomer(params)
                .compose(new SimpleTransformer<String>())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String result) {
                        // Notifies any EventBus subscriber of PhoneNetCreatedEvent before the
                        // dialog appears.
                        EventBus.getDefault().post(new PhoneNetCreatedEvent());
                        String message="客户姓名："+mTvName.getText().toString()+"\n"+
                                "预约号："+result+"\n"+
                                "预约时间："+mTvReserveTime.getText().toString();
                        final CommonDialog dialog = new CommonDialog(activity);
                        dialog.setMessage("操作成功!").setTitle(message)
                                .setPositiveText("完成").setListener(new CommonDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // The activity closes only when the user taps the positive button.
                                finish();
                            }
                            @Override
                            public void onNegativeClick() {
                            }
                        }).show();
                    }
                });
    }

    /**
     * Maps each project row to a NetProjectAppointBean and serialises the list with Gson. A type-1
     * row sends its id; any other type sends its typeId as a string. For example, type 2 with
     * typeId 5 becomes ("2", "5", ""). An empty adapter gives "[]".
     */
    private String buildProjectsJson(){
        List<NetProjectAppointBean> tempList = new ArrayList<>();
        Log.e("TAG", "列表中的 : "+ projectAdapter.getData());
        for(ProjectAppealBean bean : (ArrayList<ProjectAppealBean>)projectAdapter.getData()){
            boolean isItem = bean.getType()==1;
            tempList.add(new NetProjectAppointBean(String.valueOf(bean.getType()),
                    isItem?bean.getId():String.valueOf(bean.getTypeId()), ""));
        }
        String result = new Gson().toJson(tempList);
        Log.e("TAG", "result : "+ result);
        return result;
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted. For example, an empty
     * name and an empty phone show only the name prompt. The source is checked by its displayed
     * text, not by sourceItem.
     */
    private boolean validateInput(){
        boolean isValid = false;
        if (android.text.TextUtils.isEmpty(mTvName.getText())) {
            showToast("请输入姓名");
        } else  if (android.text.TextUtils.isEmpty(mEtPhone.getText())) {
            showToast("请输入电话");
        } else  if (!phoneValid) {
            showToast("请输入正确的电话号码");
        } else  if (android.text.TextUtils.isEmpty( mTvSourceName.getText().toString())) {
            showToast("请选择来源");
        }else if ((projectAdapter.getData() == null)||(projectAdapter.getData().size() == 0)) {
            showToast("请选择咨询项目");
        }
        else  if (android.text.TextUtils.isEmpty(mEtConsole.getText())) {
            showToast("请输入咨询情况");
        }else{
            isValid = true;
        }
        return isValid;
    }

    private boolean sourceUnselected = true;

    /**
     * Stores the display text and both items from the selection fragment. The fragment's
     * sourceType replaces the placeholder set in initView.
     */
    SourceSelectFragment.SourceSelectListener sourceCallback = new SourceSelectFragment.SourceSelectListener() {
        @Override
        public void onSourceSelected(String text, MasterCodeBean.MasterItem sourceType, MasterCodeBean.MasterItem item) {
            mTvSourceName.setText(text);
            CreatePhoneNetActivity.this.sourceType = sourceType;
            CreatePhoneNetActivity.this.sourceItem = item;
        }
    };

    /**
     * Updates the counter on every edit and toasts once the length reaches 300. It does not
     * shorten the text.
     */
    @OnTextChanged(value = R.id.et_console, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterConsoleChanged (Editable s) {
        int length= s.toString().length();
        mTvConsoleLength.setText(formatString(R.string.phone_net_et_length,length)); //更新已输入长度
        if(length>=300){
            showToast("咨询情况不得大于300字");
        }
    }

    /**
     * Works the same way as the consult counter, for the remark field.
     */
    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged (Editable s) {
        int length= s.toString().length();
        mTvRemarkLength.setText(formatString(R.string.phone_net_et_length,length)); //更新已输入长度
        if(length>=300){
            showToast("备注不得大于300字");
        }

    }

    /**
     * Only an 11-character number starting with "1" is sent for the duplicate check. Any other
     * text resets phoneValid at once. For a matching number, phoneValid is reset and then set
     * only by the server reply.
     */
    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPhoneChanged (Editable text) {
        String content = text.toString();
        if (!TextUtils.isEmpty(content)&&content.length()==11
                &&content.startsWith("1")) {
            phoneValid = false;
            // The reply arrives asynchronously, so a submit before it arrives fails the phoneValid
            // check.
            checkPhoneRepeat(content);
        } else{
            phoneValid = false;
        }
    }


    // 验证电话号码是否重复
    private void checkPhoneRepeat(String phoneNo){
        // Sends a signed mobile and organId pair. The raw body is parsed by hand because the data
        // field can be either a string or an object.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("mobile",phoneNo);
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        session.getTelNetCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the older request stops its reply from setting phoneValid
                        // after a newer number has been typed.
                        if (phoneCheckDisposable != null) {
                            phoneCheckDisposable.dispose();
                        }
                        phoneCheckDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the failure is logged and shown, and phoneValid keeps its
                        // previous value.
                        Log.e("OKHTTP", String.valueOf(e.getMessage()));
                        showToast("电话号码校验失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseBody responseBody){
                        try {
                            byte[] source = responseBody.bytes();
                            String json = new String(source);
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            // If the code is handled as a token failure, the reply is not examined
                            // further.
                            if (ApiException.handleTokenFailure(baseBean.getCode(), CreatePhoneNetActivity.this.activity)) {
                                return;
                            }

                            // With code 1, string data means a new number and map data means an
                            // existing customer. phoneValid stays false for a map.
                            if (baseBean.getCode() == 1) {
                                if(baseBean.getData() instanceof String){
                                    String res = (String) baseBean.getData();
                                    if (TextUtils.equals(res,"电话号码不重复")){
                                        phoneValid = true;
                                    }
                                }else if(baseBean.getData() instanceof Map){
                                    // The JSON is parsed again with CheckRepeatBean as the data
                                    // type so that its fields can be read.
                                    Type type = new TypeToken<BaseBean<CheckRepeatBean>>() {
                                    }.getType();
                                    BaseBean<CheckRepeatBean> baseBean2 = new Gson().fromJson(json,type);
                                    CheckRepeatBean data = baseBean2.getData();
                                    final CommonDialog dialog = new CommonDialog(CreatePhoneNetActivity.this.activity);
                                    // If the existing record's author is the current user, the
                                    // user's own name is shown. Otherwise the developer is shown,
                                    // plus the counselor when counselorId is not empty.
                                    String content =TextUtils.equals(AppUtils.getStaffOrUserId(),String.valueOf(data.getAuthor()))?
                                            formatString(R.string.phone_net_check_exist,AppUtils.getUsername2()):
                                            TextUtils.isEmpty(data.getCounselorId())?
                                                    formatString(R.string.phone_net_check_exist,"开发人"+data.getDeveloperName()):
                                                    formatString(R.string.phone_net_check_exist,"开发人"+ data.getDeveloperName()+"、咨询师"+data.getCounselorName());
                                    dialog.setMessage("提示").setTitle(content)
                                            .setPositiveText("知道了").setListener(new CommonDialog.OnDialogButtonClickListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            dialog.dismiss();
                                        }
                                        @Override
                                        public void onNegativeClick() {
                                        }
                                    }).show();
                                }

                            } else {
                                // A code other than 1 shows the server message and leaves
                                // phoneValid false.
                                showToast(baseBean.getMsg());
                            }
                        } catch (IOException e) {
                            // A failure to read the body is only printed, so phoneValid stays
                            // false.
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Creates the picker on the first call only. The listener adds one minute before comparing
     * with now, so a time in the current minute still passes: at 10:30:40, choosing 10:30:00 gives
     * 10:31:00, which is later than now. Choosing 10:29 is rejected and the field is cleared.
     */
    public TimePickerView getTimePicker4() {
        if (timePicker3 == null) {
            timePicker3 = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    long selectDate = date.getTime()+60*1000;
                    if(selectDate<System.currentTimeMillis()) {
                        ((TextView) v).setText(null);
                        showToast("请选择一个晚于当前时间的预约时间");
                    }else{
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String content = sdf.format(date);
                        ((TextView) v).setText(content);
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return timePicker3;
    }



    /**
     * Ignores any result that is not RESULT_OK. For the project request, the adapter data is
     * replaced by the list under "SELECT_PRODUCT".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADD_PROJECT: //选择项目
                ArrayList<ProjectAppealBean> tempList = data.getParcelableArrayListExtra("SELECT_PRODUCT");
                projectAdapter.setNewData(tempList);
                projectAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Disposes the pending duplicate check before teardown, so its reply cannot reach this screen
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (phoneCheckDisposable != null) {
            phoneCheckDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CreatePhoneNetActivity.class));
    }
}
