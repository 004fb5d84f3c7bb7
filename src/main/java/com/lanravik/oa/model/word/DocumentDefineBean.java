package com.lanravik.oa.model.word;

import java.io.Serializable;

/**
 * One field defined for a medical document, with the value filled in.
 */
public class DocumentDefineBean implements Serializable {
    private String detailName;
    private String realValue;

    public String getDetailName() {
        return detailName;
    }

    public String getRealValue() {
        return realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }
}
