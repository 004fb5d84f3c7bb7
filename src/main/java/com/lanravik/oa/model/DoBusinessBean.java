/*
 * Mutable settings record with about forty fields and a list of key and value permission entries.
 * Every getter returns its field unchanged and every setter stores its argument as given, so null,
 * zero or out-of-range values pass straight through. No accessor depends on another, and calls can
 * come in any order. Int fields read 0 and reference fields read null until they are set.
 */
package com.lanravik.oa.model;

import java.util.List;

public class DoBusinessBean {


    /**
     * Typed as Object, so this field and the other Object fields accept any value and start as
     * null; callers must check the runtime type before treating one as a number or a flag.
     */
    private Object arrearsRatio;
    private Object author;
    /**
     * Both business-hours values are kept as raw strings; nothing here parses, orders or compares
     * them.
     */
    private String businessHoursCurrent;
    private String businessHoursLast;
    /**
     * Eight categories follow the same pattern of an int digit count paired with a prefix string:
     * combo, drug, member, order, post, product, project and staff. The class stores each pair
     * separately and never combines or checks them, so a digit count of 0 and a null prefix are
     * both possible.
     */
    private int comboDigits;
    private String comboPrefix;
    private String createDate;
    private int drugDigits;
    private String drugPrefix;
    /**
     * Primitive int, so an id that was never set reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int id;
    /**
     * Kept as ints rather than booleans. The class gives no meaning to particular values, and both
     * read 0 until set.
     */
    private int isAllowCounselor;
    private int isAllowDoctor;
    private Object isOpenArrears;
    private int memberDigits;
    private String memberPrefix;
    /**
     * The reminder day, hour and minute are three separate Object fields; nothing here joins them
     * into a time or checks their ranges.
     */
    private Object memberRemindDay;
    private Object memberRemindHour;
    private Object memberRemindMinute;
    private Object modifier;
    private Object modifyDate;
    private Object modifyTime;
    private int orderDigits;
    private String orderPrefix;
    /**
     * organId has no digit-count partner, unlike the eight category prefixes, and organPrefix is
     * stored on its own.
     */
    private int organId;
    private String organPrefix;
    /**
     * A single string kept apart from permissionList; nothing in this class keeps the two
     * consistent with each other.
     */
    private String permissionItem;
    private int postDigits;
    private String postPrefix;
    private int productDigits;
    private String productPrefix;
    private int projectDigits;
    private String projectPrefix;
    /**
     * Int that reads 0 until set; the class applies no unit or range to it.
     */
    private int serviceCodeValidity;
    private Object sort;
    private int staffDigits;
    private String staffPrefix;
    /**
     * state and token are stored and returned exactly as given, including null and empty strings.
     */
    private String state;
    private String token;
    /**
     * Null until set. The setter keeps the caller's list reference rather than a copy, so later
     * changes to that list show up through getPermissionList.
     */
    private List<PermissionListBean> permissionList;

    public Object getArrearsRatio() {
        return arrearsRatio;
    }

    public void setArrearsRatio(Object arrearsRatio) {
        this.arrearsRatio = arrearsRatio;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getBusinessHoursCurrent() {
        return businessHoursCurrent;
    }

    public void setBusinessHoursCurrent(String businessHoursCurrent) {
        this.businessHoursCurrent = businessHoursCurrent;
    }

    public String getBusinessHoursLast() {
        return businessHoursLast;
    }

    public void setBusinessHoursLast(String businessHoursLast) {
        this.businessHoursLast = businessHoursLast;
    }

    public int getComboDigits() {
        return comboDigits;
    }

    public void setComboDigits(int comboDigits) {
        this.comboDigits = comboDigits;
    }

    public String getComboPrefix() {
        return comboPrefix;
    }

    public void setComboPrefix(String comboPrefix) {
        this.comboPrefix = comboPrefix;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getDrugDigits() {
        return drugDigits;
    }

    public void setDrugDigits(int drugDigits) {
        this.drugDigits = drugDigits;
    }

    public String getDrugPrefix() {
        return drugPrefix;
    }

    public void setDrugPrefix(String drugPrefix) {
        this.drugPrefix = drugPrefix;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAllowCounselor() {
        return isAllowCounselor;
    }

    public void setIsAllowCounselor(int isAllowCounselor) {
        this.isAllowCounselor = isAllowCounselor;
    }

    public int getIsAllowDoctor() {
        return isAllowDoctor;
    }

    public void setIsAllowDoctor(int isAllowDoctor) {
        this.isAllowDoctor = isAllowDoctor;
    }

    public Object getIsOpenArrears() {
        return isOpenArrears;
    }

    public void setIsOpenArrears(Object isOpenArrears) {
        this.isOpenArrears = isOpenArrears;
    }

    public int getMemberDigits() {
        return memberDigits;
    }

    public void setMemberDigits(int memberDigits) {
        this.memberDigits = memberDigits;
    }

    public String getMemberPrefix() {
        return memberPrefix;
    }

    public void setMemberPrefix(String memberPrefix) {
        this.memberPrefix = memberPrefix;
    }

    public Object getMemberRemindDay() {
        return memberRemindDay;
    }

    public void setMemberRemindDay(Object memberRemindDay) {
        this.memberRemindDay = memberRemindDay;
    }

    public Object getMemberRemindHour() {
        return memberRemindHour;
    }

    public void setMemberRemindHour(Object memberRemindHour) {
        this.memberRemindHour = memberRemindHour;
    }

    public Object getMemberRemindMinute() {
        return memberRemindMinute;
    }

    public void setMemberRemindMinute(Object memberRemindMinute) {
        this.memberRemindMinute = memberRemindMinute;
    }

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public Object getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Object modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getOrderDigits() {
        return orderDigits;
    }

    public void setOrderDigits(int orderDigits) {
        this.orderDigits = orderDigits;
    }

    public String getOrderPrefix() {
        return orderPrefix;
    }

    public void setOrderPrefix(String orderPrefix) {
        this.orderPrefix = orderPrefix;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getOrganPrefix() {
        return organPrefix;
    }

    public void setOrganPrefix(String organPrefix) {
        this.organPrefix = organPrefix;
    }

    public String getPermissionItem() {
        return permissionItem;
    }

    public void setPermissionItem(String permissionItem) {
        this.permissionItem = permissionItem;
    }

    public int getPostDigits() {
        return postDigits;
    }

    public void setPostDigits(int postDigits) {
        this.postDigits = postDigits;
    }

    public String getPostPrefix() {
        return postPrefix;
    }

    public void setPostPrefix(String postPrefix) {
        this.postPrefix = postPrefix;
    }

    public int getProductDigits() {
        return productDigits;
    }

    public void setProductDigits(int productDigits) {
        this.productDigits = productDigits;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public void setProductPrefix(String productPrefix) {
        this.productPrefix = productPrefix;
    }

    public int getProjectDigits() {
        return projectDigits;
    }

    public void setProjectDigits(int projectDigits) {
        this.projectDigits = projectDigits;
    }

    public String getProjectPrefix() {
        return projectPrefix;
    }

    public void setProjectPrefix(String projectPrefix) {
        this.projectPrefix = projectPrefix;
    }

    public int getServiceCodeValidity() {
        return serviceCodeValidity;
    }

    public void setServiceCodeValidity(int serviceCodeValidity) {
        this.serviceCodeValidity = serviceCodeValidity;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public int getStaffDigits() {
        return staffDigits;
    }

    public void setStaffDigits(int staffDigits) {
        this.staffDigits = staffDigits;
    }

    public String getStaffPrefix() {
        return staffPrefix;
    }

    public void setStaffPrefix(String staffPrefix) {
        this.staffPrefix = staffPrefix;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PermissionListBean> getPermissionList() {
        return permissionList;
    }

    /**
     * Replaces the list reference without copying it; passing null clears the list.
     */
    public void setPermissionList(List<PermissionListBean> permissionList) {
        this.permissionList = permissionList;
    }

    /**
     * Static nested type, so instances can be created without a DoBusinessBean. Each one pairs an
     * int key, which reads 0 until set, with a string value that may be null.
     */
    public static class PermissionListBean {
        private String value;
        private int key;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }
    }
}
