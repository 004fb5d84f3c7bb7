/*
 * Lists the enterprises the signed-in account belongs to and lets the user make another one
 * current. initListener fetches the list with the stored phone and password, then marks as
 * selected each entry whose name matches AppUtils.getOrganName2 and shows the count. Tapping an
 * unselected row asks for confirmation, and confirming logs in again with that organId. On success
 * the selection moves, the user data and work menu are saved to SPUtils, MenuCache is cleared and
 * three EventBus events are posted so other screens refresh. initListener passes the adapter field
 * to ListTransformer, so initData must have created it first.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.MyMenuChangedEvent;
import com.lanravik.oa.event.WorkMenuChangedEvent;
import com.lanravik.oa.event.EnterpriseNameChangedEvent;
import com.lanravik.oa.model.MechanismInfoBean;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.MenuCache;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.assets.EnterpriseAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchEnterpriseActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_enterprise_number)
    TextView mTvEnterpriseNumber;
    @BindView(R.id.rv_enterprise)
    RecyclerView mRvEnterprise;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Created in initData; its data list is what the list shows and what switchEnterprise updates
     * after a switch.
     */
    private EnterpriseAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_enterprise;
    }

    @Override
    public void initView() {
        // The cast assumes the title bar's parent is a LinearLayout; the bar is sized to the
        // status bar height.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        mParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mParams);
        mTvTitleName.setText("切换企业");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        mRvEnterprise.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EnterpriseAdapter();
        mRvEnterprise.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final MechanismInfoBean m = SwitchEnterpriseActivity.this.adapter.getData().get(position);
                // A tap on the row already selected does nothing, so re-login happens only for a
                // different enterprise.
                if (!m.isSelect()) {
                    showSwitchDialog(m);
                }
            }
        });
    }

    /**
     * The switch runs only from the positive button; both buttons dismiss the dialog.
     */
    private void showSwitchDialog(final MechanismInfoBean mechanism) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示").setTitle("切换当前企业为" + mechanism.getOrganName() + "?").setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        switchEnterprise(mechanism);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Switching is a fresh login with the stored credentials and the chosen organId, signed over
     * all five fields.
     */
    private void switchEnterprise(final MechanismInfoBean mechanism) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("loginName", AppUtils.getMobilePhone());
        params.put("loginPwd", AppUtils.getPassword());
        params.put("phoneType", "Android");
        params.put("phoneMac", AppUtils.getPhoneMac());
        params.put("organId", String.valueOf(mechanism.getId()));
        params.put("secret", SignUtils.sign(params));
        session.login(params).compose(new SimpleTransformer<DataBean>()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<DataBean>(activity) {
            @Override
            public void onNext(DataBean bean) {
                // Clears every flag first, then marks the chosen entry, which comes from the same
                // data list, so exactly that row stays selected.
                for (MechanismInfoBean m : SwitchEnterpriseActivity.this.adapter.getData()) {
                    m.setSelect(false);
                }
                mechanism.setSelect(true);
                SwitchEnterpriseActivity.this.adapter.notifyDataSetChanged();

                // Stores the phone under "phone" again next to the new login data.
                SPUtils.getInstance().put("phone", AppUtils.getMobilePhone());

                dataBean = bean;
                Gson gson = new Gson();
                // The user object goes through a Gson toJson and fromJson round trip to get a
                // UserBean, whose JSON is then stored under "login".
                DataBean.UserBean userBean = gson.fromJson(gson.toJson(dataBean.getUser()), DataBean.UserBean.class);
                SPUtils.getInstance().put("login", gson.toJson(userBean));
                SPUtils.getInstance().put("newPerson", dataBean.getUser().getNewPerson());
                SPUtils.getInstance().put("organType", userBean.getOrganType());
                List<DataBean.MenuListBean> menus = dataBean.getMenuList();
                Type type = new TypeToken<List<DataBean.MenuListBean>>() {
                }.getType();
                // The WORK_MENU prefs are cleared before the new functionMenus JSON is written, so
                // no menu entries from the previous enterprise remain.
                SPUtils.getInstance("WORK_MENU").clear();
                MenuCache.clearCache();
                String json = gson.toJson(menus, type);
                SPUtils.getInstance("WORK_MENU").put("functionMenus", json);
                // Listeners react to these events. SettingsActivity refreshes the enterprise name
                // on EnterpriseNameChangedEvent.
                EventBus.getDefault().post(new EnterpriseNameChangedEvent());
                EventBus.getDefault().post(new WorkMenuChangedEvent());
                EventBus.getDefault().post(new MyMenuChangedEvent());
            }
        });
    }

    /**
     * Holds the last login response; it is set only in switchEnterprise.
     */
    private DataBean dataBean;

    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("loginName", AppUtils.getMobilePhone());
        params.put("password", AppUtils.getPassword());
        params.put("secret", SignUtils.sign(params));
        // ListTransformer and DefaultObserver get the adapter and state layout; super.onNext runs
        // first, before the selection is marked below.
        session.getOrganList(params).compose(new ListTransformer<MechanismInfoBean>(adapter, mStateLayout)).subscribe(new DefaultObserver<ArrayList<MechanismInfoBean>>(activity, mStateLayout) {
            @Override
            public void onNext(ArrayList<MechanismInfoBean> mechanismInfoBeans) {
                super.onNext(mechanismInfoBeans);

                // An empty or null list returns early, so the count text keeps its layout value.
                if (mechanismInfoBeans == null || mechanismInfoBeans.size() == 0) return;

                for (MechanismInfoBean mechanismInfoBean : mechanismInfoBeans) {
                    // Matching is by name, so several enterprises sharing the current name would
                    // all be marked selected.
                    if (TextUtils.equals(AppUtils.getOrganName2(), mechanismInfoBean.getOrganName())) {
                        mechanismInfoBean.setSelect(true);
                    }
                }
                // The count is the full list size, for example 3 entries give a count of 3.
                mTvEnterpriseNumber.setText("您的账户加入了" + mechanismInfoBeans.size() + "个企业");
            }

        });
    }

    /**
     * Plain launch; the list is loaded on its own in initListener.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SwitchEnterpriseActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
