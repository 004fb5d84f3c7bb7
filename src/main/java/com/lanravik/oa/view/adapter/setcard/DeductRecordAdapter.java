/*
 * Binds each deduct record into the shared product row layout. It shows the project name, the
 * total and remaining counts and the deadline in place of a price. The mode given to the
 * constructor never changes afterwards, and it decides whether the cart icon shows. The icon's
 * click is registered either way, so the host receives it through the item-child click callback.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.utils.ImageLoader;

public class DeductRecordAdapter extends BaseQuickAdapter<DeductRecordBean, BaseViewHolder> {

    private int mode;


    public DeductRecordAdapter(int mode) {
        super(R.layout.recycler_life_product_item);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductRecordBean item) {

        // In BaseQuickAdapter, setGone with false sets GONE and true sets VISIBLE. Both branches
        // run because recycled rows keep the previous row's state.
        if(mode == 109){
            helper.setGone(R.id.iv_shop_cart,false);
        }else{
            helper.setGone(R.id.iv_shop_cart,true);
        }

        helper.setText(R.id.tv_product_title,item.getProjectName())
                .setText(R.id.tv_product_company,"总次数: "+item.getManyTimes() + "    剩余：" +item.getRemindNum())
                .addOnClickListener(R.id.iv_shop_cart);
        // Price is hidden and the date line shown because this layout is shared with the priced
        // adapters.
        helper.getView(R.id.tv_product_price).setVisibility(View.GONE);
        helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_date,"到期时间："+item.getDeadLineStr());

        // Only the first of a comma-separated image list loads, so "a.jpg,b.jpg" loads "a.jpg". A
        // null or empty field skips loading.
        if(!TextUtils.isEmpty(item.getProjectImg())){
            ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_product_pic));
        }
    }
}
