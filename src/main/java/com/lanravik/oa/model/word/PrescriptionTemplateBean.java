package com.lanravik.oa.model.word;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * One prescription template: its name and the goods it puts on a bill.
 */
public class PrescriptionTemplateBean implements IPickerViewData {
    private String name;
    private List<ProductInfoBean> detailList;

    public String getName() {
        return name;
    }

    public List<ProductInfoBean> getDetailList() {
        return detailList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
