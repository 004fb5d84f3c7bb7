/*
 * Renders one group of detail fields, where multiDetails holds one list of fields per group.
 * bindData rebuilds the container from scratch: one row per field, chosen by field type, with
 * dividers between rows. It then adds an "add" row to the last group while fewer than
 * MAX_DETAIL_COUNT groups exist, and shows a delete icon when there is more than one group. Adding
 * copies the template list from getDetails, and deleting removes the bound group. Both then
 * refresh the whole adapter, and text edits on quantity or amount fields ask the adapter to
 * recompute its money total. Pickers are rebuilt on every open for the tapped field.
 */
package com.lanravik.oa.view.adapter.holder;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.view.adapter.word.DefineInfoView;
import com.lanravik.oa.view.adapter.word.define.DefineDetailAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description: 类型详情
 */
public class TypeDetailsHolder extends BaseHolder implements DefineInfoView {
    /**
     * Caps the number of groups. The add row is offered only while the last index is below 4, so
     * at most 5 groups exist.
     */
    private static final int MAX_DETAIL_COUNT = 5;//最大明细数
    private Context context;
    private OptionsPickerView optionsPicker;
    private TimePickerView timePicker;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The owning adapter supplies the context, the form data, the title, and the refresh and
     * money-count callbacks.
     */
    private DefineDetailAdapter listener;
    /**
     * Template fields that each new group is copied from.
     */
    private List<DefineInfoBean.TempFields> details;
    private List<List<DefineInfoBean.TempFields>> multiDetails;
    /**
     * The group this holder is bound to, kept so that the delete click removes exactly this list.
     */
    private List<DefineInfoBean.TempFields> currentDetails;

    public TypeDetailsHolder(View itemView, DefineDetailAdapter listener) {
        super(itemView);
        this.listener = listener;
        context = listener.context;
    }

    @Override
    public void bindData(Object data) {
        // Without a template there is nothing to render, and the rows from the previous bind are
        // left in place.
        details = listener.getDefineInfo().getDetails();
        if (details == null) {
            return;
        }
        multiDetails = listener.getDefineInfo().getMultiDetails();
        // The bound item is a group index into multiDetails, not a field.
        int pos = (Integer) data;
        // Holders are reused, so rows from the previous bind must be cleared before adding new
        // ones.
        llContainer.removeAllViews();
        currentDetails = multiDetails.get(pos);
        for (int i = 0; i < currentDetails.size(); i++) {
            DefineInfoBean.TempFields tempFields = currentDetails.get(i);
            // Types 1 and 2 are text, 3 and 14 are numbers, and 4, 8, 9, 12 and 13 are choices.
            // Other types add no row, but the divider below is still added.
            switch (tempFields.getFieldTypeId()) {
                case 1://文本
                    addEditItem(tempFields, R.layout.holder_layout_type_edittext, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2://文本 多行
                    addEditItem(tempFields, R.layout.holder_layout_type_edittext_multi, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 14://数值
                    // Type 14 always triggers a money-count refresh on edit. Type 3 does only if
                    // addEditItem's name check turns it on.
                    addEditItem(tempFields, R.layout.holder_layout_type_edittext, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
                    break;
                case 3://数值
                    addEditItem(tempFields, R.layout.holder_layout_type_edittext, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 4://日期选择
                case 8:
                case 9://下拉选取
                case 12:
                case 13:
                    addChooseItem(tempFields, R.layout.holder_layout_type_choose);
                    break;
            }
            // Dividers go between rows, so three fields give two dividers.
            if (i < currentDetails.size() - 1) {
                addDivider();
            }
        }

        // Example: with 3 groups, only the holder at pos 2 gets the add row. With 5 groups, pos 4
        // fails 4 < 4, so no row is added.
        if (pos == multiDetails.size() - 1 && pos < MAX_DETAIL_COUNT - 1) {
            addLayout(R.layout.item_base_ask_for_add);
            // The id is looked up in the whole container, which holds the add row just inflated
            // into it.
            llContainer.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each template field is copied with newInstance, so the new group's values
                    // are separate from the other groups'.
                    List<DefineInfoBean.TempFields> detailItem = new ArrayList<>();
                    for (DefineInfoBean.TempFields tempFields : details) {
                        detailItem.add(tempFields.newInstance());
                    }
                    multiDetails.add(detailItem);
                    listener.notifyDataSetChanged();
                }
            });
        }
        if (multiDetails.size() > 1) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This removes by list object, through List.remove(Object), not by index, so
                    // it is unaffected by pos.
                    multiDetails.remove(currentDetails);
                    listener.notifyDataSetChanged();
                    // The money total is recomputed after deletion so that it no longer counts the
                    // removed group.
                    listener.refreshMoneyCount();
                }
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The title is numbered from 1. For example, pos 0 shows as "(1)".
        tvTitle.setText(listener.getTitle() + "(" + (pos + 1) + ")");
    }

    /**
     * Types 8, 9 and 12 open the options picker; the date types 4 and 13 open the date picker.
     * With an empty value the layout's own text stays.
     */
    private void addChooseItem(final DefineInfoBean.TempFields tempFields, int layout) {
        View view = inflateItem(layout);
        view.findViewById(R.id.tv_star).setVisibility("Y".equals(tempFields.getIsRequired()) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(tempFields.getFieldName());
        // A null or empty value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(tempFields.getRealValue()))
            ((TextView) view.findViewById(R.id.tv_value)).setText(tempFields.getRealValue());
        view.findViewById(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempFields.getFieldTypeId() == 8 || tempFields.getFieldTypeId() == 9 || tempFields.getFieldTypeId() == 12) {
                    getOptionsPicker(tempFields).show(v);
                } else {
                    getTimePicker(tempFields).show(v);
                }
            }
        });
        llContainer.addView(view);
    }

    /**
     * A new picker is built on each call and bound to the tapped field. The optionsPicker field
     * only holds the latest one.
     */
    public OptionsPickerView getOptionsPicker(final DefineInfoBean.TempFields tempFields) {
        //条件选择器初始化
        optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final String tx = tempFields.getFieldVal().get(options1);
                ((TextView) v).setText(tx);
                tempFields.setRealValue(tx);
            }
        }).setSubmitColor(context.getResources().getColor(R.color.text_green))
                .setCancelColor(context.getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();

        // The callback's options1 indexes this same list.
        optionsPicker.setPicker(tempFields.getFieldVal());//一级选择器
        return optionsPicker;
    }

    /**
     * Unlike the other choose holder, this picker always shows and formats date only, with no
     * time.
     */
    public TimePickerView getTimePicker(final DefineInfoBean.TempFields tempFields) {
        //时间选择器
        timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                ((TextView) v).setText(dateStr);
                tempFields.setRealValue(dateStr);
            }
        })
                .setSubmitColor(context.getResources().getColor(R.color.text_green))
                .setCancelColor(context.getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();

        return timePicker;
    }

    private void addEditItem(final DefineInfoBean.TempFields tempFields, int layout, int inputType, boolean isRefresh) {
        // A field named exactly "数量", or whose name contains "金额", refreshes the money count
        // regardless of the passed flag. A null field name would throw here.
        if (TextUtils.equals(tempFields.getFieldName(), "数量") || tempFields.getFieldName().contains("金额")) {
            isRefresh = true;
        }
        View view = inflateItem(layout);
        view.findViewById(R.id.tv_star).setVisibility("Y".equals(tempFields.getIsRequired()) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(tempFields.getFieldName());
        ((TextView) view.findViewById(R.id.et_value)).setText(tempFields.getRealValue());
        // Type 2 keeps the multi-line input type from its own layout.
        if (tempFields.getFieldTypeId() != 2) {
            ((EditText) view.findViewById(R.id.et_value)).setInputType(inputType);//文本多行单独设置
        }
        // Copied to a final local because the anonymous watcher can read only effectively final
        // locals.
        final boolean finalIsRefresh = isRefresh;
        ((EditText) view.findViewById(R.id.et_value)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit writes straight into the field, so the data always matches what is
                // shown.
                tempFields.setRealValue(s.toString());
                if (finalIsRefresh) {
                    listener.refreshMoneyCount();
                }
            }

        });
        llContainer.addView(view);
    }

    private View inflateItem(int layout) {
        // Passes the parent without attaching, so the caller adds the view and the layout params
        // come from the container.
        return LayoutInflater.from(llContainer.getContext()).inflate(layout, llContainer, false);
    }

    private void addDivider() {
        addLayout(R.layout.view_divider);
    }

    private View addLayout(int layout) {
        // Attaches to the container immediately, so the returned View is the container itself, not
        // the new layout.
        return LayoutInflater.from(llContainer.getContext()).inflate(layout, llContainer);
    }
}
