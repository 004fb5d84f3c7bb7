/*
 * Holds one historical complaint and the handling steps recorded for it, as getter/setter beans
 * with no behaviour of their own. The outer bean carries the filer, customer and organ ids, level
 * fields and two status strings. handlingListVO holds HandlingListVOBean entries, and each entry
 * describes one processing record with its own processor, result and level. Nothing here is
 * Parcelable, and no value is checked or derived.
 */
package com.lanravik.oa.model.newword;

import java.util.List;

/**
 * 历史投诉列表
 */

public class ComplaintHistoryBean {

    private int id;
    private int author;
    private String authorName;
    private String complaintObject;
    private String complainContent;
    /**
     * complainType and criticalLevel are raw ints. Nothing here maps them to labels or limits
     * their range.
     */
    private int complainType;
    private int criticalLevel;
    private String createTime;
    /**
     * Held as an int, while each handling entry keeps processingerId as a String, so comparing the
     * current processor against an entry needs a conversion.
     */
    private int nowProcessingerId;
    /**
     * state and complaintState are stored independently, and setting one never updates the other.
     */
    private String state;
    private String complaintState;
    private int customerId;
    private int organId;
    private String customerName;
    /**
     * This processingLevel is separate from the processingLevel of each handling entry, and
     * nothing keeps them in step.
     */
    private int processingLevel;
    /**
     * Null until set. The setter stores the caller's list reference and the getter returns it, so
     * later changes to that list show through this bean.
     */
    private List<HandlingListVOBean> handlingListVO;

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;

    }

    public String getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public int getComplainType() {
        return complainType;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public String getComplaintObject() {
        return complaintObject;
    }

    public void setComplaintObject(String complaintObject) {
        this.complaintObject = complaintObject;
    }

    public String getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(String complaintState) {
        this.complaintState = complaintState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCriticalLevel() {
        return criticalLevel;
    }

    public void setCriticalLevel(int criticalLevel) {
        this.criticalLevel = criticalLevel;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNowProcessingerId() {
        return nowProcessingerId;
    }

    public void setNowProcessingerId(int nowProcessingerId) {
        this.nowProcessingerId = nowProcessingerId;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public int getProcessingLevel() {
        return processingLevel;
    }

    public void setProcessingLevel(int processingLevel) {
        this.processingLevel = processingLevel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public List<HandlingListVOBean> getHandlingListVO() {
        return handlingListVO;
    }

    public void setHandlingListVO(List<HandlingListVOBean> handlingListVO) {
        this.handlingListVO = handlingListVO;
    }

    /**
     * A static nested class, so an entry holds no reference to its complaint and can be created on
     * its own.
     */
    public static class HandlingListVOBean {

        private int id;
        /**
         * Typed Object, as is processingDate. The getter hands back whatever was stored, so a
         * caller checks the runtime type before using it.
         */
        private Object complaintRecordId;
        private String processingerId;
        private String processingerName;
        private String processingContent;
        /**
         * Kept as one String, and this class does no splitting or parsing of it.
         */
        private String agreementPhotos;
        private String processingStatus;
        /**
         * processingResult is an int while processingStatus is a String, and each is returned
         * exactly as set.
         */
        private int processingResult;
        private Object processingDate;
        private String createDate;
        private int processingLevel;

        public Object getComplaintRecordId() {
            return complaintRecordId;
        }

        public void setComplaintRecordId(Object complaintRecordId) {
            this.complaintRecordId = complaintRecordId;
        }

        public String getAgreementPhotos() {
            return agreementPhotos;
        }

        public void setAgreementPhotos(String agreementPhotos) {
            this.agreementPhotos = agreementPhotos;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getProcessingContent() {
            return processingContent;
        }

        public void setProcessingContent(String processingContent) {
            this.processingContent = processingContent;
        }

        public Object getProcessingDate() {
            return processingDate;
        }

        public void setProcessingDate(Object processingDate) {
            this.processingDate = processingDate;
        }

        public int getProcessingLevel() {
            return processingLevel;
        }

        public void setProcessingLevel(int processingLevel) {
            this.processingLevel = processingLevel;
        }

        public int getProcessingResult() {
            return processingResult;
        }

        public void setProcessingResult(int processingResult) {
            this.processingResult = processingResult;
        }

        public String getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(String processingStatus) {
            this.processingStatus = processingStatus;
        }

        public String getProcessingerId() {
            return processingerId;
        }

        public void setProcessingerId(String processingerId) {
            this.processingerId = processingerId;
        }

        public String getProcessingerName() {
            return processingerName;
        }

        public void setProcessingerName(String processingerName) {
            this.processingerName = processingerName;
        }
    }
}
