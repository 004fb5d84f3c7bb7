/*
 * Base search page: shows the recent keywords for its search type as a wrapping list of chips and
 * runs searches through the inherited loadData, keeping the keyword in a protected field. Recent
 * keywords persist in SPUtils under "recent_search_" plus getSearchType(), as one comma-joined
 * string, newest first and at most eight. Both search(), called from the activity's keyboard
 * action, and a chip tap hide the recent panel and show the hint list before loading.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.BaseHospFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public abstract class BaseSearchCustomerFragment extends BaseHospFragment {

    @BindView(R.id.rv_recent_items)
    RecyclerView mRvRecentItems;
    @BindView(R.id.v_recent)
    View mVRecent;
    @BindView(R.id.iv_delete_recent)
    ImageView mIvdelete;
    @BindView(R.id.tv_hint_items)
    TextView mTvHintItems;

    private final String recentKeyPrefix = "recent_search_";

    /**
     * Bundle key the activities use to pass each page its type string.
     */
    public static final String ARG_TYPE = "PARAMS_TYPE";
    private ArrayList<String> recentItems = new ArrayList<>();
    private BaseQuickAdapter recentAdapter;
    protected String keyword;
    protected int selectedIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }

    @Override
    public void initData() {
        super.initData();
        setupRecentList();
    }

    private void setupRecentList() {
        // Items start at the left, wrap onto new lines and are centred within a line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        mRvRecentItems.setLayoutManager(flexboxLayoutManager);
        recentAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_flex_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item, item);
            }
        };
        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mVRecent.setVisibility(View.GONE);
                mTvHintItems.setVisibility(View.VISIBLE);
                // A chip tap does not move its keyword to the front of the recent list, unlike
                // search(). The host must be a BaseSearchCustomerActivity, and writing the text
                // back into its box starts no second search.
                keyword = recentItems.get(position);
                loadData();
                ((BaseSearchCustomerActivity) getActivity()).setSearchText(keyword);
            }
        });
        mRvRecentItems.setAdapter(recentAdapter);

        String recent = loadRecentSearches();
        // With nothing stored, the delete icon is hidden and the list stays empty. Otherwise a
        // stored "a,b" splits into two chips in stored order.
        if (TextUtils.isEmpty(recent)) {
            mIvdelete.setVisibility(View.GONE);
        } else {
            String[] recents = recent.split(",");
            for (String recently : recents) {
                recentItems.add(recently);
            }
            recentAdapter.setNewData(recentItems);
        }

    }

    public String loadRecentSearches() {
        return SPUtils.getInstance().getString(recentKeyPrefix + getSearchType());
    }

    public void saveRecentSearches(String recent) {
        SPUtils.getInstance().put(recentKeyPrefix + getSearchType(), recent);
    }

    public void search(String text) {
        mVRecent.setVisibility(View.GONE);
        mTvHintItems.setVisibility(View.VISIBLE);
        // Sets the inherited pageIndex back to 1 before loadData runs for the new keyword.
        pageIndex = 1;
        keyword = text;
        addRecentSearch(text);
        loadData();
    }

    private void addRecentSearch(String text) {
        // Moves a repeated keyword to the front instead of duplicating it: [a, b, c] with "b"
        // gives [b, a, c]. A ninth entry, the oldest, is dropped.
        recentItems.remove(text);
        recentItems.add(0, text);
        if (recentItems.size() > 8) {
            recentItems.remove(8);
        }
        String searchRecents = "";
        // Commas go only between items, so [b, a, c] is stored as "b,a,c" with no trailing comma.
        for (int i = 0; i < recentItems.size(); i++) {
            if (i != recentItems.size() - 1) {
                searchRecents += recentItems.get(i) + ",";
            } else {
                searchRecents += recentItems.get(i);
            }
        }
        saveRecentSearches(searchRecents);
    }

    @OnClick(R.id.iv_delete_recent)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_recent:
                // Clears both the stored string and the in-memory list, then hides the list and
                // the icon itself.
                saveRecentSearches(null);
                recentItems.clear();
                mRvRecentItems.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Suffix of the preference key, so each type keeps its own recent list.
     */
    protected abstract String getSearchType();

    /**
     * The call permission was refused, so no call is placed: a page that waits for the call's end
     * forgets the customer here.
     */
    protected void onCallRefused() {
    }
}
