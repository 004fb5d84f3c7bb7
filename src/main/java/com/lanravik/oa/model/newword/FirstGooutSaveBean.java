/*
 * Holds the record of a go-out sign-in read back after saving: its id, time, address, address
 * detail and map point. Only getters exist, so the fields keep their defaults unless they are
 * filled from outside.
 */
package com.lanravik.oa.model.newword;

import java.io.Serializable;

/**
 * The go-out sign-in just saved: when and where.
 */
public class FirstGooutSaveBean implements Serializable {
    private int id;
    private String checkWork;
    private String checkAddress;
    private String checkAddressDetail;
    private String checkMap;

    public int getId() {
        return id;
    }

    public String getCheckWork() {
        return checkWork;
    }

    public String getCheckAddress() {
        return checkAddress;
    }

    public String getCheckAddressDetail() {
        return checkAddressDetail;
    }

    public String getCheckMap() {
        return checkMap;
    }
}
