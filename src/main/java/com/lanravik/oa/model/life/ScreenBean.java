/*
 * Pairs a text value with a selection flag.
 */
package com.lanravik.oa.model.life;

public class ScreenBean {

    private String SValue;
    private boolean isSelected;

    /**
     * Unlike setSValue, the constructor keeps a null value as null; getSValue still reads it back
     * as an empty string.
     */
    public ScreenBean(String SValue,boolean isSelected){
        this.SValue=SValue;
        this.isSelected=isSelected;
    }

    public String getSValue() {
        return (SValue == null ? "" : SValue);
    }

    public void setSValue(String SValue) {
        this.SValue = (SValue == null ? "" : SValue);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
