/*
 * Binds a cart row for a deduction record, letting staff pick how many of a project's remaining
 * uses to deduct. Each bind resets mNumber to 1, caps the stepper at the remaining count and seeds
 * it from getNumber. Stepper changes then write the chosen value back into both number fields of
 * the bound item.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.widget.AddMinusView;
import com.lanravik.oa.widget.SwipeMenuLayout;

public class ShoppingProjectAdapter extends BaseQuickAdapter<DeductRecordBean, BaseViewHolder> {
    public ShoppingProjectAdapter() {
        super(R.layout.recycler_shopping_project);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeductRecordBean item) {
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout) helper.getView(R.id.sml_layout);
        swipeLayout.setIos(true)
                .setSwipeEnable(true);
        helper.addOnClickListener(R.id.bt_delete);
        // Runs on every bind, so mNumber reads 1 after a rebind until the stepper next changes,
        // even when number is higher.
        item.setmNumber(1);

        ((AddMinusView) helper.getView(R.id.v_add_minus)).setMaxValue(item.getRemindNum());
        helper.setText(R.id.tv_money_hint, "到期时间：" + item.getDeadLineStr());
        ((AddMinusView) helper.getView(R.id.v_add_minus)).setCount(item.getNumber());
        ((AddMinusView) helper.getView(R.id.v_add_minus)).setListener(new AddMinusView.OnNumberChangeListener() {
            @Override
            public void onValueChanged(int number) {
                item.setNumber(number);
                item.setmNumber(number);
            }

            @Override
            public void onMinReached(int number) {

            }

            @Override
            public void onMaxReached(int number) {
                AppUtils.showToast("次数不足");
            }

            @Override
            public void onEdited(AddMinusView view) {

            }
        });
        Glide.with(helper.getView(R.id.iv_image))
                .load(item.getProjectImg())
                .apply(ImageLoader.roundedOptions())
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.mipmap.ic_load_fail))
                .into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getProjectName());
        // The detail shows total uses (总次数) and remaining uses (余次).
        helper.setText(R.id.tv_detail, "总次数：" + item.getManyTimes() + "次  余次：" + item.getRemindNum() + "次");
    }
}
