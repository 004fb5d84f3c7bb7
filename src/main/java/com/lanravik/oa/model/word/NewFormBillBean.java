/*
 * Holds one order form's data as a flat bean: order, customer and staff fields, three parallel
 * groups of approval fields (arrearage, artifact, price), and a list of line items held as the
 * inner type DetailDTOList. Every String getter except getPracticalMoney turns a null field into
 * "", and both list getters turn a null list into a new empty ArrayList. Callers can therefore
 * read and print most values without null checks. Setters store values exactly as given, and no
 * method checks or combines fields, so any consistency between fields must come from whoever fills
 * the bean.
 */
package com.lanravik.oa.model.word;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder with no constructor logic; every field starts as null, 0 or false until a setter
 * or a reflective mapper fills it, and nothing here validates that fields agree with each other.
 */
public class NewFormBillBean {
    /**
     * The arrearage fields form one group of status, cc, person id, person name, reason and
     * remark; the artifact and price groups below repeat the same six-field pattern, and the price
     * group adds pricePersonMsg.
     */
    private String arrearageApprovalStatus;
    private String arrearageCc;
    private String arrearagePerson;
    private String arrearagePersonName;
    private String arrearageReason;
    private String arrearageRemark;
    /**
     * Money amounts are held as Strings here, so the bean never parses or rounds them; callers
     * that do arithmetic must parse them and handle "" from the getters.
     */
    private String arrearsMoney;
    private String arrearsMoneyNow;
    private String artifactApprovalStatus;
    private String artifactCc;
    private String artifactPerson;
    private String artifactPersonName;
    private String artifactReason;
    private String artifactRemark;
    /**
     * Primitive int fields such as author default to 0, so an unset value cannot be told apart
     * from a real 0.
     */
    private int author;
    private String authorName;
    private String cardTicketId;
    private String chargeStatus;
    private int counselRecordId;
    private String counselorId;
    private String counselorName;
    private String couponDiscountAmount;
    private String createDate;
    private String custColor;
    private int custLevel;
    private String custName;
    private int customerId;
    private String detailJson;
    private String developerName;
    /**
     * discountMoney and orderMoney are ints, unlike the String money fields, so they hold whole
     * numbers only; a value like 12.5 cannot be kept in them.
     */
    private int discountMoney;
    private String goodsName;
    private int id;
    private String isZero;
    private String marketingId;
    private String marketingName;
    private String onLineOrderInfo;
    private String onlineMoneyTotal;
    private String onlineName;
    private String orderDate;
    private int orderMoney;
    private String orderNumber;
    private String orderState;
    private String orderTime;
    private String organId;
    private String peopleId;
    /**
     * practicalMoney is a String money field like the others, but its getter has no null-to-""
     * fallback.
     */
    private String practicalMoney;
    private String priceApprovalStatus;
    private String priceCc;
    private String pricePerson;
    private String pricePersonMsg;
    private String pricePersonName;
    private String priceReason;
    private String priceRemark;
    private String rechargeMoney;
    private String recommendDoctor;
    private String recommendDoctorName;
    private String remark;
    private int serviceRecordId;
    private String sourceName;
    private int type;
    private String typeName;
    private String zeroRemark;
    /**
     * Plain boolean that defaults to false, so a bean whose setter is never called reports that it
     * cannot be edited.
     */
    private boolean canEdit;

    /**
     * Both lists start as null; the getters never return null for them, but the setters accept
     * null and store it.
     */
    private List<DetailDTOList> detailDTOList;
    private List<String> productInfoList;

    /**
     * Same pattern as every other String getter here: a null field reads as "", so an unset status
     * and an explicit empty string look the same to callers.
     */
    public String getArrearageApprovalStatus() {
        return arrearageApprovalStatus == null?"" : arrearageApprovalStatus;
    }

    public void setArrearageApprovalStatus(String arrearageApprovalStatus) {
        this.arrearageApprovalStatus = arrearageApprovalStatus;
    }

    public String getArrearageCc() {
        return arrearageCc == null ? "" : arrearageCc;
    }

    public void setArrearageCc(String arrearageCc) {
        this.arrearageCc = arrearageCc;
    }

    public String getArrearagePerson() {
        return arrearagePerson == null ? "" : arrearagePerson;
    }

    public void setArrearagePerson(String arrearagePerson) {
        this.arrearagePerson = arrearagePerson;
    }

    public String getArrearagePersonName() {
        return arrearagePersonName == null ? "" : arrearagePersonName;
    }

    public void setArrearagePersonName(String arrearagePersonName) {
        this.arrearagePersonName = arrearagePersonName;
    }

    public String getArrearageReason() {
        return arrearageReason == null ? "" : arrearageReason;
    }

    public void setArrearageReason(String arrearageReason) {
        this.arrearageReason = arrearageReason;
    }

    public String getArrearageRemark() {
        return arrearageRemark == null ? "" : arrearageRemark;
    }

    public void setArrearageRemark(String arrearageRemark) {
        this.arrearageRemark = arrearageRemark;
    }

    /**
     * Returns the stored text unchanged apart from the null check; "" here means no value was set,
     * not a zero amount.
     */
    public String getArrearsMoney() {
        return arrearsMoney == null ? "" : arrearsMoney;
    }

    public void setArrearsMoney(String arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public String getArrearsMoneyNow() {
        return arrearsMoneyNow == null ? "" : arrearsMoneyNow;
    }

    public void setArrearsMoneyNow(String arrearsMoneyNow) {
        this.arrearsMoneyNow = arrearsMoneyNow;
    }

    public String getArtifactApprovalStatus() {
        return artifactApprovalStatus == null ? "" : artifactApprovalStatus;
    }

    public void setArtifactApprovalStatus(String artifactApprovalStatus) {
        this.artifactApprovalStatus = artifactApprovalStatus;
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

    public String getArtifactPersonName() {
        return artifactPersonName == null ? "" : artifactPersonName;
    }

    public void setArtifactPersonName(String artifactPersonName) {
        this.artifactPersonName = artifactPersonName;
    }

    public String getArtifactReason() {
        return artifactReason == null ? "" : artifactReason;
    }

    public void setArtifactReason(String artifactReason) {
        this.artifactReason = artifactReason;
    }

    public String getArtifactRemark() {
        return artifactRemark == null ? "" : artifactRemark;
    }

    public void setArtifactRemark(String artifactRemark) {
        this.artifactRemark = artifactRemark;
    }

    /**
     * Returns the raw int; 0 appears both when the author was never set and when it was set to 0.
     */
    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName == null ? "" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCardTicketId() {
        return cardTicketId == null ? "" : cardTicketId;
    }

    public void setCardTicketId(String cardTicketId) {
        this.cardTicketId = cardTicketId;
    }

    public String getChargeStatus() {
        return chargeStatus == null ? "" : chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    /**
     * Raw int with no fallback; an unset counsel record reads as 0.
     */
    public int getCounselRecordId() {
        return counselRecordId;
    }

    public void setCounselRecordId(int counselRecordId) {
        this.counselRecordId = counselRecordId;
    }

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

    public String getCouponDiscountAmount() {
        return couponDiscountAmount == null ? "" : couponDiscountAmount;
    }

    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustColor() {
        return custColor == null ? "" : custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    public int getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(int custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * When the field is null, a fresh empty ArrayList is built on each call and is not stored.
     * Items added to that returned list are lost, and the next call still returns an empty list.
     * To keep items, build a list and pass it to setDetailDTOList first. After that, the getter
     * returns the stored list itself, so changes made through it stay in the bean.
     */
    public List<DetailDTOList> getDetailDTOList() {
        return detailDTOList == null ? new ArrayList<>() : detailDTOList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up through the getter; passing null brings back the empty-list fallback.
     */
    public void setDetailDTOList(List<DetailDTOList> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    public String getDetailJson() {
        return detailJson == null ? "" : detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public String getDeveloperName() {
        return developerName == null ? "" : developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public int getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(int discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isZero is a String, not a boolean, and the getter returns "" for null; any check on it is a
     * string comparison done by the caller.
     */
    public String getIsZero() {
        return isZero == null ? "" : isZero;
    }

    public void setIsZero(String isZero) {
        this.isZero = isZero;
    }

    public String getMarketingId() {
        return marketingId == null ? "" : marketingId;
    }

    public void setMarketingId(String marketingId) {
        this.marketingId = marketingId;
    }

    public String getMarketingName() {
        return marketingName == null ? "" : marketingName;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public String getOnLineOrderInfo() {
        return onLineOrderInfo == null ? "" : onLineOrderInfo;
    }

    public void setOnLineOrderInfo(String onLineOrderInfo) {
        this.onLineOrderInfo = onLineOrderInfo;
    }

    public String getOnlineMoneyTotal() {
        return onlineMoneyTotal == null ? "" : onlineMoneyTotal;
    }

    public void setOnlineMoneyTotal(String onlineMoneyTotal) {
        this.onlineMoneyTotal = onlineMoneyTotal;
    }

    public String getOnlineName() {
        return onlineName == null ? "" : onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNumber() {
        return orderNumber == null ? "" : orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderState() {
        return orderState == null ? "" : orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderTime() {
        return orderTime == null ? "" : orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrganId() {
        return organId == null ? "" : organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getPeopleId() {
        return peopleId == null ? "" : peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    /**
     * Unlike the other String getters, this returns the field as stored, so it can return null.
     * Callers must null-check it before string operations.
     */
    public String getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(String practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getPriceApprovalStatus() {
        return priceApprovalStatus == null ? "" : priceApprovalStatus;
    }

    public void setPriceApprovalStatus(String priceApprovalStatus) {
        this.priceApprovalStatus = priceApprovalStatus;
    }

    public String getPriceCc() {
        return priceCc == null ? "" : priceCc;
    }

    public void setPriceCc(String priceCc) {
        this.priceCc = priceCc;
    }

    public String getPricePerson() {
        return pricePerson == null ? "" : pricePerson;
    }

    public void setPricePerson(String pricePerson) {
        this.pricePerson = pricePerson;
    }

    public String getPricePersonMsg() {
        return pricePersonMsg == null ? "" : pricePersonMsg;
    }

    public void setPricePersonMsg(String pricePersonMsg) {
        this.pricePersonMsg = pricePersonMsg;
    }

    public String getPricePersonName() {
        return pricePersonName == null ? "" : pricePersonName;
    }

    public void setPricePersonName(String pricePersonName) {
        this.pricePersonName = pricePersonName;
    }

    public String getPriceReason() {
        return priceReason == null ? "" : priceReason;
    }

    public void setPriceReason(String priceReason) {
        this.priceReason = priceReason;
    }

    public String getPriceRemark() {
        return priceRemark == null ? "" : priceRemark;
    }

    public void setPriceRemark(String priceRemark) {
        this.priceRemark = priceRemark;
    }

    /**
     * Same fallback as getDetailDTOList: a null field gives a new, unstored empty list, so adding
     * to it has no effect on the bean until setProductInfoList stores a real list.
     */
    public List<String> getProductInfoList() {
        return productInfoList == null ? new ArrayList<>() : productInfoList;
    }

    /**
     * Stores the given reference unchanged; null is accepted and turns the getter back to its
     * empty-list fallback.
     */
    public void setProductInfoList(List<String> productInfoList) {
        this.productInfoList = productInfoList;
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
     * type is held as an int code beside the separate typeName string; the bean does not keep the
     * two in step.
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

    public String getZeroRemark() {
        return zeroRemark == null ? "" : zeroRemark;
    }

    public void setZeroRemark(String zeroRemark) {
        this.zeroRemark = zeroRemark;
    }

    /**
     * Returns the stored flag, false unless setCanEdit(true) was called.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing NewFormBillBean. Outside
     * that class it must be created as outer.new DetailDTOList(). Tools that build objects by
     * reflection must be able to supply that outer instance. Its getters follow the outer bean's
     * rule: String fields read as "" when null and int fields read as 0.
     */
    public class DetailDTOList {
        private String goodsTotalDiscountPrice;
        private String goodsTotalPrice;
        private String canBackFlag;
        private String company;
        private String goodsDiscount;
        private String goodsDiscountMoney;
        private String goodsName;
        /**
         * goodsNumber and canBackNumber are ints defaulting to 0, while the price and money fields
         * next to them are Strings.
         */
        private int goodsNumber;
        private String goodsPrice;
        private int id;
        private String packageContent;
        private int canBackNumber;
        private String recommendDoctor;
        private String recommendDoctorName;
        private String sectionName;
        private String specification;
        /**
         * type is an int code with a separate typeName string; nothing here derives one from the
         * other.
         */
        private int type;
        private String treatmentNum;
        private String typeName;
        private String isOutbound;
        private String canBackMoney;

        /**
         * A null isOutbound reads as "", the same as an explicitly empty value.
         */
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
         * canBackFlag is a String flag, not a boolean; the getter returns "" when unset, and
         * comparing it to any value is up to the caller.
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

        public String getPackageContent() {
            return packageContent == null ? "" : packageContent;
        }

        public void setPackageContent(String packageContent) {
            this.packageContent = packageContent;
        }

        /**
         * Returns the raw int; 0 is returned both for an unset field and for an item with a count
         * of zero, so the caller cannot tell them apart.
         */
        public int getCanBackNumber() {
            return canBackNumber;
        }

        public void setCanBackNumber(int canBackNumber) {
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

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getCompany() {
            return company == null ? "" : company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public String getGoodsDiscountMoney() {
            return goodsDiscountMoney == null ? "" : goodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(String goodsDiscountMoney) {
            this.goodsDiscountMoney = goodsDiscountMoney;
        }

        /**
         * The total and discount price fields are stored as given; the class never computes a
         * total from goodsPrice, goodsNumber or goodsDiscount. Setting goodsPrice to "10" with
         * goodsNumber 3 leaves goodsTotalPrice unchanged until its own setter is called.
         */
        public String getGoodsTotalDiscountPrice() {
            return goodsTotalDiscountPrice == null ? "" : goodsTotalDiscountPrice;
        }

        public void setGoodsTotalDiscountPrice(String goodsTotalDiscountPrice) {
            this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice == null ? "" : goodsTotalPrice;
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

        public String getGoodsPrice() {
            return goodsPrice == null ? "" : goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Returns the stored text or "" for null; the amount is never checked against
         * canBackNumber or the item's prices.
         */
        public String getCanBackMoney() {
            return canBackMoney == null ? "" : canBackMoney;
        }

        public void setCanBackMoney(String canBackMoney) {
            this.canBackMoney = canBackMoney;
        }
    }
}
