/*
 * Holds a display value, a chosen flag and an optional real value. The three constructors fill in
 * more fields as they go, and any field a constructor leaves out starts as false or null. Both
 * string getters return an empty string for null, but the setters store null as given. For
 * example, new SimpleChoosedBean("a") reads as not chosen and has an empty real value.
 */
package com.lanravik.oa.model;

public class SimpleChoosedBean {

    private String value ;
    private boolean choosed ;
    private String realValue ;

    public SimpleChoosedBean(String value) {
        this.value = value;
    }

    public SimpleChoosedBean(String value,boolean choosed) {
        this.value = value;
        this.choosed = choosed;
    }

    public SimpleChoosedBean(String value,boolean choosed,String realValue) {
        this.value = value;
        this.choosed = choosed;
        this.realValue = realValue ;
    }

    public String getValue() {
        return value ==null? "":value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getRealValue() {
        return realValue ==null? "": realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }
}
