/*
 * Drives a two-level chooser: the first list holds product types for the current organ, and
 * tapping a type loads its projects as a deeper level. An item counts as a type when its typeName
 * is non-empty and as a project otherwise. Tapping a project only labels the title. The first load
 * starts in onInitComplete, and reset() clears all levels before loading the types again.
 * Confirmation accepts only a deepest choice that carries a project name, and it passes the text
 * and the stored beans to the callback.
 */
package com.lanravik.oa.view.activity.word.lifehospital.select;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.SelestPrijectBean;
import com.lanravik.oa.model.word.MultiSelectTitleBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectRvBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectSelectFragment extends MultiSelectRvBaseFragment<SelestPrijectBean> {

    /**
     * This is the argument key under which the caller supplies a serializable SelestPrijectBean.
     */
    public static final String ITEM_KEY = "PARAM_ITEM";

    /**
     * This marks the root load, which adds no title level. loadProjects always receives the tapped
     * level instead.
     */
    private static final int NONE = -1;

    /**
     * This is passed to loadTypes as superBean, but that method never reads it, so the root
     * request is the same whatever it holds.
     */
    private SelestPrijectBean initialItem;

    /**
     * This holds the last tapped item, type or project, or the initial item until a tap occurs. It
     * is handed to the listener on confirm.
     */
    private SelestPrijectBean selectedType;

    /**
     * This is cleared on reset and on every tap.
     */
    private SelestPrijectBean selectedProject;
    private String selectedId;

    @Override
    public void initArguments(Bundle arguments) {
        // Null arguments leave initialItem and selectedType null.
        if (arguments != null) {
            initialItem = (SelestPrijectBean) arguments.getSerializable(ITEM_KEY);
            selectedType = initialItem;
        }
    }

    @Override
    protected String getTitle() {
        return "选择项目";
    }

    @Override
    protected void onInitComplete() {
        loadTypes(initialItem, NONE);
    }

    /**
     * A null item is ignored. Otherwise choices, items and titles are emptied first, so the
     * asynchronous type list lands in a clean single-title state rather than being appended to old
     * levels.
     */
    public void reset(SelestPrijectBean selectedItem) {
        if (selectedItem != null) {
            this.initialItem = selectedItem;
            this.selectedType = selectedItem;
            this.selectedProject = null;
            choices.clear();
            itemAdapter.setNewData(null);
            itemAdapter.notifyDataSetChanged();
            titles.clear();
            // This rebuilds the lone root title with no content and its flag set to true.
            titles.add(new MultiSelectTitleBean(null, true));
            titleAdapter.notifyDataSetChanged();

            loadTypes(selectedItem, NONE);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<SelestPrijectBean, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {
            @Override
            protected void convert(BaseViewHolder helper, SelestPrijectBean item) {
                helper.setText(R.id.tv_value, TextUtils.isEmpty(item.getTypeName()) ? item.getTypeName() : item.getTypeName());
                final String s = item.getTypeName();
                // Project rows show the name and duration. For example, projectName "A" and
                // useTime 30 render as "A(30分钟）".
                if (s == null || s.equals("")) {
                    helper.setText(R.id.tv_value, (TextUtils.isEmpty(item.getProjectName()) ? item.getProjectName() : item.getProjectName()) + "(" + item.getUseTime() + "分钟）");
                }
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());
                selectedId = item.getId() + "";

        }
        };
    }

    @Override
    protected void onItemSelected(int choosedPosition, SelestPrijectBean bean, int level) {
        final String typeName = bean.getTypeName();
        // A tapped type loads its projects at the next level. A tapped project only sets the
        // title.
        if (typeName != null && !typeName.equals("")) {
            titles.get(titles.size() - 1).setContent(TextUtils.isEmpty(bean.getTypeName()) ? bean.getTypeName() : bean.getTypeName());
            // The tapped type's id is sent as typeId.
            loadProjects(bean.getId() + "", level);
        } else {
            titles.get(titles.size() - 1).setContent(TextUtils.isEmpty(bean.getProjectName()) ? bean.getProjectName() : bean.getProjectName());
        }
        this.selectedType = bean;
        selectedProject = null;
    }

    private void loadTypes(SelestPrijectBean superBean, int level) {
        HashMap<String, String> params = SignUtils.createParams();
        // The type list is requested with type "1" and the organ id only, with no parent
        // parameter.
        params.put("type", "1");
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        session.listProductTypeOptions(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {

                    @Override
                    public void onNext(Object o) {
                        ArrayList<SelestPrijectBean> result = (ArrayList<SelestPrijectBean>) o;
                        handleProjects(result);
                    }

                    public void handleProjects(ArrayList<SelestPrijectBean> result) {
                        // An empty list returns without redrawing the titles.
                        if (result.size() == 0) {
                            return;
                        }
                        // Only the root call passes NONE. Every other level opens a new title.
                        if (level != NONE) {
                            addTitleLevel();
                        }
                        addItemList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        titleAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * This fetches the projects under typeId and appends them as a new level, redrawing the titles
     * if the request fails.
     */
    private void loadProjects(String typeId, int level) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("typeId", typeId);
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        session.listProjectOptions(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        ArrayList<SelestPrijectBean> result = (ArrayList<SelestPrijectBean>) o;
                        handleProjects(result);
                    }

                    public void handleProjects(ArrayList<SelestPrijectBean> result) {
                        if (result.size() == 0) {
                            return;
                        }
                        if (level != NONE) {
                            addTitleLevel();
                        }
                        addItemList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        titleAdapter.notifyDataSetChanged();
                    }
                });

    }

    public interface OnProjectSelectListener extends SelectCallback {

        void onProjectSelected(String selectedText, SelestPrijectBean selectedType, SelestPrijectBean selectedProject);

    }

    @Override
    protected void onConfirm() {
        // The deepest chosen item is checked. If it has no projectName, a toast is shown and the
        // chooser stays open. Otherwise the text is that item's typeName.
        for (int i = choices.size() - 1; i >= 0; i--) {
            for (int j = 0; j < choices.get(i).size(); j++) {
                if (choices.get(i).get(j).isChoosed()) {
                    SelestPrijectBean choosed = choices.get(i).get(j);

                    String selectedText = (!TextUtils.isEmpty(choosed.getTypeName()) ? choosed.getTypeName() : choosed.getTypeName());
                    if (choosed.getProjectName() == null || choosed.getProjectName().equals("")) {
                        showToast("请选择项目");
                        return;
                    } else {
                        // The callback must implement OnProjectSelectListener, or the cast throws
                        // ClassCastException.
                        dismissFragment(tag, fragmentManager);
                        ((OnProjectSelectListener) callback).onProjectSelected(selectedText, selectedType, selectedProject);
                        return;
                    }
                }
            }
        }
        // Nothing is chosen at any level.
        showToast("请先选择一个项目");
    }

}
