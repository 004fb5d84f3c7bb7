/*
 * Wraps one row for a multi-type list adapter from the BaseRecyclerViewAdapterHelper library.
 * getItemType returns the type fixed at construction, and the adapter uses it to pick the row's
 * layout. data is also set only through a constructor, while the string fields are set later and
 * read back as "" instead of null.
 */
package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanravik.oa.model.his.CusDataBean;

public class ConfirmBillBean implements MultiItemEntity {
    /**
     * The type value 0, passed to a constructor so that getItemType returns it.
     */
    public static final int TYPE_INFO = 0;
    private BillInfoBean data;
    private int type;
    private String arrearageAccount;
    private CusDataBean userInfo;
    private String approverName;
    private String reason;
    private String assitstPerson;

    /**
     * Leaves data null, so getData returns null for rows built this way.
     */
    public ConfirmBillBean(int type) {
        this.type = type;
    }

    public ConfirmBillBean(BillInfoBean data, int type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public BillInfoBean getData() {
        return data;
    }

    public String getArrearageAccount() {
        return arrearageAccount == null ? "" : arrearageAccount;
    }

    public void setArrearageAccount(String arrearageAccount) {
        this.arrearageAccount = arrearageAccount;
    }

    public CusDataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CusDataBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getApproverName() {
        return approverName == null ? "" : approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAssitstPerson() {
        return assitstPerson == null ? "" : assitstPerson;
    }

    public void setAssitstPerson(String assitstPerson) {
        this.assitstPerson = assitstPerson;
    }
}
