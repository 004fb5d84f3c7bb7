/*
 * Shows search results for goods and packages in one list. The constructor maps item types 1, 2
 * and 5 to the product row layout and type 3 to the package layout. convert fills the shared price
 * and name fields, then hands off by product type to a helper that fills the detail lines. Package
 * rows also rebuild the list of their contained items inside a recycled container.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;

import java.util.List;

public class ProductAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ProductInfoBean, com.chad.library.adapter.base.BaseViewHolder> {

    public ProductAdapter() {
        super(null);
        addItemType(1,layoutForType(1));
        addItemType(2,layoutForType(2));
        addItemType(3,layoutForType(3));
        addItemType(5,layoutForType(5));
    }

    /**
     * Returns 0 for any other type; the constructor only asks for 1, 2, 3 and 5, so it never
     * reaches that branch.
     */
    private static int layoutForType(int type){
        switch (type){
            case 1:
            case 2:
            case 5:
                return R.layout.recycler_search_product;
            case 3:
                return R.layout.recycler_search_package;
            default:
                return 0;
        }
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ProductInfoBean item) {
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        helper.setText(R.id.tv_name,
                DisplayUtils.getProductPrefix(item.getProductType()) + item.getChineseName());
        // Stock is written for types 1 and 5 only; other types leave tv_stock_num as the layout or
        // an earlier bind left it.
        if(item.getProductType()==1||item.getProductType()==5){
            helper.setText(R.id.tv_stock_num, "库存："+item.getStockNumber());
        }

        switch(item.getProductType()){
            case 1:
                // Types 1 and 2 hide the treatment line but keep its space.
                helper.setVisible(R.id.tv_treatment, false);
                bindMedicineDetail(helper,item);
                break;
            case 2:
                helper.setVisible(R.id.tv_treatment, false);
                bindMedicineDetail(helper,item);
                break;
            case 3:
                bindPackageDetail(helper,item);
                break;
            case 5:
                bindProductDetail(helper,item);
                break;
        }
    }

    /**
     * For type 5, tv_spec carries the unit and tv_treatment is reused for the specification.
     */
    private void bindProductDetail(com.chad.library.adapter.base.BaseViewHolder holder, ProductInfoBean product) {
        holder.setText(R.id.tv_spec, "单位：" + product.getCompany());
        holder.setText(R.id.tv_treatment, "规格：" + product.getSpecification());
    }

    private void bindMedicineDetail(com.chad.library.adapter.base.BaseViewHolder holder, ProductInfoBean product) {
        holder.setText(R.id.tv_department, product.getSectionName());
        holder.setText(R.id.tv_spec,"规格："+product.getSpecification());
    }

    private void bindPackageDetail(com.chad.library.adapter.base.BaseViewHolder holder, ProductInfoBean product) {
        holder.setText(R.id.tv_end_time,"截止日期：" + product.getValidity());
        LinearLayout packageContainer = (LinearLayout) holder.getView(R.id.ll_package);
        // A recycled row still holds the item views added by its last bind, and the count of 4
        // treats the first child and the last three as fixed. With 6 children, removeViews(1, 2)
        // drops indices 1 and 2 and leaves 4.
        if(packageContainer.getChildCount()>4) {
            packageContainer.removeViews(1, packageContainer.getChildCount() - 4);
        }
        List<ProductInfoBean> productInfoBeans = product.getProductList();
        for (int i = 0; i < productInfoBeans.size(); i++) {
            ProductInfoBean productItem = productInfoBeans.get(i);
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext)
                    .inflate(R.layout.recycler_package_item, packageContainer, false);
            ((TextView)itemView.findViewById(R.id.tv_name)).setText(productItem.getChineseName());
            // Type 2 entries show a treatment count and all others a quantity, each through its
            // own format string.
            if(productItem.getProductType()==2){
                ((TextView)itemView.findViewById(R.id.tv_spec)).setText(CommonUtil.formatString(
                        R.string.package_detail_other,productItem.getSpecification(),
                        productItem.getTreatmentNum()));
            } else {
                ((TextView)itemView.findViewById(R.id.tv_spec)).setText(CommonUtil.formatString(
                        R.string.package_detail_product, productItem.getSpecification(),
                        productItem.getNumber()));
            }
            ((TextView)itemView.findViewById(R.id.tv_department)).setText(productItem.getSectionName());
            // Inserting at i+1 keeps entries in list order, directly after the first child and
            // ahead of the trailing fixed views.
            packageContainer.addView(itemView,i+1);
        }
    }

}
