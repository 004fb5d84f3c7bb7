/*
 * Renders approval filter options as a row of labels and highlights the one at selectedPosition
 * with a green background and white text. setSelectedPosition stores the index and rebinds every
 * row, and convert then restyles each row against that index.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ApprovalScreenBean;

/**
 * ScreenTypeAdapter
 * 智能审批筛选条件显示
 *
 */
public class ScreenTypeAdapter extends BaseQuickAdapter<ApprovalScreenBean, BaseViewHolder> {
    /**
     * Starts at 0 as an int field, so the first row is highlighted until a caller sets another
     * index; -1 turns off all styling in convert.
     */
    private int selectedPosition;
    public ScreenTypeAdapter() {
        super(R.layout.recycler_screen_type_item);
    }



    @Override
    protected void convert(BaseViewHolder holder, ApprovalScreenBean bean) {
        holder.setText(R.id.tv_screen_state,bean.getName())
        ;
        //根据position设置颜色
        //选中则背景为绿色，字体颜色为白色；未选中则背景为白色，字体颜色为黑色
        if (selectedPosition!=-1){
            // Compares with the layout position, so the index must count rows as they are laid
            // out, including any header.
            if (selectedPosition==holder.getLayoutPosition()){
                holder.setTextColor(R.id.tv_screen_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_screen_state,R.drawable.shape_green_background_rectangle);
            }else {
                holder.setTextColor(R.id.tv_screen_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.new_blackTypeface))
                        .setBackgroundRes(R.id.tv_screen_state,R.drawable.shape_white_background_rectangle);
            }
        }
    }


    /**
     * notifyDataSetChanged rebinds all rows so the old highlight is cleared along with drawing the
     * new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
