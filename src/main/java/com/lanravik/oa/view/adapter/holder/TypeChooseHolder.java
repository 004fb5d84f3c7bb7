/*
 * Renders one form field that the user fills by choosing rather than typing. bindData shows the
 * field name, a required star and the current value, then routes a tap by field type to one of
 * three things: an options picker, a date picker or the contact screen. Picker callbacks write the
 * chosen text both to the tapped view and to the field's real value. Date picks also notify the
 * adapter's helpers. Both pickers are built lazily and cached per holder, and they read the field
 * bound at the time of the callback.
 */
package com.lanravik.oa.view.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.lanravik.oa.view.activity.mine.newMine.contacts.ContactsActivity;
import com.lanravik.oa.view.adapter.word.DefineInfoView;
import com.lanravik.oa.view.adapter.word.define.BaseDefineAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TypeChooseHolder extends BaseHolder implements DefineInfoView {

    /**
     * Request code handed to ContactsActivity.start when a type 11 field is tapped.
     */
    public static final int REQUEST_CODE_CHOOSE_CONTACT = 1001;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    private OptionsPickerView optionsPicker;
    private TimePickerView timePicker;
    private DefineInfoBean.TempFields tempFields;
    private Context context;
    private BaseDefineAdapter callback;
    /**
     * Which date and time columns the time picker shows, in the order noted in createDateFormat.
     * It is read when the picker is first built and on every selection.
     */
    private boolean selectedFlags[];


    public TypeChooseHolder(View itemView, Context context, BaseDefineAdapter adapter) {
        super(itemView);
        this.context = context;
        this.callback = adapter;
    }

    @Override
    public void bindData(Object data) {
        // Kept in a field rather than a local so that the cached pickers' callbacks use whichever
        // field is bound when they fire.
        tempFields = (DefineInfoBean.TempFields) data;
        // The star shows only when getIsRequired is exactly "Y". Null or any other value hides it.
        tvStar.setVisibility("Y".equals(tempFields.getIsRequired()) ? View.VISIBLE : View.GONE);
        tvName.setText(tempFields.getFieldName());
        // The field name is stored as the value view's tag, and this same view is the one later
        // passed to the adapter helpers.
        tvValue.setTag(tempFields.getFieldName());
        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 7, 8, 9 and 12 open the options picker, type 11 opens the contact screen,
                // and types 4 and 13 open the date picker. Any other type does nothing on tap.
                switch (tempFields.getFieldTypeId()) {
                    case 7: // 下拉选取
                    case 12:
                    case 8:
                    case 9:
                        getOptionsPicker().show(v);
                        break;
                    case 11: // 查找人员
                        // This cast requires the context to be an Activity. The current value is
                        // handed over as well, and nothing in this holder writes a chosen contact
                        // back to the field.
                        ContactsActivity.start((Activity) context, ContactsActivity.TYPE_SELECT, tempFields.getRealValue(), REQUEST_CODE_CHOOSE_CONTACT);
                        break;
                    case 4://日期选择
                    case 13:
                        getTimePicker().show(v);
                        break;
                }
            }
        });
        // A null or empty value shows the placeholder "请选择" in place of the stored value.
        tvValue.setText(TextUtils.isEmpty(tempFields.getRealValue()) ? "请选择" : tempFields.getRealValue());
    }

    /**
     * Built once and cached. The option list is set from the field bound now on every open, the
     * list that a selection indexes into.
     */
    public OptionsPickerView getOptionsPicker() {
        if (optionsPicker == null) {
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
        }
        // Resetting the list on every call keeps the options1 index in the callback pointing into
        // the current field's list.
        optionsPicker.setPicker(tempFields.getFieldVal());//一级选择器

        return optionsPicker;
    }

    public TimePickerView getTimePicker() {
        // setType takes the flags only here, at first build, so setSelectedFlags must be called
        // before the first date tap for the columns to take effect.
        if (timePicker == null) {
            //时间选择器
            timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The format is rebuilt on each pick from the current flags. See
                    // createDateFormat.
                    String dateStr = createDateFormat().format(date);
                    ((TextView) v).setText(dateStr);
                    tempFields.setRealValue(dateStr);
                    // When the process name equals "调班", the tapped view goes to the item helper.
                    // Otherwise, the choose helper recomputes from the new date, but only if a
                    // duration EditText was registered with the adapter, which TypeEditTextHolder
                    // does.
                    if (TextUtils.equals(callback.getDefineInfo().getProcessName(), "调班")) {
                        callback.getItemHelper().onTagClicked(v);

                    } else if (callback.getEditText() != null) {
                        //请假时长自动计算
                        callback.getChooseHelper().onDateChanged(v, dateStr);

                    }
                }
            })
                    .setType(getSelectedFlags())
                    .setSubmitColor(context.getResources().getColor(R.color.text_green))
                    .setCancelColor(context.getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }

        return timePicker;
    }

    private SimpleDateFormat createDateFormat() {
        //选中的个数
        int size = 0;

        // Counts leading true flags and stops at the first false. For example, {true, true, true,
        // false, false, false} gives 3, while {true, false, true, ...} gives 1.
        for (int i = 0; i < getSelectedFlags().length; i++) {
            /* year month day hour min second*/
           if(getSelectedFlags()[i])
               size ++;
           else
               break;

        }
        String dateFormatStr = "yyyy-MM-dd";
        // Only a count of 6 adds the time part. Any other count, 0 included, formats as date only.
        switch (size) {
            case 6:
               dateFormatStr = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        return new SimpleDateFormat(dateFormatStr);
    }

    /**
     * Must be set before the first open of the time picker, and before createDateFormat runs.
     */
    public void setSelectedFlags(boolean[] selectedFlags) {
        this.selectedFlags = selectedFlags;
    }

    public boolean[] getSelectedFlags() {
        return selectedFlags;
    }
}
