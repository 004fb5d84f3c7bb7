/*
 * Binds set-card (combo) beans into the shared product row with combo name, total count and price.
 * The cart icon's click is forwarded to the host.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.utils.ImageLoader;

public class LifeSetCardAdapter extends BaseQuickAdapter<LifeSetCardBean, BaseViewHolder> {

    private int mode;


    public LifeSetCardAdapter(int mode) {
        super(R.layout.recycler_life_product_item);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeSetCardBean item) {

        // Only mode 109 passes false for the cart icon. Unlike the product and project adapters,
        // OP_EXCHANGE passes true here.
        if(mode == 109){
            // setGone false means GONE. The else branch restores visibility for recycled rows.
            helper.setGone(R.id.iv_shop_cart,false);
        }else{
            helper.setGone(R.id.iv_shop_cart,true);
        }

        // The total comes from getTotalNum, while project beans use getManyTimes for the same
        // label.
        helper.setText(R.id.tv_product_title,item.getComboName())
                .setText(R.id.tv_product_company,"总次数: "+item.getTotalNum())
                .setText(R.id.tv_product_price,"¥"+item.getPrice());


        helper.addOnClickListener(R.id.iv_shop_cart);


        if(!TextUtils.isEmpty(item.getComboImg())){
            // Loads the first comma-separated image, and only when the field is non-empty.
            ImageLoader.loadImage(item.getComboImg().split(",")[0],(ImageView) helper.getView(R.id.iv_product_pic));
        }
    }
}
