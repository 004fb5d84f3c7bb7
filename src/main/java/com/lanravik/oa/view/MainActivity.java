/*
 * Main screen: a pager of four tab fragments driven by four bottom TextViews. Swiping is turned
 * off, so the pager changes page only through a tab click. Both initView and a click call
 * selectTab, which moves the pager and marks exactly one tab as selected. When started from the
 * login page, initData asks the server for rules the staff member still has to sign. If there are
 * any, it hands them to the rules screen and closes itself.
 */
package com.lanravik.oa.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.news.SignInNewsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.news.RulesSystemActivity;
import com.lanravik.oa.view.adapter.FragmentArrayPagerAdapter;
import com.lanravik.oa.view.fragment.NewAchievementsFragment;
import com.lanravik.oa.view.fragment.OaMyFragmentNew;
import com.lanravik.oa.view.fragment.OaNewWorkFragment;
import com.lanravik.oa.view.fragment.OaTwoNewsFragment;
import com.lanravik.oa.widget.CantScrollViewPager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主页：底部四个标签（消息、工作、绩效、我的），每个标签一页，不能左右滑动切换。
 */
public class MainActivity extends BaseActivity {

    /**
     * Intent extra key. It is read in initData, and a missing value counts as false.
     */
    private static final String EXTRA_FROM_LOGIN = "isFromLogin";

    @BindView(R.id.vp_main)
    CantScrollViewPager mVpMain;
    @BindView(R.id.tv_tab_news)
    TextView mTvTabNews;
    @BindView(R.id.tv_tab_work)
    TextView mTvTabWork;
    @BindView(R.id.tv_tab_achievements)
    TextView mTvTabAchievements;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 由登录页启动时，先检查有没有必须阅读并签字的制度
     */
    public static void startWithLoginFlag(Context context, boolean fromLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_FROM_LOGIN, fromLogin);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        BaseFragment[] fragments = createTabFragments();
        // With four pages the limit is 3, so every tab fragment stays alive while another tab is
        // shown.
        mVpMain.setOffscreenPageLimit(fragments.length - 1);
        mVpMain.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments));
        // The first page is fragment index 0, the news tab.
        selectTab(0);
    }

    /**
     * 四个标签页，顺序与底部栏一致
     */
    private BaseFragment[] createTabFragments() {
        return new BaseFragment[]{new OaTwoNewsFragment(), new OaNewWorkFragment(),
                new NewAchievementsFragment(), new OaMyFragmentNew()};
    }

    @Override
    public void initData() {
        // A plain start() sets no extra, so the signing check runs only after log-in.
        if (getIntent().getBooleanExtra(EXTRA_FROM_LOGIN, false)) {
            checkAutographInfo();
        }
    }

    @OnClick({R.id.tv_tab_news, R.id.tv_tab_work, R.id.tv_tab_achievements, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        // The positions must match the order in createTabFragments. The news tab is 0 and the mine
        // tab is 3.
        switch (view.getId()) {
            case R.id.tv_tab_news:
                selectTab(0);
                break;
            case R.id.tv_tab_work:
                selectTab(1);
                break;
            case R.id.tv_tab_achievements:
                selectTab(2);
                break;
            case R.id.tv_tab_mine:
                selectTab(3);
                break;
        }
    }

    private void selectTab(int position) {
        // false switches without the sliding animation.
        mVpMain.setCurrentItem(position, false);
        // Exactly one of these four flags is true for positions 0 to 3. The views can use the
        // selected state to style the active tab.
        mTvTabNews.setSelected(position == 0);
        mTvTabWork.setSelected(position == 1);
        mTvTabAchievements.setSelected(position == 2);
        mTvTabMine.setSelected(position == 3);
    }

    /**
     * 登录后有未签字的制度时，逐条阅读签字，全部完成后由签字页回到主页
     */
    private void checkAutographInfo() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        // secret must be added last, because sign hashes every other parameter already in the map.
        params.put("secret", SignUtils.sign(params));
        // bindUntilEvent(DESTROY) disposes the request if this screen is destroyed before the
        // answer arrives.
        session.getAutographInfo(params)
                .compose(new SimpleTransformer<ArrayList<SignInNewsBean>>(new ArrayList<SignInNewsBean>()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<SignInNewsBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<SignInNewsBean> signInNewsList) {
                        // An empty list means nothing is left to sign, and the main screen stays.
                        if (signInNewsList.size() > 0) {
                            Intent intent = new Intent(activity, RulesSystemActivity.class);
                            intent.putParcelableArrayListExtra("mSignInNewsBean", signInNewsList);
                            startActivity(intent);
                            // Closing the main screen leaves the rules screen on top. It returns
                            // to the main screen once every rule is signed.
                            finish();
                        }
                    }
                });
    }
}
