/*
 * Base for search screens built on the activity_search_product layout. initView sets up the back
 * icon, a status-bar-height title spacer, and the title and hint texts supplied by the subclass.
 * initData gives the list a vertical layout, then asks the subclass to build the adapter and
 * attaches it. Pressing the keyboard's search action hands the typed text to the subclass's
 * search. Subclasses provide search, getSearchHint, getTitleText and initAdapter, and initAdapter
 * must fill the public adapter field.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

public abstract class BaseSearchActivity extends BaseActivity {
    public static final String PARAM_TYPE_KEY = "PARAM_TYPE";
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right_button)
    public TextView tvTitleRight;
    @BindView(R.id.rv_products)
    public RecyclerView mRvProducts;
    @BindView(R.id.v_empty)
    public View mVEmpty;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Raw-typed adapter that initAdapter must assign; initData hands it to mRvProducts right
     * after.
     */
    public BaseQuickAdapter adapter;


    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText(getTitleText());

        // The cast requires the title bar's parent to be a LinearLayout. Its height is set to the
        // status bar height so it fills the area behind the status bar.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParam.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParam);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // The same hint goes on the hint label and on the edit text itself.
        mTvSearchHint.setText(getSearchHint());
        mEtSearch.setHint(getSearchHint());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    public void initData() {
        mRvProducts.setLayoutManager(new LinearLayoutManager(activity));
        // initAdapter runs before setAdapter, so whatever it leaves in adapter is what the list
        // uses, including null.
        initAdapter();
        mRvProducts.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel share one case by fall-through; both close the screen.
            case R.id.iv_back:
            case R.id.tv_cancel_search:
                finish();
                break;
            default:
                break;
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard search action is consumed; other actions return false so the system's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is not checked, so an empty box still calls search with an empty string.
            String searchText = v.getText().toString();
            search(searchText);
            handled = true;
        }
        return handled;
    }

    /**
     * 根据输入框中的文字进行搜索
     * @param search 搜索内容
     */
    protected abstract void search(String search);


    /**
     * 获取搜索提示文字
     *
     * @return 搜索提示文字
     */
    protected abstract String getSearchHint();

    /**
     * 获取标题头的文字
     *
     * @return 标题头的文字
     */
    protected abstract String getTitleText();

    /**
     * 初始化adapter
     */
    protected abstract void initAdapter();
}
