/*
 * Collects a new customer record on a form and saves it to the server in one signed request. Plain
 * fields are read from the form views at save time. Labels, other information, source and photos
 * are kept in fields, filled by child screens through onActivityResult and by listener callbacks.
 * Photos upload as soon as they are picked, and each returned URL is mapped to its local path so
 * that deletion and enlargement can find it. Only URLs collected in photoUrls are submitted, and a
 * successful save closes the screen.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import com.luck.picture.lib.config.PictureConfig;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.model.word.LeaveChoicePictureBean;
import com.lanravik.oa.model.word.MasterCodeBeanLife;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.lifehospital.select.SourceSelectFragment;
import com.lanravik.oa.view.adapter.holder.action.PictureSelector2;
import com.lanravik.oa.view.adapter.items.LeaveChoicePictureAdapter;
import com.lanravik.oa.view.adapter.word.common.SelectPictureAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public  class AddRecordActivity extends PhotoSelectActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rl_label)
    RelativeLayout mRlLabel;
    @BindView(R.id.tv_label_show)
    TextView mTvlabelShow;
    @BindView(R.id.layout_Other_information)
    RelativeLayout mLayoutOtherInfo;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.woman)
    RadioButton rbWoman;
    @BindView(R.id.man)
    RadioButton rbMan;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday_choose)
    TextView tvBirthdayChoose;
    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;
    @BindView(R.id.edt_WeChat)
    EditText edtWeChat;
    @BindView(R.id.edt_qq)
    EditText edtQQ;
    @BindView(R.id.edt_weibo)
    EditText edtWeibo;
    @BindView(R.id.edt_momo)
    EditText edtMoMo;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.edt_note_Num)
    TextView edtNoteNum;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    @BindView(R.id.pictureNum)
    TextView mPictureNum;
    @BindView(R.id.imageBig)
    RelativeLayout mImageBig;
    @BindView(R.id.iv_choice_picture1)
    ImageView mPicture;
    @BindView(R.id.save)
    Button mBtnSave;
    @BindView(R.id.ry_sources)
    RelativeLayout mRySources;
    @BindView(R.id.tv_sources_show)
    TextView mTvSourcesShow;


    /**
     * Passed only to PictureSelector2; the grid code below caps photos with its own literals, 6
     * for five photos plus the add tile and "/5" for the counter.
     */
    private static final int MAX_PICTURE_COUNT = 5;
    private final String pvTypeGender = "PV_TYPE_GENDER";
    private PictureSelector2 pictureSelector;
    private LeaveChoicePictureAdapter pictureAdapter;
    /**
     * Built once, on first use, by getDatePicker.
     */
    TimePickerView datePicker;//选择时间控件
    private boolean isEdit = false;

    private ArrayList<String> genderList;
    /**
     * Holds M or F as set by the radio buttons, is sent as sex, and starts as F.
     */
    private String sex = "F";//性别

    private boolean isAddingPicture = true;
    /**
     * True while the last grid item is the add tile. handlePictureResult clears it when the grid
     * reaches five photos, and deleting a photo puts the tile back and sets it again.
     */
    private boolean hasAddButton = true;
    /**
     * Serialized with Gson into custPhotos at save time; a URL is removed again when its photo is
     * deleted from the grid.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();//存储上传过的照片地址
    /**
     * Local compressed paths in the same order as the photo items of the grid, so a grid position
     * indexes this list directly while the add tile stays last.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Maps each local path to the URL its upload returned; upload callbacks only add paths still
     * present in photoPaths, so a photo deleted mid-upload gets no entry.
     */
    private HashMap<String, String> photoPathUrls = new HashMap<>();
    private String lastPhotoUrl;
    /**
     * Sent back to the label screen when it is reopened, so that screen can show the current
     * selection.
     */
    private String tagNames;//标签值
    /**
     * Submitted as the tags parameter.
     */
    private String tagCodes;//标签code
    private String skinTypeCode = "";//皮肤类型code
    private String skinTypeName = "";//皮肤类型名
    /**
     * Defaults to 0 until the other-information screen returns, and is sent as its string form.
     */
    private int maritalStatus;//婚姻状态
    private String hobby = "";//爱好
    private String bodyInfo = "";//身体信息
    private String hasAllergicHistory = "0";//过敏史
    private String askProject = "";//关注项目
    private String bloodPressure = "";
    private String improvePlace = "";
    /**
     * These address values round-trip through the other-information screen: they are sent to it
     * when it opens and replaced from its result.
     */
    private String province = "";//省id
    private String city = "";//市id
    private String area = "";//区县id
    private String address = "";//详细地址信息
    private String addressChoose;//地址信息提示
    /**
     * Only the codes are submitted; the beans are kept as the source picker returns them.
     */
    private String secondSourceCode;//来源二级
    private MasterCodeBeanLife secondSource;//二级来源
    private String firstSourceCode;//来源一级
    private MasterCodeBeanLife firstSource;//一级来源

    /**
     * Launches this screen without extras, so every field starts from its default.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, AddRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_record_layout;
    }

    @Override
    public void initView() {
        super.initView();
        showViews(ivBack);
        tvTitleName.setText("新建档案");
        // Resizes the title bar spacer to the status bar height and gives it a white background.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(linearParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("");
        pictureSelector = new PictureSelector2(this, mRvPhones, MAX_PICTURE_COUNT, SelectPictureAdapter.MODE_NURSING, 3);
        // An empty bean, so firstSource is non-null before any source is picked, while
        // firstSourceCode stays null until the listener sets it.
        firstSource = new MasterCodeBeanLife();

        initRecyclerView();
    }

    @OnClick({R.id.iv_back, R.id.man, R.id.woman, R.id.rl_birthday, R.id.rl_label, R.id.layout_Other_information, R.id.iv_choice_picture1, R.id.ry_sources, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.man:
                sex = "M";
                break;
            case R.id.woman:
                sex = "F";
                break;
            case R.id.rl_birthday:

                getDatePicker().show();//弹出日期选择器
                break;
            case R.id.rl_label://标签
                // Sends the current names parsed into tags; the screen answers under request 0xC
                // with result code 1, handled in onActivityResult.
                Intent intent = new Intent(activity, AddLabelActivity.class);
                intent.putExtra("PARAM_TYPE", AddLabelActivity.TYPE_CUSTOMER);
                intent.putExtra("PARAM_LABELS", DisplayUtils.parseTags(tagNames));//所有标签
                activity.startActivityForResult(intent, 0xC);
                break;

            case R.id.layout_Other_information://其他信息
                // Passes every other-information value held here, and a return with result code 11
                // overwrites all of them with the edited set.
                Intent intent2 = new Intent(AddRecordActivity.this, OtherInfomationActivity.class);
                intent2.putExtra("skinTypeCode", skinTypeCode);
                intent2.putExtra("skinTypeName", skinTypeName);
                intent2.putExtra("maritalStatus", maritalStatus);
                intent2.putExtra("hobby", hobby);
                intent2.putExtra("bodyInfo", bodyInfo);
                intent2.putExtra("hasAllergicHistory", hasAllergicHistory);
                intent2.putExtra("askProject", askProject);
                intent2.putExtra("bloodPressure", bloodPressure);
                intent2.putExtra("improvePlace", improvePlace);
                intent2.putExtra("province", province);
                intent2.putExtra("city", city);
                intent2.putExtra("area", area);
                intent2.putExtra("address", address);
                intent2.putExtra("addressChoose", addressChoose);
                activity.startActivityForResult(intent2, 1);
                break;
            case R.id.iv_choice_picture1://大图
                // Tapping the enlarged image hides it again.
                mImageBig.setVisibility(View.GONE);
                break;
            case R.id.ry_sources://来源
                // The choice comes back through sourceSelectListener, not onActivityResult.
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_LIFE_SOURCE, "staff", sourceSelectListener, getSupportFragmentManager());
                break;
            case R.id.save://保存
                // Only name and mobile are checked; the mobile text must be exactly 11 characters,
                // so 10 characters shows the toast and the characters themselves are not checked.
                if (TextUtils.isEmpty(edtName.getText())) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(edtMobile.getText()) || edtMobile.getText().length() != 11) {
                    showToast("请输入正确手机号");
                } else {
                    submitRecord();
                }
                break;
        }
    }

    @OnTextChanged(value = R.id.edt_note, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged(Editable s) {
        // Shows the current length against 500, for example 37 characters gives 37/500; the limit
        // is not enforced here.
        String noteNum = s.toString();
        edtNoteNum.setText(noteNum.length() + "/500");
    }

    private void initRecyclerView() {//图片
        // Starts a three-column grid holding one item of view type 3, the add tile, and handles
        // clicks on its add, delete and preview children.
        mRvPhones.setLayoutManager(new GridLayoutManager(activity, 3));
        List<LeaveChoicePictureBean> leaveChoicePictureBeanList = new ArrayList<>();
        leaveChoicePictureBeanList.add(new LeaveChoicePictureBean(3, null));
        pictureAdapter = new LeaveChoicePictureAdapter(leaveChoicePictureBeanList);
        mRvPhones.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_picture:
                        // Free slots equal 6 minus the current items, photos plus tile: with 2
                        // photos and the tile that is 6 - 3 = 3, and the count never goes below 1.
                        int spaceCount = Math.max(6 - pictureAdapter.getItemCount(), 1);
                        isAddingPicture = true;
                        showPhotoSourceDialogMulti(false, spaceCount);
                        break;
                    case R.id.iv_delete_picture:
                        // Photos sit before the tile, so this position also indexes photoPaths
                        // below.
                        pictureAdapter.remove(position);
                        if (!hasAddButton) {
                            // A full grid has no tile; after one removal there is room again, so
                            // the tile is appended at the end.
                            pictureAdapter.addData(pictureAdapter.getItemCount(), new LeaveChoicePictureBean(3, null));
                            hasAddButton = true;
                        }
                        // The tile is always present at this point, so the count excludes it: 4
                        // items give 3/5.
                        mPictureNum.setText(pictureAdapter.getItemCount() - 1 + "/5");

                        // photoPaths follows the grid order, and the uploaded URL is found through
                        // the local path at this position.
                        String removedUrl = photoPathUrls.remove(photoPaths.remove(position));
                        if (removedUrl != null) {
                            photoUrls.remove(removedUrl);
                        }
                        break;
                    case R.id.iv_choice_picture://显示大图
                        // The enlarged view loads the uploaded URL for this grid position, or the
                        // local file while its upload has not returned.
                        mImageBig.setVisibility(View.VISIBLE);
                        String bigUrl = photoPathUrls.get(photoPaths.get(position));
                        ImageLoader.loadImage(bigUrl != null ? bigUrl : photoPaths.get(position), mPicture);
                        Log.i("position", photoPaths.get(position));
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each caller is told apart by its result code: RESULT_OK for the picture picker
        // (PictureConfig.CHOOSE_REQUEST), 11 for the other-information screen (request 1), and 1
        // for the label screen (request 0xC).
        if (resultCode == RESULT_OK) {
            // The picker result is read through getSelectedMedia in handlePictureResult, not from
            // data.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    handlePictureResult();
                    break;
            }
        }
        if (resultCode == 11) {
            switch (requestCode) {
                case 1:
                    // Each field is replaced from the extras, and the same values are handed to
                    // the screen again when it is reopened.
                    skinTypeCode = data.getStringExtra("skinTypeCode");
                    skinTypeName = data.getStringExtra("skinTypeName");
                    maritalStatus = data.getIntExtra("maritalStatus", 0);
                    hobby = data.getStringExtra("hobby");
                    bodyInfo = data.getStringExtra("bodyInfo");
                    hasAllergicHistory = data.getStringExtra("hasAllergicHistory");
                    askProject = data.getStringExtra("askProject");
                    bloodPressure = data.getStringExtra("bloodPressure");
                    improvePlace = data.getStringExtra("improvePlace");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    address = data.getStringExtra("address");
                    addressChoose = data.getStringExtra("addressChoose");
                    break;
            }

        }
        if (resultCode == 0x1) {
            switch (requestCode) {
                case 0xC:
                    // tagNames is kept for reopening the label screen, tagCodes is sent at save,
                    // and the list only builds the short display text below.
                    tagNames = data.getStringExtra("RESULT_PARAM_TAGS");
                    tagCodes = data.getStringExtra("RESULT_PARAM_TAGS_CODE");
                    final List<String> tags = data.getStringArrayListExtra("RESULT_PARAM_TAGS_LIST");
                    Log.i("label", tagNames + tagCodes);
                    // Joins the tags with a trailing comma, then shows either the first 10
                    // characters plus "..." or the text without its last comma; ["A","B"] gives
                    // "A,B,", shown as "A,B", while ["abcdef","ghij"] gives 12 characters, shown
                    // as "abcdef,ghi...".
                    String output = "";
                    for (int i = 0; i < tags.size(); i++) {
                        output += tags.get(i);
                        output += ",";
                    }
                    if (output.length() > 10) {
                        mTvlabelShow.setText(output.substring(0, 10) + "...");
                    } else {
                        mTvlabelShow.setText(output.isEmpty() ? "" : output.substring(0, output.length() - 1));
                    }
                    break;
            }
        }
    }

    /**
     * Sends all files in one multipart request, each under the form name file as image/jpg, and
     * reads the response as a list of URLs in the same order as paths.
     */
    private void uploadPhotos(final ArrayList<String> paths, boolean isAvatar) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            parts.add(part);
        }
        HashMap<String, RequestBody> params = SignUtils.createPartParams();
        session.uploadLifeImages(params, parts)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object obj) {
                        ArrayList<String> urls = (ArrayList<String>) obj;
                        ArrayList<String> kept = new ArrayList<>();
                        // Pairs URLs with paths by index and stops at the shorter list; with three
                        // paths where the second was deleted during upload, only the first and
                        // third URLs are stored and kept.
                        for (int i = 0; i < urls.size() && i < paths.size(); i++) {
                            if (photoPaths.contains(paths.get(i))) {
                                photoPathUrls.put(paths.get(i), urls.get(i));
                                kept.add(urls.get(i));
                            }
                        }
                        onPhotosUploaded(kept);
                    }
                });
    }

    /**
     * 照片上传完成
     */
    protected void onPhotosUploaded(ArrayList<String> successArrayList) {
        // Appends only the URLs whose photos are still in the grid, as filtered by the caller.
        photoUrls.addAll(successArrayList);
    }

    /**
     * Single-photo variant, called when exactly one picture was picked; the response is read as
     * one URL string.
     */
    private void uploadPhoto(final ArrayList<String> paths, boolean isAvatar) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            parts.add(part);
        }
        HashMap<String, RequestBody> params = SignUtils.createPartParams();
        session.uploadLifeImageBatch(params, parts)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {

                    @Override
                    public void onNext(Object obj) {
                        // Only index 0 is checked because handlePictureResult calls this for one
                        // selection only; a deleted photo's URL is dropped here.
                        if (photoPaths.contains(paths.get(0))) {
                            photoPathUrls.put(paths.get(0), (String) obj);
                            onPhotoUploaded((String) obj);
                        }
                    }
                });


    }

    protected void onPhotoUploaded(String photo) {
        // Keeps the most recent single-upload URL and adds it to the submitted list.
        lastPhotoUrl = photo;
        Log.i("mPhoto", lastPhotoUrl);
        photoUrls.add(lastPhotoUrl);
    }

    private void handlePictureResult() {
        final int VIEW_TYPE_LOAD_PICTURE = 4;
        // The total after adding is current items, photos plus tile, plus new picks: 2 photos, the
        // tile and 2 picks give 5, shown as 4/5.
        if (pictureAdapter.getItemCount() + getSelectedMedia().size() < 6)
            mPictureNum.setText(pictureAdapter.getItemCount() + getSelectedMedia().size() - 1 + "/5");
        else {
            if (pictureAdapter.getItemCount() + getSelectedMedia().size() == 6)
                mPictureNum.setText(5 + "/5");
        }
        // A total of exactly 6 means five photos, so the tile is removed before insertion, for
        // example 2 photos plus the tile plus 3 picks.
        if (pictureAdapter.getItemCount() + getSelectedMedia().size() == 6) {
            pictureAdapter.remove(pictureAdapter.getItemCount() - 1);
            hasAddButton = false;
        }
        ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) getSelectedMedia();
        ArrayList<String> absolutePaths = new ArrayList<>();
        for (LocalMedia media : result) {
            // The compressed path serves display, upload and the photoPaths index.
            String path = media.getCompressPath();
            // insert before the add button while it is still shown
            pictureAdapter.addData(pictureAdapter.getItemCount() + (hasAddButton ? -1 : 0), new LeaveChoicePictureBean(VIEW_TYPE_LOAD_PICTURE, path));
            absolutePaths.add(path);
            // Appended after the existing paths, which matches the grid order of the items
            // inserted just above.
            photoPaths.add(path);
        }
        // One pick goes to the single-upload endpoint, more than one to the batch endpoint, and an
        // empty selection uploads nothing.
        if (getSelectedMedia().size() == 1) { //上传单张照片
            uploadPhoto(absolutePaths, false);
        } else if (getSelectedMedia().size() > 1) {
            uploadPhotos(absolutePaths, false);//多张

        }
    }

    private ArrayList<String> getGenderList() {
        // Built on first call or when empty, female first, then male.
        if (genderList == null || genderList.size() == 0) {
            genderList = new ArrayList<String>();
            genderList.add("女");
            genderList.add("男");
        }
        return genderList;
    }

    public TimePickerView getDatePicker() {
        if (datePicker == null) {
            // Created once and reused; setType shows only the year, month and day columns.
            datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Formats as yyyy-MM-dd, for example 1990-03-07; submitRecord reads this text
                    // back as birthday, so it stays as shown until a date is picked.
                    String localDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tvBirthdayChoose.setText(localDate);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return datePicker;
    }

    SourceSelectFragment.OnSourceSelectListener sourceSelectListener = new SourceSelectFragment.OnSourceSelectListener() {
        @Override
        public void onSourceSelected(String source, MasterCodeBeanLife primarySource, MasterCodeBeanLife
                secondarySource) {
            // The display text comes straight from the picker; the beans and codes are stored for
            // submitRecord.
            mTvSourcesShow.setText(source);
            secondSource = secondarySource;
            firstSource = primarySource;
            // Codes only change for non-null levels, so a null level leaves any earlier code in
            // place.
            if (secondSource != null) {

                secondSourceCode = secondSource.getDetailCode();
            }
            if (firstSource != null) {
                firstSourceCode = firstSource.getDetailCode();
            }

        }
    };

    private void submitRecord() {
        // Builds the request from the form views and the held fields at the moment of saving.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", "");
        params.put("organId", AppUtils.getOrganId2());
        params.put("custName", edtName.getText().toString());
        params.put("mobile", edtMobile.getText().toString());
        params.put("birthday", tvBirthdayChoose.getText().toString());
        params.put("sex", sex);
        params.put("email", edtEmailAddress.getText().toString());
        params.put("weixinAccount", edtWeChat.getText().toString());
        params.put("qqAccount", edtQQ.getText().toString());
        params.put("microblog", edtWeibo.getText().toString());
        params.put("momoAccount", edtMoMo.getText().toString());
        params.put("tags", tagCodes);
        params.put("skinTypeCode", skinTypeCode);
        Log.i("skinTypeCode", skinTypeCode);
        params.put("maritalStatus", String.valueOf(maritalStatus));
        params.put("hobby", hobby);
        params.put("bodyInfo", bodyInfo);
        params.put("hasAllergicHistory", hasAllergicHistory);
        params.put("askProject", askProject);
        params.put("improvePlace", improvePlace);
        params.put("custPhotos", new Gson().toJson(photoUrls));
        // The first-level code is written first and replaced by the second-level code whenever a
        // second-level bean exists, so only one sourceId is sent.
        params.put("sourceId", firstSourceCode);//一级来源
        if (secondSource != null)
            params.put("sourceId", String.valueOf(secondSourceCode));
        params.put("bloodPressure", bloodPressure);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("remark", "");
        params.put("author", "");
        params.put("modifier", "");

        // Signing runs on the map after removeEmptyEntries, and the secret is added last, so it is
        // not part of its own input.
        DisplayUtils.removeEmptyEntries(params);
        params.put("secret", SignUtils.sign(params));
        session.saveCustomer(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object obj) {
                        // The save result is read as a String and passed to the base observer's
                        // onNext before the screen finishes.
                        onRecordSaved((String) obj);
                    }

                    public void onRecordSaved(String remark) {
                        super.onNext(remark);
                        activity.finish();
                    }
                });
    }
}
