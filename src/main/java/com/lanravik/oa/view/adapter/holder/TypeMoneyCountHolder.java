/*
 * Shows a computed money total for one form field and recomputes it from the form's multi-detail
 * rows. bindData keeps the field and displays its current value. calculateTotal sums price times
 * quantity over every row, writes the result back into that same field and refreshes the text, so
 * it must run after bindData.
 */
package com.lanravik.oa.view.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TypeMoneyCountHolder extends BaseHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    DefineInfoBean.TempFields tempField;

    public TypeMoneyCountHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object object) {
        tempField = (DefineInfoBean.TempFields) object;
        updateValueText();
    }

    /**
     * The null check lets an unfilled field display 0; that value and the field's money-count
     * resource are passed to CommonUtil.formatString.
     */
    private void updateValueText() {
        mTvValue.setText(CommonUtil.formatString(tempField.getMoneyCountRes(),
                (tempField.getRealValue() == null ? 0 : tempField.getRealValue())));
    }

    // 计算显示合计的金额，其显示的金额为：单价*数量
    public void calculateTotal(DefineInfoBean defineInfoBean) {
        double moneyTotal = 0;
        // 数量
        int num;
        // 单价
        double price;
        // Each row starts at quantity 1 and price 0. A field with type id 14 sets the price, or 0
        // if it cannot be parsed. A field named "数量" sets the quantity: 0 if empty, or 0 plus a
        // toast if it cannot be parsed. Example: rows {price "2.5", 数量 "3"} and {price "4"} give
        // 7.5 + 4 = 11.5.
        for (List<DefineInfoBean.TempFields> temp : defineInfoBean.getMultiDetails()) {
            // 初始化数量和单价
            num = 1;
            price = 0;
            for (DefineInfoBean.TempFields field : temp) {
                if (field.getFieldTypeId() == 14 && !TextUtils.isEmpty(field.getRealValue())) {
                    try {
                        price = Double.parseDouble(field.getRealValue());
                    } catch (NumberFormatException e) {
                        price = 0;
                    }
                    continue;
                }
                if (TextUtils.equals("数量", field.getFieldName())) {
                    if (TextUtils.isEmpty(field.getRealValue())) {
                        num = 0;
                        continue;
                    }
                    try {
                        num = Integer.parseInt(field.getRealValue());
                    } catch (Exception e) {
                        num = 0;
                        AppUtils.showToast("请输入数量");
                    }
                }
            }
            moneyTotal += (num * price);
        }
        // A plain number with a decimal point and no grouping, rounded to at most two decimals, is
        // stored as the field's value.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df.setGroupingUsed(false);
        df.setMaximumFractionDigits(2);
        // Locale.US fixes '.' as the separator; for example, 3.14159 is stored as "3.14" and 12.0
        // as "12".
        tempField.setRealValue(df.format(moneyTotal));
        updateValueText();
    }
}
