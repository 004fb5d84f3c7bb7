/*
 * Shows the same vertical list as ArticleFragment: initData attaches a linear layout manager and
 * an OnlineIntegralArticleAdapter to the bound RecyclerView, then loads AppUtils.getDigitStrings
 * into it.
 */
package com.lanravik.oa.view.fragment.achievements;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.integral.OnlineIntegralArticleAdapter;

public class ProblemAnswerFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRvOnlineIntegral;// 在线积分

    @Override
    public int getLayoutId() {
        return R.layout.item_base_rv;
    }

    @Override
    public void initData() {
        // Depends on mRvOnlineIntegral already being bound when initData runs.
        mRvOnlineIntegral.setLayoutManager(new LinearLayoutManager(activity));
        OnlineIntegralArticleAdapter adapter = new OnlineIntegralArticleAdapter();
        mRvOnlineIntegral.setAdapter(adapter);
        // The adapter is attached to the RecyclerView before its data is set.
        adapter.setNewData(AppUtils.getDigitStrings());
    }
}
