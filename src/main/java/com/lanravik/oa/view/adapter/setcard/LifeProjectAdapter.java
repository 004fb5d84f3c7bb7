/*
 * Binds project beans into the shared product row with project name, total use count and price.
 * The cart icon follows LifeProductAdapter's hiding rule, and its click reaches the host through
 * the item-child click callback.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;

public class LifeProjectAdapter extends BaseQuickAdapter<LifeProjectBean, BaseViewHolder> {

    private int mode;


    public LifeProjectAdapter(int mode) {
        super(R.layout.recycler_life_product_item);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeProjectBean item) {
        // The mode test matches LifeProductAdapter: 109 and OP_EXCHANGE pass false, all other
        // modes pass true.
        if(mode == 109 || mode == PublicLifeProjectListActivity.OP_EXCHANGE){
            helper.setGone(R.id.iv_shop_cart,false);
        }else{
            helper.setGone(R.id.iv_shop_cart,true);
        }

        // The count line shows only the total, e.g. "总次数: 10", with no remaining count, unlike
        // DeductRecordAdapter.
        helper.setText(R.id.tv_product_title,item.getProjectName())
                .setText(R.id.tv_product_company,"总次数: "+item.getManyTimes())
                .setText(R.id.tv_product_price,"¥"+item.getPrice());

        // Registered in every mode, including those where the icon is hidden.
        helper.addOnClickListener(R.id.iv_shop_cart);

        if(!TextUtils.isEmpty(item.getProjectImg())){
            // When the field holds several URLs joined by commas, only the first is used, e.g.
            // "x.png,y.png" gives "x.png".
            ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_product_pic));
        }
    }
}
