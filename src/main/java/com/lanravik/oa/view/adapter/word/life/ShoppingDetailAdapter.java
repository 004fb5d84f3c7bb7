/*
 * Renders a customer's shopping list. Each row shows a discounted unit price, the first image, a
 * quantity, and a name and detail line chosen by item type. The CustomerDetail given at
 * construction supplies separate rebates for products, single projects and combos, and the item's
 * confirm type picks which one applies. Item types 1, 2 and 3 cast the item to the product,
 * project or set card bean to fill the name and detail.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.utils.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 购物单
 */
public class ShoppingDetailAdapter extends BaseQuickAdapter<BaseLifeCommodityListBean,BaseViewHolder> {
    /**
     * Source of the three rebate rates; it is read on every bind, so a change shows on the next
     * refresh.
     */
    private CustomerDetail customer;
    public ShoppingDetailAdapter(CustomerDetail customer) {
        super(R.layout.recycler_shopping_detail);
        this.customer = customer;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseLifeCommodityListBean item) {
        // Price is the unit price times the rebate, shifted two decimal places left and rounded
        // away from zero to two decimals. For example, unit 99.9 with rebate 85 gives 8491.5, then
        // 84.915, then 84.92. Confirm types "0", "1" and "2" use the product, single-project and
        // combo rebates; any other value leaves tv_money unchanged.
        if (item.getConfirmType().equals("0")){
            helper.setText(R.id.tv_money,BigDecimal.valueOf(item.getEachPrice()).multiply(BigDecimal.valueOf(customer.getProductRebate())).movePointLeft(2).setScale(2, RoundingMode.UP)+"");
        }else if (item.getConfirmType().equals("1")){
            helper.setText(R.id.tv_money,BigDecimal.valueOf(item.getEachPrice()).multiply(BigDecimal.valueOf(customer.getSingleProjectRebate())).movePointLeft(2).setScale(2, RoundingMode.UP)+"");
        }else if (item.getConfirmType().equals("2")){
            helper.setText(R.id.tv_money,BigDecimal.valueOf(item.getEachPrice()).multiply(BigDecimal.valueOf(customer.getComboRebate())).movePointLeft(2).setScale(2, RoundingMode.UP)+"");
        }

        // Only the first comma-separated image is loaded. With no image, the recycled view is
        // cleared.
        if (!TextUtils.isEmpty(item.getImg())){
            String[] split = item.getImg().split(",");
            RequestOptions placeholderOptions = new RequestOptions()
                    .placeholder(R.color.gray)
                    .error(R.mipmap.ic_load_fail);
            ImageView imageView = helper.getView(R.id.iv_image);
            Glide.with(helper.getView(R.id.iv_image)).load(split[0]).apply(ImageLoader.roundedOptions()).apply(placeholderOptions).into(imageView);
        } else {
            ImageView imageView = helper.getView(R.id.iv_image);
            Glide.with(imageView).clear(imageView);
        }

        // The quantity uses a lowercase x, so 3 shows "x3".
        helper.setText(R.id.tv_number,"x"+item.getNumber());
        // The item type must match the bean class (1 product, 2 project, 3 set card), or the cast
        // fails. Any other type leaves the name and detail unchanged.
        switch (item.getType()) {
            case 1:
                bindProduct(helper, (LifeProductBean) item);
                break;
            case 2:
                bindProject(helper, (LifeProjectBean) item);
                break;
            case 3:
                bindSetCard(helper, (LifeSetCardBean) item);
                break;
        }
    }

    private void bindProduct(BaseViewHolder helper, LifeProductBean item) {
        helper.setText(R.id.tv_name, item.getProductName());
        // For products, the detail name fills the unit slot of the detail line.
        helper.setText(R.id.tv_detail, "单位：" + item.getDetailName() + "  规格：" + item.getNorms());
    }

    private void bindProject(BaseViewHolder helper, LifeProjectBean item) {
        helper.setText(R.id.tv_name, item.getProjectName());
        // For projects, the total count comes from getManyTimes.
        helper.setText(R.id.tv_detail, "总次数：" + item.getManyTimes());
    }

    private void bindSetCard(BaseViewHolder helper, LifeSetCardBean item) {
        helper.setText(R.id.tv_name, item.getComboName());
        // For set cards, the total count comes from getTotalNum.
        helper.setText(R.id.tv_detail, "总次数：" + item.getTotalNum());
    }
}
