/*
 * Shows one out-of-office sign-in passed in through the Intent, lets the user attach photos and a
 * remark, and saves the sign-in to the server. The picture grid holds picture items plus one
 * trailing add placeholder while there is room, and addPlaceholderShown records whether that
 * placeholder is in the list, so every add or delete must keep the two in step. On submit,
 * attached photos are uploaded first and the returned paths are stored in photos before the save
 * request is built, so the save carries them. With no photos the save runs at once, and a
 * successful save is announced on EventBus.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.app.Activity;
import com.luck.picture.lib.config.PictureConfig;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.event.GoOutSignInChangedEvent;
import com.lanravik.oa.model.newword.FirstGooutSaveBean;
import com.lanravik.oa.model.word.SelectPictureBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.common.SelectPictureAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 外出签到详情页面
 */
public class GoOutSignInDetailActivity extends PhotoSelectActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;
    @BindView(R.id.tv_sign_in_time)
    TextView mTvSignInTime;
    @BindView(R.id.tv_sign_in_place)
    TextView mTvSignInPlace;
    @BindView(R.id.et_sign_in_remak)
    EditText mEtSignInRemak;
    /**
     * Grid adapter whose data list is pictures; getItemCount counts the placeholder too, which the
     * capacity arithmetic below relies on.
     */
    private SelectPictureAdapter adapter;
    /**
     * Starts with just the add placeholder, a bean of type 1 with a null path; real pictures are
     * type 2 beans holding a local file path.
     */
    private List<SelectPictureBean> pictures;
    /**
     * Sign-in record from the Intent; its id and check fields are sent back unchanged by
     * submitSignIn.
     */
    private FirstGooutSaveBean saveBean;
    /**
     * True while the add placeholder is the last grid item; false once the grid is full and the
     * placeholder has been removed.
     */
    private boolean addPlaceholderShown = true;
    /**
     * Server paths returned by the upload; null until an upload succeeds, and then left out of the
     * save request.
     */
    private List<String> photos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_out_sign_in_detail;
    }

    @Override
    public void initView() {

        showViews(ivBack);
        tvTitleName.setText("签到");
        // Sizes the title-bar spacer to the status bar height; the cast assumes the spacer's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Needs the "mSaveBean" extra that start() puts in; without it saveBean is null and the
        // next line throws.
        saveBean = (FirstGooutSaveBean) getIntent().getSerializableExtra("mSaveBean");
        mTvSignInTime.setText(saveBean.getCheckWork());
        mTvSignInPlace.setText(saveBean.getCheckAddressDetail());
    }

    @Override
    public void initData() {

        rvPictures.setLayoutManager(new GridLayoutManager(activity, 4));
        pictures = new ArrayList<>();
        pictures.add(new SelectPictureBean(1, null));

        adapter = new SelectPictureAdapter(pictures);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_img:
                        // The picker limit counts the placeholder as an item: placeholder only
                        // gives 9 - 1 = 8, and 5 pictures plus placeholder give 9 - 6 = 3; the
                        // floor of 1 keeps the picker from being asked for zero or fewer.
                        int canSelectCount = Math.max(9 - GoOutSignInDetailActivity.this.adapter.getItemCount(), 1);
                        showPhotoSourceDialogMulti(false, canSelectCount);
                        break;
                    case R.id.iv_delete:
                        GoOutSignInDetailActivity.this.adapter.remove(position);
                        // The placeholder is missing only after the grid filled to 8 pictures, so
                        // one delete leaves 7 pictures and index 7 is the end of the list, putting
                        // the placeholder back last.
                        if (!addPlaceholderShown) {
                            GoOutSignInDetailActivity.this.adapter.addData(7, new SelectPictureBean(1, null));
                            addPlaceholderShown = true;
                        }
                        break;
                }
            }
        });
        rvPictures.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // A single item that is the placeholder means no pictures are attached.
                if (adapter.getData().size() == 1 && addPlaceholderShown) {
                    //没有上传图片，直接进行下一步
                    submitSignIn();
                } else {
                    //有图片，先上传
                    uploadPictures();
                }
                break;
        }
    }

    private void uploadPictures() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // The placeholder has no path, so it is skipped and only real pictures become upload
            // parts.
            if (!TextUtils.isEmpty(adapter.getData().get(i).getPicture())) {
                File file = new File(adapter.getData().get(i).getPicture());
                // Every picture goes under the same form field name "file", sent as image/jpg
                // whatever its actual format.
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file)));
            }
        }
        // Signing fields come from SignUtils, with the path field added next to them.
        HashMap<String, RequestBody> map = SignUtils.createPartParams();
        map.put("path", AppUtils.createHtmlBody("OA/signIn"));

        session.uploadImages(map, parts).compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The upload response must be a list of path strings; any other type fails
                        // the cast here.
                        onUploadSuccess((ArrayList<String>) o);
                    }

                    public void onUploadSuccess(ArrayList<String> pictures) {
                        super.onNext(pictures);
                        // Stored before submitSignIn runs, because that method reads photos to
                        // build the "photo" field.
                        photos = pictures;
                        submitSignIn();
                    }
                });
    }

    private void submitSignIn() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(saveBean.getId()));
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("deptId", AppUtils.getDeptId2());
        map.put("organId", AppUtils.getOrganId2());
        map.put("checkWork", saveBean.getCheckWork());
        map.put("checkAddress", saveBean.getCheckAddress());
        map.put("checkAddressDetail", saveBean.getCheckAddressDetail());
        map.put("checkMap", saveBean.getCheckMap());
        map.put("remark", mEtSignInRemak.getText().toString());    //备注信息
        // The photo field is sent only when there are paths, as a JSON array string, for example
        // ["a.jpg","b.jpg"].
        if (photos != null && !photos.isEmpty()) {
            map.put("photo", new Gson().toJson(photos));
        }
        // The signature is computed from the map, so it must be added after every other entry; a
        // field put in afterwards would not be part of its input.
        map.put("secret", SignUtils.sign(map));

        session.saveCheckWorkOut(map).compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The save response is expected to be a message string.
                        onSubmitSuccess((String) o);
                    }

                    public void onSubmitSuccess(String msg) {
                        super.onNext(msg);
                        // The GoOutSignInChangedEvent is posted only after the save succeeds.
                        EventBus.getDefault().post(new GoOutSignInChangedEvent());
                    }
                });
    }

    /**
     * The only launcher shown that supplies the "mSaveBean" extra initView needs.
     */
    public static void start(Activity activity, FirstGooutSaveBean saveBean) {
        activity.startActivity(new Intent(activity, GoOutSignInDetailActivity.class).putExtra("mSaveBean", saveBean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //选择图片
                    if (adapter.getItemCount() + getSelectedMedia().size() == 9) {
                        // The placeholder is always the last item, so removing the last index
                        // removes it.
                        adapter.remove(adapter.getItemCount() - 1);
                        addPlaceholderShown = false;
                    }
                    // 新增的路径
                    for (LocalMedia media : getSelectedMedia()) {
                        String picPath = media.getCompressPath();
                        // While the placeholder is shown, the insert index is itemCount - 1 so
                        // each new picture lands just before it; otherwise pictures are appended.
                        // The compressed file path is what gets uploaded later.
                        adapter.addData(adapter.getItemCount() + (addPlaceholderShown ? -1 : 0), new SelectPictureBean(2, picPath));
                    }
                    break;
            }
        }
    }
}
