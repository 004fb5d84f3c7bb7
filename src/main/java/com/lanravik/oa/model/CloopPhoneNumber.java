/*
 * Mutable record made of five string fields: message, serving number, app id, status code and
 * timestamp. It also holds a nested Data object that carries a mapping id. Each accessor stores or
 * returns its field unchanged, with no null substitution, parsing or validation, so a caller
 * reading getData().getMappingId() must first check that data was set.
 */
package com.lanravik.oa.model;

public class CloopPhoneNumber {

    private String msg;
    private String servingNumber;
    private Data data;
    private String appId;
    private String statusCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setServingNumber(String servingNumber) {
        this.servingNumber = servingNumber;
    }

    public String getServingNumber() {
        return servingNumber;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Declared as a non-static inner class, so each Data instance is bound to an enclosing
     * CloopPhoneNumber, and creating one from outside takes the form outer.new Data().
     */
    public class Data {

        private String mappingId;


        public void setMappingId(String mappingId) {
            this.mappingId = mappingId;
        }

        public String getMappingId() {
            return mappingId;
        }


    }
}
