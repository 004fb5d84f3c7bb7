/*
 * Binds the rows of a bill confirmation list: a customer header, product, doctor-assigned product,
 * spec-only product and package rows with price totals, and a request row that hosts a nested list
 * of online orders. The request row's nested adapter is kept in orderAdapter and rebuilt on every
 * bind, carrying over the orders already added. New orders come from a lazily built picker over
 * unuseOrders, which setUnuseOrders must fill before the add button is used. getItems returns
 * whatever the nested adapter currently holds.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.his.CusDataBean;
import com.lanravik.oa.model.his.UnuseOrderBean;
import com.lanravik.oa.model.word.ConfirmBillBean;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DecimalUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.view.adapter.holder.action.AppealAdapterFactory;

import java.util.ArrayList;
import java.util.List;

public class ConfirmBillAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ConfirmBillBean, com.chad.library.adapter.base.BaseViewHolder> {

    private BaseActivity context;
    private ArrayList<UnuseOrderBean> unuseOrders;
    private com.bigkoo.pickerview.view.OptionsPickerView orderPicker;
    com.chad.library.adapter.base.BaseQuickAdapter orderAdapter;

    public ConfirmBillAdapter(BaseActivity context, List<ConfirmBillBean> list) {
        super(list);
        // Types 1, 2 and 5 share one product layout, and convert decides per type which of its
        // views are shown and filled.
        addItemType(0, R.layout.recycler_confirm_bill_info);
        addItemType(1, R.layout.recycler_create_product);
        addItemType(2, R.layout.recycler_create_product);
        addItemType(3, R.layout.recycler_create_package);
        addItemType(5, R.layout.recycler_create_product);
        addItemType(4, R.layout.recycler_confirm_bill_request);

        this.context = context;
    }

    public void setUnuseOrders(ArrayList<UnuseOrderBean> unuseOrders) {
        this.unuseOrders = unuseOrders;
    }

    public ArrayList<UnuseOrderBean> getItems() {
        // Before the request row has bound at least once, this returns a new empty list.
        return orderAdapter == null ? new ArrayList<>() : (ArrayList<UnuseOrderBean>) orderAdapter.getData();
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ConfirmBillBean bean) {
        switch (bean.getItemType()) {
            case 0:
                convertUserInfo(helper, bean);
                break;
            case 1:
                helper.setVisible(R.id.tv_treatment, false);
                convertProduct(helper, bean);
                break;
            case 2:
                helper.setVisible(R.id.tv_treatment, false);
                // Type 2 differs from type 1 only by showing the doctor name, read through getData
                // without casting.
                helper.setVisible(R.id.v_doc, true);
                helper.setText(R.id.tv_doc, bean.getData().getDocName());
                convertProduct(helper, bean);
                break;
            case 5:
                convertProductSpec(helper, bean);
                break;
            case 3:
                convertPackage(helper, bean);
                break;
            case 4:
                convertConsultRequest(helper, bean);
                break;
        }
    }

    private void convertProductSpec(com.chad.library.adapter.base.BaseViewHolder helper, ConfirmBillBean bean) {
        ProductInfoBean item = (ProductInfoBean) bean.getData();
        bindCommonItem(helper);
        helper.setText(R.id.tv_name, item.getChineseName());
        // For this type the unit goes into the spec view and the specification into the treatment
        // view.
        helper.setText(R.id.tv_spec, "单位：" + item.getCompany());
        helper.setText(R.id.tv_treatment, "规格：" + item.getSpecification());
        convertPrice(helper, item);
    }

    private void convertConsultRequest(com.chad.library.adapter.base.BaseViewHolder helper, ConfirmBillBean bean) {
        helper.addOnClickListener(R.id.v_request_arrearage);
        helper.addOnClickListener(R.id.v_request_assist);
        helper.setText(R.id.tv_hint, "选择线上订单");

        // With no arrearage amount the label is cleared instead of showing the prefix alone.
        helper.setText(R.id.tv_request_arrearage, TextUtils.isEmpty(bean.getArrearageAccount()) ? "" : "审批通过后可欠费：" + bean.getArrearageAccount());
        helper.setText(R.id.tv_request_assist, bean.getAssitstPerson());

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv);

        // A new order adapter replaces the previous one every time this row binds and takes over
        // the orders already selected, so getItems keeps returning them.
        List oldOrders = orderAdapter == null ? null : orderAdapter.getData();
        orderAdapter = AppealAdapterFactory.createUnuseOrderAdapter(context, recyclerView);
        if (oldOrders != null) {
            orderAdapter.addData(oldOrders);
        }

        // The click listener is replaced on every bind, so only one handler is ever attached to
        // the add button.
        View iv_add = helper.getView(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddOrderClick();
            }
        });
    }

    private void onAddOrderClick() {
        // A null or empty order list shows a toast and never builds the picker.
        if (unuseOrders == null || unuseOrders.size() == 0) {
            AppUtils.showToast("该顾客无线上订单");
            return;
        }
        getOrderPicker().show();
    }

    public com.bigkoo.pickerview.view.OptionsPickerView getOrderPicker() {

        // The picker is built once, and its option list is the unuseOrders list at that moment;
        // later calls reuse the same picker.
        if (orderPicker == null) {
            orderPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes unuseOrders because that list was handed to setPicker. The
                    // chosen order is appended to the nested adapter, and picking the same order
                    // twice adds it twice.
                    UnuseOrderBean item = unuseOrders.get(options1);
                    if (orderAdapter != null) {
                        orderAdapter.addData(item);
                    }
                }
            }).setSubmitColor(context.getResources().getColor(R.color.text_green)).setCancelColor(context.getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f).build();
            orderPicker.setPicker(unuseOrders);
        }

        return orderPicker;
    }

    private void convertPackage(com.chad.library.adapter.base.BaseViewHolder helper, ConfirmBillBean bean) {
        ProductInfoBean item = (ProductInfoBean) bean.getData();
        bindCommonItem(helper);
        helper.setText(R.id.tv_name, item.getChineseName());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_end_time, "截止日期：" + item.getValidity());

        LinearLayout ll_package = (LinearLayout) helper.getView(R.id.ll_package);
        List<ProductInfoBean> productList = item.getProductList();
        // Rows added by earlier binds carry the ll_package tag and are removed first. The loop
        // runs backwards so removing a child does not shift the indices still to be checked.
        for (int i = ll_package.getChildCount() - 1; i >= 0; i--) {
            if (ll_package.getChildAt(i).getTag(R.id.ll_package) != null) {
                ll_package.removeViewAt(i);
            }
        }
        for (int i = 0; i < productList.size(); i++) {
            ProductInfoBean product = productList.get(i);
            ViewGroup productView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.recycler_package_item, ll_package, false);
            productView.setTag(R.id.ll_package, Boolean.TRUE);

            TextView tv_name = productView.findViewById(R.id.tv_name);
            tv_name.setText(product.getChineseName());
            TextView tv_spec = productView.findViewById(R.id.tv_spec);
            // Product type 2 shows its treatment count, and every other type shows its number.
            if (product.getProductType() == 2) {
                tv_spec.setText(CommonUtil.formatString(R.string.package_detail_other, product.getSpecification(), product.getTreatmentNum()));
            } else {
                tv_spec.setText(CommonUtil.formatString(R.string.package_detail_product, product.getSpecification(), product.getNumber()));
            }

            TextView tv_department = productView.findViewById(R.id.tv_department);
            tv_department.setText(product.getSectionName());
            // Inserting at i + 1 keeps the package products in list order directly after the first
            // child of ll_package.
            ll_package.addView(productView, i + 1);
        }
        convertPrice(helper, item);
    }

    /**
     * 创建单品/项目
     */
    private void convertProduct(com.chad.library.adapter.base.BaseViewHolder helper, ConfirmBillBean bean) {
        ProductInfoBean item = (ProductInfoBean) bean.getData();
        bindCommonItem(helper);
        helper.setText(R.id.tv_name, item.getChineseName());
        helper.setText(R.id.tv_department, item.getSectionName());
        helper.setText(R.id.tv_spec, "规格：" + item.getSpecification());
        convertPrice(helper, item);
    }

    /**
     * 价格统计
     */
    private void convertPrice(com.chad.library.adapter.base.BaseViewHolder helper, ProductInfoBean produc) {
        //价格统计
        helper.setText(R.id.tv_discount, String.valueOf(produc.getDiscount()));
        helper.setText(R.id.tv_count, "购买数量：" + produc.getCount());
        helper.setText(R.id.tv_price_true_confirm, "折后：¥" + produc.getDiscountPrice());
        // parseFloatSafe yields a Float, so the original price prints in Float form, e.g. "10"
        // shows as 10.0.
        helper.setText(R.id.tv_price_confirm, "原价：¥" + NumberUtils.parseFloatSafe(produc.getPrice()));
        if (produc.getProductType() == 2) {
            //项目折后总价
            helper.setText(R.id.tv_discount_price, "折后总价：¥" + DecimalUtils.formatFloat(NumberUtils.parseFloatSafe(produc.getDiscountPrice()).floatValue() * produc.getCount()));
            //项目原价
            helper.setText(R.id.tv_original_price, "疗程总价：¥" + NumberUtils.parseFloatSafe(produc.getPrice()).floatValue() * produc.getCount());
        } else {
            // Same arithmetic as the project branch, with subtotal labels instead of course total
            // labels.
            helper.setText(R.id.tv_discount_price, "折后小计：¥" + DecimalUtils.formatFloat(NumberUtils.parseFloatSafe(produc.getDiscountPrice()).floatValue() * produc.getCount()));
            helper.setText(R.id.tv_original_price, "原价小计：¥" + NumberUtils.parseFloatSafe(produc.getPrice()).floatValue() * produc.getCount());
        }
    }

    private void bindCommonItem(com.chad.library.adapter.base.BaseViewHolder helper) {
        // Hides the choose icon and the creation block and shows the confirmation block in the
        // product or package layout.
        helper.setGone(R.id.ic_choose, false);
        helper.setGone(R.id.v_create_item, false);
        helper.setVisible(R.id.v_confirm_item, true);
    }

    private void convertUserInfo(com.chad.library.adapter.base.BaseViewHolder helper, ConfirmBillBean bean) {
        // Without user info nothing is written, so the views keep their layout or recycled values.
        if (bean.getUserInfo() != null) {
            CusDataBean data = bean.getUserInfo();
            helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(data.getCustName()));
            helper.setText(R.id.tv_cus_full_name, data.getCustName());
            CommonUtil.setGenderIcon((ImageView) helper.getView(R.id.iv_sex), data.getSex());
            helper.setText(R.id.tv_cus_age, String.valueOf(data.getAge()));
        }
    }
}
