/*
 * Shows the staff contact list and lets the user either dial a contact (mine mode) or pick one and
 * hand it back to the caller (select mode), with live filtering by pinyin or mobile number.
 * initView reads the mode and preselected name from the intent, and initData wires the adapter,
 * the click handling and pull-to-refresh. initListener signs the request parameters and fetches
 * the list from one of two endpoints chosen by mode, then loadContacts stores it and fills each
 * entry's pinyin. Typing filters the stored list into searchResults, and clearing or cancelling
 * restores the full list. Dialing goes through ContactsCallPermissions, which makes sure
 * CALL_PHONE is held before callPhone runs.
 */
package com.lanravik.oa.view.activity.mine.newMine.contacts;

import io.reactivex.Observable;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.LcsUtils;
import com.lanravik.oa.utils.PinyinUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.assets.contacts.ContactAdapter;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.lanravik.oa.widget.ClearableEditText;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * @des 通讯录
 */
@RuntimePermissions
public class ContactsActivity extends BaseActivity implements ClearableEditText.OnClearTextListener {

    /**
     * Mode in which tapping a contact dials it and the organization-structure link is shown; it is
     * also the default when the intent carries no type.
     */
    public static final int TYPE_MINE = 101;
    /**
     * Mode in which tapping a contact returns it to the caller under "RESULT_CHOOSED_EMPLOYEE"
     * with RESULT_OK.
     */
    public static final int TYPE_SELECT = 102;
    public static final String EXTRA_TYPE = "PARAM_TYPE";
    public static final String EXTRA_CHOOSED_NAME = "PARAM_CHOOSED_NAME";


    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_contacts)
    RecyclerView mRvContacts;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_organizational_structure)
    TextView tvOrganizationalStructure;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.tv_cancel_search)
    TextView mTvCancelSearch;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;


    /**
     * Full list from the last successful load, shared with the adapter and restored after a
     * search; it is null until then, and search input is ignored while it is null.
     */
    private ArrayList<ContactsBean> contacts;

    private int type;

    private String choosedName;

    private ContactAdapter adapter;

    /**
     * Reused on every text change: cleared, refilled with matches, and shown by the adapter while
     * a query is present.
     */
    private ArrayList<ContactsBean> searchResults = new ArrayList<>();

    /**
     * Opens the screen for a result so that in select mode the caller receives the chosen contact
     * in onActivityResult under the given request code.
     */
    public static void start(Activity activity,int type, String choosedName, int requestCode) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CHOOSED_NAME, choosedName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("通讯录");
        // Sizes the placeholder bar to the status bar height; the cast requires the bar's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Any value other than TYPE_MINE takes the non-mine paths in initListener and
        // loadContacts, but only TYPE_SELECT reacts to item clicks.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_MINE);
        choosedName = getIntent().getStringExtra(EXTRA_CHOOSED_NAME);
        if (type == TYPE_MINE) {
            showViews(tvOrganizationalStructure);
        }
        // Lets the field's clear button reset the search through onClear.
        etSearch.setmOnClearTextListener(this);
    }

    @Override
    public void initData() {

        mRvContacts.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContactAdapter(type, choosedName);
        mRvContacts.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter clickedAdapter, View view, int position) {
                // Reads from the adapter's current data, not from contacts, so during a search the
                // position indexes searchResults and matches the row the user sees.
                ContactsBean bean = (ContactsBean) clickedAdapter.getData().get(position);
                switch (type) {
                    case TYPE_MINE:
                        // Either dials at once or defers the call until the permission result
                        // arrives.
                        ContactsCallPermissions.callWithPermission((ContactsActivity) activity, bean);
                        break;
                    case TYPE_SELECT:
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_CHOOSED_EMPLOYEE", (ContactsBean) clickedAdapter.getData().get(position));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }

            }
        });
        // Starts outside search mode: hint "联系人", plus the organization link in mine mode.
        setSearchMode(false);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the whole fetch, which replaces contacts and resets the
                // adapter data.
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });

    }

    /**
     * Reached only through ContactsCallPermissions, either directly when the permission is already
     * held or after a grant.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(ContactsBean contactsBean) {
        CallUtils.callCustomer(activity, contactsBean.getMobile(), String.valueOf(contactsBean.getId()), "0", contactsBean.getName(),"");
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void onCallPhoneRationale(PermissionRequest request) {

        // Goes straight on to the system permission dialog without showing any explanation first.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        showToast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        CommonUtil.showPermissionDialog(activity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a pending call is placed on grant, or the denied and never-ask
        // handlers run otherwise.
        ContactsCallPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void initListener() {
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("organId", AppUtils.getOrganId2());
        // The signature is computed after organId is added, so it covers that parameter; anything
        // put into maps afterwards is not signed.
        maps.put("secret", SignUtils.sign(maps));
        Observable request;
        // Mine mode asks getStaffTelBooks; every other type asks listStaffContacts.
        switch (type) {
            case TYPE_MINE:
                request = session.getStaffTelBooks(maps);
                break;
            default:
                request = session.listStaffContacts(maps);
                break;
        }
        request
                .compose(new ListTransformer<ArrayList<ContactsBean>>(mStateLayout))
                .subscribe(new DefaultObserver<ArrayList<ContactsBean>>(activity, mStateLayout) {
                    @Override
                    public void onNext(ArrayList<ContactsBean> data) {
                        loadContacts(data);
                    }
                });
    }

    /**
     * For non-mine lists it copies staffName into name, so the adapter, pinyin search and dialing
     * all read one field. The adapter gets the list before fillPinyin runs, and pinyin is written
     * into the same bean objects it shows.
     */
    public void loadContacts(ArrayList<ContactsBean> data) {
        contacts = data;
        if (type != TYPE_MINE) {
            for (ContactsBean contactsBean : contacts) {
                contactsBean.setName(contactsBean.getStaffName());
            }
        }
        adapter.setNewData(contacts);
        fillPinyin();
    }


    /**
     * Stores each name's pinyin on its bean; afterTextChanged matches queries against this value.
     */
    private void fillPinyin() {
        for (ContactsBean contactsBean : this.contacts) {
            contactsBean.setPinyin(PinyinUtils.stringToPinyin(contactsBean.getName(), null));
        }
    }


    /**
     * Search mode changes the hint and hides the organization link; leaving it brings the link
     * back only in mine mode.
     */
    private void setSearchMode(boolean isSearchMode) {
        if (isSearchMode) {
            tvHint.setText("你可能想找");
            hideViews(tvOrganizationalStructure);
        } else {
            tvHint.setText("联系人");
            if (type == TYPE_MINE) {
                showViews(tvOrganizationalStructure);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_organizational_structure, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_organizational_structure:
                // The organization page URL is filled with the department id and the session
                // token.
                NewWebViewActivity.start(activity, String.format(UrlConstants.ORGANIZATION_URL, AppUtils.getDeptId2(), AppUtils.getToken2()), "组织架构");
                break;
            case R.id.tv_cancel_search:
                clearSearch();
                break;
        }
    }

    /**
     * Resets to the full list. The text is emptied only when it is non-empty: with "ab",
     * setText("") fires afterTextChanged(""), which calls clearSearch again; that inner call finds
     * the field empty and skips setText, so the recursion stops after one level.
     */
    private void clearSearch() {
        etSearch.clearFocus();
        if(!TextUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
        }
        setSearchMode(false);
        adapter.setNewData(contacts);
        mTvCancelSearch.setText("搜索");
    }


    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Input typed before the first load finishes is ignored, and the list stays unfiltered.
        if (contacts != null) {
            String str = editable.toString();
            searchResults.clear();
            if (!TextUtils.isEmpty(str)) {
                setSearchMode(true);
                // The query is converted to pinyin, and a contact matches when the longest common
                // substring with its pinyin, or with its mobile, is as long as the whole converted
                // query. For example, "zhang" (length 5) matches any pinyin that contains "zhang"
                // contiguously.
                String pinyin = PinyinUtils.stringToPinyin(str, null);
                for (ContactsBean contactsBean : contacts) {
                    if (LcsUtils.longestCommonSubstringLength(contactsBean.getPinyin(), pinyin) == pinyin.length()
                            || LcsUtils.longestCommonSubstringLength(contactsBean.getMobile(), pinyin) == pinyin.length()) {
                        searchResults.add(contactsBean);
                    }
                }
            }
            // For empty text this briefly shows the cleared results, then clearSearch below swaps
            // in the full list.
            adapter.setNewData(searchResults);
            if (TextUtils.isEmpty(str)) {
                mTvCancelSearch.setText("搜索");
                clearSearch();
            } else {
                // The button reads "取消" while a query is present; tapping it goes to clearSearch
                // through onViewClicked.
                mTvCancelSearch.setText("取消");

            }
        }

    }

    @OnFocusChange(R.id.et_search)
    public void onFocusChange(View v, boolean isFocus) {
    }

    /**
     * Called by ClearableEditText when its clear control is used.
     */
    @Override
    public void onClear() {
        clearSearch();
    }
}
