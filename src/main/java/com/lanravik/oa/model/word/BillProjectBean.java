package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the reception project choice: the customer header (101), a project or appointment of the
 * customer (102), or the remark row (103). orderType 1 is an order, otherwise an appointment with a deposit.
 */
public class BillProjectBean extends SimpleChoosed implements MultiItemEntity {
    private int mType;
    private int id;
    private int orderType;
    private String appointmentProjectId;
    private String deposit;
    private String remark;
    private String customerName;

    public BillProjectBean(int mType) {
        this.mType = mType;
    }

    public BillProjectBean(int mType, String customerName) {
        this.mType = mType;
        this.customerName = customerName;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getId() {
        return id;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getAppointmentProjectId() {
        return appointmentProjectId;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerName() {
        return customerName;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
