/*
 * Pairs a callback name with an int id through plain get/set methods; until set, the name is null
 * and the id is 0.
 */
package com.lanravik.oa.model.his;

public class VisitPeopleBean {

    private String callbackName;
    private int id;


    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
