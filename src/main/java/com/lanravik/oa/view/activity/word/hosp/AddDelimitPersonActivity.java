/*
 * Lets the user pick a post and then a staff member of that post, and hands the pair back to the
 * caller as a DelimitStaffShowBean under the extra "RESULT_PARAM_STAFF". initListener requests the
 * post list once. Choosing a post in the shared post picker clears the chosen name and the staff
 * list, then requests that post's staff, so the name picker can open only after that reply has
 * arrived. Selections are kept only as the text of the two TextViews; on confirm, the beans are
 * found again by matching that text against the loaded lists.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.DelimitStaffShowBean;
import com.lanravik.oa.model.word.PostBean;
import com.lanravik.oa.model.word.StaffConditionBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddDelimitPersonActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_station)
    TextView mTvPost;
    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * Filled by the post-list request and null until that reply arrives, which the post click
     * checks before opening the picker.
     */
    private ArrayList<PostBean> postList;
    /**
     * Staff of the currently chosen post; reset to null whenever a post is picked and set again by
     * the reply in loadStaffList.
     */
    private ArrayList<StaffConditionBean> staffList;

    /**
     * Post picker, built on its first use and reused afterwards.
     */
    private OptionsPickerView pickerView;

    /**
     * Starts this screen for a result; the caller gets RESULT_OK with the staff extra only when
     * the add button passes validation.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddDelimitPersonActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_delemit_person;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("添加参与人");
        // Sizes the title-bar spacer to the status bar's height; the cast requires the spacer's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initListener() {
        // The secret is computed before it is put, so the signature covers organId and the base
        // parameters but not the secret itself.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        session.getPostList(params).compose(new ListTransformer<>()).subscribe(new DefaultObserver<ArrayList<PostBean>>(activity) {
            @Override
            public void onNext(ArrayList<PostBean> value) {
                setPostList(value);
            }

            // Only stores the reply; the post names are read from postList each time the picker is
            // opened.
            public void setPostList(ArrayList<PostBean> list) {
                AddDelimitPersonActivity.this.postList = list;
            }
        });
    }

    @OnClick({R.id.bt_add, R.id.iv_back, R.id.tv_name, R.id.tv_station})
    public void onViewClicke(View view) {
        switch (view.getId()) {
            // Validation only checks that both texts are non-empty; the beans are then looked up
            // by name, so the first post and the first staff member whose names match the shown
            // text are used.
            case R.id.bt_add:
                if (validateInput()) {
                    Intent intent = new Intent();
                    PostBean postBean = findSelectedPost();
                    StaffConditionBean staffBean = findSelectedStaff();
                    // Ids are sent as strings, e.g. a post with id 12 and a staff member with id 7
                    // give "12" and "7", followed by both names.
                    intent.putExtra("RESULT_PARAM_STAFF",
                            new DelimitStaffShowBean(String.valueOf(postBean.getId()), String.valueOf(staffBean.getId()), postBean.getPostName(), staffBean.getStaffName()));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_name:
                // Staff depend on the post, so the name picker is refused until a post has been
                // chosen.
                if (TextUtils.isEmpty(mTvPost.getText().toString())) {
                    showToast("请先选择岗位");
                    return;
                }
                // This also covers the time between picking a post and the staff reply arriving,
                // because staffList is null then.
                if (staffList == null || staffList.size() == 0) {
                    showToast("该岗位没有人员列表，请重试");
                    return;
                }
                // A new picker is built on each open so that it lists the current post's staff.
                createPicker(buildStaffNames()).show(view);
                break;
            case R.id.tv_station:
                if (postList == null || postList.size() == 0) {
                    showToast("没有岗位列表，请重试");
                    return;
                }
                // The cached picker keeps the option list from its first build.
                getPickerView(buildPostNames()).show(view);
                break;
        }
    }

    /**
     * Linear search by displayed name; returns the first matching entry, or null when none
     * matches.
     */
    private StaffConditionBean findSelectedStaff() {
        String selectedName = mTvName.getText().toString();
        for (StaffConditionBean staffCondition : staffList) {
            if (TextUtils.equals(staffCondition.getStaffName(), selectedName)) {
                return staffCondition;
            }
        }
        return null;
    }

    /**
     * Same lookup as findSelectedStaff, over postList by post name; null when nothing matches.
     */
    private PostBean findSelectedPost() {
        String selectedName = mTvPost.getText().toString();
        for (PostBean postBean : postList) {
            if (TextUtils.equals(postBean.getPostName(), selectedName)) {
                return postBean;
            }
        }
        return null;
    }

    /**
     * Checks the post before the name and toasts only the first empty field it finds.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mTvPost.getText().toString())) {
            showToast("请先选择岗位");
            return false;
        }
        if (TextUtils.isEmpty(mTvName.getText().toString())) {
            showToast("请先选择姓名");
            return false;
        }
        return true;
    }

    /**
     * Raw list of staff names in staffList order, so picker index i maps to staffList.get(i);
     * empty when no staff are loaded.
     */
    private List buildStaffNames() {
        List resultList = new ArrayList();
        if (staffList == null || staffList.size() == 0) {
            return resultList;
        }
        for (StaffConditionBean staffConditionBean : staffList) {
            resultList.add(staffConditionBean.getStaffName());
        }
        return resultList;
    }

    /**
     * Builds the post picker once; the options list given on the first call is captured by the
     * listener and by setPicker, and arguments on later calls are not used.
     */
    public OptionsPickerView getPickerView(final List options) {
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this.activity, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the index into the captured list; v is the view passed to
                    // show(view), here the post TextView.
                    String option = (String) options.get(options1);
                    ((TextView) v).setText(option);
                    // The previous name belongs to the old post's staff, so it is cleared.
                    mTvName.setText("");
                    // With the list nulled, the name click refuses to open until the new post's
                    // staff arrive.
                    staffList = null;
                    // 选中岗位后加载该岗位的人员列表
                    loadStaffList(option);
                }
            }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            pickerView.setPicker(options);
        }
        return pickerView;

    }

    /**
     * Builds a fresh picker on each call; the choice is written into the view it was shown from,
     * the name TextView.
     */
    public OptionsPickerView createPicker(final List options) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this.activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = (String) options.get(options1);
                ((TextView) v).setText(option);
            }
        }).setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();
        pickerView.setPicker(options);
        return pickerView;
    }


    /**
     * Requests staff filtered by post name rather than by id; the reply replaces staffList.
     */
    private void loadStaffList(String option) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("postName", option);
        params.put("secret", SignUtils.sign(params));
        session.queryStaffByCondition(params).compose(new ListTransformer<>())
                .subscribe(new DefaultObserver<ArrayList<StaffConditionBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<StaffConditionBean> value) {
                        setStaffList(value);
                    }

                    public void setStaffList(ArrayList<StaffConditionBean> list) {
                        AddDelimitPersonActivity.this.staffList = list;
                    }
                });
    }

    /**
     * Post names in postList order, so a picker index maps back to postList; empty when no posts
     * are loaded.
     */
    private List buildPostNames() {
        List resultList = new ArrayList();
        if (postList == null || postList.size() == 0) {
            return resultList;
        }
        for (PostBean post : postList) {
            resultList.add(post.getPostName());
        }
        return resultList;
    }
}
