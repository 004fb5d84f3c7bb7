/*
 * Read-only list of refund order lines that reuses the row layout of the refund detail list. The
 * mode string from the constructor chooses goods lines ("0", with product, project or combo fields
 * by goods type), a recharge ("1") or project card deductions ("2"). The checkbox is hidden at the
 * start of every bind, so no row shows a selection control.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.utils.ImageLoader;

/**
 * 退款订单明细
 */
public class RefundOrderAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {
    /**
     * Mode string; equals is called on it during every bind, so null is not allowed.
     */
    private String type;
    public RefundOrderAdapter(String type) {
        super(R.layout.recycler_refund_detail);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Hiding the checkbox before branching means no mode leaves a recycled row's checkbox
        // visible.
        checkBox.setVisibility(View.GONE);
        if (type.equals("0")){
            // Prices come from the list-price getter for each kind, and the quantity comes from
            // the set number.
            if (item.getGoodsType() == 0){
                helper.setText(R.id.tv_name,item.getProductName());
                helper.setText(R.id.tv_detail,"单位："+item.getUnitCode()+"规格："+item.getNorms());
                helper.setText(R.id.tv_money,"¥"+item.getProductPrice());
                if (!TextUtils.isEmpty(item.getProductImg())){
                    ImageLoader.loadImage(item.getProductImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
                }
            }else if (item.getGoodsType() == 1){
                helper.setText(R.id.tv_name,item.getProjectName());
                helper.setText(R.id.tv_detail,"次数："+item.getManyTimes());
                helper.setText(R.id.tv_money,"¥"+item.getProjectPrice());
                if (!TextUtils.isEmpty(item.getProjectImg())){
                    ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
                }
            }else if (item.getGoodsType() == 2){
                helper.setText(R.id.tv_name,item.getComboName());
                helper.setText(R.id.tv_detail,"次数："+item.getTotalNum());
                helper.setText(R.id.tv_money,"¥"+item.getComboPrice());
                if (!TextUtils.isEmpty(item.getComboImg())){
                    ImageLoader.loadImage(item.getComboImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
                }
            }
            // The quantity is prefixed with "X", so a set number of 2 shows "X2".
            helper.setText(R.id.tv_number,"X"+item.getSetNumber());
        }else if (type.equals("1")){
            helper.setText(R.id.tv_name,"充值");
            helper.setText(R.id.tv_detail,"充值金额:"+item.getOrderMoney());
            helper.setText(R.id.tv_money,"赠送金额:"+item.getAddMoney());
            // A recharge row shows the order and bonus amounts with a fixed recharge icon as the
            // image background.
            helper.getView(R.id.iv_image).setBackgroundResource(R.mipmap.repayment_icon_recharge);
        }else if (type.equals("2")){
            helper.setText(R.id.tv_name,item.getProjectName());
            helper.setText(R.id.tv_detail,"总次数:"+item.getTotNum()+"次    剩余次数："+item.getRemindNum()+"次");
            helper.setText(R.id.tv_money,"0");
            if (!TextUtils.isEmpty(item.getProjectImg())){
                ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
            }
            // Deduct type 0 tags the row as a card swipe and 1 as voided; any other value leaves
            // tv_type as it was last bound.
            if (item.getDeductType() == 0){
                helper.setText(R.id.tv_type,"划卡");
                helper.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg_corner_notconsumed);
            }else if (item.getDeductType() == 1){
                helper.setText(R.id.tv_type,"已作废");
                helper.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg__corner_cancel);
                checkBox.setVisibility(View.GONE);
            }
            // In this mode the quantity comes from num, so 3 shows "X3".
            helper.setText(R.id.tv_number,"X"+item.getNum());
        }

        // A click copies the box state into the bean's check flag and rebinds every row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    item.setIscheck(true);

                    notifyDataSetChanged();
                } else {
                    item.setIscheck(false);


                    notifyDataSetChanged();
                }

            }
        });
    }
}
