/*
 * Shows a mixed list of heading rows (item type 1) and selectable label rows (item type 2). Each
 * bean's item type picks both the layout and the holder. Tapping a label flips the choosed flag on
 * its bean and repaints that row, so callers read the selection back from the beans through
 * getData. The list starts empty until setData supplies one, and setData rebinds every row.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.AddLabelBean;

import java.util.ArrayList;
import java.util.List;

public class AddLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddLabelBean> labels = new ArrayList<>();
    private Context context;

    public AddLabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_add_label_title, parent, false);
                holder = new AddLabelAdapter.TitleHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_add_label_content, parent, false);
                holder = new AddLabelAdapter.ContentHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the same bean, so the cast below matches the holder
        // onCreateViewHolder built for this position.
        switch (getItemViewType(position)) {
            case 1:
                TitleHolder titleHolder = (TitleHolder) holder;
                // Heading rows only get text; they have no click listener or selection state.
                titleHolder.tvTitle.setText(labels.get(position).getStr());
                break;
            case 2:
                ContentHolder contentHolder = (ContentHolder) holder;
                bindContent(contentHolder, position);
                break;
            default:
                break;
        }
    }

    /**
     * The listener captures the position at bind time. setData rebinds every row, which
     * refreshes the captured positions.
     */
    private void bindContent(ContentHolder holder, final int position) {
        AddLabelBean bean = labels.get(position);
        holder.tvValue.setText(bean.getStr());
        //item的选择事件
        holder.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChoosed(position);
            }
        });
        //绑定状态
        if (bean.isChoosed()) {
            holder.tvValue.setBackgroundResource(R.drawable.shape_bg_green_corner_5);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvValue.setBackgroundResource(R.drawable.shape_bg_white_corner_5);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.new_grayTypeface));
        }
    }
    //选择/取消某项
    private void toggleChoosed(int position) {
        // The flag is flipped on the bean itself, so getData carries the selection.
        // notifyItemChanged rebinds only this row to repaint it.
        boolean choosed = !labels.get(position).isChoosed();
        labels.get(position).setChoosed(choosed);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean alone decides the row kind; 1 maps to the title layout and 2 to the label
        // layout in onCreateViewHolder.
        return labels.get(position).getItemType();
    }

    public void setData(List<AddLabelBean> labels) {
        // The caller's list is stored as is, so later changes the caller makes to it show up here.
        // notifyDataSetChanged rebinds all rows, which refreshes the positions captured by the
        // click listeners.
        this.labels = labels;
        notifyDataSetChanged();
    }

    public List<AddLabelBean> getData() {
        // A null list yields a fresh empty list, which is not stored, so adding to it leaves the
        // adapter unchanged.
        return labels == null ? new ArrayList<AddLabelBean>() : labels;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        TitleHolder(View view) {
            super(view);
            // The bind fills tvTitle when the holder is created, so it is ready before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, view);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tvValue;

        ContentHolder(View view) {
            super(view);
            // The bind fills tvValue when the holder is created, so bindContent can read it
            // straight away.
            ButterKnife.bind(this, view);
        }
    }
}
