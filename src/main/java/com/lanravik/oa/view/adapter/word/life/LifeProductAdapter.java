/*
 * Binds life-care product rows, each showing a name, a unit and spec line, the discounted price
 * and a rounded image. Items arrive as the shared commodity base type. Only items whose type is 1
 * are cast to the product bean and bound; rows of any other type keep whatever their views last
 * showed.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.utils.ImageLoader;

/**
 * @desc 生活护理-商品
 */
public class LifeProductAdapter extends BaseQuickAdapter<BaseLifeCommodityListBean, BaseViewHolder> {

    public LifeProductAdapter() {
        super(R.layout.recycler_payment_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseLifeCommodityListBean item) {

        // Type 1 marks a product, and the cast in bindProduct depends on it.
        switch (item.getType()) {
            case 1:
                bindProduct(helper, (LifeProductBean) item);
                break;
        }
    }

    private void bindProduct(BaseViewHolder helper, LifeProductBean item) {
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_detail, "单位：" + item.getUnitCode() + "  规格：" + item.getNorms());
        // Concatenating with an empty string turns the numeric discounted price into text for
        // setText.
        helper.setText(R.id.tv_money, item.getDiscountPrice() + "");
        // Shows a gray color while loading and the failure icon on error; these options are
        // applied after the shared rounded options.
        RequestOptions placeholderOptions = new RequestOptions()
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_load_fail);
        ImageView imageView = helper.getView(R.id.iv_image);
        // Glide.with(view) ties the request to that view's host lifecycle, and into() on a
        // recycled view cancels its earlier load.
        Glide.with(helper.getView(R.id.iv_image)).load(item.getProductImg()).apply(ImageLoader.roundedOptions()).apply(placeholderOptions).into(imageView);
    }
}
