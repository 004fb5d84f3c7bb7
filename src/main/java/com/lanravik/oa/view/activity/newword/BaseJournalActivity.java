/*
 * Shows a journal detail screen. initView sizes the top bar to the status bar height and shows the
 * back button. initData sets up a three-column grid whose adapter leaves each cell's content
 * untouched. showCount then chooses between two fixed boxes and the grid to show a count, and it
 * needs initData to have run first because its last branch adds items to the adapter.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

public class BaseJournalActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_first)
    ViewGroup mVFirst;
    @BindView(R.id.v_second)
    ViewGroup mVSecond;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_detail;
    }

    @Override
    public void initView() {
        // The cast assumes the title bar sits inside a LinearLayout; any other parent layout would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.recycler_daily_data) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
        mRvItems.setAdapter(adapter);
    }

    /**
     * Count 1 hides the second box and fills the first, and count 2 fills both. Any other value,
     * including 0 or a negative, hides both boxes and appends that many items to the grid, so 5
     * adds five cells while 0 or -1 adds none.
     */
    protected void showCount(int count) {
        if (count == 1) {
            hideViews(mVSecond);
            TextView tvCountOne = mVFirst.findViewById(R.id.tv_count);
            tvCountOne.setText("30000");
        } else if (count == 2) {
            TextView tvCountOne = mVFirst.findViewById(R.id.tv_count);
            tvCountOne.setText("30111");
            TextView tvCountTwo = mVSecond.findViewById(R.id.tv_count);
            tvCountTwo.setText("30222");
        } else {
            hideViews(mVFirst, mVSecond);
            for (int i = 0; i < count; i++) {
                // addData appends, so calling showCount again adds to the cells already shown
                // instead of replacing them.
                adapter.addData(new Object());
            }
        }
    }

	@OnClick({R.id.iv_back})
	public void onBaseViewClicked(View view) {
		// Only the back button is routed here; it closes the screen.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}
}
