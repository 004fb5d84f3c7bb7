/*
 * Drives a batch-selection bar over a BaseQuickAdapter whose data items are SimpleChoosed: a
 * toggle view shows or hides the bar, and while it is shown items can be chosen singly or all at
 * once. State lives in the patchMode and allChoosed flags plus each item's chosen flag, and the
 * choose-all icon is kept in step with them. Sending opens PatchSendMsgActivity with a type, the
 * text built by an adapter implementing SelectionTextProvider and the id list handed to it, then
 * leaves batch mode and clears every choice.
 */
package com.lanravik.oa.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.SimpleChoosed;
import com.lanravik.oa.view.activity.word.hosp.PatchSendMsgActivity;

import java.util.ArrayList;
import java.util.List;

public class PatchViewHelper implements View.OnClickListener {
    private BaseQuickAdapter adapter;
    /**
     * Tracks whether the choose-all icon shows as chosen; only toggleItem recomputes it from the
     * items.
     */
    protected boolean allChoosed = false;
    /**
     * True while the bar is visible; toggleItem ignores taps while it is false.
     */
    protected boolean patchMode = false;
    ViewGroup patchContainer;
    ImageView patchToggle;
    private Activity activity;

    @BindView(R.id.iv_patch_choose_all)
    ImageView mIvPatchChooseAll;
    @BindView(R.id.tv_patch_counts)
    TextView mPatchCounts;

    public PatchViewHelper(Activity activity, BaseQuickAdapter adapter,
                           ImageView patchToggle, ViewGroup patchContainer) {
        this.activity = activity;
        this.adapter = adapter;
        this.patchToggle = patchToggle;
        this.patchContainer = patchContainer;
        // Both views are looked up directly in the container, so the helper works without a
        // separate binding step.
        this.mIvPatchChooseAll = patchContainer.findViewById(R.id.iv_patch_choose_all);
        this.mPatchCounts = patchContainer.findViewById(R.id.tv_patch_counts);
        bindListeners();
    }

    /**
     * The container must hold the message, SMS and choose-all views; findViewById returns null for
     * an absent id, and calling setOnClickListener on that throws NullPointerException.
     */
    private void bindListeners() {
        patchToggle.setOnClickListener(this);
        patchContainer.findViewById(R.id.tv_patch_message).setOnClickListener(this);
        patchContainer.findViewById(R.id.tv_patch_sms).setOnClickListener(this);
        patchContainer.findViewById(R.id.tv_patch_choose_all).setOnClickListener(this);
        mIvPatchChooseAll.setOnClickListener(this);
    }

    public void resetChooseAll() {
        allChoosed = false;
        mIvPatchChooseAll.setImageResource(R.mipmap.ic_patch_not_choosed);
    }



    /**
     * Resets only the choose-all flag and icon; the items' chosen flags are left as they are.
     */
    public void refresh() {
        updateCount();
        resetChooseAll();
    }

    @Override
    public void onClick(View v) {
        // The toggle view reaches togglePatchMode only if its id is R.id.iv_patch; the choose-all
        // icon and its label share one case.
        switch (v.getId()) {
            case R.id.iv_patch:
                togglePatchMode();
                break;
            case R.id.tv_patch_message:
                sendMessage(PatchSendMsgActivity.TYPE_MESSAGE);
                break;
            case R.id.tv_patch_sms:
                sendMessage(PatchSendMsgActivity.TYPE_SMS);
                break;

            case R.id.iv_patch_choose_all:
            case R.id.tv_patch_choose_all:
                toggleChooseAll();
                break;

        }
    }

    private void togglePatchMode() {
        patchMode = !patchMode;
        patchContainer.setVisibility(patchMode ? View.VISIBLE : View.GONE);
        patchToggle.setImageResource(patchMode ? R.mipmap.ic_patch_close : R.mipmap.ic_patch_ope);
        // Leaving batch mode clears every item's chosen flag and redraws the list, so no choice
        // carries into the next session; entering only refreshes the count.
        if (!patchMode) {
            for (SimpleChoosed c : (List<SimpleChoosed>) adapter.getData()) {
                c.setChoosed(false);
            }
            adapter.notifyDataSetChanged();
            resetChooseAll();
        } else {
            updateCount();
        }
    }

    private void sendMessage(int type){
        boolean hasChoosed = false;
        // Stops at the first chosen item, since one is enough to allow sending.
        for (SimpleChoosed c : (ArrayList<SimpleChoosed>) adapter.getData()) {
            if (c.isChoosed()) {
                hasChoosed = true;
                break;
            }
        }
        if (hasChoosed) {
            // Starts empty and is handed to the provider through getSelectionText; if the adapter
            // is not a SelectionTextProvider, the text is null and the list stays empty.
            ArrayList<String> selectedCustomerId = new ArrayList<>();
            PatchSendMsgActivity.start(
                    activity,
                    type,
                    getSelectionText(selectedCustomerId),
                    selectedCustomerId);
            // Runs after start because leaving batch mode clears the chosen flags that the
            // provider read.
            togglePatchMode();
        } else {
            AppUtils.showToast("请至少选择一个客户");
        }
    }

    private void toggleChooseAll() {
        allChoosed = !allChoosed;
        mIvPatchChooseAll.setImageResource(allChoosed ? R.mipmap.ic_patch_choosed : R.mipmap.ic_patch_not_choosed);
        applyChooseAll();
    }

    public void updateCount() {
        // Shows the total number of adapter items, not the number chosen, through the
        // patch_all_count string format.
        mPatchCounts.setText(CommonUtil.formatString(R.string.patch_all_count, adapter.getData().size()));
    }


    protected String getSelectionText(ArrayList<String> selectedCustomerId) {
        if (adapter instanceof SelectionTextProvider) {
            return ((SelectionTextProvider) adapter).buildText(selectedCustomerId);
        }
        return null;
    }

    protected void applyChooseAll() {
        for (SimpleChoosed c : (ArrayList<SimpleChoosed>) adapter.getData()) {
            c.setChoosed(allChoosed);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles one item in patch mode and keeps the choose-all state in sync.
     */
    public void toggleItem(SimpleChoosed c, ImageView imageView) {
        // Example: with three items of which two are chosen, choosing the third finds no unchosen
        // item and turns choose-all on; unchoosing any item while choose-all is on turns it off
        // and leaves the other items chosen.
        if (patchMode) {
            c.setChoosed(!c.isChoosed());
            imageView.setImageResource(c.isChoosed() ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
            if (!c.isChoosed() && allChoosed) {
                resetChooseAll();
            } else if (c.isChoosed() && !allChoosed) {
                // Returns at the first unchosen item, leaving choose-all off.
                for (SimpleChoosed choosed : (List<SimpleChoosed>) adapter.getData()) {
                    if (!choosed.isChoosed()) {
                        return;
                    }
                }
                setChooseAllOn();
            }
        }
    }


    /**
     * 全选之后即所有项都被check 点击后状态变化
     */
    private void setChooseAllOn() {
        allChoosed = true;
        mIvPatchChooseAll.setImageResource(R.mipmap.ic_patch_choosed);
    }

    public interface SelectionTextProvider {
        String buildText(ArrayList<String> selectedCustomerId);
    }
}
