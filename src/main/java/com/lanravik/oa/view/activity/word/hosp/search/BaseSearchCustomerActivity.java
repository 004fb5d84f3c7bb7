/*
 * Base customer-search screen: a search box above a row of up to four radio tabs that drive a
 * ViewPager of search pages, each a BaseSearchCustomerFragment. Subclasses fill the fragments list
 * in initFragments, which initData calls before the pager adapter is built. Checking a tab moves
 * the pager and swaps the hint. The keyboard search key sends the typed text to the page that is
 * showing. The call-permission callbacks tell every page when a call is refused.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.view.adapter.word.plan.ViewPagerAdapter;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BaseSearchCustomerActivity extends BaseActivity {


    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rb_tab1)
    RadioButton mRbTab1;
    @BindView(R.id.rb_tab2)
    RadioButton mRbTab2;
    @BindView(R.id.rb_tab3)
    RadioButton mRbTab3;
    @BindView(R.id.rb_tab4)
    RadioButton mRbTab4;
    @BindView(R.id.vp_items)
    ViewPager mVpItems;

    @BindView(R.id.rg_items)
    View mVRadioGroup;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Filled by the subclass's initFragments. List position is both the pager page and the tab
     * index. Every entry must be a BaseSearchCustomerFragment, because search and refusal handling
     * cast to it.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_customer;
    }

    @Override
    public void initView() {

        // The bar view fills the status bar area: its height becomes the status bar height and it
        // is painted white. The cast needs its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(CommonUtil.getColor2(R.color.white));
        mEtSearch.setHint(getSearchHint());
    }

    protected String getSearchHint(){
        return formatString(R.string.search_customer_hint);
    }

    @Override
    public void initData() {
        initFragments();
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        mVpItems.setAdapter(pagerAdapter);
        // Keeps every other page alive. Two pages give a limit of 1, and one page gives max(0, 1)
        // = 1, the smallest limit ViewPager accepts.
        mVpItems.setOffscreenPageLimit(Math.max(fragments.size() - 1,1));
    }

    @OnCheckedChanged({R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4})
    public void onRadioCheck(CompoundButton rb, boolean isCheck) {
        int index = 0;
        switch (rb.getId()){
            case R.id.rb_tab2:
                index = 1;
                break;
            case R.id.rb_tab3:
                index = 2;
                break;
            case R.id.rb_tab4:
                index = 3;
                break;
        }
        // Unchecking a tab also arrives here. Only the check event acts, so the pager and hint
        // follow the newly checked tab.
        if (isCheck){
            mVpItems.setCurrentItem(index);
            mEtSearch.setHint(getTabHint(index));
        }
    }

    protected String getTabHint(int index){
        return null;
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView textView, int i, KeyEvent event) {

        // Only the keyboard search action with non-empty text runs a search, on the page at the
        // pager's current position. True consumes the action; false leaves it to default handling.
        if (i==EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(textView.getText().toString())){
            ((BaseSearchCustomerFragment) fragments.get(mVpItems.getCurrentItem())).search(textView.getText().toString());
            return true;
        }else {
            return false;
        }
    }

    protected abstract void initFragments();

    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }

    /**
     * Only fills the box; no search runs, since searches start from the editor action.
     */
    public void setSearchText(String keyword){
        mEtSearch.setText(keyword);
    }

    @NeedsPermission("android.permission.CALL_PHONE")
    void makeCall(String destId, int type,String destName,String mobile) {
        // The type goes to CallUtils as a string, with "1" as a fixed fourth argument.
        CallUtils.callCustomer(activity, destId,String.valueOf(type),"1",destName,mobile);
    }

    @OnShowRationale("android.permission.CALL_PHONE")
    void showCallRationale(PermissionRequest request) {
        // No rationale is shown; the request goes straight on.
        request.proceed();
    }

    @OnPermissionDenied("android.permission.CALL_PHONE")
    void onCallPermissionDenied() {
        // Each page hears of the refusal before the toast appears; the never-ask path does the
        // same before its dialog.
        forgetRefusedCall();
        showToast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain("android.permission.CALL_PHONE")
    void onCallNeverAskAgain() {
        forgetRefusedCall();
        CommonUtil.showPermissionDialog(activity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    /**
     * The refused call is not placed: the pages forget the customer they called.
     */
    private void forgetRefusedCall() {
        for (Fragment fragment : fragments) {
            ((BaseSearchCustomerFragment) fragment).onCallRefused();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so the result also reaches fragments that asked for it;
        // CallPhonePermission then gets this activity with the code and grants.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        CallPhonePermission.handlePermissionResult(this,requestCode,grantResults);

    }
}
