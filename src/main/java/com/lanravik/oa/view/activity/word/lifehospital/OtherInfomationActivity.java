/*
 * Edits a customer's other information: skin type, marital status, hobbies, body condition,
 * allergy history, consulting project, blood pressure, area to improve and address. initView
 * copies the previous values from the launching intent, shows them, then requests the skin-type
 * dictionary. That response fills masterCodeList and skinTypeNames, which the skin picker and the
 * save step both read. Radio clicks and the area selector update fields as the user edits. Saving
 * gathers everything into a result intent with code 11 and finishes.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.AreaBean;
import com.lanravik.oa.model.word.MasterCodeBeanLife;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.lifehospital.select.AreaSelectFragment.OnAreaSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherInfomationActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_skin)
    RelativeLayout rlSkin;
    @BindView(R.id.tv_skin_show)
    TextView tvSkinShow;
    @BindView(R.id.edt_Interests)
    EditText edtInterests;
    @BindView(R.id.edt_condition)
    EditText edtCondition;
    @BindView(R.id.edt_Consulting_projects)
    EditText edtConsulproject;
    @BindView(R.id.edt_Blood)
    EditText edtBlood;
    @BindView(R.id.edt_improve)
    EditText edtimprove;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address_choose)
    TextView tvAddressChoose;
    @BindView(R.id.edt_address_detailed)
    EditText edtAddressDetailed;
    @BindView(R.id.unmarried)
    RadioButton unmarried;
    @BindView(R.id.marriage)
    RadioButton marriage;
    @BindView(R.id.none)
    RadioButton rbNone;
    @BindView(R.id.have)
    RadioButton rbHave;

    /**
     * Passed to getOptionsPicker when the skin row is tapped; the names the picker offers come
     * from skinTypeNames, loaded with masterCode skin_class.
     */
    private final String genderMasterCode = "PV_TYPE_GENDER";
    private String skinTypeCode = "";
    private String skinTypeName = "";
    /**
     * 0 checks the unmarried button; any other incoming value checks marriage. Clicks store only 0
     * or 1.
     */
    private int maritalStatus = 0;
    private String hobby = "";
    private String bodyInfo = "";
    private String hasAllergicHistory = "";
    private String askProject = "";
    private String bloodPressure = "";
    private String improvePlace = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String addressChoose = "";
    private String address = "";
    private int selectedIndex = 0;
    /**
     * Returned to the caller as hasAllergicHistory: "0" for none, "1" for having a history.
     */
    private String allergyFlag = "0";
    /**
     * Replaced by handleSkinTypes once the dictionary arrives; until then both lists are empty, so
     * the picker has no names and save keeps the incoming skin code.
     */
    private ArrayList<MasterCodeBeanLife> masterCodeList;
    private List<String> skinTypeNames;

    /**
     * Both lists exist from construction, so the picker and the save loop can read them before any
     * response arrives.
     */
    public OtherInfomationActivity() {
        masterCodeList = new ArrayList<>();
        skinTypeNames = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_infomation_layout;
    }

    @Override
    public void initView() {
        super.initView();
        showViews(ivBack);
        tvTitleName.setText("其他资料");
        // 适配沉浸式状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        // The spacer view takes exactly the status bar height, so the title row starts just below
        // it.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("保存");

        // getStringExtra returns null for any key the caller did not put. Launched through start,
        // every string field is null and maritalStatus falls back to 0.
        Intent intent = getIntent();
        skinTypeCode = intent.getStringExtra("skinTypeCode");
        maritalStatus = intent.getIntExtra("maritalStatus", 0);
        hobby = intent.getStringExtra("hobby");
        Log.i("hobby", hobby + "------------");
        bodyInfo = intent.getStringExtra("bodyInfo");
        hasAllergicHistory = intent.getStringExtra("hasAllergicHistory");
        askProject = intent.getStringExtra("askProject");
        bloodPressure = intent.getStringExtra("bloodPressure");
        improvePlace = intent.getStringExtra("improvePlace");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        area = intent.getStringExtra("area");
        address = intent.getStringExtra("address");
        skinTypeName = intent.getStringExtra("skinTypeName");
        addressChoose = intent.getStringExtra("addressChoose");

        // 数据回显
        if (skinTypeCode != "")
            tvSkinShow.setText(skinTypeName);
        if (maritalStatus == 0) {
            unmarried.setChecked(true);
            marriage.setChecked(false);
        } else {
            unmarried.setChecked(false);
            marriage.setChecked(true);
        }
        if (hobby != "" )
            edtInterests.setText(hobby);
        if (hobby != "" )
            edtInterests.setText(hobby);
        if (bodyInfo != "" )
            edtCondition.setText(bodyInfo);
        // A null or "0" value means no allergy history; any other value, such as "1", checks the
        // have button. allergyFlag is set to match, so saving without touching the radios returns
        // the same state.
        if (hasAllergicHistory == null || hasAllergicHistory.equals("0")) {
            rbNone.setChecked(true);
            rbHave.setChecked(false);
            allergyFlag = "0";
        } else {
            rbNone.setChecked(false);
            rbHave.setChecked(true);
            allergyFlag = "1";
        }
        if (askProject != "" )
            edtConsulproject.setText(askProject);
        if (bloodPressure != "" )
            edtBlood.setText(bloodPressure);
        if (improvePlace != "" )
            edtimprove.setText(improvePlace);
        if (addressChoose != "" )
            tvAddressChoose.setText(addressChoose);
        if (address != "" )
            edtAddressDetailed.setText(address);


        // Loaded after the echo step. A skin name already on screen is matched to its code only
        // when the user saves.
        loadSkinTypes();


    }


    @OnClick({R.id.iv_back, R.id.rl_skin, R.id.tv_next, R.id.unmarried, R.id.marriage, R.id.none, R.id.have, R.id.rl_address})
    public void onViewClicked(View view) {
        // Each radio click only records its value in a field; nothing is sent until tv_next is
        // tapped.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_skin:
                // The picker is given tvSkinShow, whose text is what the save step matches against
                // the dictionary.
                getOptionsPicker(genderMasterCode, skinTypeNames).show(tvSkinShow);
                break;
            case R.id.unmarried:
                maritalStatus = 0;
                break;
            case R.id.marriage:
                maritalStatus = 1;
                break;
            case R.id.none:
                allergyFlag = "0";
                break;
            case R.id.have:
                allergyFlag = "1";
                break;
            case R.id.rl_address:
                // Opens the area selector with request code GLOBAL_SELECT. The choice comes back
                // through addressListener, not through onActivityResult.
                MultiSelectLauncher.showSelectFragment(GLOBAL_SELECT, "staff", addressListener, getSupportFragmentManager());
                break;
            case R.id.tv_next:
                // Save step. This finds the dictionary entry whose detail name equals the shown
                // text and takes its code and name. If names A and B are loaded and B is shown,
                // B's code is used; with duplicate names the last match wins. With no match, the
                // incoming code and name are kept.
                if (masterCodeList.size() != 0 && masterCodeList != null) {
                    for (int i = 0; i < masterCodeList.size(); i++) {
                        if (tvSkinShow.getText().toString().equals(masterCodeList.get(i).getDetailName())) {
                            skinTypeCode = masterCodeList.get(i).getDetailCode();
                            skinTypeName = masterCodeList.get(i).getDetailName();
                        }
            }
                }

                intent = new Intent();
                intent.putExtra("skinTypeCode",skinTypeCode);
                intent.putExtra("skinTypeName",skinTypeName);
                intent.putExtra("maritalStatus",maritalStatus);
                intent.putExtra("hobby",edtInterests.getText().toString());
                intent.putExtra("bodyInfo",edtCondition.getText().toString());
                intent.putExtra("hasAllergicHistory",allergyFlag);
                intent.putExtra("askProject",edtConsulproject.getText().toString());
                intent.putExtra("bloodPressure",edtBlood.getText().toString());
                intent.putExtra("improvePlace",edtimprove.getText().toString());
                // Province, city and area are put only when an area was picked during this visit.
                // Otherwise these extras are left out entirely rather than echoing the incoming
                // values. A null city or area from the selector is sent as an empty string.
                if (selectedProvince != null) {
                    intent.putExtra("province",selectedProvince.getAreaName().toString());
                    intent.putExtra("city",selectedCity == null ? "" : selectedCity.getAreaName());
                    intent.putExtra("area",selectedArea == null ? "" : selectedArea.getAreaName());
                }
                // addressChoose is the incoming text unless the selector replaced it during this
                // visit.
                intent.putExtra("addressChoose",addressChoose);
                intent.putExtra("address",edtAddressDetailed.getText().toString());
                // The caller must match result code 11, which differs from Activity.RESULT_OK
                // (-1).
                setResult(11, intent);
                finish();
                break;
        }
    }

    /**
     * Launches with startActivity and no extras, so no result is delivered back and every field
     * starts empty.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OtherInfomationActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 获取主数据表-皮肤类别
     */
    private void loadSkinTypes() {
        // Fields are signed before secret is added, so secret itself is not part of the signed
        // content.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("masterCode", "skin_class");
        String secret = SignUtils.sign(map);
        map.put("secret", secret);
        // Each successful response goes straight to handleSkinTypes.
        session.getDictList(map)
                .compose(new SimpleTransformer<ArrayList<MasterCodeBeanLife>>())
                .subscribe(new DefaultObserver<ArrayList<MasterCodeBeanLife>>(activity) {
                    @Override
                    public void onNext(ArrayList<MasterCodeBeanLife> data) {
                        handleSkinTypes(data);
                    }
                });
    }

    // 传入主数据表-皮肤类别-查看list中是否有数据
    public void handleSkinTypes(ArrayList<MasterCodeBeanLife> list) {
        // A null or empty list leaves the previous dictionary and names untouched. Otherwise the
        // list replaces masterCodeList, and its names are appended to skinTypeNames in the same
        // order.
        if (list == null || list.size() == 0) {
            return;
        }
        masterCodeList = list;
        for (int i = 0; i < list.size(); i++) {
            skinTypeNames.add(list.get(i).getDetailName());
        }
    }

    // 构造常量用于选择地址的值
    private final static int GLOBAL_SELECT = 1006;
    /**
     * These stay null until an area is chosen, which is why save writes province, city and area
     * only when selectedProvince is set.
     */
    private AreaBean selectedProvince;
    private AreaBean selectedCity;
    private AreaBean selectedArea;

    /**
     * Called by the area selector. text is the display text, which is also returned as
     * addressChoose.
     */
    OnAreaSelectListener addressListener = new OnAreaSelectListener() {
        @Override
        public void onAreaSelected(String text, AreaBean province, AreaBean city, AreaBean area) {
            tvAddressChoose.setText(text);
            addressChoose = text;
            selectedProvince = province;
            selectedCity = city;
            selectedArea = area;
        }
    };


}
