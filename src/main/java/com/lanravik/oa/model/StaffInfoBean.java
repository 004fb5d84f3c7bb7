/*
 * Holds one staff member's profile as fifteen String fields and an int id, each reached only
 * through its own getter and setter pair. The only declared constructor copies every field from
 * another instance, so the compiler adds no no-argument constructor and Java code can build a new
 * instance only from an existing one. Setters store whatever they are given, including null or
 * empty text, with no checks.
 */
package com.lanravik.oa.model;

/**
 * Turns off every compiler and IDE warning for the whole class.
 */
@SuppressWarnings("ALL")
public class StaffInfoBean {

    /**
     * author :
     * deptName : test，test
     * douAccount : 抖音
     * email : 电子邮件
     * emergContact : 紧急联系人
     * entryDateStr : 2020-06-17
     * id : 3
     * linAccount : LINE账号
     * mobile :
     * momoAccount : Momo账号
     * myHonor : 我的荣誉
     * name : 来自PC
     * organId : 25751ad5206fdaa31d46ec88607104bd,5bee2a184543915a3dd89aa3599f88fd
     * postName : test，test
     * qqAccount : QQ账号
     * weixinAccount : 微信号22
     */

    private String author;
    private String deptName;
    private String douAccount;
    private String email;
    private String emergContact;
    /**
     * The entry date stays as text; nothing here parses or checks its format, so callers that need
     * a real date must parse it themselves.
     */
    private String entryDateStr;
    /**
     * Unlike the other fields this is a primitive int, so it can never be null and is copied by
     * value.
     */
    private int id;
    private String linAccount;
    private String mobile;
    private String momoAccount;
    private String myHonor;
    private String name;
    private String organId;
    private String postName;
    private String qqAccount;
    private String weixinAccount;

    /**
     * Builds a field-by-field copy of info by calling each of its getters in turn; a null info
     * throws NullPointerException at the first call. The copy is shallow: both objects then share
     * the same String references, which cannot change because String is immutable, so later setter
     * calls on either object do not affect the other.
     */
    public StaffInfoBean(StaffInfoBean info){
        this.author = info.getAuthor();
        this.deptName = info.getDeptName();
        this.douAccount = info.getDouAccount();
        this.email = info.getEmail();
        this.emergContact = info.getEmergContact();
        this.entryDateStr = info.getEntryDateStr();
        this.id = info.getId();
        this.linAccount = info.getLinAccount();
        this.mobile = info.getMobile();
        this.momoAccount = info.getMomoAccount();
        this.myHonor = info.getMyHonor();
        this.name = info.getName();
        this.organId = info.getOrganId();
        this.postName = info.getPostName();
        this.qqAccount = info.getQqAccount();
        this.weixinAccount = info.getWeixinAccount();
    }

    /**
     * Like every setter below, it stores the reference as given, with no trimming, validation or
     * null check.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDouAccount(String douAccount) {
        this.douAccount = douAccount;
    }

    public String getDouAccount() {
        return douAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmergContact(String emergContact) {
        this.emergContact = emergContact;
    }

    public String getEmergContact() {
        return emergContact;
    }

    public void setEntryDateStr(String entryDateStr) {
        this.entryDateStr = entryDateStr;
    }

    public String getEntryDateStr() {
        return entryDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLinAccount(String linAccount) {
        this.linAccount = linAccount;
    }

    public String getLinAccount() {
        return linAccount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMomoAccount(String momoAccount) {
        this.momoAccount = momoAccount;
    }

    public String getMomoAccount() {
        return momoAccount;
    }

    public void setMyHonor(String myHonor) {
        this.myHonor = myHonor;
    }

    public String getMyHonor() {
        return myHonor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostName() {
        return postName;
    }

    public void setQqAccount(String qqAccount) {
        this.qqAccount = qqAccount;
    }

    public String getQqAccount() {
        return qqAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public String getWeixinAccount() {
        return weixinAccount;
    }
}
