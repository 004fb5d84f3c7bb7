/*
 * Lets the user drill down through a project category tree loaded from the server and pick one
 * entry, then reports a label, the current category and the chosen project to a
 * ProjectSelectListener. initArguments or setRootItem set the starting item, and onInitComplete or
 * setRootItem load its children. Each tap on a non-project item calls loadChildren, which asks
 * getProjectClassification for subcategories and falls back to loadDetails (listProjects) when
 * none come back. selectedCategory and selectedProject follow the last tap and are what onConfirm
 * passes on, while the remark comes from the deepest chosen entry in choices.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.MasterCodeBean.MasterItem;
import com.lanravik.oa.model.word.MultiSelectTitleBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择项目
 */

public class ProjectSelectFragment extends MultiSelectRvBaseFragment<MasterItem> {

    /**
     * Passed as pos for a first load so the response fills the current level without calling
     * addTitleLevel; taps pass their real position instead.
     */
    private static final int NO_POSITION = -1;
    /**
     * Bundle key read in initArguments; its value must be a Serializable MasterItem or the cast
     * fails.
     */
    public static final String PARAM_ITEM_KEY = "PARAM_ITEM";

    /**
     * Item whose children form the first list; while it is null the first load asks for the
     * project_category top level.
     */
    private MasterCodeBean.MasterItem initialItem;

    /**
     * 被选中的分类
     */
    private MasterItem selectedCategory;
    /**
     * 被选中的项目
     */
    private MasterItem selectedProject;

    @Override
    public void initArguments(Bundle arguments) {
        // With no arguments both fields stay null. The starting item also counts as the category
        // until a deeper category is tapped.
        if (arguments != null) {
            initialItem = (MasterItem) arguments.getSerializable(PARAM_ITEM_KEY);
            selectedCategory = initialItem;
        }
    }

    @Override
    protected String getTitle() {
        return "选择项目";
    }

    @Override
    protected void onInitComplete() {
        loadChildren(initialItem, NO_POSITION);
    }

    /**
     * Restarts the picker at another item; a null item is ignored. Otherwise the selection state,
     * choices, item list and titles are cleared, one fresh title entry is added, and the item's
     * children are loaded as a first level with NO_POSITION.
     */
    public void setRootItem(MasterItem item) {
        if (item == null) {
            return;
        }

        initialItem = item;
        selectedCategory = item;
        selectedProject = null;
        choices.clear();
        itemAdapter.setNewData(null);
        itemAdapter.notifyDataSetChanged();
        titles.clear();
        titles.add(new MultiSelectTitleBean(null, true));
        titleAdapter.notifyDataSetChanged();
        loadChildren(initialItem, NO_POSITION);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<MasterItem, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {
            @Override
            protected void convert(BaseViewHolder helper, MasterItem item) {
                // Shows the Chinese name, falling back to the detail name when it is empty. The
                // title in onItemSelected uses the same rule.
                helper.setText(R.id.tv_value, TextUtils.isEmpty(item.getChineseName()) ? item.getDetailName() : item.getChineseName());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());
            }
        };
    }

    @Override
    protected void onItemSelected(final int level, final MasterItem item, final int pos) {
        // The last title entry is relabelled before any load starts, so the label is in place
        // whether or not a new level gets added.
        titles.get(titles.size() - 1).setContent(TextUtils.isEmpty(item.getChineseName()) ? item.getDetailName() : item.getChineseName());//更新title
        // A category tap becomes the category, clears the project and loads the next level; a
        // project tap only records the project. Tapping a project and then another category
        // therefore sets selectedProject back to null.
        if (!item.isProject()) {
            loadChildren(item, pos);
            selectedCategory = item;
            selectedProject = null;
        } else {
            selectedProject = item;
        }

    }

    /**
     * 加载子项目
     */
    private void loadChildren(final MasterItem item, final int pos) {
        // The secret is added last, after every other key, so it is computed from the map as it
        // stands once the request keys are in.
        HashMap<String, String> params = SignUtils.createParams();
        // A null item (MultiProjectAppointAdapter opens the picker so) loads the project_category
        // top level, as SourceSelectFragment.loadSources does for source_type.
        params.put("masterCodes", item == null ? "project_category" : item.getMasterCode());
        // detailCode is sent only when the item has a non-empty one; otherwise the request is by
        // masterCode alone.
        if (item != null && !TextUtils.isEmpty(item.getDetailCode())) {
            params.put("detailCode", item.getDetailCode());
        }
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        session.getProjectClassification(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MasterCodeBean) o);
                    }

                    public void handleBean(MasterCodeBean b) {
                        List<MasterItem> list = b.getProject_category();
                        // No subcategories means the item is a leaf category, so its projects are
                        // fetched with loadDetails; for the top-level load (item null) an empty
                        // result ends here.
                        if (list.size() == 0) {
                            if (item != null) {
                                loadDetails(item, pos);
                            }
                        } else {
                            // A first load fills the level that already exists; a tap adds a title
                            // level before its items.
                            if (pos != NO_POSITION) {
                                addTitleLevel();
                            }
                            addItemList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Refreshes the title row so the label set in onItemSelected shows even
                        // though no level was added.
                        titleAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 加载明细项目
     */
    private void loadDetails(final MasterItem item, final int pos) {

        // Requests projects by the item's detailCode only. It is only called from handleBean with
        // a non-null item.
        final HashMap<String, String> params = SignUtils.createParams();
        params.put("detailCode", item.getDetailCode());
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        session.listProjects(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleList((ArrayList<MasterItem>) o);
                    }

                    public void handleList(ArrayList<MasterItem> list) {
                        // An empty project list leaves both the items and the titles unchanged.
                        if (list.size() == 0) {
                            return;
                        }
                        if (pos != NO_POSITION) {
                            addTitleLevel();
                        }
                        addItemList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        titleAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void onConfirm() {

        // Walks the levels from the deepest down and each level from its first entry, taking the
        // first chosen item; with a chosen category at level 0 and a chosen project at level 2,
        // the project wins. The outer loop body runs once, ending either in the return after the
        // callback or after the toast.
        for (MasterItem item; true; ) {
            for (int i = choices.size() - 1; i >= 0; i--) {
                for (int j = 0; j < choices.get(i).size(); j++) {
                    if (choices.get(i).get(j).isChoosed()) {
                        item = choices.get(i).get(j);
                        // The remark is the Chinese name for a project and the detail name for a
                        // category.
                        final String remark = item.isProject() ? item.getChineseName() : item.getDetailName();
                        // The fragment is dismissed before the callback runs, and callback must
                        // implement ProjectSelectListener or the cast throws ClassCastException.
                        dismissFragment(tag, fragmentManager);
                        ((ProjectSelectListener) callback).onProjectSelected(remark, selectedCategory, selectedProject);

                        return;
                    }
                }
            }
            showToast("请先选择一个项目");
            return;
        }

    }

    /**
     * remark labels the deepest chosen entry; category and item are the last tapped category and
     * project, and item is null when the last tap was a category.
     */
    public interface ProjectSelectListener extends SelectCallback {

        void onProjectSelected(String remark, MasterItem category, MasterItem item);

    }

}
