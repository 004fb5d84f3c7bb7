/*
 * Runs a multi-select ("patch") mode over a BaseQuickAdapter whose data items are SimpleChoosed
 * objects. The first tap on the patch button inflates the bar from its ViewStub; each tap flips
 * every item's checkbox visibility, and closing clears all choices. The choose-all control and
 * single-item taps keep allChoosed in step with the items. The message and SMS buttons collect the
 * chosen items through the adapter's SelectedNamesProvider, start PatchSendMsgActivity and then
 * close patch mode. The bar counts as present once the stub has lost its parent, so methods that
 * touch bar views do nothing before the first opening.
 */
package com.lanravik.oa.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.SimpleChoosed;
import com.lanravik.oa.view.activity.word.hosp.PatchSendMsgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Patch mode controller that works with BaseQuickAdapter.
 * The patch bar is inflated from a ViewStub the first time patch mode is opened.
 * Items are SimpleChoosed entries that track their own selection state.
 */
public class PatchModeController implements View.OnClickListener {

    /**
     * The data list must hold only SimpleChoosed items, and must be an ArrayList for the send and
     * choose-all paths, because every loop casts it.
     */
    private BaseQuickAdapter adapter;

    ImageView patchButton;
    private Activity activity;
    private ViewStub patchStub;
    /**
     * patchLayout, countView and chooseAllView stay null until inflatePatchLayout runs.
     */
    ViewGroup patchLayout;
    TextView countView;
    ImageView chooseAllView;
    /**
     * Matches the choose-all icon. It is turned on only by the choose-all control or when every
     * item has been chosen.
     */
    protected boolean allChoosed = false;
    protected boolean patchMode = false;

    /**
     * @param activity User's activity.
     * @param adapter  Data adapter.
     * @param ivPatch  Button that toggles patch mode.
     * @param stub     Stub of the patch bar.
     */
    public PatchModeController(Activity activity, BaseQuickAdapter adapter, ImageView ivPatch, ViewStub stub) {
        this.activity = activity;
        this.adapter = adapter;
        patchButton = ivPatch;
        patchStub = stub;
        // Only the toggle button is wired here; the bar's buttons get their listeners when the bar
        // is inflated.
        patchButton.setOnClickListener(this);
    }

    private void bindPatchViews() {
        patchLayout.findViewById(R.id.tv_patch_message).setOnClickListener(this);
        patchLayout.findViewById(R.id.tv_patch_sms).setOnClickListener(this);
        patchLayout.findViewById(R.id.tv_patch_choose_all).setOnClickListener(this);
        // Both the icon and the text toggle choose-all. chooseAllView is found in
        // inflatePatchLayout before this call.
        chooseAllView.setOnClickListener(this);
    }

    public void resetChooseAll() {
        // A ViewStub is removed from its parent when inflated, so a null parent means the bar
        // exists and chooseAllView is set; before that this does nothing.
        if (patchStub == null || patchStub.getParent() == null) {
            allChoosed = false;
            chooseAllView.setImageResource(R.mipmap.ic_patch_not_choosed);
        }
    }

    public void refresh() {
        if (patchStub == null || patchStub.getParent() == null) {
            // Shows the total number of items, not the number chosen, and also clears the
            // choose-all state.
            updateCountText();
            resetChooseAll();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_patch:
                togglePatchMode();
                break;
            case R.id.tv_patch_message:
                // The message button passes TYPE_MESSAGE and the SMS button passes TYPE_SMS to
                // PatchSendMsgActivity.
                sendPatchMessage(PatchSendMsgActivity.TYPE_MESSAGE);
                break;
            case R.id.tv_patch_sms:
                sendPatchMessage(PatchSendMsgActivity.TYPE_SMS);
                break;
            case R.id.iv_patch_choose_all:
            case R.id.tv_patch_choose_all:
                toggleChooseAll();
                break;
            default:

                break;
        }
    }


    private void togglePatchMode() {
        // The first opening inflates the bar; later toggles reuse it.
        if (patchStub != null && patchStub.getParent() != null) {
            inflatePatchLayout();
        }

        patchMode = !patchMode;
        patchLayout.setVisibility(patchMode ? View.VISIBLE : View.GONE);
        patchButton.setImageResource(patchMode ? R.mipmap.ic_patch_close : R.mipmap.ic_patch_ope);

        for (SimpleChoosed choose : (List<SimpleChoosed>) adapter.getData()) {
            choose.setShowPatch(patchMode);
        }

        // Closing clears every item's choice and the choose-all flag, so the next opening starts
        // with nothing chosen.
        if (!patchMode) {
            for (SimpleChoosed choose : (List<SimpleChoosed>) adapter.getData()) {
                choose.setChoosed(false);
            }
            resetChooseAll();
        } else {
            updateCountText();
        }

        // A full rebind is needed because every item's checkbox visibility changed.
        adapter.notifyDataSetChanged();
    }

    private void inflatePatchLayout() {
        patchLayout = (ViewGroup) patchStub.inflate();
        chooseAllView = patchLayout.findViewById(R.id.iv_patch_choose_all);
        countView = patchLayout.findViewById(R.id.tv_patch_counts);

        bindPatchViews();
    }

    private void sendPatchMessage(int type) {
        // at least one item must be chosen before sending.
        boolean hasChoosed = false;
        // Stops at the first chosen item. With none chosen, a toast is shown and patch mode stays
        // open.
        for (SimpleChoosed choose : (ArrayList<SimpleChoosed>) adapter.getData()) {
            if (choose.isChoosed()) {
                hasChoosed = true;
                break;
            }
        }
        if (hasChoosed) {
            ArrayList<String> gids = new ArrayList<>();
            // The text and ids are read before togglePatchMode, which clears every choice. The
            // text is null if the adapter does not implement SelectedNamesProvider.
            String text = getSelectedText(gids);
            PatchSendMsgActivity.start(activity, type, text, gids);
            togglePatchMode();
        } else {
            AppUtils.showToast("请至少选择一个客户");
        }
    }

    private void toggleChooseAll() {
        allChoosed = !allChoosed;
        // Flipping choose-all overwrites every item's choice, so single choices made earlier are
        // lost either way.
        chooseAllView.setImageResource(allChoosed ? R.mipmap.ic_patch_choosed : R.mipmap.ic_patch_not_choosed);
        applyChooseAllToItems();
    }

    public void updateCountText() {
        countView.setText(CommonUtil.formatString(R.string.patch_all_count, adapter.getData().size()));
    }

    /**
     * Get the selected text in place, override this method for a
     * better display solution.<br/>
     * One can leave {@link SelectedNamesProvider} to handle this.
     *
     * @return Text from the adapter's provider, or null if the adapter is none.
     */
    protected String getSelectedText(ArrayList<String> ids) {
        // The provider returns the display text and also fills ids with the chosen items' ids.
        if (adapter instanceof SelectedNamesProvider) {
            return ((SelectedNamesProvider) adapter).provideSelected(ids);
        } else {
            return null;
        }
    }

    protected void applyChooseAllToItems() {
        for (SimpleChoosed choose : (ArrayList<SimpleChoosed>) adapter.getData()) {
            choose.setChoosed(allChoosed);
        }
        adapter.notifyDataSetChanged();
    }

    public void toggleItemChoice(SimpleChoosed choosed, ImageView imageView) {
        // Taps outside patch mode do nothing. Only the tapped icon is updated, with no rebind.
        if (patchMode) {
            choosed.setChoosed(!choosed.isChoosed());
            imageView.setImageResource(choosed.isChoosed() ? R.mipmap.ic_patch_item_choosed :
                    R.mipmap.ic_patch_item_not_choosed);
            // Unchecking any item turns choose-all off. Checking one turns it on only if every
            // item is now chosen: with three items, checking the last unchecked one turns it on.
            if (!choosed.isChoosed() && allChoosed) {
                resetChooseAll();
            } else if (choosed.isChoosed() && !allChoosed) {
                boolean shouldChecked = true;
                for (SimpleChoosed item : (List<SimpleChoosed>) adapter.getData()) {
                    if (!item.isChoosed()) {
                        shouldChecked = false;
                        break;
                    }
                }
                if (shouldChecked) {
                    markChooseAllOn();
                }
            }
        }
    }

    public interface SelectedNamesProvider {

        /**
         * Implementations fill ids in place and return the text shown on the send screen.
         */
        public String provideSelected(ArrayList<String> ids);
    }

    private void markChooseAllOn() {
        allChoosed = true;
        chooseAllView.setImageResource(R.mipmap.ic_patch_choosed);
    }
}
