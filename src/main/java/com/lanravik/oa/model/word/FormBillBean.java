/*
 * Holds one bill record and its line items, and only stores and returns values: there is no
 * validation, calculation or copying. The String getters of the bill return "" when their field is
 * null. The list getter returns a new empty list when the list is unset. Primitive fields read as
 * 0, 0.0f or false until set. The inner DetailDTOList class holds the line items. It implements
 * MultiItemEntity by returning its own type field, so a multi-type list adapter from that library
 * can choose a row layout for each item.
 */
package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the default one leaves every field at its Java default until the
 * setters or a deserializer fill them in.
 */
public class FormBillBean {

    public String getArrearagePerson() {
        // A null field comes back as "". Text can then be appended or shown without a null check.
        // A bill whose arrearagePerson was never set reads as "", the same as one set to "".
        return arrearagePerson == null ? "" :arrearagePerson ;
    }

    public void setArrearagePerson(String arrearagePerson) {
        this.arrearagePerson = arrearagePerson;
    }

    public String getArrearageReason() {
        return arrearageReason == null ? "" :arrearageReason ;
    }

    public void setArrearageReason(String arrearageReason) {
        this.arrearageReason = arrearageReason;
    }

    /**
     * The arrears amount is kept as text here. The separate arrearsMoneyNow field keeps an amount
     * as a float. The two are never synced inside this class.
     */
    public String getArrearsMoney() {
        return arrearsMoney == null ? "" :arrearsMoney ;
    }

    public void setArrearsMoney(String arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    /**
     * Author is stored as an int id, beside the separate authorName String. Setting one does not
     * change the other.
     */
    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public int getCounselRecordId() {
        return counselRecordId;
    }

    public void setCounselRecordId(int counselRecordId) {
        this.counselRecordId = counselRecordId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * A null list returns a new empty ArrayList that is not stored back. Items added to that
     * returned list are lost, and each call while the field is null gives a different list. Call
     * setDetailDTOList to attach a list that sticks.
     */
    public List<DetailDTOList> getDetailDTOList() {
        return detailDTOList == null ? new ArrayList<>() : detailDTOList;
    }

    /**
     * The reference passed in is stored as it is. Later changes the caller makes to that list show
     * through getDetailDTOList, and passing null brings back the empty-list fallback.
     */
    public void setDetailDTOList(List<DetailDTOList> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    /**
     * This text field is independent of detailDTOList. Setting either one leaves the other as it
     * was.
     */
    public String getDetailJson() {
        return detailJson == null ? "" : detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The value is kept as an opaque String, with "" when unset. The class gives it no meaning and
     * does no parsing.
     */
    public String getIsZero() {
        return isZero == null ? "" : isZero;
    }

    public void setIsZero(String isZero) {
        this.isZero = isZero;
    }

    public String getOrderDate() {
        return orderDate == null ? "" :orderDate ;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * The discount, order and recharge amounts are all Strings. Any arithmetic needs parsing by
     * the caller, and an unset amount reads as "", not "0".
     */
    public String getDiscountMoney() {
        return discountMoney == null ? "" :discountMoney ;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getOrderMoney() {
        return orderMoney == null ? "" :orderMoney ;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNumber() {
        return orderNumber == null ? "" :orderNumber ;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderState() {
        return orderState == null ? "" :orderState ;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderTime() {
        return orderTime == null ? "" :orderTime ;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPricePersonName() {
        return pricePersonName == null ? "" :pricePersonName ;
    }

    public void setPricePersonName(String pricePersonName) {
        this.pricePersonName = pricePersonName;
    }

    public String getPriceReason() {
        return priceReason == null ? "" :priceReason ;
    }

    public void setPriceReason(String priceReason) {
        this.priceReason = priceReason;
    }

    /**
     * An int type with a separate typeName String. Nothing here keeps the two consistent.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The approval and charge status getters all return raw Strings, with "" when unset. This
     * class defines no set of allowed values.
     */
    public String getArrearageApprovalStatus() {
        return arrearageApprovalStatus == null ? "" :arrearageApprovalStatus ;
    }

    public void setArrearageApprovalStatus(String arrearageApprovalStatus) {
        this.arrearageApprovalStatus = arrearageApprovalStatus;
    }

    public String getArrearageRemark() {
        return arrearageRemark == null ? "" :arrearageRemark ;
    }

    public void setArrearageRemark(String arrearageRemark) {
        this.arrearageRemark = arrearageRemark;
    }

    public String getArtifactRemark() {
        return artifactRemark == null ? "" :artifactRemark ;
    }

    public void setArtifactRemark(String artifactRemark) {
        this.artifactRemark = artifactRemark;
    }

    public String getPriceRemark() {
        return priceRemark == null ? "" :priceRemark ;
    }

    public void setPriceRemark(String priceRemark) {
        this.priceRemark = priceRemark;
    }

    public String getZeroRemark() {
        return zeroRemark == null ? "" :zeroRemark ;
    }

    public void setZeroRemark(String zeroRemark) {
        this.zeroRemark = zeroRemark;
    }

    public String getArtifactApprovalStatus() {
        return artifactApprovalStatus == null ? "" : artifactApprovalStatus;
    }

    public void setArtifactApprovalStatus(String artifactApprovalStatus) {
        this.artifactApprovalStatus = artifactApprovalStatus;
    }

    public String getChargeStatus() {
        return chargeStatus == null ? "" : chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getPriceApprovalStatus() {
        return priceApprovalStatus == null ? "" : priceApprovalStatus;
    }

    public void setPriceApprovalStatus(String priceApprovalStatus) {
        this.priceApprovalStatus = priceApprovalStatus;
    }

    public String getArrearageCc() {
        return arrearageCc == null ? "" : arrearageCc;
    }

    public void setArrearageCc(String arrearageCc) {
        this.arrearageCc = arrearageCc;
    }

    /**
     * A float field starts at 0.0f. A bill that never got this value and one set to zero read the
     * same.
     */
    public float getArrearsMoneyNow() {
        return arrearsMoneyNow;
    }

    public void setArrearsMoneyNow(float arrearsMoneyNow) {
        this.arrearsMoneyNow = arrearsMoneyNow;
    }

    /**
     * Like arrearsMoneyNow, this is a float that defaults to 0.0f. It is kept apart from the
     * String money fields above.
     */
    public float getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(float practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getArtifactCc() {
        return artifactCc == null ? "" : artifactCc;
    }

    public void setArtifactCc(String artifactCc) {
        this.artifactCc = artifactCc;
    }

    public String getArtifactPerson() {
        return artifactPerson == null ? "" : artifactPerson;
    }

    public void setArtifactPerson(String artifactPerson) {
        this.artifactPerson = artifactPerson;
    }

    public String getArtifactReason() {
        return artifactReason == null ? "" : artifactReason;
    }

    public void setArtifactReason(String artifactReason) {
        this.artifactReason = artifactReason;
    }

    public String getAuthorName() {
        return authorName == null ? "" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * The counselor id is a String while customerId and marketingId are ints. Compare each with
     * the type it is declared as.
     */
    public String getCounselorId() {
        return counselorId == null ? "" : counselorId;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorName() {
        return counselorName == null ? "" : counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDeveloperName() {
        return developerName == null ? "" : developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * It defaults to 0 when never set, with no null state to mark it as missing.
     */
    public int getMarketingId() {
        return marketingId;
    }

    public void setMarketingId(int marketingId) {
        this.marketingId = marketingId;
    }

    public String getMarketingName() {
        return marketingName == null ? "" : marketingName;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public String getOrganId() {
        return organId == null ? "" : organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getRechargeMoney() {
        return rechargeMoney == null ? "" : rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRecommendDoctor() {
        return recommendDoctor == null ? "" : recommendDoctor;
    }

    public void setRecommendDoctor(String recommendDoctor) {
        this.recommendDoctor = recommendDoctor;
    }

    public String getRecommendDoctorName() {
        return recommendDoctorName == null ? "" : recommendDoctorName;
    }

    public void setRecommendDoctorName(String recommendDoctorName) {
        this.recommendDoctorName = recommendDoctorName;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Defaults to 0 when absent, like the other int ids of the bill.
     */
    public int getServiceRecordId() {
        return serviceRecordId;
    }

    public void setServiceRecordId(int serviceRecordId) {
        this.serviceRecordId = serviceRecordId;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * The fields have no initializers, so every String and the list start as null. Only the
     * getters swap in empty values, and they never write them back to the fields.
     */
    private String arrearagePerson;
    private String arrearageReason;
    private String arrearsMoney;
    private int author;
    private int counselRecordId;
    private int customerId;
    /**
     * The element type is a non-static inner class. Creating an element with new needs an
     * enclosing FormBillBean, written as bill.new DetailDTOList().
     */
    private List<DetailDTOList> detailDTOList;
    private String detailJson;
    private int id;
    private String isZero;
    private String orderDate;
    private String discountMoney;
    private String orderMoney;
    private String orderNumber;
    private String orderState;
    private String orderTime;
    private String pricePersonName;
    private String priceReason;
    private int type;
    private String typeName;
    private String arrearageApprovalStatus;
    private String arrearageRemark;
    private String artifactRemark;
    private String priceRemark;
    private String zeroRemark;
    private String artifactApprovalStatus;
    private String chargeStatus;
    private String priceApprovalStatus;
    // 欠费抄送人
    private String arrearageCc;
    /**
     * These two floats sit among String money fields. They have only plain accessors and no ""
     * fallback.
     */
    private float arrearsMoneyNow;
    private float practicalMoney;
    // 人造单抄送人
    private String artifactCc;
    private String artifactPerson;
    private String artifactReason;
    private String authorName;
    private String counselorId;
    private String counselorName;
    private String createDate;
    private String custName;
    private String developerName;
    private String goodsName;
    private int marketingId;
    private String marketingName;
    private String organId;
    private String rechargeMoney;
    private String recommendDoctor;
    private String recommendDoctorName;
    private String remark;
    private int serviceRecordId;
    private String sourceName;
    /**
     * It starts as false. No other member of this class reads it, so it only carries whatever the
     * caller sets.
     */
    private boolean canEdit;

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * As a non-static inner class, each line item keeps a reference to the FormBillBean that
     * created it. Its id, type, typeName, goodsName and recommendDoctor are its own fields and
     * hide the outer bill's fields of the same names.
     */
    public class DetailDTOList implements MultiItemEntity {
        /**
         * The quantity is an int that defaults to 0. Most other amounts of the line item are
         * Strings.
         */
        private int goodsNumber;
        private String goodsDiscountMoney;
        /**
         * The total discount price is a float, while goodsTotalPrice and goodsDiscountMoney are
         * Strings. Each keeps its own value, and none is derived from the others.
         */
        private float goodsTotalDiscountPrice;
        private String goodsName;
        private String goodsPrice;
        private String goodsTotalPrice;
        private String goodsDiscount;
        private String recommendDoctor;
        private String recommendDoctorName;
        private String isOutbound;
        private String treatmentNum;
        private String typeName;
        private String canBackFlag;
        private String specification;
        private String canBackNumber;
        /**
         * This single field serves both as line-item data and as the adapter item type returned by
         * getItemType.
         */
        private int type;
        private String sectionName;
        private float canBackMoney;


        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public String getGoodsDiscountMoney() {
            return goodsDiscountMoney == null ? "" : goodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(String goodsDiscountMoney) {
            this.goodsDiscountMoney = goodsDiscountMoney;
        }

        public float getGoodsTotalDiscountPrice() {
            return goodsTotalDiscountPrice;
        }

        public void setGoodsTotalDiscountPrice(float goodsTotalDiscountPrice) {
            this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * This getter returns the raw field with no "" fallback. An unset goods name comes back as
         * null, unlike the other String getters here.
         */
        public String getGoodsName() {
            return goodsName;
        }


        public String getGoodsPrice() {
            return goodsPrice == null ? "" : goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }




        public String getGoodsTotalPrice() {
            return goodsTotalPrice == null ? "" :goodsTotalPrice ;
        }

        public void setGoodsTotalPrice(String goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public String getGoodsDiscount() {
            return goodsDiscount == null ? "" : goodsDiscount;
        }

        public void setGoodsDiscount(String goodsDiscount) {
            this.goodsDiscount = goodsDiscount;
        }





        public String getRecommendDoctor() {
            return recommendDoctor == null ? "" : recommendDoctor;
        }

        public void setRecommendDoctor(String recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }




        public String getRecommendDoctorName() {
            return recommendDoctorName == null ? "" : recommendDoctorName;
        }

        public void setRecommendDoctorName(String recommendDoctorName) {
            this.recommendDoctorName = recommendDoctorName;
        }




        public String getIsOutbound() {
            return isOutbound == null ? "" : isOutbound;
        }

        public void setIsOutbound(String isOutbound) {
            this.isOutbound = isOutbound;
        }




        public String getTreatmentNum() {
            return treatmentNum == null ? "" : treatmentNum;
        }

        public void setTreatmentNum(String treatmentNum) {
            this.treatmentNum = treatmentNum;
        }




        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }


        /**
         * The flag is kept as text, with "" when unset. It is not tied to canBackNumber or
         * canBackMoney inside this class.
         */
        public String getCanBackFlag() {
            return canBackFlag == null ? "" : canBackFlag;
        }

        public void setCanBackFlag(String canBackFlag) {
            this.canBackFlag = canBackFlag;
        }




        public String getSpecification() {
            return specification == null ? "" : specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }


        /**
         * A String count, unlike the int goodsNumber. Any comparison between them needs parsing
         * first.
         */
        public String getCanBackNumber() {
            return canBackNumber == null ? "" : canBackNumber;
        }

        public void setCanBackNumber(String canBackNumber) {
            this.canBackNumber = canBackNumber;
        }




        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }




        public String getSectionName() {
            return sectionName == null ? "" : sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }




        /**
         * A float that defaults to 0.0f when absent.
         */
        public float getCanBackMoney() {
            return canBackMoney;
        }


        public void setCanBackMoney(float canBackMoney) {
            this.canBackMoney = canBackMoney;
        }


        /**
         * These fields come after the accessors but behave like the rest. company and
         * packageContent start null and read as "", and id starts at 0.
         */
        private String company;
        private int id;
        private String packageContent;

        public String getCompany() {
            return company == null ? "" : company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * This reads the line item's own id, not the outer bill's id. Reaching the bill's id from
         * inside this class would take FormBillBean.this.getId().
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPackageContent() {
            return packageContent == null ? "" : packageContent;
        }

        public void setPackageContent(String packageContent) {
            this.packageContent = packageContent;
        }

        @Override
        public int getItemType() {
            // The row kind is simply the type field. An item whose type was set to 3 reports item
            // type 3, and changing type changes which layout the adapter picks. An item never
            // given a type reports 0.
            return  type;
        }
    }
}
