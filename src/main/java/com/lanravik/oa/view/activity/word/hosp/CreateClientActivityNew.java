/*
 * Runs a customer form that creates a new reception customer or edits an existing one. The launch
 * helpers put a mode and either scan data or a people id into the intent. initView reads these,
 * fills the form, and in people and edit modes reloads the customer and fills the form again. Text
 * watchers on the contact and referrer phone fields query the server: the contact result feeds
 * validation through phoneDuplicate and mobile, and the referrer result fills names and ids.
 * Chosen pictures upload at once, and credentialPhotos and pendingCredentialPhotos track which
 * ID-card entries are still local paths. The throttled next button validates the form, sends
 * signed parameters to the save or edit endpoint, posts an event and finishes.
 */
package com.lanravik.oa.view.activity.word.hosp;

import io.reactivex.Observable;
import com.luck.picture.lib.config.PictureConfig;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.event.CustomerInfoChangedEvent;
import com.lanravik.oa.event.ReceptionChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.AreaBean;
import com.lanravik.oa.model.word.CheckRepeatBean;
import com.lanravik.oa.model.word.CreateClientBean;
import com.lanravik.oa.model.word.LeaveChoicePictureBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.RxClickUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.AreaSelectFragment;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.SourceSelectFragment;
import com.lanravik.oa.view.adapter.items.LeaveChoicePictureAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateClientActivityNew extends PhotoSelectActivity {

    /**
     * Launch mode stored under EXTRA_TYPE. initView reads it with TYPE_NEW as the default, and it
     * selects the title, the button text, whether the customer is loaded, and which save endpoint
     * submitForm calls.
     */
    public static final int TYPE_NEW = 1;
    public static final int TYPE_SCAN = 2;
    public static final int TYPE_PEOPLE = 3;
    public static final int TYPE_EDIT = 4;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_add_avatar)
    ImageView mIvAddAvatar;
    @BindView(R.id.iv_delete_avatar)
    ImageView mIvDeleteAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.et_other_phone)
    EditText mEtOtherPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_credential_number)
    EditText mEtCredentialNumber;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.et_friend_phone)
    EditText mEtFriendPhone;
    @BindView(R.id.tv_has_friend)
    TextView mTvHasFriend;
    @BindView(R.id.tv_friend_name)
    TextView mTvFriendName;
    @BindView(R.id.tv_recommend_consult)
    TextView mTvRecommendConsult;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.v_title_bar)
    View vTitleBar;

    /**
     * Intent keys shared by the launch helpers and initView. EXTRA_PEOPLE_ID always holds an int,
     * because startEdit converts its string argument before putting it.
     */
    private static final String EXTRA_TYPE = "PARAM_TYPE";
    private static final String EXTRA_DATA = "PARAM_DATA";
    private static final String EXTRA_PEOPLE_ID = "PARAM_PEOPLEID";
    private static final String EXTRA_PROJECT_ID = "PARAM_PROJECT_ID ";

    /**
     * Keys passed to getOptionsPicker together with the matching option lists.
     */
    private final String genderTypeCode = "PV_TYPE_GENDER";
    private final String hasFriendTypeCode = "PV_TYPE_HAS_FRIEND";
    /**
     * Starts as TYPE_NEW and is overwritten in initView from the intent.
     */
    private int type = TYPE_NEW;
    /**
     * Customer shown in the form. It starts as the scan extra, loadCustomer replaces it with the
     * server reply, and it stays null for a brand-new customer, in which case submitForm sends an
     * empty id and peopleId.
     */
    private ScanResultBean customer;

    private ArrayList<String> genderOptions;
    private ArrayList<String> hasFriendOptions;
    /**
     * Both are set by sourceSelectListener. While sourceItem is null, submitForm sends the
     * customer's stored sourceId instead.
     */
    private MasterCodeBean.MasterItem sourceItem;
    private MasterCodeBean.MasterItem sourceType;

    /**
     * Avatar URL sent as photo. It comes from the customer, is replaced by the upload reply, and
     * is cleared when the avatar is deleted.
     */
    private String avatarUrl;
    /**
     * Set only by addressSelectListener. While districtArea is null, validateForm requires the
     * loaded customer to already have an area, and submitForm sends the customer's stored
     * province, city and area.
     */
    private AreaBean provinceArea;
    private AreaBean cityArea;
    private AreaBean districtArea;

    private LeaveChoicePictureAdapter idCardAdapter;
    @BindView(R.id.rv_idcards)
    RecyclerView mRvIdcards;

    /**
     * True while the ID-card grid ends with the add tile (a type 1 item). It becomes false once
     * that tile is removed because the grid is full, and deleting a photo puts the tile back.
     */
    private boolean canAddPicture = true;
    /**
     * tags is the raw tag string shown through joinTags and handed to AddLabelActivity. tagIds is
     * the comma string sent to the server under the key tags.
     */
    private String tags = "";
    private String tagIds;
    /**
     * Filled by checkFriendPhone from the referrer lookup, cleared when the number is not found,
     * and sent as is by submitForm.
     */
    private String counselorId;
    private String customerId;
    /**
     * One entry per photo tile, in grid order, so the delete handler can use the adapter position
     * for both lists. An entry is a local path until its upload reply swaps in the URL.
     */
    private ArrayList<String> credentialPhotos = new ArrayList<>();
    // Local paths in credentialPhotos whose upload reply has not yet arrived.
    private ArrayList<String> pendingCredentialPhotos = new ArrayList<>();

    //转介绍电话输入完毕后，需要验证转介绍电话，若不重复则回显出，推荐人（姓名）、顾问（回显销售人员），需要存入推荐人id、顾问id
    //当输入的手机号作为客户手机号提交时，检测手机号重复，重复提醒

    public static void startCreate(Activity activity) {
        Intent intent = new Intent(activity, CreateClientActivityNew.class);
        intent.putExtra(EXTRA_TYPE, TYPE_NEW);
        activity.startActivity(intent);
    }

    /**
     * initView reads data back with getSerializableExtra and fills the form from it before any
     * network call.
     */
    public static void startFromScan(Activity activity, ScanResultBean data) {
        Intent intent = new Intent(activity, CreateClientActivityNew.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SCAN);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivity(intent);
    }

    /**
     * initView loads the customer for peopleId and then fills the form from the reply.
     */
    public static void startFromPeople(Activity activity, int peopleId, String projectId) {
        Intent intent = new Intent(activity, CreateClientActivityNew.class);
        intent.putExtra(EXTRA_TYPE, TYPE_PEOPLE);
        intent.putExtra(EXTRA_PEOPLE_ID,peopleId);
        intent.putExtra(EXTRA_PROJECT_ID,projectId);
        activity.startActivity(intent);
    }

    public static void startEdit(Activity activity, String peopleId) {
        // If peopleId does not parse (for example "abc" or null), the value is logged, id stays 0,
        // and the edit screen still opens with 0.
        int id = 0;
        try {
            id = Integer.parseInt(peopleId);
        } catch (Exception e) {
            Log.e("TAG", "peopleId: "+peopleId);
        }
        Intent intent = new Intent(activity, CreateClientActivityNew.class);
        intent.putExtra(EXTRA_TYPE, TYPE_EDIT);
        intent.putExtra(EXTRA_PEOPLE_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_client;
    }

    @Override
    public void initView() {
        // A missing extra gives 1, which is TYPE_NEW.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        customer = (ScanResultBean) getIntent().getSerializableExtra(EXTRA_DATA);

        showViews(ivBack);
        tvTitleName.setText(getTitleText());
        // Sizes the title bar spacer to the status bar height. The cast assumes the spacer's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // fillForm runs first, so scan data shows at once. In people and edit modes, loadCustomer
        // fills the form again when its reply arrives, with -1 as the id if the extra is missing.
        fillForm();
        if (type == TYPE_PEOPLE || type == TYPE_EDIT) {
            loadCustomer(getIntent().getIntExtra(EXTRA_PEOPLE_ID,-1));
        }
        if (type == TYPE_EDIT) {
            // The contact phone cannot be focused in edit mode. The number fillForm sets equals
            // the customer's mobile, so afterPhoneChanged skips the duplicate check and
            // validateForm accepts it as the customer's own number.
            mEtContactPhone.setFocusable(false);
        }
        mBtNext.setText(type == TYPE_EDIT ? "保存" : "下一步");

        // Submission goes through this throttled listener. validateForm shows a toast for the
        // first failing field, and submitForm runs only when it returns true.
        RxClickUtils.setThrottledClick(mBtNext, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (validateForm()) {
                    submitForm();
                }
            }
        });

    }

    private String getTitleText() {
        // Scan and people modes keep this default title.
        String text = "完善信息";
        switch (type) {
            case TYPE_NEW:
                text = "新建客户";
                break;
            case TYPE_EDIT:
                text = "编辑信息";
                break;
        }
        return text;
    }

    /**
     * 回显
     * @param peopleId 根据peopleId获取客户信息
     */
    private void loadCustomer(int peopleId) {
        // Entries go into the map before secret, so SignUtils.sign is computed over all of them.
        // modelType is fixed at "2" for this lookup.
        HashMap<String, String> param = SignUtils.createParams();
        param.put("peopleId", String.valueOf(peopleId));
        param.put("organId", AppUtils.getOrganId2());
        param.put("receptionistId", AppUtils.getStaffOrUserId());
        param.put("modelType", "2");
        param.put("secret", SignUtils.sign(param));
        DisplayUtils.printParams(param);
        session.scanQrCode(param)
                .compose(new SimpleTransformer<ScanResultBean>())
                .subscribe(new DefaultObserver<ScanResultBean>(activity) {
                    @Override
                    public void onNext(ScanResultBean data) {
                        // The reply replaces the scan data entirely before the form is filled
                        // again.
                        customer = data;
                        fillForm();
                    }
                });
    }

    private void fillForm() {
        // Does nothing when no customer has been set, so a new form stays blank.
        if (customer != null) {
            mEtName.setText(customer.getCustName());
            // "M" shows 男, any other non-empty value shows 女, and an empty value leaves the field
            // as it was.
            if (!TextUtils.isEmpty(customer.getSex())){
                mTvGender.setText(TextUtils.equals(customer.getSex(), "M") ? "男" : "女");
            }
            mEtAge.setText(String.valueOf(customer.getAge()));
            mEtContactPhone.setText(customer.getMobile());
            mEtOtherPhone.setText(customer.getOtherPhone());
            mTvBirthday.setText(customer.getBirthday());
            mEtCredentialNumber.setText(customer.getCredentialsNumber());
            mTvLabel.setText(DisplayUtils.joinTags(customer.getTags()));
            tags = customer.getTags();
            tagIds = joinWithComma(customer.getTagsId());
            mTvSource.setText(customer.getSourceName());

            avatarUrl = customer.getPhoto();
            mTvAddress.setText(customer.getAddressDetail());
            // Only "1" sets 是. Any other value leaves the field's current text.
            if (TextUtils.equals(customer.getIsKnow(), "1")) {
                mTvHasFriend.setText("是");
            }
            mEtFriendPhone.setText(customer.getCustomerMobile());
            mTvFriendName.setText(customer.getCustomerName());
            mTvRecommendConsult.setText(customer.getCounselorName());
            //证件照
            credentialPhotos = DisplayUtils.parseTags(customer.getCredentialsPhoto());

            // Rebuilds the grid from the customer's photos. For example, one photo gives [photo,
            // add tile], and two photos give [photo, photo] with canAddPicture set to false.
            if (credentialPhotos == null) {
                credentialPhotos = new ArrayList<>();
            } else {
                List<LeaveChoicePictureBean> adapterData = new ArrayList<>();
                if (credentialPhotos != null && credentialPhotos.size() > 0) {
                    for (int i = 0; i < credentialPhotos.size(); i++) {
                        LeaveChoicePictureBean item = new LeaveChoicePictureBean(2, credentialPhotos.get(i));
                        adapterData.add(item);
                    }
                    if (adapterData.size() < 2) {
                        adapterData.add(new LeaveChoicePictureBean(1, null));
                    } else {
                        canAddPicture = false;
                    }

                } else {
                    adapterData.add(new LeaveChoicePictureBean(1, null));
                }
                idCardAdapter.setNewData(adapterData);

            }

            // With an avatar present, the delete icon shows and the add icon hides. An empty URL
            // leaves the icons as they are.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.loadImage(avatarUrl, mIvAvatar);
                mIvDeleteAvatar.setVisibility(View.VISIBLE);
                mIvAddAvatar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins the ids of a JSON list into a comma separated string.
     */
    private String joinWithComma(String ids) {
        // Example: if parseTags gives ["3", "7"], the loop appends "3," and then "7", which gives
        // "3,7". A null or empty list returns "".
        List<String> arr = DisplayUtils.parseTags(ids);
        String result = "";
        if (arr != null && arr.size() != 0) {
            for (int i = 0; i < arr.size(); i++) {
                if (i != arr.size() - 1) {
                    result += arr.get(i) + ",";
                } else {
                    result += arr.get(i);
                }
            }
        }

        return result;
    }


    @Override
    public void initData() {

        // Placeholder that has a master code but no detail code. submitForm therefore keeps
        // sending the customer's classification until a source with a classify is picked.
        sourceType = new MasterCodeBean.MasterItem();
        sourceType.setMasterCode("source_type");
        initIdCardList();
    }

    private void initIdCardList() {

        // Four-column grid. credentialPhotos is normally still empty here, so the grid starts with
        // only the add tile.
        mRvIdcards.setLayoutManager(new GridLayoutManager(activity, 4));
        List<LeaveChoicePictureBean> adapterData = new ArrayList<>();
        if (credentialPhotos != null && credentialPhotos.size() > 0) {
            for (int i = 0; i < credentialPhotos.size(); i++) {
                LeaveChoicePictureBean item = new LeaveChoicePictureBean(2, credentialPhotos.get(i));
                adapterData.add(item);
            }
            if (adapterData.size() < 2) {
                adapterData.add(new LeaveChoicePictureBean(1, null));
            } else {
                canAddPicture = false;
            }

        } else {
            adapterData.add(new LeaveChoicePictureBean(1, null));
        }
        idCardAdapter = new LeaveChoicePictureAdapter(adapterData);
        mRvIdcards.setAdapter(idCardAdapter);
        idCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_picture:
                        // Example: with [p1, p2] and canAddPicture false, deleting position 0
                        // leaves [p2], inserts the add tile at index 1, and removes the same index
                        // from credentialPhotos.
                        idCardAdapter.remove(position);
                        if (!canAddPicture) {
                            idCardAdapter.addData(1, new LeaveChoicePictureBean(1, null));
                            canAddPicture = true;
                        }
                        credentialPhotos.remove(position);
                        break;
                    case R.id.iv_add_picture:
                        // Caps the pick so photo tiles stay at two at most: with only the add tile
                        // (1 item), max is 2; with [photo, add] (2 items), max is 1. The Math.max
                        // keeps the value from dropping below 1.
                        int max = Math.max(3 - idCardAdapter.getItemCount(), 1);
                        // Must be set before the picker opens: request PictureConfig.CHOOSE_REQUEST in
                        // onActivityResult reads it to route the result to the ID-card list rather
                        // than the avatar.
                        isPickingIdCard = true;
                        showPhotoSourceDialogMulti(false, max);
                        break;
                }
            }
        });
    }

    @Override
    protected boolean[] getTimeSelectType() {
        return new boolean[]{true, true, true, false, false, false};
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd";
    }

    /**
     * Tells onActivityResult whether a picker result belongs to the ID-card grid or the avatar.
     * Each picker entry point sets it before opening.
     */
    private boolean isPickingIdCard = true;

    /**
     * The gender, has-friend and birthday pickers write their choice into the view passed to show,
     * and validateForm and submitForm later read it back from there.
     */
    @OnClick({R.id.iv_back, R.id.ll_gender, R.id.ll_birthday, R.id.iv_add_avatar, R.id.iv_add_label, R.id.iv_delete_avatar, R.id.ll_address, R.id.ll_source, R.id.ll_has_friend, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_gender:
                getOptionsPicker(genderTypeCode, getGenderOptions()).show(mTvGender);
                break;
            case R.id.ll_birthday:
                getTimePicker().show(mTvBirthday);
                break;
            case R.id.iv_add_avatar:
                // The avatar takes one picture, and onActivityResult routes it to the avatar
                // because this flag is false.
                isPickingIdCard = false;
                showPhotoSourceDialogMulti(false, 1);
                break;
            case R.id.iv_add_label:
                // The chosen tags come back in onActivityResult under
                // AddLabelActivity.REQUEST_CODE.
                AddLabelActivity.start(activity, DisplayUtils.parseTags(tags), AddLabelActivity.TYPE_NURSING);
                break;
            case R.id.iv_delete_avatar:
                // Clearing avatarUrl means submitForm sends null as photo.
                mIvAvatar.setImageDrawable(null);
                avatarUrl = null;
                mIvDeleteAvatar.setVisibility(View.GONE);
                mIvAddAvatar.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_address:
                // Selections come back through addressSelectListener and sourceSelectListener.
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_AREA, "staff", addressSelectListener, getSupportFragmentManager());
                break;
            case R.id.ll_source:
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_SOURCE, "source", sourceSelectListener, getSupportFragmentManager());
                break;
            case R.id.ll_has_friend:
                getOptionsPicker(hasFriendTypeCode, getHasFriendOptions()).show(mTvHasFriend);
                break;
        }
    }

    private void submitForm() {
        HashMap<String, String> param = SignUtils.createParams();
        // An empty id and peopleId mark a new customer, because customer is null only in new mode
        // before any load.
        param.put("id", customer == null ? "" : String.valueOf(customer.getId()));
        param.put("custName", mEtName.getText().toString());
        // Only the text 女 maps to F. Every other text, including an empty one, maps to M.
        param.put("sex", TextUtils.equals(mTvGender.getText().toString(), "女") ? "F" : "M");
        param.put("age", mEtAge.getText().toString());
        // This is the mobile field, not the EditText text. It is set either by checkPhoneDuplicate
        // on a unique number or by validateForm for the customer's own number.
        param.put("mobile", mobile);
        param.put("otherPhone", mEtOtherPhone.getText().toString());
        param.put("birthday", mTvBirthday.getText().toString());
        // Each area level falls back to the customer's stored value while no area has been picked.
        param.put("province", provinceArea == null ? customer.getProvince() : String.valueOf(provinceArea.getId()));
        param.put("city", cityArea == null ? customer.getCity() : String.valueOf(cityArea.getId()));
        param.put("area", districtArea == null ? customer.getArea() : String.valueOf(districtArea.getId()));
        // credentialsType is "1" only when a credential number was typed. Otherwise it is empty.
        param.put("credentialsType", TextUtils.isEmpty(mEtCredentialNumber.getText().toString()) ? "" : "1");
        param.put("credentialsNumber", mEtCredentialNumber.getText().toString());
        // Only uploaded URLs go into credentialsPhoto. Entries still waiting for their upload are
        // left out.
        param.put("credentialsPhoto", buildCredentialPhotosJson());
        param.put("photo", avatarUrl);
        // sourceType is given a value in initData without a detail code, so until a source is
        // selected with a classify, the customer's classification is sent.
        param.put("sourceClassificationId", sourceType == null || TextUtils.isEmpty(sourceType.getDetailCode()) ? (customer == null ? "" : customer.getSourceClassificationId()) : sourceType.getDetailCode());
        param.put("sourceId", sourceItem == null ? (customer == null ? "" : customer.getSourceId()) : sourceItem.getDetailCode());
        param.put("tags", tagIds);
        param.put("isKnow", TextUtils.equals(mTvHasFriend.getText().toString(),"是") ? "1" : "0");
        param.put("customerId", customerId);
        param.put("customerMobile", mEtFriendPhone.getText().toString());
        param.put("counselorId", counselorId);
        param.put("counselorName", mTvRecommendConsult.getText().toString());
        param.put("customerName", mTvFriendName.getText().toString());
        param.put("organId", AppUtils.getOrganId2());
        param.put("loginId", AppUtils.getStaffOrUserId());
        param.put("peopleId", customer == null ? "" : String.valueOf(customer.getPeopleId()));
        // secret is computed over the map before empty entries are dropped, so it includes them.
        param.put("secret", SignUtils.sign(param));
        DisplayUtils.removeEmptyEntries(param);
        DisplayUtils.printParams(param);

        // Edit mode replaces the save call with the edit endpoint, using the same parameters.
        Observable<BaseBean<CreateClientBean>> observable = session.saveReceptionCustomer(param);
        if (type == TYPE_EDIT) {
            observable = session.editReceptionCustomer(param);
        }
        observable.compose(new SimpleTransformer<CreateClientBean>())
                .subscribe(new DefaultObserver<CreateClientBean>(activity) {
                    @Override
                    public void onNext(CreateClientBean data) {
                        if (type == TYPE_EDIT) {
                            EventBus.getDefault().post(new CustomerInfoChangedEvent());
                            finish();
                        } else {
                            // Outside edit mode, a preregistered customer (flag 1) opens the data
                            // screen with the customer id. Otherwise the appeal screen gets the
                            // create response. ReceptionChangedEvent is posted either way.
                            if (customer != null && customer.getIsPreregistration() == 1) {
                                CustomerDataActivity.start(activity, "接待", String.valueOf(customer.getId()), true);
                            } else {
                                AddAppealActivity.start(activity, data);
                            }
                            EventBus.getDefault().post(new ReceptionChangedEvent());
                            finish();
                        }
                    }
                });
    }

    /**
     * Example: credentialPhotos ["url1", "/sdcard/a.jpg"] with pending ["/sdcard/a.jpg"] gives
     * ["url1"]. The copy leaves credentialPhotos itself unchanged.
     */
    private String buildCredentialPhotosJson() {
        Gson gson = new Gson();
        ArrayList<String> uploaded = new ArrayList<>(credentialPhotos);
        uploaded.removeAll(pendingCredentialPhotos);
        String jsonPhotos = gson.toJson(uploaded);
        return jsonPhotos;
    }


    private boolean validateForm() {
        // Checks run in form order and stop at the first failure, showing one toast. Only a pass
        // through every check sets success to true.
        boolean success = false;
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(mTvGender.getText().toString())) {
            showToast("请选择性别");
        } else if (TextUtils.isEmpty(mEtAge.getText().toString())) {
            showToast("请输入年龄");
        } else {
            // While phoneDuplicate is false, the only number accepted is the loaded customer's own
            // mobile, which then becomes mobile. A new customer with no unique-number reply is
            // always rejected here.
            if (!phoneDuplicate) {
                if (customer == null || !TextUtils.equals(mEtContactPhone.getText().toString(), customer.getMobile())) {
                    showToast("请输入正确的手机号码");
                    return success;
                }
                mobile = customer.getMobile();
            }
            // Without a picked district, the address passes only if the loaded customer already
            // has an area.
            if (districtArea == null) {
                if (customer == null) {
                    showToast("请选择住址（详细到区）");
                    return success;
                }
                if (TextUtils.isEmpty(customer.getArea())) {
                    showToast("请选择住址（详细到区）");
                    return success;
                }
            }
            if (TextUtils.isEmpty(mTvBirthday.getText().toString())) {
                showToast("请选择生日");
            } else if (TextUtils.isEmpty(mTvSource.getText().toString())) {
                showToast("请选择信息来源");
            } else {
                success = true;
            }
        }
        return success;
    }

    private ArrayList<String> getGenderOptions() {
        // Built once and reused. The order is 女 then 男.
        if (genderOptions == null || genderOptions.size() == 0) {

            genderOptions = new ArrayList<>();
            genderOptions.add("女");
            genderOptions.add("男");
        }

        return genderOptions;
    }

    private ArrayList<String> getHasFriendOptions() {
        // Built once and reused. The order is 是 then 否.
        if (hasFriendOptions == null || hasFriendOptions.size() == 0) {
            hasFriendOptions = new ArrayList<>();
            hasFriendOptions.add("是");
            hasFriendOptions.add("否");
        }

        return hasFriendOptions;
    }

    /**
     * The label shows the item's name when an item is given. Otherwise it shows the classify's
     * name. Either argument may be null, and each is stored as given.
     */
    SourceSelectFragment.SourceSelectListener sourceSelectListener = new SourceSelectFragment.SourceSelectListener() {

        @Override
        public void onSourceSelected(String remark, MasterCodeBean.MasterItem classify, MasterCodeBean.MasterItem item) {
            sourceType = classify;
            sourceItem = item;
            if (classify != null) {
                mTvSource.setText(classify.getDetailName());
            }
            if (item != null) {
                mTvSource.setText(item.getDetailName());
            }
        }
    };

    /**
     * sResult is shown as is. The three areas are kept for validateForm and submitForm.
     */
    AreaSelectFragment.AreaSelectCallback addressSelectListener = new AreaSelectFragment.AreaSelectCallback() {


        @Override
        public void onAreaSelected(String sResult, AreaBean provice, AreaBean city, AreaBean area) {
            mTvAddress.setText(sResult);
            provinceArea = provice;
            cityArea = city;
            districtArea = area;
        }
    };

    @OnTextChanged(value = R.id.et_friend_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterFriendPhoneChanged(Editable editable) {
        // Only an 11-character number starting with "1" (for example 13800000000) triggers a
        // lookup. Anything else, including each shorter prefix typed on the way, is ignored.
        String phone = editable.toString();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1")) {
        } else {
            return;
        }
        checkFriendPhone(phone);
    }

    /**
     * Reads the raw body so the data field can be checked by type: a String reply and an object
     * reply mean different things, and the object reply arrives from Gson as a LinkedTreeMap.
     */
    private void checkFriendPhone(String phone) {
        HashMap<String, String> param = SignUtils.createParams();
        param.put("mobile", phone);
        param.put("organId", AppUtils.getOrganId2());
        param.put("secret", SignUtils.sign(param));
        Observable<ResponseBody> observable = session.getTelNetCustomer(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "error 啦" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        Log.e("okhttp onNext", body.toString());
                        try {
                            String json = new String(body.bytes());
                            BaseBean base = new Gson().fromJson(json, BaseBean.class);
                            // When the code means the token has failed, handleTokenFailure deals
                            // with it and the rest of the reply is skipped.
                            if (ApiException.handleTokenFailure(base.getCode(), activity)) {
                                return;
                            }
                            if (base.getCode() == 1) {
                                if (base.getData() instanceof String) {
                                    // This string means no customer has the number, so any earlier
                                    // referrer is cleared.
                                    if (TextUtils.equals((CharSequence) base.getData(), "电话号码不重复")) {
                                        showToast("请重新输入，系统中没有该用户");
                                        mTvFriendName.setText("");
                                        mTvRecommendConsult.setText("");
                                        counselorId = null;
                                        customerId = null;
                                    }
                                } else if (base.getData() instanceof Map) {
                                    // The body is parsed a second time with a typed TypeToken, so
                                    // the names come out as a CheckRepeatBean.
                                    Type type = new TypeToken<BaseBean<CheckRepeatBean>>() {
                                    }.getType();
                                    CheckRepeatBean checkRepeatBean = ((BaseBean<CheckRepeatBean>)new Gson().fromJson(json,type)).getData();
                                    LinkedTreeMap map = (LinkedTreeMap) base.getData();
                                    mTvFriendName.setText(checkRepeatBean.getCustName());
                                    mTvRecommendConsult.setText(checkRepeatBean.getCounselorName());
                                    //ids
                                    counselorId = (String) map.get("counselorId");
                                    customerId = (String) map.get("customerId");
                                }
                            } else {
                                // Any code other than 1 shows the server message and leaves the
                                // fields unchanged.
                                showToast(base.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * phoneDuplicate is set to true only when the server reports the contact number as not
     * repeated, and mobile then holds that number. An invalid number resets the flag.
     */
    private boolean phoneDuplicate = false;
    private String mobile = "";

    @OnTextChanged(value = R.id.et_contact_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPhoneChanged(Editable editable) {
        String phone = editable.toString();
        // The same 11-digit rule as the referrer phone. Each invalid intermediate value resets
        // phoneDuplicate, so typing a new number starts from false.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1")) {
        } else {
            phoneDuplicate = false;
            return;
        }
        // The customer's own number is not checked, and validateForm accepts it through its
        // separate branch.
        if (customer != null && TextUtils.equals(phone, customer.getMobile())) {
            return;
        }
        checkPhoneDuplicate(phone);
    }

    /**
     * Uses the same lookup endpoint as checkFriendPhone, but here a found customer is a conflict
     * rather than a match.
     */
    private void checkPhoneDuplicate(String phone) {
        HashMap<String, String> param = SignUtils.createParams();
        param.put("mobile", phone);
        param.put("organId", AppUtils.getOrganId2());
        param.put("secret", SignUtils.sign(param));
        session.getTelNetCustomer(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast("手机号验证失败，请检查网络后重新输入");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String json = new String(body.bytes());
                            BaseBean base = new Gson().fromJson(json, BaseBean.class);
                            if (ApiException.handleTokenFailure(base.getCode(), activity)) {
                                return;
                            }
                            if (base.getCode() == 1) {
                                if (base.getData() instanceof String) {
                                    if (TextUtils.equals((CharSequence) base.getData(), "电话号码不重复")) {
                                        // The "not repeated" string is the only reply that marks
                                        // the number as usable.
                                        phoneDuplicate = true;
                                        mobile = phone;
                                    }
                                } else if (base.getData() instanceof Map) {
                                    // A found customer only produces this dialog. phoneDuplicate
                                    // and mobile are not set here.
                                    final CommonDialog dialog = new CommonDialog(activity);
                                    dialog.setMessage("提示")
                                            .setTitle("系统中已录入该客户，请输入正确的手机号")
                                            .setPositiveText("知道了")
                                            .setListener(new CommonDialog.OnDialogButtonClickListener() {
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
                                showToast(base.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and cancelled label screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AddLabelActivity.REQUEST_CODE://添加标签
                    // Both extras replace the previous values, and the label text is rebuilt from
                    // the raw tags.
                    tags = data.getStringExtra("RESULT_PARAM_TAGS");
                    tagIds = data.getStringExtra("RESULT_PARAM_TAGS_CODE");
                    mTvLabel.setText(DisplayUtils.joinTags(tags));
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // The first selected item is read for both branches, and the avatar branch
                    // uses only that item.
                    LocalMedia media = getSelectedMedia().get(0);
                    if (isPickingIdCard) {
                        addSelectedPictures();
                    } else {
                        // The local compressed file is previewed at once. avatarUrl keeps its
                        // previous value until the upload reply replaces it.
                        String path = media.getCompressPath();
                        ImageLoader.loadImage(path, mIvAvatar);
                        ArrayList<String> images = new ArrayList<>();
                        images.add(path);
                        uploadImages(images, true);
                        mIvDeleteAvatar.setVisibility(View.VISIBLE);
                        mIvAddAvatar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    }

    //上传已选取的图片
    private void uploadImages(final ArrayList<String> images, final boolean isAvatar) {
        // Each path becomes a part named "file" with media type image/jpg, in the same order as
        // images, so reply URLs match by index.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData(
                            "file",
                            file.getName(),
                            RequestBody.create(MediaType.parse("image/jpg"), file)
                    );

            parts.add(part);
        }

        // Only the signed base part parameters are sent alongside the files.
        HashMap<String, RequestBody> params = SignUtils.createPartParams();
        session.uploadImages(params, parts)
                .compose(new SimpleTransformer<ArrayList<String>>())
                .subscribe(new DefaultObserver<ArrayList<String>>(activity) {
                    @Override
                    public void onNext(ArrayList<String> data) {
                        if (isAvatar) {
                            // The avatar upload sends a single file, so its URL is the first entry
                            // of the reply.
                            avatarUrl = data.get(0);
                        } else {
                            // Each ID-card URL replaces its local path, if that picture is still listed.
                            for (int i = 0; i < images.size() && i < data.size(); i++) {
                                int index = credentialPhotos.indexOf(images.get(i));
                                if (index >= 0) {
                                    credentialPhotos.set(index, data.get(i));
                                }
                                pendingCredentialPhotos.remove(images.get(i));
                            }
                        }
                    }
                });
    }

    private void addSelectedPictures() {
        // Example: [photo, add] holds 2 items; picking 1 gives 3, so the add tile is removed and
        // canAddPicture becomes false. Starting from the add tile alone and picking 2 also gives
        // 3.
        if (idCardAdapter.getItemCount() + getSelectedMedia().size() == 3) {
            idCardAdapter.remove(idCardAdapter.getItemCount() - 1);
            canAddPicture = false;
        }
        ArrayList<LocalMedia> medias = (ArrayList<LocalMedia>) getSelectedMedia();

        ArrayList<String> images = new ArrayList<>();
        for (LocalMedia media : medias) {
            String path = media.getCompressPath();

            // With the add tile present, each photo is inserted just before it (index itemCount -
            // 1). Without it, the photo is appended at itemCount. For example, [add] plus one
            // photo gives [photo, add].
            idCardAdapter.addData((canAddPicture ? -1 : 0) + idCardAdapter.getItemCount(), new LeaveChoicePictureBean(2, path));
            images.add(path);
            credentialPhotos.add(path);
            pendingCredentialPhotos.add(path);
        }

        // Previews show the local compressed paths at once. credentialPhotos holds each local path
        // until the upload reply replaces it with its URL.
        uploadImages(images, false);
    }
}
