/*
 * Binds organization entries to a selectable list: each row shows the name, a selected entry gets
 * a check icon and green text, and the final row hides its divider.
 */
package com.lanravik.oa.view.adapter.assets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.MechanismInfoBean;

public class EnterpriseAdapter extends BaseQuickAdapter<MechanismInfoBean,BaseViewHolder> {

    public EnterpriseAdapter() {
        super(R.layout.recycler_enterprise_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanismInfoBean item) {
        helper.setText(R.id.tv_enterprise_name,item.getOrganName());
        // setGone with true shows the view and false removes it from layout; both branches set
        // icon and colour so a recycled row never keeps a previous item's selection look.
        if(item.isSelect()){
            helper.setGone(R.id.iv_select,true)
                    .setTextColor(R.id.tv_enterprise_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.green));
        }
        else {
            helper.setGone(R.id.iv_select,false)
                    .setTextColor(R.id.tv_enterprise_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.black));
        }
        // With three items, positions 0 and 1 show v_line and position 2 hides it.
        if(helper.getAdapterPosition() == getData().size() -1){
            helper.setGone(R.id.v_line,false);
        }
        else {
            helper.setGone(R.id.v_line,true);
        }
    }
}
