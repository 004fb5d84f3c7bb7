/*
 * Models lookup dictionaries returned as lists of code and name items, one list per category, and
 * the item type those lists share. Each MasterItem carries two parallel sets of code and name
 * fields, one camelCase and one with underscores, plus project fields such as section, status and
 * pinyin code. Items feed picker widgets through getPickerViewText. They can be copied into other
 * beans with toHospFilterBean or toSimpleChoosedBean, and both read only the camelCase detail and
 * master fields. Selection state comes from the inherited SimpleChoosed flag plus a separate
 * isPaymentChoice flag.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.lanravik.oa.model.SimpleChoosedBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterCodeBean {

    /**
     * 收支方式
     */
    private List<MasterItem> pay_type;
    /**
     * 未成交原因
     */
    private List<MasterItem> unsettled_reason;
    /**
     * 渠道或来源
     */
    private List<MasterItem> source_type;
    /**
     * 业务类型
     */
    private List<MasterItem> project_category;
    /**
     * 员工到诊途径
     */
    private List<MasterItem> visit_type;
    /**
     * 短信查询
     */
    private List<MasterItem> sms_type_code;

    /**
     * Unlike the later list getters, this one returns the field as stored, so it yields null when
     * the data had no such list and callers must check for null.
     */
    public List<MasterItem> getPay_type() {
        return pay_type;
    }

    public void setPay_type(List<MasterItem> pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Also returns the raw field, so null is possible here as well.
     */
    public List<MasterItem> getUnsettled_reason() {
        return unsettled_reason;
    }

    public void setUnsettled_reason(List<MasterItem> unsettled_reason) {
        this.unsettled_reason = unsettled_reason;
    }

    public List<MasterItem> getSource_type() {
        // From here on, a missing list reads as a new empty list that is not stored back into the
        // bean.
        return source_type == null ? new ArrayList<>() : source_type;
    }

    public void setSource_type(List<MasterItem> source_type) {
        this.source_type = source_type;
    }

    public List<MasterItem> getProject_category() {
        return project_category == null ? new ArrayList<>() : project_category;
    }

    public void setProject_category(List<MasterItem> project_category) {
        this.project_category = project_category;
    }

    public List<MasterItem> getVisit_type() {
        return visit_type == null ? new ArrayList<>() : visit_type;
    }

    public void setVisit_type(List<MasterItem> visit_type) {
        this.visit_type = visit_type;
    }

    public List<MasterItem> getSms_type_code() {
        return sms_type_code == null ? new ArrayList<>() : sms_type_code;
    }

    public void setSms_type_code(List<MasterItem> sms_type_code) {
        this.sms_type_code = sms_type_code;
    }

    /**
     * Extends SimpleChoosed, from which the isChoosed flag printed in toString is inherited.
     */
    public static class MasterItem extends SimpleChoosed implements IPickerViewData, Serializable {

        private String detailCode;
        private String detailName;
        private String masterCode;
        private String masterName;
        /**
         * Separate from the inherited isChoosed flag; the two can differ, and only isChoosed
         * appears in toString.
         */
        private boolean isPaymentChoice = false;//表示该项是否被选中
        private String chineseName;

        /**
         * Underscore variants kept alongside detailCode and detailName. Their getters return "" on
         * null, while the camelCase getters return null as is, and nothing here copies one set
         * into the other.
         */
        private String detail_code;
        private String detail_name;
        private int id;
        private String name;
        private String pinyinCode;
        private String projectCategoryId;
        private String projectNumber;
        private int sectionId;
        private int status;
        private String sectionName;

        public void setDetailCode(String detailCode) {
            this.detailCode = detailCode;
        }

        public String getDetailCode() {
            // Returns null if unset. getPickerViewText, toHospFilterBean and toSimpleChoosedBean
            // all read through this and getDetailName, so they pass that null on.
            return detailCode;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setMasterCode(String masterCode) {
            this.masterCode = masterCode;
        }

        public String getMasterCode() {
            return masterCode;
        }


        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getMasterName() {
            return masterName;
        }

        public MasterItem() {
        }

        /**
         * Sets only detailName; every other field keeps its default, null for strings and 0 for
         * ints.
         */
        public MasterItem(String detailName) {
            this.detailName = detailName;
        }

        public boolean isPaymentChoice() {
            return isPaymentChoice;
        }

        public void setPaymentChoice(boolean paymentChoice) {
            isPaymentChoice = paymentChoice;
        }

        public String getChineseName() {
            return chineseName == null ? "" : chineseName;
        }

        public boolean isProject() {
            // True whenever chineseName holds any text. getChineseName maps null to "" and
            // TextUtils.isEmpty is true for both, so for example null or "" gives false and "x"
            // gives true.
            return !TextUtils.isEmpty(getChineseName());
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getDetail_code() {
            return detail_code == null ? "" : detail_code;
        }

        public void setDetail_code(String detail_code) {
            this.detail_code = detail_code;
        }

        public String getDetail_name() {
            return detail_name == null ? "" : detail_name;
        }

        public void setDetail_name(String detail_name) {
            this.detail_name = detail_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinyinCode() {
            return pinyinCode == null ? "" : pinyinCode;
        }

        public void setPinyinCode(String pinyinCode) {
            this.pinyinCode = pinyinCode;
        }

        public String getProjectCategoryId() {
            return projectCategoryId == null ? "" : projectCategoryId;
        }

        public void setProjectCategoryId(String projectCategoryId) {
            this.projectCategoryId = projectCategoryId;
        }

        public String getProjectNumber() {
            return projectNumber == null ? "" : projectNumber;
        }

        public void setProjectNumber(String projectNumber) {
            this.projectNumber = projectNumber;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSectionName() {
            return sectionName == null ? "" : sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        @Override
        public String toString() {
            return "MasterItem{" +
                    "detailCode='" + detailCode + '\'' +
                    ", detailName='" + detailName + '\'' +
                    ", masterCode='" + masterCode + '\'' +
                    ", masterName='" + masterName + '\'' +
                    ", isChoosed=" + isChoosed +
                    ", chineseName='" + chineseName + '\'' +
                    ", detail_code='" + detail_code + '\'' +
                    ", detail_name='" + detail_name + '\'' +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    ", pinyinCode='" + pinyinCode + '\'' +
                    ", projectCategoryId='" + projectCategoryId + '\'' +
                    ", projectNumber='" + projectNumber + '\'' +
                    ", sectionId='" + sectionId + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        public HospFilterBean toHospFilterBean(HospFilterBean hospFilterBean) {
            // Writes into the passed bean and returns that same instance. A null argument fails at
            // the first setter, and any earlier values of these four fields are overwritten.
            hospFilterBean.setDetailCode(getDetailCode());
            hospFilterBean.setMasterCode(getMasterCode());
            hospFilterBean.setDetailName(getDetailName());
            hospFilterBean.setMasterName(getMasterName());
            return hospFilterBean;
        }

        public SimpleChoosedBean toSimpleChoosedBean() {
            // Builds a new SimpleChoosedBean from the detail name, false and the detail code,
            // ignoring this item's own selection flags.
            return new SimpleChoosedBean(getDetailName(), false, getDetailCode());
        }


        @Override
        public String getPickerViewText() {
            // Text shown for this item in the picker; a null detailName is passed through
            // unchanged.
            return getDetailName();
        }
    }

}
