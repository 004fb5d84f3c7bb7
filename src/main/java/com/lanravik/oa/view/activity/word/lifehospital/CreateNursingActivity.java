/*
 * Screen for writing a new nursing log for one customer. The user picks a customer and tags
 * through other activities, types the content, and adds up to six pictures. The pictures sit in a
 * three-column grid that ends with an "add" tile of item type 1. The canAddPicture flag records
 * whether that tile is present, and maxPictures of 7 counts six pictures plus the tile. Saving
 * validates the form, then either uploads the pictures first and uses the returned URLs, or
 * submits directly. The signed parameters are then posted, and a NursingLogCreatedEvent is
 * published on success.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.event.NursingLogCreatedEvent;
import com.lanravik.oa.model.life.LifeCustomerBean;
import com.lanravik.oa.model.word.SelectPictureBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.adapter.word.common.SelectPictureAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateNursingActivity extends PhotoSelectActivity {

    /**
     * Request code for the customer search. Its result is handled in onActivityResult.
     */
    public static final int REQUEST_CUSTOMER = 1002;
    private static final int MAX_PICTURE_LABEL_NUM = 6;
    private RecyclerView picsView;
    /**
     * tags holds the customer's display tags. nursingTags holds the value sent as the log's "tags"
     * parameter and is set only from the label screen.
     */
    private String tags = "";
    private String nursingTags ="";
    private LifeCustomerBean customer;
    private int maxPictures = 7;
    private boolean canAddPicture = true;
    private SelectPictureAdapter pictureAdapter;
    @BindView(R.id.tv_right_button)
    public TextView tvTitleRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_remark_length)
    TextView mTvRemarkLength;
    @BindView(R.id.rv_pics)
    RecyclerView mRvPics;
    @BindView(R.id.et_remark)
    EditText mEtContent;
    @BindView(R.id.tv_tags)
    TextView mTvTags;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.pictureNum)
    TextView mPictureNum;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CreateNursingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        showViews(ivBack, tvTitleRight);
        tvTitleName.setText("新建护理日志");
        // The cast needs the title bar's parent to be a LinearLayout. The bar's height is set to
        // the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitleRight.setText("保存");
        tvTitleRight.setTextColor(getResources().getColor(R.color.lifeBaseColor));
        initPictures();
    }

    //选图片
    public void initPictures() {
        // The grid starts with only the add tile (type 1, no path).
        mRvPics.setLayoutManager(new GridLayoutManager(activity, 3));
        List<SelectPictureBean> pictures = new ArrayList<>();
        pictures.add(new SelectPictureBean(1, null));
        pictureAdapter = new SelectPictureAdapter(pictures, SelectPictureAdapter.MODE_NURSING);
        mRvPics.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        pictureAdapter.remove(position);
                        // Deleting from a full grid, which has no tile, puts the add tile back at
                        // the end. That way the "- 1" below always subtracts the tile. Example:
                        // six pictures, delete one, re-add the tile, 6 items shown as "5/6".
                        if (!canAddPicture) {
                            pictureAdapter.addData(pictureAdapter.getData().size(), new SelectPictureBean(1, null));
                            canAddPicture = true;
                        }
                        mPictureNum.setText(pictureAdapter.getItemCount() - 1 + "/6");
                        break;
                    case R.id.iv_add_img:
                        // Remaining slots are 7 minus the current items, with the tile included.
                        // Example: tile plus 3 pictures leaves 3, and tile alone leaves 6. The
                        // result never goes below 1.
                        int count = Math.max(maxPictures - pictureAdapter.getItemCount(), 1);
                        showPhotoSourceDialogMulti(false, count);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_nursing;
    }

    @OnClick({R.id.tv_right_button, R.id.v_choose_cust, R.id.iv_back, R.id.v_add_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_choose_cust:
                AppointmentLifeSearchActivity.start(activity, AppointmentLifeSearchActivity.TYPE_SELECT_RESULT, REQUEST_CUSTOMER);
                break;
            case R.id.v_add_tags:
                // Tags depend on a chosen customer, so the label screen is blocked until one is
                // set.
                if (customer == null) {
                    showToast("请先选择顾客");
                } else {
                    AddLabelActivity.start(activity, DisplayUtils.parseTags(tags), 1001);
                }
                break;
            case R.id.tv_right_button:
                if (checkInput()) {
                    // More than one item means at least one picture exists. A full grid with no
                    // tile has six items, so it uploads too.
                    if (pictureAdapter.getData().size() > 1) {
                        uploadImagesAndSave();
                    } else {
                        saveLog(null);
                    }
                }
                break;
        }
    }

    /**
     * Customer is checked before content, so only the first missing field is reported. The content
     * check looks at length only, so whitespace-only text passes.
     */
    private boolean checkInput() {
        boolean validate = false;

        if (customer == null) {
            showToast("请先选择顾客");
            return validate;
        }


        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
            showToast("请填写护理内容");
            return validate;
        }

        validate = true;
        return validate;
    }

    private void uploadImagesAndSave() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < pictureAdapter.getData().size(); i++) {
            SelectPictureBean picture = pictureAdapter.getData().get(i);
            // The add tile is always last, so stopping at it collects every picture. In a full
            // grid no tile exists and the loop runs to the end.
            if (picture.getItemType() == 1) {
                break;
            }
            File file = new File(picture.getPicture());
            // Each picture goes in its own "file" form part, using the file's name and an
            // image/jpg content type.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/jpg"), file));
            parts.add(part);
        }
        HashMap<String, RequestBody> params = SignUtils.createPartParams();
        session.uploadLifeImages(params, parts)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object object) {
                        // The upload response is taken as the list of stored image URLs, which
                        // become the log's picture list.
                        handleUploadedImages((ArrayList<String>) object);
                    }

                    public void handleUploadedImages(ArrayList<String> imgList) {
                        saveLog(imgList);
                    }
                });
    }

    private void saveLog(List<String> urls) {
        submitNursingLog(urls);
    }

    private void submitNursingLog(List<String> urls) {
        // URLs are joined with commas and no trailing comma. Example: ["a", "b"] becomes "a,b",
        // and a null or empty list gives "".
        String urlValue = "";
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                if (i != urls.size() - 1) {
                    urlValue += urls.get(i) + ",";
                } else {
                    urlValue += urls.get(i);
                }
            }
        }
        HashMap<String, String> param = SignUtils.createParams();
        param.put("organId", AppUtils.getOrganId2());
        // customer is non-null here because checkInput ran first.
        param.put("custId", String.valueOf(customer.getId()));
        param.put("content", mEtContent.getText().toString());
        param.put("logImg", urlValue);
        param.put("tags", nursingTags);
        param.put("author",AppUtils.getStaffOrUserId());
        // The signature is computed over all the other parameters and only then added to the map,
        // so it does not sign itself.
        param.put("secret", SignUtils.sign(param));
        // the signature is left out of the log
        HashMap<String, String> logParam = new HashMap<>(param);
        logParam.remove("secret");
        Log.e("OKHTTP",logParam.toString());
        session.saveNursingLog(param)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object object) {
                        handleResult((String) object);
                    }

                    public void handleResult(String result) {
                        super.onNext(result);
                        // After a successful save NursingLogCreatedEvent is posted so subscribers can react to
                        // the new log.
                        EventBus.getDefault().post(new NursingLogCreatedEvent());
                    }
                });
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable s) {
        // The counter shows the current length. At 1000 characters or more it only warns; the text
        // is not cut here.
        int currCount = s.toString().length();
        mTvRemarkLength.setText(formatString(R.string.nursing_et_length, currCount));
        if (currCount >= 1000) {
            showToast("内容不得大于1000字");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CUSTOMER:
                    customer = data.getParcelableExtra("RESULT_CUST");
                    // Picking a customer replaces the tags shown with that customer's own tags.
                    tags = customer.getTagsName();
                    mTvName.setText(customer.getCustName());
                    mTvTags.setText(DisplayUtils.joinTags(customer.getTagsName()));
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker opens only from the add tile, so itemCount includes the tile
                    // here. Example: tile plus 2 pictures is 3 items; with 2 more selected, 3 + 2
                    // = 5 < 7 shows "4/6". Example: 3 items with 4 selected make exactly 7, which
                    // shows "6/6".
                    if (pictureAdapter.getItemCount() + getSelectedMedia().size() < maxPictures) {
                        mPictureNum.setText(pictureAdapter.getItemCount() + getSelectedMedia().size() - 1 + "/" + MAX_PICTURE_LABEL_NUM);
                    } else if ((pictureAdapter.getItemCount() + getSelectedMedia().size()) == maxPictures) {
                        mPictureNum.setText("6/" + MAX_PICTURE_LABEL_NUM);
                    }
                    // With 7 items the grid is full, so the add tile is removed and adding is
                    // turned off.
                    if ((pictureAdapter.getItemCount() + getSelectedMedia().size()) == maxPictures) {
                        pictureAdapter.remove(pictureAdapter.getItemCount() - 1);
                        canAddPicture = false;
                    }
                    for (LocalMedia media : getSelectedMedia()) {
                        String path = media.getCompressPath();
                        // While the tile exists, new pictures go just before it (offset -1). Once
                        // it is removed, they go at the very end.
                        pictureAdapter.addData(pictureAdapter.getItemCount() + (canAddPicture ? -1 : 0),
                                new SelectPictureBean(2, path));
                    }
                    break;
                case AddLabelActivity.REQUEST_CODE:
                    // The label screen returns display tags for the label and, separately, the
                    // nursing tags used when saving.
                    tags = data.getStringExtra("RESULT_PARAM_TAGS");
                    nursingTags = data.getStringExtra("nursing");
                    mTvTags.setText(DisplayUtils.joinTags(tags));
                    break;
                default:
                    break;
            }
        }
    }
}
