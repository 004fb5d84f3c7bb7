/*
 * Picks a source from the "source_type" dictionary: the root list loads first, and tapping an
 * entry requests its children using its detailCode as superId. Each tap labels the deepest title
 * and, when children exist, opens a new level. An empty reply ends the drill-down. Confirmation
 * reports the deepest chosen entry's name and splits the picks into a top-level source and an
 * optional sub-source.
 */
package com.lanravik.oa.view.activity.word.lifehospital.select;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.MasterCodeBeanLife;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectRvBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SourceSelectFragment extends MultiSelectRvBaseFragment<MasterCodeBeanLife> {

    /**
     * This marks the root load, which adds no title level.
     */
    private static final int NONE = -1;

    @Override
    protected String getTitle() {
        return "选择来源";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<MasterCodeBeanLife, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {

            @Override
            protected void convert(BaseViewHolder helper, MasterCodeBeanLife item) {
                helper.setText(R.id.tv_value, TextUtils.isEmpty(item.getDetailName()) ? item.getDetailName() : item.getDetailName());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());
            }

        };
    }

    @Override
    protected void onInitComplete() {
        // With no parent, the first request carries no superId.
        loadSources( null, NONE);
    }

    @Override
    protected void onItemSelected(int choosedPosition, MasterCodeBeanLife bean, int level) {
        // The title is labelled before the children arrive. If none come back, the label stays and
        // no level is added.
        titles.get(titles.size() - 1).setContent(TextUtils.isEmpty(bean.getDetailName()) ? bean.getDetailName() : bean.getDetailName());
        loadSources(bean, level);
    }

    private void loadSources(MasterCodeBeanLife superBean, int level) {
        HashMap<String, String> params = SignUtils.createParams();
        // This names the dictionary being read. The parent link is the optional superId below.
        params.put("masterCode", "source_type");
        // superId is sent only when the tapped entry has a non-empty detailCode, and its value is the
        // entry's detailCode. Otherwise the request carries no superId.
        if (superBean == null || TextUtils.isEmpty(superBean.getDetailCode())) {
            //把superId去掉
        } else {
            params.put("superId", superBean.getDetailCode());
        }

        // organId is added after the optional superId, and the signature comes last, so it covers
        // both.
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        session.getDictList(params).compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        ArrayList<MasterCodeBeanLife> beans = (ArrayList<MasterCodeBeanLife>) o;
                        handleSources(beans);
                    }

                    public void handleSources(ArrayList<MasterCodeBeanLife> beans) {
                        // No children ends the drill-down. The title label set on the tap still
                        // needs a redraw.
                        if (beans.size() == 0) {
                            titleAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Child loads pass the tapped level, so they always open a new title.
                        if (level != NONE) {
                            addTitleLevel();
                        }
                        addItemList(beans);
                    }
                });
    }

    /**
     * The text is the deepest entry's name. The sub-source is null when the choice is at the root
     * level.
     */
    public interface OnSourceSelectListener extends SelectCallback {

        void onSourceSelected(String text, MasterCodeBeanLife source, MasterCodeBeanLife subSource);

    }

    @Override
    protected void onConfirm() {
        MasterCodeBeanLife source = null;
        MasterCodeBeanLife subSource = null;

        // The search runs from the deepest level. For example, with entry A chosen at level 0 and
        // entry B at level 1, B is found first: subSource is B, source is A, and the text is B's
        // name. With only A chosen, source is A and subSource is null.
        for (int i = choices.size() - 1; i >= 0; i--) {
            for (int j = 0; j < choices.get(i).size(); j++) {
                if (choices.get(i).get(j).isChoosed()) {
                    MasterCodeBeanLife s = choices.get(i).get(j);
                    if (i != 0) {
                        subSource = s;
                        // If no root entry is chosen, source stays null.
                        for (int p = 0; p < choices.get(0).size(); p++) {
                            if (choices.get(0).get(p).isChoosed()) {
                                source = choices.get(0).get(p);
                                break;
                            }
                        }
                    } else {
                        source = s;
                    }

                    // The callback must implement OnSourceSelectListener, or the cast throws
                    // ClassCastException.
                    dismissFragment(tag, fragmentManager);
                    ((OnSourceSelectListener) callback).onSourceSelected(s.getDetailName(), source, subSource);
                    return;
                }
            }
        }
        // Nothing is chosen at any level, so the chooser stays open.
        showToast("请先选择一个来源");
    }
}
