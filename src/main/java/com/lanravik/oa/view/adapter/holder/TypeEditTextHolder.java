/*
 * Renders one text or number input for a form field and writes every edit back to the field's real
 * value. A number field (type 3) whose name contains "时长" is made non-focusable and registered
 * with the adapter as the duration box. The adapter's date logic fills that box. All other fields
 * stay editable with the "请输入" hint.
 */
package com.lanravik.oa.view.adapter.holder;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.view.adapter.word.define.BaseDefineAdapter;

/**
 * description: 文本输入框 和 数值输入
 */
public class TypeEditTextHolder extends BaseHolder {

    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    /**
     * The field last bound. The text watcher writes into this field, not into the one captured at
     * bind time.
     */
    DefineInfoBean.TempFields fields;
    private int inputType;
    private BaseDefineAdapter listener;

    /**
     * Without an adapter, the duration field is still locked but not registered, because the
     * registration below checks for null.
     */
    public TypeEditTextHolder(View itemView) {
        this(itemView, InputType.TYPE_CLASS_TEXT, null);
    }

    public TypeEditTextHolder(View itemView, int inputType, BaseDefineAdapter listener) {
        super(itemView);
        this.inputType = inputType;
        this.listener = listener;
    }

    @Override
    public void bindData(Object data) {
        fields = (DefineInfoBean.TempFields) data;
        tvStar.setVisibility("Y".equals(fields.getIsRequired()) ? View.VISIBLE : View.GONE);
        tvName.setText(fields.getFieldName());
        // Both conditions are needed: the name must contain "时长" and the type must be 3. A type 14
        // duration field stays editable.
        if (fields.getFieldName().contains("时长") && fields.getFieldTypeId() == 3) {
            etValue.setFocusable(false);
            etValue.setHint("自动计算时长，将计入考勤系统");
            if (listener != null) {
                // Registering the box lets TypeChooseHolder's date callback see a non-null edit
                // text and trigger the duration calculation.
                listener.setEditText(etValue);
                listener.getDefineInfo().setDurationStr(fields.getFieldName());
            }
        } else {
            etValue.setFocusable(true);
            etValue.setFocusableInTouchMode(true);
            etValue.setHint("请输入");
        }

        // Type 2 is multi-line, so it keeps the input type from its layout.
        if (fields.getFieldTypeId() != 2) {
            etValue.setInputType(inputType);//文本多行单独设置
        }
        // The text is set before the watcher below is added on this bind, so that watcher does not
        // fire for it.
        etValue.setText(fields.getRealValue());
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the plain string of each edit, so clearing the box stores an empty
                // string, not null.
                fields.setRealValue(s.toString());

            }

        });

    }
}
