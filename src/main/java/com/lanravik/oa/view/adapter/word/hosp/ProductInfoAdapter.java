/*
 * Builds the editable item list of an order. Template rows use type 10, and product rows are keyed
 * by product types 1, 2, 3 (package) and 5, which map to two layouts. Each product row binds its
 * name, price, choose icon, doctor picker, editable discount price and quantity. Edits write back
 * into the bean and call OnDataChangedListener so the host can recompute totals. The public
 * isSettingText flag links the watcher's own setText to the afterTextChanged it triggers, which
 * stops a rewrite loop. Reaching the quantity minimum asks whether to delete the row.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DecimalUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.widget.AddMinusView;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.util.List;

public class ProductInfoAdapter extends BaseMultiItemQuickAdapter<ProductInfoBean, BaseViewHolder> {
    /**
     * Template rows use their own layout. All other item types equal the product type, which
     * getLayoutRes maps to a layout.
     */
    public static final int TYPE_TEMPLATE = 10;
    private OnDataChangedListener listener;
    /**
     * Shared by every row. It is set just before the watcher replaces the text and cleared by the
     * next afterTextChanged, so that replacement is not handled as a user edit.
     */
    public boolean isSettingText = false;

    public ProductInfoAdapter(OnDataChangedListener listener) {
        // Starts with no data. The types registered below must cover every item type that is later
        // added.
        super(null);
        addItemType(TYPE_TEMPLATE, R.layout.recycler_drug_template);
        addItemType(1, getLayoutRes(1));
        addItemType(2, getLayoutRes(2));
        addItemType(3, getLayoutRes(3));
        addItemType(5, getLayoutRes(5));
        this.listener = listener;
    }

    /**
     * Types 1, 2 and 5 share the product layout, and 3 uses the package layout. The template and
     * any other type return 0, which is why the template layout is registered directly.
     */
    private static int getLayoutRes(int type) {
        switch (type) {
            case 1:
            case 2:
            case 5:
                return R.layout.recycler_create_product_new;
            case 3:
                return R.layout.recycler_create_package_new;
            case TYPE_TEMPLATE:
            default:
                return 0;
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductInfoBean product) {
        // Template rows only expose tv_template clicks. Product rows pass choose and approve taps
        // to the host as child clicks.
        if (product.getItemType() == TYPE_TEMPLATE) {
            holder.addOnClickListener(R.id.tv_template);
            holder.setText(R.id.tv_template, product.getTemplateName());
        } else {
            holder.addOnClickListener(R.id.ic_choose);
            holder.addOnClickListener(R.id.v_jump_to_approve);
            // The switch uses the product type, not the item type. Types outside 1, 2, 3 and 5 get
            // only the child clicks.
            switch (product.getProductType()) {
                case 1:
                    holder.setText(R.id.tv_spec, CommonUtil.formatString(R.string.create_product_detail, product.getSpecification()));
                    bindProductItem(holder, product);
                    break;
                case 2:
                    holder.setText(R.id.tv_spec, CommonUtil.formatString(R.string.create_project_detail, product.getSpecification()));
                    bindProjectItem(holder, product);
                    break;
                case 3:
                    bindPackageItem(holder, product);
                    break;
                case 5:
                    bindDrugItem(holder, product);
                    break;
            }
        }
    }

    /**
     * Drug rows hide the department and show a delete icon. The name and price set here are
     * overwritten by bindCommonFields, so only the department, delete icon and spec lines persist.
     */
    private void bindDrugItem(BaseViewHolder holder, ProductInfoBean product) {
        holder.setGone(R.id.tv_department, false);
        holder.setVisible(R.id.iv_delete, true);
        holder.addOnClickListener(R.id.iv_delete);
        holder.setText(R.id.tv_name, product.getChineseName());
        holder.setText(R.id.tv_spec, CommonUtil.formatString(R.string.create_drug_detail, product.getCompany(), product.getSpecification()));
        holder.setText(R.id.tv_price, "¥" + product.getPrice());
        bindCommonFields(holder, product);
    }

    private void bindProductItem(BaseViewHolder holder, ProductInfoBean product) {
        holder.setText(R.id.tv_department, product.getSectionName());
        holder.setText(R.id.tv_spec, CommonUtil.formatString(R.string.create_product_detail, product.getSpecification()));
        bindCommonFields(holder, product);
    }

    private void bindProjectItem(BaseViewHolder holder, ProductInfoBean product) {
        holder.setText(R.id.tv_department, product.getSectionName());
        bindCommonFields(holder, product);
    }

    private void bindPackageItem(BaseViewHolder holder, ProductInfoBean product) {
        holder.setText(R.id.tv_end_time, "截止日期：" + product.getValidity());
        LinearLayout ll_package = holder.getView(R.id.ll_package);
        // Clears sub-rows left in a recycled view by keeping index 0 and the last two children.
        // With 7 children, 4 views are removed from index 1, which assumes the layout itself has
        // three children.
        if (ll_package.getChildCount() > 3) {
            int subItemCount = ll_package.getChildCount() - 3;
            ll_package.removeViews(1, subItemCount);
        }
        List<ProductInfoBean> productList = product.getProductList();
        for (int i = 0; i < productList.size(); i++) {
            ProductInfoBean item = productList.get(i);
            ViewGroup subItem = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.recycler_package_item, ll_package, false);
            ((TextView) subItem.findViewById(R.id.tv_name)).setText(item.getChineseName());
            if (item.getProductType() == 2) {
                ((TextView) subItem.findViewById(R.id.tv_spec)).setText(CommonUtil.formatString(R.string.package_detail_other, item.getSpecification(), item.getTreatmentNum()));
            } else {
                ((TextView) subItem.findViewById(R.id.tv_spec)).setText(CommonUtil.formatString(R.string.package_detail_product, item.getSpecification(), item.getNumber()));
            }
            ((TextView) subItem.findViewById(R.id.tv_department)).setText(item.getSectionName());
            // Inserting at i + 1 keeps the sub-rows in list order after the first fixed child and
            // before the trailing two.
            ll_package.addView(subItem, i + 1);
        }
        bindCommonFields(holder, product);
    }

    private void bindCommonFields(final BaseViewHolder holder, final ProductInfoBean product) {
        // The bean's price is labelled as the original price, except type 2, whose label is
        // replaced by a course price label.
        holder.setText(R.id.tv_name, DisplayUtils.getProductPrefix(product.getProductType()) + product.getChineseName());
        holder.setText(R.id.tv_price, "原价: ¥" + product.getPrice());
        if (product.getProductType() == 2) {
            holder.setText(R.id.tv_price, "疗程价格: ¥" + product.getPrice());
        }
        holder.setImageResource(R.id.ic_choose, product.isChoosed() ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        // Types 1, 5 and 2 show quantity and total controls. The total is the parsed discount
        // price times the count, so "12.5" with a count of 3 shows 37.5. Type 3 hides them.
        if ((product.getProductType() == 1 || product.getProductType() == 5 || product.getProductType()==2)) {
            holder.setGone(R.id.ll_set_count, true);
            holder.setGone(R.id.tv_total_price, true);
            holder.setGone(R.id.v_divider_total_price, true);
            holder.setText(R.id.tv_total_price, "总价格：" + NumberUtils.parseFloatSafe(product.getDiscountPrice()) * product.getCount());
        } else {
            holder.setGone(R.id.ll_set_count, false);
            holder.setGone(R.id.tv_total_price, false);
            holder.setGone(R.id.v_divider_total_price, false);
        }
        // The doctor picker shows only for type 2, but its click is registered for every
        // non-package type.
        if (product.getProductType() != 3) {
            holder.setGone(R.id.v_choose_doc, product.getProductType() == 2);
            holder.addOnClickListener(R.id.v_choose_doc);
            holder.setText(R.id.tv_doc_name, TextUtils.isEmpty(product.getDocName()) ? "选择医生" : product.getDocName());
        }
        if (product.getProductType() == 3) {
            holder.setGone(R.id.v_not_package, false);
        }
        EditText etPrice = (EditText) holder.getView(R.id.et_price);
        // The watcher from an earlier bind is kept in the view tag and removed before setText.
        // Without this, binding a recycled row would fire the old watcher and write this text into
        // the previous product.
        Object oldWatcher = etPrice.getTag(R.id.et_price);
        if (oldWatcher instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.setText(R.id.et_price, product.getDiscountPrice());
        ((EditText) holder.getView(R.id.et_price)).setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        }});

        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG", "onTextChanged s: " + s + " start: " + start + " before: " + before + " count: " + count);
                // During the watcher's own rewrite, the cursor is moved to the change's start
                // index.
                if (isSettingText) {
                    ((EditText) holder.getView(R.id.et_price)).setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "afterTextChanged " + s.toString());
                // The rewrite below sets the flag, so this branch consumes exactly one
                // programmatic change and skips recalculation for it.
                if (isSettingText) {
                    isSettingText = false;
                    return;
                }
                Float newPrice = NumberUtils.parseFloatSafe(s.toString());
                // The original price is parsed, formatted and parsed again. Its value and the
                // typed value go to DecimalUtils.formatMinValue, and the returned string becomes
                // the bean's discount price.
                Float priceOrg = NumberUtils.parseFloatSafe(DecimalUtils.formatFloat(NumberUtils.parseFloatSafe(product.getPrice())));
                //给绑定的实体的价格字段赋值
               String priceValue = DecimalUtils.formatMinValue(newPrice, priceOrg, 2);
                product.setDiscountPrice(priceValue);
                // The discount comes from the original and stored discount prices and is shown
                // straight away in the discount label.
                double discount = DisplayUtils.calcDiscount(product.getPrice(), product.getDiscountPrice());
                product.setDiscount(discount);
                //修改折扣
                holder.setText(R.id.tv_count,"折扣：" + discount);

                if (product.getProductType() == 1 || product.getProductType() == 5 || product.getProductType()==2) {
                    //重新获取总金额
                    holder.setText(R.id.tv_total_price, "总价格：" + NumberUtils.parseFloatSafe(product.getDiscountPrice()) * product.getCount());
                }

                // Called after the bean is fully updated, so the host reads the new discount price
                // and total.
                if (listener != null) listener.onDataChanged();

                //如果以点结尾或与修改后的数据相等，就不改变editText的值,避免多次打点时候，editText的值发生改变。
                if (s.toString().endsWith(".") || TextUtils.equals(s.toString(), product.getDiscountPrice()) || PreciseMath.subtract2(NumberUtils.parseDoubleSafe(s.toString()), NumberUtils.parseDoubleSafe(product.getDiscountPrice())) == 0) {
                    return;
                } else {
                    isSettingText = true;
                    ((EditText) holder.getView(R.id.et_price)).setText(product.getDiscountPrice());
                }
            }
        };
        // The tag stored here is what the next bind of this view uses to remove this watcher.
        etPrice.setTag(R.id.et_price, priceWatcher);
        etPrice.addTextChangedListener(priceWatcher);

        holder.setText(R.id.tv_count, "折扣：" + DisplayUtils.calcDiscount(product.getPrice(), product.getDiscountPrice()));
        // Types 1 and 5 get the stock as the upper limit only when stock is above 0. Type 2 is
        // effectively unbounded.
        if ((product.getProductType() == 1 || product.getProductType() == 5) && product.getStockNumber() > 0) {
            ((AddMinusView) holder.getView(R.id.v_set_count)).setMaxValue(product.getStockNumber());
        }
        if (product.getProductType() == 2) {
            ((AddMinusView) holder.getView(R.id.v_set_count)).setMaxValue(Integer.MAX_VALUE);
        }

        ((AddMinusView) holder.getView(R.id.v_set_count)).setCount(product.getCount());
        ((AddMinusView) holder.getView(R.id.v_set_count)).setListener(new AddMinusView.OnNumberChangeListener() {
            @Override
            public void onValueChanged(int value) {
                // The count is written to the bean at the holder's current adapter position, and
                // the total is then recomputed from the captured product.
                getData().get(holder.getAdapterPosition()).setCount(value);

                holder.setText(R.id.tv_total_price, "总价格：" + NumberUtils.parseFloatSafe(product.getDiscountPrice()) * product.getCount());
                if (listener != null) listener.onDataChanged();
            }

            @Override
            public void onEdited(AddMinusView view) {
                // After a manual edit the widget is reset to 1.
                view.setCount(1);
            }

            @Override
            public void onMaxReached(int max) {
                AppUtils.showToast("库存最多有" + max + "个");
            }

            @Override
            public void onMinReached(int min) {
                // Uses the position at the moment the minimum is reached. The delete dialog then
                // removes that index.
                showDeleteDialog(product, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The type only picks the noun in the message and title. Types other than 5, 1, 2 and 3 show
     * an empty noun.
     */
    private void showDeleteDialog(final ProductInfoBean product, final int position) {
        final CommonDialog dialog = new CommonDialog(mContext);
        String productType = "";
        switch (product.getProductType()) {
            case 5:
                productType = "药品";
                break;
            case 1:
                productType = "产品";
                break;
            case 2:
                productType = "项目";
                break;
            case 3:
                productType = "套餐";
                break;
        }
        dialog.setMessage("是否删除该" + productType)
                .setTitle("删除之后列表将不显示该条" + productType).setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Removes by the position captured when the dialog opened, notifies the
                        // removal, and then lets the host recompute.
                        getData().remove(position);
                        notifyItemRemoved(position);
                        if (listener != null) listener.onDataChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Called after a price edit, a quantity change or a row removal.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * Accepts input only when the current text with the new characters appended parses as an int
     * within the bounds. With min 1 and max 99, typing 9 after "9" gives 99 and is accepted, and a
     * third 9 gives 999, which returns "" and is rejected. Text that does not parse is also
     * rejected.
     */
    public class NumberRangeFilter implements InputFilter {
        private int max;
        private int min;

        public NumberRangeFilter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public NumberRangeFilter(String min, String max) {
            // Integer.parseInt throws NumberFormatException here if either string is not an
            // integer.
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 判断是否在范围内
            try {
                int keyValue = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, keyValue)) {
                    return null;
                }
            } catch (NumberFormatException e) {

            }
            return "";
        }

        /**
         * 判断是否在范围
         */
        private boolean isInRange(int a, int b, int c) {
            // Both bounds are inclusive and may be given in either order, so isInRange(10, 1, 5)
            // is true.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }


}
