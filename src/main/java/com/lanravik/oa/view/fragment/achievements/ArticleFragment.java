/*
 * Shows a vertical list: once the RecyclerView is bound, initData gives it a linear layout manager
 * and an OnlineIntegralArticleAdapter, then loads the strings from AppUtils.getDigitStrings.
 */
package com.lanravik.oa.view.fragment.achievements;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.integral.OnlineIntegralArticleAdapter;

public class ArticleFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRvOnlineIntegral;// 在线积分

    @Override
    public int getLayoutId() {
        return R.layout.item_base_rv;
    }

    @Override
    public void initData() {
        // Uses the bound field, so view binding must already have run when initData is called.
        mRvOnlineIntegral.setLayoutManager(new LinearLayoutManager(activity));
        OnlineIntegralArticleAdapter adapter = new OnlineIntegralArticleAdapter();
        mRvOnlineIntegral.setAdapter(adapter);
        // Data is supplied after the adapter is attached, so the list fills as soon as it is set.
        adapter.setNewData(AppUtils.getDigitStrings());
    }
}
