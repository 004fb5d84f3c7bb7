/*
 * Holds one labelled record and its child entries as plain data, with a nested LabelBean type for
 * those children. Every String getter turns a null field into an empty string, so callers can
 * compare or display values without null checks. The int fields id and organId read as 0 until
 * set. The children getters fall back to a new empty list when nothing was stored. The outer bean
 * and LabelBean carry the same scalar fields, but only the outer bean's children are LabelBean
 * objects, while a LabelBean's children are plain strings, which gives a two-level tree.
 */
package com.lanravik.oa.model.word;

import java.util.ArrayList;
import java.util.List;

public class LabelContainerBean {

    /**
     * Dates, codes and tier values are kept as raw strings; nothing here parses or validates them,
     * so any format the source supplies passes through unchanged.
     */
    private String createDate;
    private String detailCode;
    private String detailName;
    private String flagModify;
    /**
     * Primitive int, so an unset id reads as 0 rather than null, and 0 cannot be told apart from a
     * real zero id.
     */
    private int id;
    private String isDict;
    private String masterCode;
    private String masterName;
    private String maxTier;
    private int organId;
    private String remark;
    private String sort;
    private String state;
    private String subFieldOne;
    private String subFieldThree;
    private String subFieldTwo;
    /**
     * Kept as a String even though the id field is an int, so parent links are handled as text,
     * not numbers.
     */
    private String superId;
    private String title;

    /**
     * Declared apart from the other fields but handled the same way: its getter returns "" when
     * the field is null.
     */
    private String curTier;


    public String getCreateDate() {
        // The null-to-empty fallback only affects reads; the field itself stays null, so storing
        // null is still allowed and still reads back as "".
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

    public String getMaxTier() {
        return maxTier == null ? "" : maxTier;
    }

    public void setMaxTier(String maxTier) {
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
     * Second level of the tree; each entry is a LabelBean whose own children are strings.
     */
    private List<LabelBean> children;

    public List<LabelBean> getChildren() {
        // When the field is null, a new empty list is returned on every call and is not stored, so
        // items added to it are lost; use setChildren to attach a list that persists. A non-null
        // list is returned as is, so changes to it do change this bean.
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(List<LabelBean> children) {
        // Stores the given reference directly; passing null makes getChildren fall back to fresh
        // empty lists again.
        this.children = children;
    }

    /**
     * Has the same scalar fields as the outer bean, but its children are strings, so nesting stops
     * at this level.
     */
    public static class LabelBean {
        private String detailCode;
        private String masterCode;
        private String masterName;
        private String isDict;
        private String curTier;
        private String maxTier;
        private String superId;
        private String createDate;
        private String state;
        private String sort;
        private String flagModify;
        private String title;
        private String remark;
        private String detailName;
        private String subFieldOne;
        private String subFieldTwo;
        private String subFieldThree;

        /**
         * Leaf values of the tree, held as plain strings rather than further beans.
         */
        private List<String> children;

        public List<String> getChildren() {
            // Same fallback as the outer getChildren: a null field yields a new, unsaved empty
            // list on each call.
            return children == null ? new ArrayList<>() : children;
        }

        public void setChildren(List<String> children) {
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

        public int getId() {
            // Reads the id field declared just below the accessors; as a primitive it is 0 until
            // set.
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int id;

        public String getIsDict() {
            return isDict == null ? "" : isDict;
        }

        public void setIsDict(String isDict) {
            this.isDict = isDict;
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

        public String getMaxTier() {
            return maxTier == null ? "" : maxTier;
        }

        public void setMaxTier(String maxTier) {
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
         * Declared last but used by getOrganId and setOrganId above, since field position does not
         * affect access within a Java class.
         */
        private int organId;


    }
}
