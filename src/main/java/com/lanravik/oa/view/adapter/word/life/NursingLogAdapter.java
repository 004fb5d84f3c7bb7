/*
 * Abstract base for nursing log lists that share one row layout; subclasses choose the item type
 * and call convertDetail to bind a BaseNursingReturnDetailBean. The row shows an avatar, a name
 * with level, the time and the content. Long content can be expanded or collapsed with a toggle
 * whose state is stored on the item.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseNursingReturnDetailBean;
import com.lanravik.oa.utils.DisplayUtils;

public abstract class NursingLogAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public NursingLogAdapter() {
        super(R.layout.recycler_nursing_log);
    }

    protected void convertDetail(BaseViewHolder helper, final BaseNursingReturnDetailBean item) {
        final TextView detailView = helper.getView(R.id.tv_detail);
        // The expanded flag lives on the item, so a recycled row restores the right state when
        // bound again. The click flips the view and the flag together.
        helper.getView(R.id.tv_show_detail).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (item.isShowAll()) {
                    ((TextView) v).setText("显示全文");
                    detailView.setEllipsize(TextUtils.TruncateAt.END);
                    detailView.setMaxLines(4);
                    item.setShowAll(false);
                } else {
                    detailView.setEllipsize(null);
                    detailView.setMaxLines(Integer.MAX_VALUE);
                    ((TextView) v).setText("收起");
                    item.setShowAll(true);
                }
            }
        });
        // Content over 84 characters shows the toggle; at 84 or fewer the toggle is gone, though
        // the four-line limit below is still applied.
        if (item.getContent().length() > 84) {
            helper.setGone(R.id.tv_show_detail, true);
        } else {
            helper.setGone(R.id.tv_show_detail, false);
        }
        // Reapplies the stored state because the view may carry settings left from another item.
        if (item.isShowAll()) {
            detailView.setEllipsize(null);
            detailView.setMaxLines(Integer.MAX_VALUE);
            helper.setText(R.id.tv_show_detail, "收起");
        } else {
            detailView.setEllipsize(TextUtils.TruncateAt.END);
            detailView.setMaxLines(4);
            helper.setText(R.id.tv_show_detail, "显示全文");
        }
        DisplayUtils.showImageOrText(item.getIcon(), item.getCustName(), (ImageView) helper.getView(R.id.iv_avatar), (TextView) helper.getView(R.id.tv_short_name));

        // Wraps a non-empty level in parentheses, so level "A" gives the name followed by "(A)".
        // An empty or null level adds nothing.
        String levelName = TextUtils.isEmpty(item.getLevelName()) ? "" : "(" + item.getLevelName() + ")";

        helper.setText(R.id.tv_name, item.getCustName() + levelName);
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_detail, item.getContent());
    }
}
