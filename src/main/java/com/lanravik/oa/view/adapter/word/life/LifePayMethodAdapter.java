package com.lanravik.oa.view.adapter.word.life;

import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifePayMultiBean;

public class LifePayMethodAdapter  extends b_2<LifePayMultiBean, e_2> {

    /**
     * View type 101 uses the title layout and 102 the payment-method layout. Only 102 rows are
     * filled in below.
     */
    public LifePayMethodAdapter() {
        super(null);
        a(101, R.layout.recycler_pay_method_title);
        a(102, R.layout.recycler_pay_method_content);
    }

    @Override
    protected void a(e_2 helper, LifePayMultiBean item) {
        if (item.getItemType()==102){
            helper.a(R.id.tv_payment,item.getDetailName());

            ((ImageView)helper.e(R.id.iv_choosed)).setImageResource(item.isChoosed()?R.mipmap.payment_icon_selected:R.mipmap.payment_icon_unselected);
            helper.b(R.id.iv_choosed);
            // The divider condition is true for every row except the last adapter position.
            helper.b(R.id.v_divider,helper.getAdapterPosition()!=getItemCount()-1);
        }
    }
}
