/*
 * Lets the user pick a source from the source_type tree, one level deeper per tap, and reports a
 * label plus a top-level and a sub-level choice to a SourceSelectListener. onInitComplete loads
 * the top level with no item, and each tap relabels the title and calls loadSources with the
 * tapped item. Unlike ProjectSelectFragment there is no fallback request and no per-tap state.
 * onConfirm rebuilds the answer from the chosen flags in choices.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 选择来源
 */

public class SourceSelectFragment extends MultiSelectRvBaseFragment<MasterCodeBean.MasterItem> {

    /**
     * Passed as pos for the first load so its response fills the current level without calling
     * addTitleLevel.
     */
    private static final int NO_POSITION = -1;

    @Override
    protected String getTitle() {
        return "选择来源";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<MasterCodeBean.MasterItem, BaseViewHolder>(R.layout.recycler_hosp_multi_select) {
            @Override
            protected void convert(BaseViewHolder helper, MasterCodeBean.MasterItem item) {
                helper.setText(R.id.tv_value, TextUtils.isEmpty(item.getChineseName()) ? item.getDetailName() : item.getChineseName());
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, item.isChoosed());
            }
        };
    }

    @Override
    protected void onInitComplete() {
        // A null item sends no detailCode, so the server is asked for the source_type top level.
        loadSources(null, NO_POSITION);
    }

    @Override
    protected void onItemSelected(final int level, final MasterCodeBean.MasterItem item, final int pos) {
        titles.get(titles.size() - 1).setContent(TextUtils.isEmpty(item.getChineseName()) ? item.getDetailName() : item.getChineseName());//更新title
        // Every tap, at any level, triggers a load; the number of levels only grows when the
        // response is non-empty.
        loadSources(item, pos);
    }

    /**
     * 加载来源
     */
    private void loadSources(final MasterCodeBean.MasterItem item, final int pos) {
        HashMap<String, String> params = SignUtils.createParams();
        // masterCodes is source_type for every request; only detailCode narrows the result to a
        // tapped entry's children.
        params.put("masterCodes", "source_type");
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
                        List<MasterCodeBean.MasterItem> list = b.getSource_type();
                        // A non-empty result adds a level for a tap, or fills the current one on
                        // the first load. An empty result adds nothing and only refreshes the
                        // title row so the label set in onItemSelected shows.
                        if (list.size() != 0) {
                            if (pos != NO_POSITION) {
                                addTitleLevel();
                            }
                            addItemList(list);
                        } else {
                            titleAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    protected void onConfirm() {

        MasterCodeBean.MasterItem sub, top;

        // Scans levels from the deepest down and takes the first chosen item as sub. If sub lies
        // below level 0, the first chosen level-0 item becomes top, or null if none is chosen; if
        // sub is itself at level 0 it is reported as top with sub null. With chosen items at
        // levels 0 and 1, top is the level-0 item and sub the level-1 item. The loop body runs
        // once.
        for (; true; ) {
            for (int i = choices.size() - 1; i >= 0; i--) {
                for (int j = 0; j < choices.get(i).size(); j++) {
                    if (choices.get(i).get(j).isChoosed()) {
                        sub = choices.get(i).get(j);
                        if (i != 0) {
                            for (int k = 0; k < choices.get(0).size(); k++) {
                                if (choices.get(0).get(k).isChoosed()) {
                                    top = choices.get(0).get(k);
                                    // The fragment is dismissed before the callback runs, and
                                    // callback must implement SourceSelectListener or the cast
                                    // throws ClassCastException.
                                    dismissFragment(tag, fragmentManager);
                                    ((SourceSelectListener) callback).onSourceSelected(sub.getDetailName(), top, sub);
                                    return;
                                }
                            }
                            // no top-level source chosen
                            dismissFragment(tag, fragmentManager);
                            ((SourceSelectListener) callback).onSourceSelected(sub.getDetailName(), null, sub);
                            return;
                        } else {
                            top = sub;
                            dismissFragment(tag, fragmentManager);
                            ((SourceSelectListener) callback).onSourceSelected(sub.getDetailName(), top, null);
                            return;
                        }
                    }
                }
            }
            // Reached only when no level holds a chosen item; the picker stays open.
            showToast("请先选择一个来源");
            return;
        }

    }

    /**
     * remark is the detail name of the deepest chosen item, even when that item is the one
     * reported as top.
     */
    public interface SourceSelectListener extends SelectCallback {

        void onSourceSelected(String remark, MasterCodeBean.MasterItem top, MasterCodeBean.MasterItem sub);

    }

}
