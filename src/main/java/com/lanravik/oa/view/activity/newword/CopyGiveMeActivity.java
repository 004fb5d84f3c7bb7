/*
 * "Copied to me" screen. It sets up a title bar below the status bar, then a pager of three
 * CopyFragment tabs, each given its filter type through arguments. initListener asks the server
 * how many copies are unread and writes that count into the first tab title. When a
 * CopyToMeReadEvent arrives over EventBus, the count is requested again and a change event is
 * broadcast. Results from the search screen are passed on to the fragment of the tab being shown.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.CopyToMeChangedEvent;
import com.lanravik.oa.event.CopyToMeReadEvent;
import com.lanravik.oa.model.newword.CopyReadNumberBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.plan.ViewPagerAdapter;
import com.lanravik.oa.view.fragment.word.newword.CopyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抄送给我: the applies copied to the user, in three CopyFragment tabs (unread, read, all). The
 * unread tab shows how many are left to read.
 */
public class CopyGiveMeActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tabs_copy)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.vp_copy)
    ViewPager mVp;

    // Flag of each tab, paired by index with pagerTitles
    private String[] copyTypes = {CopyFragment.TYPE_N, CopyFragment.TYPE_C, CopyFragment.TYPE_A};
    /**
     * Tab titles. Only index 0 is changed later, to hold the unread count.
     */
    private String[] pagerTitles = {"未读", "已读", "全部"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CopyGiveMeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_give_me;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The bar view is sized to the status bar height, so the title row below it is not
        // covered.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("抄送给我");
    }

    @Override
    public void initData() {
        // Registering here lets updateNumberOnEvent receive read events posted from anywhere in
        // the app.
        EventBus.getDefault().register(this);
        for (int i = 0; i < copyTypes.length; i++) {
            CopyFragment copyFragment = new CopyFragment();
            Bundle bundle = new Bundle();
            // Each fragment reads its filter type from this argument key. Index i matches
            // copyTypes[i] and pagerTitles[i].
            bundle.putString(CopyFragment.KEY_COPY_GIVE_TYPE, copyTypes[i]);
            copyFragment.setArguments(bundle);
            fragments.add(copyFragment);
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pagerTitles);
        mVp.setAdapter(pagerAdapter);
        // A limit of 3 with three tabs keeps all three fragments loaded, so switching tabs does
        // not reload them.
        mVp.setOffscreenPageLimit(copyTypes.length);
        mTabs.setViewPager(mVp);
        mTabs.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 未读数量
     */
    @Override
    protected void initListener() {
        // createParams supplies the token and the other common fields; userId identifies whose
        // copies are counted.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("userId", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        // secret comes last, so the hash covers userId and organId.
        map.put("secret", SignUtils.sign(map));
        session.getCopyToMeReadCount(map)
                .compose(new SimpleTransformer<CopyReadNumberBean>())
                .subscribe(new DefaultObserver<CopyReadNumberBean>(activity) {
                    @Override
                    public void onNext(CopyReadNumberBean bean) {
                        // A null answer counts as zero unread.
                        int number = bean == null ? 0 : bean.getUnReadNum();
                        // For example, 5 unread gives "未读(5)". At zero the plain title comes back,
                        // so no "(0)" is shown.
                        pagerTitles[0] = number > 0 ? "未读(" + number + ")" : "未读";
                        // The title array given to the adapter was changed in place. Both the
                        // adapter and the tab strip are refreshed so the tab shows the new text.
                        pagerAdapter.notifyDataSetChanged();
                        mTabs.notifyDataSetChanged();
                    }
                });
    }

    /**
     * A copy was read: count again and reload the lists.
     */
    @Subscribe
    public void updateNumberOnEvent(CopyToMeReadEvent event) {
        initListener();
        // The count is re-requested first. The posted change event is then how the tabs learn to
        // reload.
        EventBus.getDefault().post(new CopyToMeChangedEvent());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ApprovalSearchActivity, opened by a tab with this activity, answers under request code
        // 1; the tab showing takes it as its own request code 2.
        if (requestCode == 1 && data != null) {
            // getCurrentItem picks the visible tab's fragment from the same list that fills the
            // pager.
            fragments.get(mVp.getCurrentItem()).onActivityResult(2, resultCode, data);
        }
    }
}
