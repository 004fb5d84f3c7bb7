/*
 * Models one node in a tree of case-record fields. Each node holds its own codes, labels and value
 * plus a list of child nodes of the same type, so a whole tree can be walked by recursing into
 * getChildren. String getters return an empty string for null and getChildren returns an empty
 * list, so a walk needs no null checks. The int fields read 0 when not set.
 */
package com.lanravik.oa.model.word;

import java.util.ArrayList;

public class CaseItemList {
    /**
     * Children can nest as deep as the data goes. A recursive walk ends at nodes whose list is
     * null or empty.
     */
    private ArrayList<CaseItemList> children;	//				病例集合
    private String createDate;	//	String	 			创建时间
    /**
     * Held as text while maxTier is an int, so comparing the two needs a conversion such as
     * Integer.parseInt, which throws on the empty string getCurTier returns when the field is
     * unset.
     */
    private String curTier;	//	String} 				当前层数
    private String detailCode;	//	String} 				病例编码
    private String detailName;	//	String} 				病例名称
    private String flagModify;	//	String	 			是否可修改
    private int id;	//	int 					id
    private String isDict;	//	String 				是否字典
    private String label;	//	String 				显示框
    private String masterCode;	//	String 				主编码
    private String masterName;	//	String 				主名称
    private int maxTier;	//	int 					总层数
    private int organId;	//	int	 				机构id
    private String remark;	//	String 				备注
    /**
     * Held as text, so ordering nodes by it compares characters unless it is converted first; for
     * example, "10" sorts before "9".
     */
    private String sort;	//	String 				排序
    private String state;	//	String 				状态
    private String subFieldOne;	//	String 				子段一
    private String subFieldThree;	//	String	 			子段三
    private String subFieldTwo;	//	String	 	 		子段二
    /**
     * Held as text while id is an int, so matching a node to its parent through these fields needs
     * one side converted first.
     */
    private String superId;	//	String 				父id
    private String title;	//	String	 			数据
    private String value;	//	String 				内容值

    /**
     * A null list gives a new empty list that is not stored, so children added to it are lost. Use
     * setChildren to attach a list.
     */
    public ArrayList<CaseItemList> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(ArrayList<CaseItemList> children) {
        this.children = children;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCurTier() {
        return curTier == null ? "" : curTier;
    }

    public void setCurTier(String curTier) {
        this.curTier = curTier;
    }

    public String getDetailCode() {
        return detailCode == null ? "" : detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName == null ? "" : detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getFlagModify() {
        return flagModify == null ? "" : flagModify;
    }

    public void setFlagModify(String flagModify) {
        this.flagModify = flagModify;
    }

    /**
     * Defaults to 0 when absent, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsDict() {
        return isDict == null ? "" : isDict;
    }

    public void setIsDict(String isDict) {
        this.isDict = isDict;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMasterCode() {
        return masterCode == null ? "" : masterCode;
    }

    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    public String getMasterName() {
        return masterName == null ? "" : masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public int getMaxTier() {
        return maxTier;
    }

    public void setMaxTier(int maxTier) {
        this.maxTier = maxTier;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubFieldOne() {
        return subFieldOne == null ? "" : subFieldOne;
    }

    public void setSubFieldOne(String subFieldOne) {
        this.subFieldOne = subFieldOne;
    }

    public String getSubFieldThree() {
        return subFieldThree == null ? "" : subFieldThree;
    }

    public void setSubFieldThree(String subFieldThree) {
        this.subFieldThree = subFieldThree;
    }

    public String getSubFieldTwo() {
        return subFieldTwo == null ? "" : subFieldTwo;
    }

    public void setSubFieldTwo(String subFieldTwo) {
        this.subFieldTwo = subFieldTwo;
    }

    public String getSuperId() {
        return superId == null ? "" : superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Like the other string getters, this gives an empty string for null, so an unset value and an
     * entered empty value look the same.
     */
    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
