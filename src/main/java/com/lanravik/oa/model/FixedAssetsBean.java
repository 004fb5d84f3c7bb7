/*
 * Mutable record describing one item with about twenty text fields, an int count and a list of
 * related entries. Each String accessor replaces null with an empty string on both the write path
 * and the read path, so callers can use the text values without null checks. The product count and
 * the list skip this handling. No method depends on another, and setters can be called in any
 * order.
 */
package com.lanravik.oa.model;

import java.util.List;

public class FixedAssetsBean {


    /**
     * Each String field is normalized twice. Setters store an empty string for null, and getters
     * return an empty string for a field that was never set. For example, setDeptId(null) followed
     * by getDeptId() gives an empty string, and so does getDeptId() on a fresh object.
     */
    private String activeType;
    private String author;
    private String authorName;
    private String chineseName;
    private String createTime;
    private String deptId;
    private String deptName;
    private String id;
    private String modify;
    private String modifyTime;
    private String pinyinCode;
    private String postName;
    /**
     * A primitive int, so it has no null case and reads 0 until set; setProductNum stores negative
     * values as given.
     */
    private int productNum;
    private String productType;
    private String specification;
    private String staffId;
    private String staffName;
    private String state;
    private String type;
    /**
     * Declared with a wildcard, so elements come back as Object, and nothing but null can be added
     * through this reference. Unlike the String fields, it may be null.
     */
    private List<?> productDTOList;

    public String getActiveType() {
        return activeType==null ? "":activeType;
    }

    public void setActiveType(String activeType) {
        // Because setters normalize, a String field holds null only before its first set; the
        // getter's own check covers that case.
        this.activeType = activeType==null ? "":activeType;
    }

    public String getAuthor() {
        return author==null ? "":author;
    }

    public void setAuthor(String author) {
        this.author = author==null ? "":author;
    }

    public String getAuthorName() {
        return authorName==null ? "":authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName==null ? "":authorName;
    }

    public String getChineseName() {
        return chineseName==null ? "":chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName==null ? "":chineseName;
    }

    public String getCreateTime() {
        return createTime==null ? "":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime==null ? "":createTime;
    }

    public String getDeptId() {
        return deptId==null ? "":deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId==null ? "":deptId;
    }

    public String getDeptName() {
        return deptName==null ? "":deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName==null ? "":deptName;
    }

    /**
     * The id is text here, so two ids compare as strings, and an absent id reads as an empty
     * string rather than null.
     */
    public String getId() {
        return id==null ? "":id;
    }

    public void setId(String id) {
        this.id = id==null ? "":id;
    }

    public String getModify() {
        return modify==null ? "":modify;
    }

    public void setModify(String modify) {
        this.modify = modify==null ? "":modify;
    }

    public String getModifyTime() {
        return modifyTime==null ? "":modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime==null ? "":modifyTime;
    }

    public String getPinyinCode() {
        return pinyinCode==null ? "":pinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        this.pinyinCode = pinyinCode==null ? "":pinyinCode;
    }

    public String getPostName() {
        return postName==null ? "":postName;
    }

    public void setPostName(String postName) {
        this.postName = postName==null ? "":postName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductType() {
        return productType==null ? "":productType;
    }

    public void setProductType(String productType) {
        this.productType = productType==null ? "":productType;
    }

    public String getSpecification() {
        return specification==null ? "":specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification==null ? "":specification;
    }

    public String getStaffId() {
        return staffId==null ? "":staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId==null ? "":staffId;
    }

    public String getStaffName() {
        return staffName==null ? "":staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName==null ? "":staffName;
    }

    public String getState() {
        return state==null ? "":state;
    }

    public void setState(String state) {
        this.state = state==null ? "":state;
    }

    public String getType() {
        return type==null ? "":type;
    }

    public void setType(String type) {
        this.type = type==null ? "":type;
    }

    public List<?> getProductDTOList() {
        return productDTOList;
    }

    /**
     * Stores the given list reference unchanged, null included, without copying it.
     */
    public void setProductDTOList(List<?> productDTOList) {
        this.productDTOList = productDTOList;
    }


}
