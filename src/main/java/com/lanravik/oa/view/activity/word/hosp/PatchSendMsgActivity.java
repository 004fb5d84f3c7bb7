/*
 * Sends one message to a group of customers, either as free text (TYPE_MESSAGE) or as an SMS built
 * from a template (any other type). start puts the type, a receiver label and the customer id list
 * into the intent. initView reads them, and updateUi chooses which inputs are visible.
 * initListener loads SMS type codes into masterItems for the type picker. Picking a type allows
 * opening the template chooser, whose result fills selectedTemplate. The send button checks the
 * input for the current mode and posts a signed request with the comma-joined customer ids.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.his.SmsTemplateBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatchSendMsgActivity extends BaseActivity {

    public static final String typeKey = "PARAM_TYPE";
    public static final String hintKey = "PARAM_HINT";
    public static final String listKey = "PARAM_LIST";
    /**
     * TYPE_MESSAGE is also the value used when the intent has no type extra.
     */
    public static final int TYPE_MESSAGE = 101;
    public static final int TYPE_SMS = 102;
    /**
     * Request code given to ChooseSmsActivity and matched in onActivityResult.
     */
    public static final int REQUEST_CHOOSE_TEMPLATE = 1001;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_type_field)
    TextView mTvTypeField;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.container_type)
    View mVType;
    @BindView(R.id.tv_choose_template)
    TextView mTvChooseTemplate;
    private int type;
    private String hint;
    private ArrayList<String> customerIds;
    private List<MasterCodeBean.MasterItem> masterItems;
    /**
     * Built on the first tap on the type field and reused after that.
     */
    private OptionsPickerView picker;
    /**
     * Null until the user picks a type. The template chooser is blocked until then.
     */
    private MasterCodeBean.MasterItem selectedType;
    private SmsTemplateBean selectedTemplate;

    public static void start(Activity context, int type, String hint, ArrayList<String> ids) {
        Intent starter = new Intent(context, PatchSendMsgActivity.class);
        starter.putExtra(typeKey, type);
        starter.putExtra(hintKey, hint);
        starter.putExtra(listKey, ids);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patch_send_msg;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(typeKey, TYPE_MESSAGE);
        mTvNext.setText("发送");
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vTitleBar
                .getLayoutParams();
        ll.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(ll);
        hint = getIntent().getStringExtra(hintKey);
        // The id list is taken from the intent as it is, and every send joins it into the request.
        customerIds = getIntent().getStringArrayListExtra(listKey);
        mTvReceiver.setText(hint);
        Log.e("TAG", "cusIds: " + customerIds.toString());
        updateUi();
    }

    // Group messages use free text, group SMS use a chosen template.
    private void updateUi() {
        // Every type other than TYPE_MESSAGE gets the SMS layout; 102 and an unknown value are
        // treated the same.
        tvTitleName.setText(type == TYPE_MESSAGE ? "群发信息" : "群发短信");
        mTvTypeField.setText(type == TYPE_MESSAGE ? "信息类型" : "短信类型");
        mVType.setVisibility(type == TYPE_MESSAGE ? View.GONE : View.VISIBLE);
        mTvContent.setVisibility(type == TYPE_MESSAGE ? View.GONE : View.VISIBLE);
        mEtContent.setVisibility(type == TYPE_MESSAGE ? View.VISIBLE : View.GONE);
        mTvChooseTemplate.setVisibility(type == TYPE_MESSAGE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Starts loading the types on setup. The picker gets whatever list is available at the
        // first tap.
        loadSmsTypes();
    }

    private void loadSmsTypes() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("masterCodes", "sms_type_code");
        map.put("organId", "0");
        // secret is put last, so the map passed to sign already holds every other parameter.
        map.put("secret", SignUtils.sign(map));
        session.getFirstLevelCodes(map)
                .compose(new SimpleTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object response) {
                        applyMasterCodes((MasterCodeBean) response);
                    }

                    public void applyMasterCodes(MasterCodeBean result) {
                        // Until this response arrives, masterItems is null and getMasterItems
                        // returns an empty list.
                        PatchSendMsgActivity.this.masterItems = result.getSms_type_code();
                    }
                });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next, R.id.tv_choose_template, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                submit();
                break;
            case R.id.tv_type:
                // The list passed here matters only on the first tap, because getTypePicker reuses
                // its picker after that.
                OptionsPickerView picker = getTypePicker(getMasterItems());
                picker.show(view);
                break;
            case R.id.tv_choose_template:
                // The template list depends on the chosen type's detail code, so a type must be
                // picked first.
                if (selectedType == null) {
                    showToast("请先选择短信类型");
                    return;
                }
                ChooseSmsActivity.start(activity, selectedType.getDetailCode(), REQUEST_CHOOSE_TEMPLATE);
                break;
            default:
                break;
        }

    }

    private void submit() {
        if (type == TYPE_MESSAGE) {
            // Only zero-length text is rejected; text that is only spaces is still sent.
            if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                showToast("请输入发送内容");
            } else {
                sendGroupMessage();
            }
        } else {
            if (selectedTemplate == null) {
                showToast("请先选择短信模板");
            } else {
                sendGroupSms();
            }
        }
    }

    private void sendGroupMessage() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("dataType", "6");
        map.put("sendContent", mEtContent.getText().toString());
        map.put("customerIds", joinCustomerIds());
        map.put("secret", SignUtils.sign(map));
        session.batchPushHisMsgToCustomer(map)
                .compose(new SaveTransformer())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ListObserver(activity, true, "发送成功", true));
    }

    private void sendGroupSms() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("templateCode", selectedTemplate.getSmsTemplateCode());
        map.put("customerIds", joinCustomerIds());
        // The same rule as in loadSmsTypes applies: the signature is added after the template code
        // and the ids.
        map.put("secret", SignUtils.sign(map));
        session.batchOperateSms(map)
                .compose(new SaveTransformer())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ListObserver(activity, true, "发送成功", true));
    }

    /**
     * Example: ["7","12","30"] gives "7,12,30". A single id gives that id with no comma, and an
     * empty list gives "".
     */
    private String joinCustomerIds() {
        String result = "";
        for (int i = 0; i < customerIds.size(); i++) {
            if (i == customerIds.size() - 1) {
                result += customerIds.get(i);
            } else {
                result += customerIds.get(i) + ",";
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_TEMPLATE:
                    // The chosen template arrives as a parcelable under RESULT_PARAM_ITEM. Its
                    // content is shown read-only in mTvContent.
                    selectedTemplate = (SmsTemplateBean) data.getParcelableExtra("RESULT_PARAM_ITEM");
                    mTvContent.setText(selectedTemplate.getModelContent());
                    break;
                default:
                    break;
            }
        }
    }

    public List<MasterCodeBean.MasterItem> getMasterItems() {
        // Returns an empty list while the types are not loaded, so the picker can be built without
        // a null check.
        return masterItems == null ? new ArrayList<MasterCodeBean.MasterItem>() : masterItems;
    }

    public OptionsPickerView getTypePicker(
            final List<MasterCodeBean.MasterItem> items) {
        // Built once. Later calls return the cached picker, which keeps the list from the first
        // call whatever list is passed.
        if (picker == null) {
            picker = new OptionsPickerBuilder(activity,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2,
                                                    int options3, View v) {
                            // options1 indexes the list captured when the picker was built. v is
                            // the view given to show, the tv_type field, and it gets the chosen
                            // type's name.
                            selectedType = items.get(options1);
                            ((TextView) v).setText(selectedType
                                    .getDetailName());
                        }
                    }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f).build();
            picker.setPicker(items);
        }
        return picker;
    }
}
