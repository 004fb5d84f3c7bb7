package com.lanravik.oa.model.his;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One online order of the customer not used yet, which can be joined to a bill; the order picker shows
 * its commodity name.
 */
public class UnuseOrderBean implements IPickerViewData {
    private int idForHis;
    private String commodityName;
    private double payPrice;

    public int getIdForHis() {
        return idForHis;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public double getPayPrice() {
        return payPrice;
    }

    @Override
    public String getPickerViewText() {
        return commodityName;
    }
}
