/*
 * Binds a shopping cart row where each commodity is a product, project or set card, priced by the
 * customer's rebate for that kind. A full bind computes the shown money and the commodity's stored
 * total, then fills the name and detail through the bind method for the item's type. Partial
 * refreshes arrive as an Integer payload that redraws only the count or only the money, and the
 * last payload code is kept in payloadType, where it also steers later full binds.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lanravik.oa.view.activity.word.lifehospital.ShoppingListActivity;
import com.lanravik.oa.widget.SwipeMenuLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShoppingListAdapter extends BaseQuickAdapter<BaseLifeCommodityListBean, BaseViewHolder> {
    /**
     * Payload codes, handled by the switch in onBindViewHolder.
     */
    public static final int UPDATE_NUMBER = 1;
    public static final int UPDATE_MONEY = 2;
    /**
     * Set by every Integer payload and never reset, so once a money refresh has run, full binds of
     * any row take the discount-price branch in convert.
     */
    int payloadType;
    private ShoppingListActivity activity;
    private CustomerDetail customer;

    public ShoppingListAdapter(ShoppingListActivity activity, CustomerDetail customer) {
        super(R.layout.recycler_shopping_list);
        this.activity = activity;
        this.customer = customer;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the whole row is rebound through convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read; a non-Integer payload, or a code other than the two
            // constants, changes no view.
            if (payloads.get(0) instanceof Integer) {
                // 局部刷新：1 刷新数量，2 刷新金额
                BaseLifeCommodityListBean commodity = getData().get(position);
                payloadType = (int) payloads.get(0);
                switch (payloadType) {
                    case UPDATE_NUMBER:
                        TextView mTvNum = holder.getView(R.id.tv_num);
                        mTvNum.setText(commodity.getNumber() + "");
                        break;
                    case UPDATE_MONEY:
                        // Rounds away from zero to two places for display, e.g. 12.341 shows
                        // 12.35, while the stored total keeps the unrounded discount price.
                        BigDecimal bigDecimal = BigDecimal.valueOf(commodity.getDiscountPrice()).setScale(2, RoundingMode.UP);
                        TextView mTvMoney = holder.getView(R.id.tv_money);
                        mTvMoney.setText(bigDecimal + "");
                        commodity.setSetTotalMoney(commodity.getDiscountPrice());
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseLifeCommodityListBean item) {
        // Rows open a delete button by swipe; the delete, edit, minus and add taps go to the
        // adapter's child-click listener.
        SwipeMenuLayout swipeLayout = helper.getView(R.id.sml_layout);
        swipeLayout.setIos(true)
                .setSwipeEnable(true);
        helper.addOnClickListener(R.id.bt_delete);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.tv_minus);
        helper.addOnClickListener(R.id.tv_add);
        helper.setText(R.id.tv_num, item.getNumber() + "");
        // Mirrors the UPDATE_MONEY payload, so a full rebind after a money refresh keeps the
        // discount price instead of recomputing from the rebate.
        if (payloadType == UPDATE_MONEY) {
            helper.setText(R.id.tv_money, BigDecimal.valueOf(item.getDiscountPrice()).setScale(2, RoundingMode.UP) + "");
            item.setSetTotalMoney(item.getDiscountPrice());
        } else {
            // Otherwise the price is eachPrice times the rebate for the confirm type (0 product, 1
            // single project, 2 combo) over 100. E.g. eachPrice 99.99 at rebate 85 stores about
            // 84.9915 as a double and shows 85.00. Any other confirm type sets neither text nor
            // total.
            if (item.getConfirmType().equals("0")) {
                item.setSetTotalMoney(item.getEachPrice() * customer.getProductRebate() / 100);
                helper.setText(R.id.tv_money, BigDecimal.valueOf(item.getEachPrice()).multiply(BigDecimal.valueOf(customer.getProductRebate())).movePointLeft(2).setScale(2, RoundingMode.UP) + "");
            } else if (item.getConfirmType().equals("1")) {
                item.setSetTotalMoney(item.getEachPrice() * customer.getSingleProjectRebate() / 100);
                helper.setText(R.id.tv_money, BigDecimal.valueOf(item.getEachPrice()).multiply(BigDecimal.valueOf(customer.getSingleProjectRebate())).movePointLeft(2).setScale(2, RoundingMode.UP) + "");
            } else if (item.getConfirmType().equals("2")) {
                item.setSetTotalMoney(item.getEachPrice() * customer.getComboRebate() / 100);
                helper.setText(R.id.tv_money, BigDecimal.valueOf(item.getEachPrice()).multiply(BigDecimal.valueOf(customer.getComboRebate())).movePointLeft(2).setScale(2, RoundingMode.UP) + "");
            }
        }
        // Img holds comma-separated paths, and only the first is shown, rounded, with a gray
        // placeholder and a fail icon on error.
        if (!TextUtils.isEmpty(item.getImg())) {
            String imgPath[] = item.getImg().split(",");
            Glide.with(helper.getView(R.id.iv_image))
                    .load(imgPath[0])
                    .apply(ImageLoader.roundedOptions())
                    .apply(new RequestOptions().placeholder(R.color.gray).error(R.mipmap.ic_load_fail))
                    .into((ImageView) helper.getView(R.id.iv_image));
        } else {
            // Clearing cancels any load still bound to this recycled view and removes its previous
            // picture.
            ImageView imageView = helper.getView(R.id.iv_image);
            Glide.with(imageView).clear(imageView);
        }
        // The type code must match the bean's subclass (1 product, 2 project, 3 set card) for the
        // cast to hold; other codes set no name or detail.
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
        // The detail lists the unit (单位) and the spec (规格).
        helper.setText(R.id.tv_detail, "单位：" + item.getDetailName() + "  规格：" + item.getNorms());
    }

    private void bindProject(BaseViewHolder helper, LifeProjectBean item) {
        helper.setText(R.id.tv_name, item.getProjectName());
        helper.setText(R.id.tv_detail, "总次数：" + item.getManyTimes());
    }

    private void bindSetCard(BaseViewHolder helper, LifeSetCardBean item) {
        helper.setText(R.id.tv_name, item.getComboName());
        helper.setText(R.id.tv_detail, "总次数：" + item.getTotalNum());
    }
}
