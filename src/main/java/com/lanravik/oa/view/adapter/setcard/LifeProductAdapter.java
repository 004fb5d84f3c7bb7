/*
 * Binds product beans into the shared product row: name, a unit and spec line, and price. The
 * constructor's mode decides whether the cart icon shows. The icon's click goes to the host's
 * item-child click listener, which receives the position of the tapped product.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;

public class LifeProductAdapter extends BaseQuickAdapter<LifeProductBean, BaseViewHolder> {

    private int mode;


    public LifeProductAdapter(int mode) {
        super(R.layout.recycler_life_product_item);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeProductBean item) {

        // Modes 109 and OP_EXCHANGE pass false for the cart icon. Every other mode passes true.
        if(mode == 109 || mode == PublicLifeProjectListActivity.OP_EXCHANGE){
            // setGone with false makes the icon GONE and true makes it VISIBLE. Both branches are
            // needed because rows are recycled.
            helper.setGone(R.id.iv_shop_cart,false);
        }else{
            helper.setGone(R.id.iv_shop_cart,true);
        }

        // The price is concatenated as returned, with no rounding or scaling, unlike the totals in
        // OrderAdapter.
        helper.setText(R.id.tv_product_title,item.getProductName())
                .setText(R.id.tv_product_company,"单位: "+item.getDetailName()+"    规格: "+item.getNorms())
                .setText(R.id.tv_product_price,"¥"+item.getProductPrice());


        helper.addOnClickListener(R.id.iv_shop_cart);

        if(!TextUtils.isEmpty(item.getProductImg())){
            // Loads just the first comma-separated URL. TextUtils.isEmpty also treats null as
            // empty, so a missing image field skips the load.
            ImageLoader.loadImage(item.getProductImg().split(",")[0],(ImageView) helper.getView(R.id.iv_product_pic));
        }
    }
}
