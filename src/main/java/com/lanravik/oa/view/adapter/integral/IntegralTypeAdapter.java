/*
 * Lists the scoring rules of a point category, showing each sub item's score beside its rule name.
 */
package com.lanravik.oa.view.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.NewAchIntegralBean;

public class IntegralTypeAdapter extends BaseQuickAdapter<NewAchIntegralBean.SubListBean,BaseViewHolder> {

    public IntegralTypeAdapter(){
        super(R.layout.recycler_integral_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAchIntegralBean.SubListBean item) {
        // The score is concatenated with "" so the CharSequence overload of setText is chosen over
        // the resource id one.
        helper.setText(R.id.tv_integral_number,item.getScore()+"")
                .setText(R.id.tv_integral_name,item.getRuleName());
    }
}
