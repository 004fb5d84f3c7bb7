/*
 * Shows label chips in a wrapping flexbox list, and each chip switches between chosen and unchosen
 * when tapped. initData sets up the wrapping layout manager and an adapter whose rows show either
 * the chosen text with a delete icon or the plain unchosen text. It also adds a child-click
 * listener that flips the item's flag and redraws only that row. The list is filled from a fixed
 * set of AddLabelBean entries built in code, and the confirm button only shows a toast. The class
 * is marked deprecated.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.AddLabelBean;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NursingAddLabelActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_confirm_life)
    public TextView tvConfirm;
    @BindView(R.id.rv_recent_items)
    RecyclerView mRvRecentItems;
    @BindView(R.id.v_title_bar)
    View vTitleBar;

    /**
     * Raw type, created in initData, so anything that uses it must run after initData.
     */
    BaseQuickAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NursingAddLabelActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nursing_add_label;
    }

    @Override
    public void initView() {
        showViews(ivBack, tvConfirm);
        tvTitleName.setText("护理日志");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        // The status-bar spacer gets a white background as well as its height.
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        // Chips run from the start edge, are centred across each line, and wrap to a new line when
        // a row is full, so labels of any length fit.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mRvRecentItems.setLayoutManager(flexboxLayoutManager);
        // Created with no data; setNewData at the end of initData fills it.
        adapter = new BaseQuickAdapter<AddLabelBean, BaseViewHolder>(R.layout.recycler_flex_add_label, null) {
            @Override
            protected void convert(BaseViewHolder helper, AddLabelBean addLabelBean) {
                helper.setText(R.id.tv_item_choosed, addLabelBean.getStr());
                helper.setText(R.id.tv_item_unchoosed, addLabelBean.getStr());
                // Each item shows exactly one of the two text views, and the delete icon follows
                // the chosen one, so a row's whole look comes from isChoosed.
                helper.setVisible(R.id.tv_item_unchoosed, !addLabelBean.isChoosed());
                helper.setVisible(R.id.tv_item_choosed, addLabelBean.isChoosed());
                helper.setVisible(R.id.iv_delete, addLabelBean.isChoosed());
                // Only these two children are registered for child clicks; the chosen text itself
                // is not.
                helper.addOnClickListener(R.id.iv_delete);
                helper.addOnClickListener(R.id.tv_item_unchoosed);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the adapter position. Both registered ids flip the flag: for example,
                // tapping delete on a chosen chip makes it unchosen and shows the plain text
                // again.
                AddLabelBean item = (AddLabelBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_delete:
                    case R.id.tv_item_unchoosed:
                        item.setChoosed(!item.isChoosed());
                        // Rebinds only this row, which runs convert again with the new flag.
                        baseQuickAdapter.notifyItemChanged(i);
                        break;
                }
            }
        });
        mRvRecentItems.setAdapter(adapter);
        List<AddLabelBean> addLabelBeanList = new ArrayList<>();
        addLabelBeanList.add(new AddLabelBean("玻尿酸"));
        // The boolean argument marks the item as chosen.
        addLabelBeanList.add(new AddLabelBean("术后当自强",true));
          addLabelBeanList.add(new AddLabelBean("免费整形当自",true));
        addLabelBeanList.add(new AddLabelBean("微整形当自形当自当自",true));
        addLabelBeanList.add(new AddLabelBean("玻",true));
        addLabelBeanList.add(new AddLabelBean("术后当自强"));
        addLabelBeanList.add(new AddLabelBean("微整形"));
        addLabelBeanList.add(new AddLabelBean("吸脂瘦身",true));
        adapter.setNewData(addLabelBeanList);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm_life})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm_life:
                // Confirm only shows a toast; the chosen flags are never read.
                showToast("确定");
                break;
        }
    }
}
