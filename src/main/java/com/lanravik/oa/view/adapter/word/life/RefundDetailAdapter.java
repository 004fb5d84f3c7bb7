/*
 * Shows the lines of an order being refunded, with a checkbox on each line that can be selected.
 * The mode string fixed at construction chooses the layout: "0" is goods lines (product, project
 * or combo, by goods type), "1" is a recharge and "2" is project card deductions. Selection is
 * stored in each OrderBean's check flag. A checkbox click writes the flag and refreshes the whole
 * list, and every bind restores the box from the flag, so recycled rows show the right state.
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
 * 退款处理
 */
public class RefundDetailAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {
    /**
     * Mode string; equals is called on it during every bind, so it must not be null.
     */
    private String type;
    public RefundDetailAdapter(String type) {
        super(R.layout.recycler_refund_detail);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        if (type.equals("0")){
            // Goods types 0, 1 and 2 read the product, project and combo fields. All three show
            // the sale price after a ¥ sign.
            if (item.getGoodsType() == 0){
                helper.setText(R.id.tv_name,item.getProductName());
                helper.setText(R.id.tv_detail,"单位："+item.getUnitCode()+"  规格："+item.getNorms());
                helper.setText(R.id.tv_money,"¥"+item.getSalePrice());
                if (!TextUtils.isEmpty(item.getProductImg())){
                    // Only the first URL of a comma-separated image list is loaded.
                    ImageLoader.loadImage(item.getProductImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
                }
            }else if (item.getGoodsType() == 1){
                helper.setText(R.id.tv_name,item.getProjectName());
                helper.setText(R.id.tv_detail,"次数："+item.getManyTimes());
                helper.setText(R.id.tv_money,"¥"+item.getSalePrice());
                if (!TextUtils.isEmpty(item.getProjectImg())){
                    ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
                }
            }else if (item.getGoodsType() == 2){
                helper.setText(R.id.tv_name,item.getComboName());
                helper.setText(R.id.tv_detail,"次数："+item.getTotalNum());
                helper.setText(R.id.tv_money,"¥"+item.getSalePrice());
                if (!TextUtils.isEmpty(item.getComboImg())){
                    ImageLoader.loadImage(item.getComboImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
                }
            }
            helper.setText(R.id.tv_number,"X"+item.getNum());
            // "1" means the line has already been refunded: the refunded tag is shown and the
            // checkbox is hidden so it cannot be picked again. Otherwise the tag text and
            // background are cleared and the checkbox is shown, which also resets a recycled row.
            if ("1".equals(item.getIsReturn())){
                helper.setText(R.id.tv_type,
                        "已退款");
                helper.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg__corner_cancel);
                checkBox.setVisibility(View.GONE);
            }else{
                helper.setText(R.id.tv_type,"");
                helper.getView(R.id.tv_type).setBackgroundResource(0);
                checkBox.setVisibility(View.VISIBLE);
            }
        }else if (type.equals("1")){
            // A recharge row shows the order and bonus amounts, uses a fixed icon as the image
            // background and never shows a checkbox.
            helper.setText(R.id.tv_name,"充值");
            helper.setText(R.id.tv_detail,"充值金额:"+item.getOrderMoney());
            helper.setText(R.id.tv_money,"赠送金额:"+item.getAddMoney());
            helper.getView(R.id.iv_image).setBackgroundResource(R.mipmap.repayment_icon_recharge);
            checkBox.setVisibility(View.GONE);
        }else if (type.equals("2")){
            helper.setText(R.id.tv_name,item.getProjectName());
            helper.setText(R.id.tv_detail,"总次数:"+item.getTotNum()+"次    剩余次数："+item.getRemindNum()+"次");
            helper.setText(R.id.tv_money,"0");
            if (!TextUtils.isEmpty(item.getProjectImg())){
                ImageLoader.loadImage(item.getProjectImg().split(",")[0],(ImageView) helper.getView(R.id.iv_image));
            }
            // Deduct type 0 is a card swipe and can be selected; 1 is voided and cannot.
            if (item.getDeductType() == 0){
                helper.setText(R.id.tv_type,"划卡");
                helper.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg_corner_notconsumed);
                checkBox.setVisibility(View.VISIBLE);
            }else if (item.getDeductType() == 1){
                helper.setText(R.id.tv_type,"已作废");
                helper.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg__corner_cancel);
                checkBox.setVisibility(View.GONE);
            }
            // In mode "2" the expiry date takes the place of the amount.
            helper.getView(R.id.tv_money).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time,"到期日期"+item.getDeadLineStr());
            helper.setText(R.id.tv_number,"X"+item.getDeductNum());
        }

        // Restores the box from the bean. setChecked does not fire an OnClickListener, so this
        // does not write back to the bean.
        checkBox.setChecked(item.getIscheck());
        // By the time onClick runs, the click has already toggled the box, so isChecked returns
        // the new state. notifyDataSetChanged then rebinds every row from the beans.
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
