/*
 * Shows a two-part picker: a horizontal row of titles, one per level, and a vertical list with the
 * items of the current level. titles and choices are kept in step, so titles[i] labels the list
 * choices[i]. Subclasses load data and push levels with addTitleLevel and addItemList, react to
 * picks in onItemSelected and report results in onConfirm. Tapping an item keeps one chosen item
 * per list, drops every deeper level and then calls onItemSelected; tapping a title shows that
 * level's list.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.word.MultiSelectTitleBean;
import com.lanravik.oa.model.word.SimpleChoosed;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下级 多级选择器
 */

public abstract class MultiSelectRvBaseFragment<T extends SimpleChoosed> extends BaseFragment {
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.rv_content)
    RecyclerView mRvItem;
    @BindView(R.id.tv_multi_choose_title)
    TextView mTvTitle;

    protected BaseQuickAdapter titleAdapter;
    protected BaseQuickAdapter itemAdapter;

    /**
     * Parallel per-level lists; the first title is created in initTitleList before any data
     * arrives.
     */
    protected ArrayList<MultiSelectTitleBean> titles = new ArrayList<>();
    protected ArrayList<List<T>> choices = new ArrayList<>();

    protected String tag;
    protected FragmentManager fragmentManager;

    protected MultiSelectRvBaseFragment.SelectCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_select_rv;
    }

    @Override
    public void initData() {
        // Both adapters exist before onInitComplete, so a subclass may start loading there.
        mTvTitle.setText(getTitle());

        initItemList();
        initTitleList();

        onInitComplete();
    }

    protected void onInitComplete() {
    }

    private void initItemList() {
        mRvItem.setLayoutManager(new LinearLayoutManager(activity));
        itemAdapter = createAdapter();
        mRvItem.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the same list object that addItemList stored in choices, which indexOf
                // below relies on.
                ArrayList<T> items = (ArrayList<T>) itemAdapter.getData();
                // Clears the first chosen item only, keeping at most one choice per list.
                for (int i = 0; i < items.size(); i++) {
                    T selected = items.get(i);
                    if (selected.isChoosed()) {
                        selected.setChoosed(false);

                        itemAdapter.notifyItemChanged(i);
                        break;
                    }
                }

                T selected = items.get(position);
                selected.setChoosed(true);
                itemAdapter.notifyItemChanged(position);

                // drop every level below the one that was just chosen
                int index = choices.indexOf(items);
                if (index <= choices.size() - 1) {
                    // Removing at i shifts the next level down, so i-- retries the same index.
                    // With levels 0 to 2 and a tap in level 0, levels 1 and 2 are removed and the
                    // size drops to 1. Items of the removed lists are unchosen.
                    for (int i = index + 1; i < choices.size(); i++) {
                        for (T t : choices.remove(i)) {
                            t.setChoosed(false);
                        }
                        titles.remove(i);
                        i--;
                    }
                }

                // The tapped level is now the last one, so titles.size() - 1 is its title.
                onItemSelected(position, selected, index);
            }
        });
    }

    private void initTitleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTitle.setLayoutManager(layoutManager);

        titleAdapter = new BaseQuickAdapter<MultiSelectTitleBean, BaseViewHolder>(R.layout.recycler_hosp_multi_select_title) {
            @Override
            protected void convert(BaseViewHolder helper, MultiSelectTitleBean item) {
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_value, "请选择");
                } else {
                    helper.setText(R.id.tv_value, item.getContent());
                }
                helper.setGone(R.id.v_title_divider, item.isChoosed());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ?
                        getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
            }
        };
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped title and shows its list; deeper levels stay
                // until an item is tapped.
                for (MultiSelectTitleBean titleBean : titles) {
                    if (titleBean.isChoosed()) {
                        titleBean.setChoosed(false);
                        break;
                    }
                }
                titles.get(position).setChoosed(true);
                titleAdapter.notifyDataSetChanged();

                itemAdapter.setNewData(choices.get(position));
            }
        });
        titles.add(new MultiSelectTitleBean(null, true));
        titleAdapter.setNewData(titles);
        mRvTitle.setAdapter(titleAdapter);
    }

    protected abstract void onItemSelected(int position, T selected, int index);

    protected abstract String getTitle();

    protected abstract BaseQuickAdapter createAdapter();

    @OnClick({R.id.tv_cancel, R.id.v_outer, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.v_outer:
                dismissFragment(tag, fragmentManager);
                break;
            case R.id.tv_confirm:
                onConfirm();
                break;
        }
    }

    protected abstract void onConfirm();

    /**
     * Hides rather than removes, so the instance and its selections survive for the launcher to
     * show again.
     */
    public static void dismissFragment(String tag, FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            fm.beginTransaction()
                    .hide(fragment)
                    .commit();
        }
    }

    /**
     * The new level becomes the highlighted title; callers pair this with addItemList.
     */
    public void addTitleLevel() {
        titles.get(titles.size() - 1).setChoosed(false);
        titles.add(new MultiSelectTitleBean(null, true));
        titleAdapter.notifyDataSetChanged();
    }

    public void addItemList(List list) {
        choices.add(list);
        itemAdapter.setNewData(list);
        itemAdapter.notifyDataSetChanged();
    }

    public void setCallback(MultiSelectRvBaseFragment.SelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Marker type; each subclass extends it and casts callback to its own callback type.
     */
    public interface SelectCallback {
    }
}
