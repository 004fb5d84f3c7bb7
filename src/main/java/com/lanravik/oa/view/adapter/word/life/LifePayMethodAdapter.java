/*
 * Lists payment methods as a mix of title rows (type 101) and selectable method rows (type 102),
 * starting with no data.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifePayMultiBean;

public class LifePayMethodAdapter  extends BaseMultiItemQuickAdapter<LifePayMultiBean, BaseViewHolder> {

    public LifePayMethodAdapter() {
        super(null);
        addItemType(101, R.layout.recycler_pay_method_title);
        addItemType(102, R.layout.recycler_pay_method_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifePayMultiBean item) {
        // Title rows get no binding here; only method rows show their name, selection icon and
        // divider.
        if (item.getItemType()==102){
            helper.setText(R.id.tv_payment,item.getDetailName());

            ((ImageView)helper.getView(R.id.iv_choosed)).setImageResource(item.isChoosed()?R.mipmap.payment_icon_selected:R.mipmap.payment_icon_unselected);
            // Taps on the icon are reported through the adapter's item-child click listener rather
            // than changing isChoosed here.
            helper.addOnClickListener(R.id.iv_choosed);
            // The divider is hidden only on the last position; with four items the row at position
            // 3 has none.
            helper.setVisible(R.id.v_divider,helper.getAdapterPosition()!=getItemCount()-1);
        }
    }
}
