// Plain stand-in for Android-PickerView (com.contrarywind, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** One-column option picker: a wheel over the items' texts; confirm hands back the index. */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private List<T> options1Items;
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        super(context);
        this.optionsSelectListener = listener;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems;
        this.selected = 0;
    }

    @Override
    protected View createContentView() {
        wheel = new NumberPicker(context);
        int size = options1Items == null ? 0 : options1Items.size();
        if (size > 0) {
            String[] texts = new String[size];
            for (int i = 0; i < size; i++) {
                T item = options1Items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(size - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(Math.min(selected, size - 1));
        }
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    @Override
    protected void returnData() {
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        selected = wheel.getValue();
        if (optionsSelectListener != null) {
            // This stub has one column, so the second and third indexes are always 0. The
            // library's picker can fill up to three linked columns and reports the index of each.
            optionsSelectListener.onOptionsSelect(selected, 0, 0, clickView);
        }
    }
}
