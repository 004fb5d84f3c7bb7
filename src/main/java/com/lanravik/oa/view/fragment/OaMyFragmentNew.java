/*
 * Shows the user's profile header and a menu list read from MenuCache, and opens the screen that
 * matches each tapped menu name or header view. setupUserInfoAndMenu fills the header from
 * AppUtils values and builds a new adapter and item listener. It runs from initData and again on
 * each MyMenuChangedEvent, while LabelHolder events update only the two name labels. The fragment
 * registers with the EventBus in onCreate.
 */
package com.lanravik.oa.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.AppEnvironment;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.MyMenuChangedEvent;
import com.lanravik.oa.event.LabelHolder;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.MenuCache;
import com.lanravik.oa.view.activity.mine.newMine.AssetsActivity;
import com.lanravik.oa.view.activity.mine.newMine.MyMailboxActivity;
import com.lanravik.oa.view.activity.mine.newMine.TrainActivity;
import com.lanravik.oa.view.activity.mine.newMine.contacts.ContactsActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.SettingsActivity;
import com.lanravik.oa.view.activity.mine.newMine.uinfo.UserInfoActivity;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.lanravik.oa.view.adapter.assets.MenuChildAdapter;
import com.lanravik.oa.widget.dialog.ScancodeDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OaMyFragmentNew extends BaseFragment {


    @BindView(R.id.rv_my_list)
    RecyclerView mRvMyList;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.fl_avatar)
    FrameLayout mFlAvatar;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_my_title)
    TextView mTvMyTitle;
    @BindView(R.id.iv_scancode)
    ImageView mIvScancode;

    private MenuChildAdapter menuAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_fragment_my_new;
    }

    @Override
    public void initData() {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        setupUserInfoAndMenu();

    }

    private void setupUserInfoAndMenu() {

        mTvName.setText(AppUtils.getUsername2());
        // The avatar text is the last two characters of the username, taken by
        // CommonUtil.lastTwoChars.
        mTvShortName.setText(CommonUtil.lastTwoChars(AppUtils.getUsername2()));
        mTvDepartment.setText(AppUtils.getOrganName2());
        mIvScancode.setVisibility(View.GONE);

        mRvMyList.setLayoutManager(new LinearLayoutManager(activity));
        mRvMyList.setNestedScrollingEnabled(false);

        // A new adapter is made on every call, so a rerun from setMyMenuEvent replaces the old
        // adapter and its listener rather than updating them.
        menuAdapter = new MenuChildAdapter();
        mRvMyList.setAdapter(menuAdapter);


        // A null cache leaves the new adapter empty, and the menu list shows no rows.
        if (MenuCache.getMyChildren() != null) {

            menuAdapter.setNewData(MenuCache.getMyChildren());
        }


        if (AppEnvironment.initEnvironment()) {

            mIvScancode.setVisibility(View.GONE);
        }


        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataBean.MenuListBean.ChildrenBean menuList = menuAdapter.getData().get(position);
                // Rows are routed by their display name, so a cached name that matches none of the
                // five labels does nothing. A switch on a String throws NullPointerException if
                // getName returns null.
                switch (menuList.getName()) {
                    case "我的资产":


                        AssetsActivity.start(activity);

                        break;


                    case "工作团队":

                        // Opens contacts in TYPE_MINE mode, with an empty string and 0 as the
                        // remaining arguments.
                        ContactsActivity.start(activity,
                                ContactsActivity.TYPE_MINE, "", 0);

                        break;


                    case "SOP":
                        // SOP_URL is filled with the post id and then the token, and the screen
                        // title is "SOP".
                        NewWebViewActivity.start(
                                activity, String.format(UrlConstants.SOP_URL, AppUtils.getPostId2(), AppUtils.getToken2()), "SOP");


                        break;

                    case "我的培训":

                        TrainActivity.start(activity);

                        break;

                    case "我的信箱":

                        MyMailboxActivity.start(activity);

                        break;
                }
            }
        });


    }


    @OnClick({R.id.tv_name, R.id.tv_department, R.id.fl_avatar, R.id.iv_setting,
            R.id.iv_scancode})
    public void onViewClicked(View view) {
        // tv_name, tv_department and fl_avatar share one case, so all three open the user info
        // screen.
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.tv_department:
            case R.id.fl_avatar:
                //             个人中心

                UserInfoActivity.start(activity);

                break;

            case R.id.iv_scancode:


                // The scan dialog is built from the organ id.
                ScancodeDialogFragment.showScancodeDialog(activity, AppUtils.getOrganId2());


                break;

            case R.id.iv_setting:
                //   进入 设置 界面

                SettingsActivity.start(activity);

                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChanged(LabelHolder holder) {


        // Only the two name labels change; the department and menu stay as they were.
        mTvName.setText(holder.getLabel());

        mTvShortName.setText(CommonUtil.lastTwoChars(holder.getLabel()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMyMenuEvent(MyMenuChangedEvent event) {

        // Rebuilds the header and menu from the current AppUtils and MenuCache values.
        setupUserInfoAndMenu();

    }
}
