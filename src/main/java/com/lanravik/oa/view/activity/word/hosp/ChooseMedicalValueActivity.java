/*
 * Shows a list of strings from the caller and returns the tapped one as an activity result. start
 * launches the screen for a result with the list under extraParamData, and initView reads the list
 * back. initData builds a one-column list over it. A tap puts items.get(position) under
 * extraResultItem with RESULT_OK and finishes.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;

public class ChooseMedicalValueActivity extends BaseActivity {

    /**
     * Key for the ArrayList of choice strings passed in.
     */
    public static final String extraParamData = "PARAM_DATA";
    /**
     * Key under which the chosen string is returned.
     */
    public static final String extraResultItem = "PARAM_RESULT_ITEM";

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;

    private ArrayList<String> items;
    private BaseQuickAdapter adapter;

    public static void start(Activity activity, ArrayList<String> data, int requestCode) {
        Intent intent = new Intent(activity, ChooseMedicalValueActivity.class);
        intent.putExtra(extraParamData, data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_medical_value;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("选择片段");

        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        headerParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(headerParams);
        // The status-bar spacer is painted white on this screen.
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // getSerializableExtra returns the list untyped, hence the cast; start must have put it.
        items = (ArrayList<String>) getIntent().getSerializableExtra(extraParamData);
    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_choose_medical_value) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();

                // position indexes items directly because the adapter holds exactly these strings,
                // in the same order.
                intent.putExtra(extraResultItem, items.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvItems.setAdapter(adapter);
        // The data goes in after the adapter is attached, starting from an empty list.
        adapter.addData(items);
    }
}
