/*
 * Renders the line items inside one order card. The constructor's mode selects a purchase,
 * recharge or card-deduction rendering; OrderListAdapter passes each order's refund type as that
 * mode. In purchase mode, each item's goods type then picks product, project or combo fields. A
 * mode other than 0, 1 or 2 writes nothing to the row.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.utils.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * The mode is set once in the constructor and has no setter, so one adapter renders all items
     * of an order the same way.
     */
    private int mode;//0消费，1，充值，2，划卡



    public OrderAdapter(int mode) {
        super(R.layout.recycler_order_item);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        if(mode == 0){//消费
            // Goods type 0 is a product, 1 a project and 2 a combo card. Any other value leaves
            // name, spec, price and picture unwritten, while the quantity below is still set.
            if(item.getGoodsType() == 0){//商品
                helper.setText(R.id.tv_project_name,item.getProductName());
                helper.setText(R.id.tv_specifications,"单位："+item.getUnitCode()+"规格："+item.getNorms());
                // setScale(2, RoundingMode.UP) rounds away from zero to two decimals, so a sale
                // price of 12.341 shows as ¥12.35 and 12.3 as ¥12.30.
                helper.setText(R.id.tv_project_price,"¥"+BigDecimal.valueOf(item.getSalePrice()).setScale(2, RoundingMode.UP).toString());
                if(!TextUtils.isEmpty(item.getProductImg())){
                    ImageLoader.loadImage(item.getProductImg().split(",")[0],(ImageView) helper.getView(R.id.iv_order_picture));
                }
            }else if(item.getGoodsType() == 1){//项目
                helper.setText(R.id.tv_project_name,item.getProjectName());
                helper.setText(R.id.tv_specifications,"次数："+item.getManyTimes());
                helper.setText(R.id.tv_project_price,"¥"+BigDecimal.valueOf(item.getSalePrice()).setScale(2, RoundingMode.UP).toString());
                if(!TextUtils.isEmpty(item.getProjectImg())){
                    ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_order_picture));
                }
            }else if(item.getGoodsType() == 2){//套卡
                helper.setText(R.id.tv_project_name,item.getComboName());
                helper.setText(R.id.tv_specifications,"次数："+item.getTotalNum());
                helper.setText(R.id.tv_project_price,"¥"+BigDecimal.valueOf(item.getSalePrice()).setScale(2, RoundingMode.UP).toString());
                if(!TextUtils.isEmpty(item.getComboImg())){
                    ImageLoader.loadImage(item.getComboImg().split(",")[0],(ImageView) helper.getView(R.id.iv_order_picture));
                }
            }

            // Quantity is written for every goods type in purchase mode, e.g. a num of 3 shows
            // "X3".
            helper.setText(R.id.tv_product_number,"X"+item.getNum());


        }else if(mode == 1){//充值

            helper.setText(R.id.tv_project_name,"充值");
            // The recharge amount uses the same round-up formatting. The bonus from getAddMoney is
            // concatenated as returned.
            helper.setText(R.id.tv_specifications,"充值金额:"+BigDecimal.valueOf(item.getOrderMoney()).setScale(2, RoundingMode.UP).toString());
            helper.setText(R.id.tv_project_price,"赠送金额:"+item.getAddMoney());
            // Recharges have no goods image, so the picture view is hidden and a fixed recharge
            // icon is shown in the alternate image view.
            helper.getView(R.id.iv_order_picture).setVisibility(View.GONE);
            helper.getView(R.id.iv_order_picture_rechange).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_order_picture_rechange).setBackgroundResource(R.mipmap.repayment_icon_recharge);

        }else if(mode == 2){//划卡
            helper.setText(R.id.tv_project_name,item.getProjectName());
            // Total 10 and remaining 7 give "总次数:10次    剩余次数：7次". The X figure is the number
            // deducted by this order.
            helper.setText(R.id.tv_specifications,"总次数:"+item.getTotNum()+"次    剩余次数："+item.getRemindNum()+"次");
            helper.setText(R.id.tv_product_number,"X"+item.getDeductNum());
            // The price is cleared and hidden, and the expiry date view is shown in its place.
            helper.setText(R.id.tv_project_price,"");
            helper.getView(R.id.tv_project_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_project_price).setVisibility(View.GONE);
            helper.setText(R.id.tv_project_time,"到期日期："+item.getDeadLineStr());
            if(!TextUtils.isEmpty(item.getProjectImg())){
                ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_order_picture));
            }


        }


    }

}
