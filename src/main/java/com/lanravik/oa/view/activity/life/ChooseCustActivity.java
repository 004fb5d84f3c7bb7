/*
 * Customer picker screen built on BaseSearchActivity: the base class supplies the search box, list
 * and empty view, and this subclass sets the hint, title, row layout and what a search shows. Each
 * search replaces the adapter's data and switches between the list and the empty view. Tapping a
 * row or the right title button shows a toast. Callers open it through start with a request code.
 */
package com.lanravik.oa.view.activity.life;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifeCustBean;
import com.lanravik.oa.view.activity.word.hosp.BaseSearchActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChooseCustActivity extends BaseSearchActivity {

    /**
     * Launches with startActivityForResult, so the caller's requestCode tags the reply.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseCustActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the base class's right-hand title text visible and labels it as a create action in
        // the life theme colour.
        showViews(tvTitleRight);
        tvTitleRight.setText("新建");
        tvTitleRight.setTextColor(getResources().getColor(R.color.lifeBaseColor));
    }

    @Override
    protected String getSearchHint() {
        return "请选择顾客姓名/手机号";
    }

    @Override
    protected String getTitleText() {
        return "选择顾客";
    }

    @Override
    protected void initAdapter() {
        // Each row binds a LifeCustBean's name, phone and card type to the three text views of
        // recycler_choose_cust.
        adapter = new BaseQuickAdapter<LifeCustBean, BaseViewHolder>(R.layout.recycler_choose_cust) {
            @Override
            protected void convert(BaseViewHolder helper, LifeCustBean item) {
                helper.setText(R.id.tv_name, item.getCustName());
                helper.setText(R.id.tv_phone, item.getPhone());
                helper.setText(R.id.tv_card, item.getCard());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data, so it matches
                // what the last search displayed.
                LifeCustBean item = (LifeCustBean) ChooseCustActivity.this.adapter.getData().get(position);
                showToast("选择了" + item.getCustName());
            }
        });
    }

    /**
     * The input text is not used: every call builds the same three customers, so the non-empty
     * branch below always runs.
     */
    @Override
    protected void search(String input) {
        //示例数据
        List<LifeCustBean> datas = new ArrayList<>();
        LifeCustBean cust = new LifeCustBean("王小明", "132****3235", "普通");
        datas.add(cust);
        LifeCustBean cust1 = new LifeCustBean("王小明", "132****3235", "金卡");
        datas.add(cust1);
        LifeCustBean cust2 = new LifeCustBean("李小红", "132****3235", "银卡");
        datas.add(cust2);

        adapter.setNewData(datas);
        // With an empty list the empty view replaces the list and a no-records toast appears;
        // INVISIBLE rather than GONE keeps the layout space of both views.
        if (datas != null && datas.size() > 0) {
            mVEmpty.setVisibility(View.INVISIBLE);
            mRvProducts.setVisibility(View.VISIBLE);
        } else {
            showToast("查无记录");
            mVEmpty.setVisibility(View.VISIBLE);
            mRvProducts.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_right_button})
    public void onViewClick(View view) {
        // Only tv_right_button is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.tv_right_button:
                showToast("新建客户");
                break;
        }
    }
}
