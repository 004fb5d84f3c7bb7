/*
 * Styles one row of a case-detail list by where the row sits in the list. Row 1 is treated as the
 * first row: it shows an extra text view and has no top divider. The last row has no bottom
 * divider. The rows' backgrounds are chosen so that rows 1 to the end read as one rounded card.
 * bindData reads only the list size and the position to make these choices.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.CaseDetailTypeBean;

import java.util.List;

public class CaseDetailNormalHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_first)
    TextView mTvFirst;

    @BindView(R.id.v_constraint)
    View mVConstraint;

    @BindView(R.id.v_divider_top)
    View mVDividerTop;

    @BindView(R.id.v_divider_bottom)
    View mVDividerBottom;


    public CaseDetailNormalHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * position is an adapter index into data, and row 0 gets no special styling here. Example with
     * 4 items: row 1 gets the upper shape and no top divider, row 2 gets no background and both
     * dividers, and row 3 gets the lower shape and no bottom divider.
     */
    public void bindData(List<CaseDetailTypeBean> data,int position){
        CaseDetailTypeBean treatmentProcessBean = data.get(position);
        if (position == 1){
            mTvFirst.setVisibility(View.VISIBLE);

        }else {
            // GONE rather than INVISIBLE, so rows after the first give this text no room.
            mTvFirst.setVisibility(View.GONE);
        }
        // With exactly two items, row 1 is the only styled row and gets the fully rounded shape.
        // With more, row 1 gets the upper shape, the last row the lower one, and rows in between
        // get back the layout's empty background.
        if (data.size() == 2 && position == 1){
            mVConstraint.setBackgroundResource(R.drawable.shape_white_background_rectangle);
        }else {
            // With fewer than three items this branch does nothing, so row 0 of a two-item list,
            // or any row of a shorter list, keeps its current background.
            if (data.size() > 2){
                if (position == 1){
                    mVConstraint.setBackgroundResource(R.drawable.shape_white_upper);
                }else if(position == data.size() - 1){
                    mVConstraint.setBackgroundResource(R.drawable.shape_white_lower);
                }else {
                    // Resource id 0 clears any background that a recycled view kept from an end
                    // row.
                    mVConstraint.setBackgroundResource(0);
                }
            }
        }

        if (position == 1){
            // INVISIBLE keeps the divider's space, so each row keeps the same height while the
            // card's top edge shows no line.
            mVDividerTop.setVisibility(View.INVISIBLE);
        }else {
            mVDividerTop.setVisibility(View.VISIBLE);
        }

        // In a two-item list, row 1 is both first and last, so it hides both dividers.
        if (position == data.size() - 1){
            mVDividerBottom.setVisibility(View.INVISIBLE);
        }else {
            mVDividerBottom.setVisibility(View.VISIBLE);
        }
    }

}
