/*
 * Draws one option chip that toggles on each click and mirrors the choice onto the group's title
 * row at startPosition-1. Choosing stores the option's real value on the title row; unchoosing
 * stores an empty string there. Choosing also clears one other chosen chip in the group range. The
 * click listener captures the list and position passed to bind, not fields.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.view.adapter.word.hosp.filter.FilterAdapter;

import java.util.ArrayList;

public class TypeSimpleChooseHolder extends FilterBaseHolder {
    private FilterAdapter adapter;

    public TypeSimpleChooseHolder(View itemView, FilterAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @BindView(R.id.tv_value)
    TextView mTvValue;

    @Override
    public void bind(ArrayList<HospFilterBean> list, int position) {
        mTvValue.setText(list.get(position).getShowValue());
        mTvValue.setBackgroundResource(list.get(position).isChoosed()?
                R.drawable.shape_bg_green_corner_5:R.drawable.bg_gray_corner_5_border);
        mTvValue.setTextColor(list.get(position).isChoosed()?
                adapter.getCallback().getResources().getColor(R.color.white):adapter.getCallback().getResources().getColor(R.color.gray_Typeface));
        mTvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospFilterBean hospFilterBean = list.get(position);
                boolean choosed = hospFilterBean.isChoosed();
                hospFilterBean.setChoosed(!choosed);
                adapter.notifyItemChanged(position);
                // The title row's realValue follows the new state: the option's value when now
                // chosen, "" when just unchosen. Its show value is not touched here.
                list.get(list.get(position).getStartPosition()-1)
                        .setRealValue(hospFilterBean.isChoosed()?hospFilterBean.getRealValue():"");

                // realValue2 is copied only when non-empty, so unchoosing leaves the title row's
                // realValue2 as it was.
                if (!TextUtils.isEmpty(hospFilterBean.getRealValue2())){
                    list.get(list.get(position).getStartPosition()-1)
                            .setRealValue2(hospFilterBean.getRealValue2());
                }
                // Only a fresh choice clears another chip. The scan stops at the first chosen
                // entry other than this one, keeping at most one choice in the range.
                if (!choosed){
                    int startPosition = hospFilterBean.getStartPosition();
                    int endPosition = hospFilterBean.getEndPosition();
                    for (int i = startPosition; i <= endPosition; i++) {
                        if (i == position){
                            continue;
                        }
                        if (list.get(i).isChoosed()){
                            list.get(i).setChoosed(false);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
    }
}
