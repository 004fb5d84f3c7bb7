/*
 * Holds the details of one order as plain fields with getters and setters; the trailing comment on
 * most fields gives a JSON key and sample value. String getters turn null into an empty string and
 * list getters turn null into a new empty list, so callers can read without null checks, while
 * setters store whatever they are given. ProductInfoList pairs an OrderFormDetail, which carries
 * the quantity, discount, doctor and type of one purchased item, with a ProductInfoBean, and
 * toProductInfoBean copies the detail's values onto that bean. ProductInfoDTO is a separate
 * product description that can nest further ProductInfoDTO entries in its own productList. All
 * three nested classes are non-static inner classes, so each instance needs an enclosing
 * OrderDetailBean.
 */
package com.lanravik.oa.model.word;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情bean
 */
public class OrderDetailBean {

    /**
     * The arrearage, artifact and price groups share one shape: approval status, person, person
     * name, reason and remark, all held as text. Only the arrearage and artifact groups have a Cc
     * field, and only the price group has pricePersonMsg.
     */
    private String arrearageApprovalStatus;// "arrearageApprovalStatus": "string",
    private String arrearageCc;// "arrearageCc": "string",
    private String arrearagePerson;// "arrearagePerson": "string",
    private String arrearagePersonName;// "arrearagePersonName": "string",
    private String arrearageReason;// "arrearageReason": "string",
    private String arrearageRemark;// "arrearageRemark": "string",
    /**
     * Arrears and recharge amounts are kept as text, while orderMoney, discountMoney and
     * practicalMoney are floats, so any arithmetic that mixes them must parse these strings first.
     */
    private String arrearsMoney;// "arrearsMoney": "string", 欠款金额
    private String arrearsMoneyNow;// "arrearsMoneyNow": 0,  当前欠款金额
    private String artifactApprovalStatus;// "artifactApprovalStatus": "string",  物品空运审批表
    private String artifactCc;// "artifactCc": "string",物品空运抄送人
    private String artifactPerson;// "artifactPerson": "string",
    private String artifactPersonName;// "artifactPersonName": "string",
    private String artifactReason;// "artifactReason": "string",
    private String artifactRemark;// "artifactRemark": "string",
    /**
     * The int ids here (author, counselRecordId, customerId, id, serviceRecordId) have no null
     * state: a bean whose setter was never called reads 0, which cannot be told apart from a real
     * value of 0.
     */
    private int author;// "author": 0,
    private String authorName;// "authorName": "string",
    private String cardTicketId;// "cardTicketId": "string",
    private String chargeStatus;// "chargeStatus": "string",
    private int counselRecordId;// "counselRecordId": 0,
    private String counselorName;// "counselorName": "string",
    /**
     * createDate, orderDate and orderTime are stored exactly as the setter receives them and are
     * never parsed here, so their format is whatever the caller supplies.
     */
    private String createDate;
    private String custName;// "custName": "string",
    private int customerId;// "customerId": 0,
    /**
     * The element type is declared in FormBillBean; this class only stores and returns the list.
     */
    private List<FormBillBean.DetailDTOList> detailDTOList;// "DetailDTOList": [],
    private String detailJson;// "detailJson": "string",
    private String developerName;// "developerName": "string",
    /**
     * The float amounts have no null substitution in their getters: an unset amount reads as 0.0.
     */
    private float discountMoney;// "discountMoney": 0,
    private String goodsName;// "goodsName": "string",
    private int id;// "id": 0,
    private String isZero;// "isZero": "string",
    private String marketingId;// "marketingId": "string",
    private String marketingName;// "marketingName": "string",
    private String orderDate;
    private float orderMoney;// "orderMoney": 0,
    private String orderNumber;// "orderNumber": "string",
    /**
     * orderState and type are declared String, so callers must compare them with text such as "7",
     * not with the int 7.
     */
    private String orderState;// "orderState": 7,
    private String orderTime;
    private String organId;// "organId": "string",
    private String peopleId;// "peopleId": "string",
    private float practicalMoney;// "practicalMoney": 0,最终售价
    private String priceApprovalStatus;// "priceApprovalStatus": "string",
    private String pricePerson;// "pricePerson": "string",
    private String pricePersonMsg;// "pricePersonMsg": "string",
    private String pricePersonName;// "pricePersonName": "string",
    private String priceReason;// "priceReason": "string",
    private String priceRemark;// "priceRemark": "string",
    /**
     * Each element pairs one item's order line with its product bean; toProductInfoBean on an
     * element merges the two into a ProductInfoBean.
     */
    private List<ProductInfoList> productInfoList;
    private String rechargeMoney;// "rechargeMoney": "string",
    private String recommendDoctor;// "recommendDoctor": "string",
    private String recommendDoctorName;// "recommendDoctorName": "string",
    private String remark;// "remark": "string",
    private int serviceRecordId;// "serviceRecordId": 0,
    private String sourceName;// "sourceName": "string",
    private String type;// "type": 0,
    private String typeName;// "typeName": "string",
    private String zeroRemark;// "zeroRemark": "string"

    /**
     * Each String getter in this class and its nested classes follows this pattern: a null field
     * reads as "", so callers can concatenate or call equals on the result without a null check.
     */
    public String getArrearageApprovalStatus() {
        return arrearageApprovalStatus == null ? "" : arrearageApprovalStatus;
    }

    /**
     * Setters store the value unchanged, null included; the substitution happens only on read, so
     * after setArrearageApprovalStatus(null) the getter returns "" while the field still holds
     * null.
     */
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

    public String getArrearsMoney() {
        return arrearsMoney == null ? "" : arrearsMoney;
    }

    public void setArrearsMoney(String arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    /**
     * arrearsMoneyNow is text like arrearsMoney, so an unset value reads as "" rather than "0".
     */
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
     * The raw int is returned with no substitution, 0 when never set.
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

    public int getCounselRecordId() {
        return counselRecordId;
    }

    public void setCounselRecordId(int counselRecordId) {
        this.counselRecordId = counselRecordId;
    }

    public String getCounselorName() {
        return counselorName == null ? "" : counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    /**
     * Returns the stored text, or "" when none was set.
     */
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

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * When the field is null a fresh empty list is returned but not stored back, so adding items
     * to it leaves the bean unchanged; call setDetailDTOList first if the list must be filled
     * through this getter.
     */
    public List<FormBillBean.DetailDTOList> getDetailDTOList() {
        return detailDTOList == null ? new ArrayList<>() : detailDTOList;
    }

    public void setDetailDTOList(List<FormBillBean.DetailDTOList> detailDTOList) {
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

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the order's int id, 0 until setId is called.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isZero is a String flag rather than a boolean; unset reads as "", so an equality test
     * against any non-empty value is false for it.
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

    /**
     * orderDate and orderTime are independent text fields; nothing here keeps them consistent with
     * each other or with createDate.
     */
    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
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
     * discountMoney, orderMoney and practicalMoney are returned as stored; nothing in this class
     * computes one from the others.
     */
    public float getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(float orderMoney) {
        this.orderMoney = orderMoney;
    }

    /**
     * practicalMoney is set independently of orderMoney and discountMoney, so the three values are
     * only consistent if the caller keeps them so.
     */
    public float getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(float practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getPriceApprovalStatus() {
        return priceApprovalStatus == null ? "" : priceApprovalStatus;
    }

    public void setPriceApprovalStatus(String priceApprovalStatus) {
        this.priceApprovalStatus = priceApprovalStatus;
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
     * Same rule as getDetailDTOList: with a null field the empty list handed back is a new object,
     * and items added to it are not kept by this bean.
     */
    public List<ProductInfoList> getProductInfoList() {
        return productInfoList == null ? new ArrayList<>() : productInfoList;
    }

    public void setProductInfoList(List<ProductInfoList> productInfoList) {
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

    /**
     * Returns the raw int, 0 when never set.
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
     * Returns the order type as text, "" when unset.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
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
     * Couples the order-side record of one purchased item with its product record; because it is
     * an inner class, code outside an OrderDetailBean instance has to create it as bean.new
     * ProductInfoList().
     */
    public class ProductInfoList {
        /**
         * Both fields can be null, and their getters return them without substitution.
         */
        private OrderFormDetail orderFormDetail;// "orderFormDetail": {},
        private ProductInfoBean productInfoDTO;

        /**
         * Returns the stored object directly, so null reaches the caller when it was never set.
         */
        public OrderFormDetail getOrderFormDetail() {
            return orderFormDetail;
        }

        public void setOrderFormDetail(OrderFormDetail orderFormDetail) {
            this.orderFormDetail = orderFormDetail;
        }

        public ProductInfoBean getProductInfoDTO() {
            return productInfoDTO;
        }

        public void setProductInfoDTO(ProductInfoBean productInfoDTO) {
            this.productInfoDTO = productInfoDTO;
        }

        /**
         * Copies the OrderFormDetail values onto the stored ProductInfoBean and returns that same
         * bean, so repeated calls overwrite its fields rather than building new objects. Throws
         * NullPointerException when productInfoDTO or orderFormDetail is null, because neither
         * getter guards against null.
         */
        public ProductInfoBean toProductInfoBean() {
            // No copy is made: changes below modify the object this ProductInfoList holds.
            ProductInfoBean infoBean =getProductInfoDTO();
            // The float becomes text through String.valueOf, so a goodsDiscountMoney of 10 becomes
            // "10.0" and 12.5 becomes "12.5".
            infoBean.setDiscountPrice(String.valueOf(getOrderFormDetail().getGoodsDiscountMoney()));
            infoBean.setDiscount(getOrderFormDetail().getGoodsDiscount());
            // The item type from OrderFormDetail is written twice, here as productType and below
            // as type, so both fields of the bean end up equal.
            infoBean.setProductType(getOrderFormDetail().getType());
            infoBean.setCount(getOrderFormDetail().getGoodsNumber());//疗程数量
            // The doctor getters map null to "", so the bean receives "" for doctor name and id
            // when the order line has none.
            infoBean.setDocName(getOrderFormDetail().getRecommendDoctorName());
            infoBean.setDocId(getOrderFormDetail().getRecommendDoctor());
            // goodsNumber is written to both count and number, so the two end up equal after
            // conversion.
            infoBean.setNumber(getOrderFormDetail().getGoodsNumber());
            infoBean.setType(getOrderFormDetail().getType());
            // Every converted item is marked as chosen, whatever the bean held before.
            infoBean.setChoosed(true);
            return infoBean;
        }


    }

    /**
     * Describes a product with its price, stock, course count and validity; drugList and
     * productList let one entry carry a list of drug strings and child products.
     */
    public class ProductInfoDTO {
        private String chineseName;// "chineseName": "string",
        private String company;// "company": "string",
        /**
         * drugId, organId, productType, stockNumber and treatmentNum are ints that read 0 when
         * unset, while price, useNumber and validity are text that read "".
         */
        private int drugId;// "drugId": 0,
        private List<String> drugList;// "drugList": [], 药品列表
        private int organId;// "organId": 0,
        private String price;// "price": "string",
        /**
         * The list holds further ProductInfoDTO objects, so products can nest to any depth; a null
         * list reads as a new empty list.
         */
        private List<ProductInfoDTO> productList;
        private int productType;// "productType": 0,
        private String projectId;// "projectId": "string",
        private String sectionId;// "sectionId": "string",
        private String sectionName;// "sectionName": "string",
        private String specification;// "specification": "string",
        private int stockNumber;// "stockNumber": 0, 库存数量
        private int treatmentNum;// "treatmentNum": 0,疗程
        private String useNumber;// "useNumber": "string", 使用次数
        private String validity;// "validity": "string"   过期时间

        public String getChineseName() {
            return chineseName == null ? "" : chineseName;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getCompany() {
            return company == null ? "" : company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getDrugId() {
            return drugId;
        }

        public void setDrugId(int drugId) {
            this.drugId = drugId;
        }

        /**
         * A null drugList reads as a new, unstored empty list, so items added to it are lost
         * unless setDrugList was called first.
         */
        public List<String> getDrugList() {
            return drugList == null ? new ArrayList<>() : drugList;
        }

        public void setDrugList(List<String> drugList) {
            this.drugList = drugList;
        }

        public int getOrganId() {
            return organId;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Same rule as getDrugList: with a null field the returned empty list is not kept by this
         * object.
         */
        public List<ProductInfoDTO> getProductList() {
            return productList == null ? new ArrayList<>() : productList;
        }

        public void setProductList(List<ProductInfoDTO> productList) {
            this.productList = productList;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getProjectId() {
            return projectId == null ? "" : projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getSectionId() {
            return sectionId == null ? "" : sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName == null ? "" : sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSpecification() {
            return specification == null ? "" : specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        /**
         * Returns the stock count as stored, 0 when never set.
         */
        public int getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public int getTreatmentNum() {
            return treatmentNum;
        }

        public void setTreatmentNum(int treatmentNum) {
            this.treatmentNum = treatmentNum;
        }

        public String getUseNumber() {
            return useNumber == null ? "" : useNumber;
        }

        public void setUseNumber(String useNumber) {
            this.useNumber = useNumber;
        }

        public String getValidity() {
            return validity == null ? "" : validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }

    /**
     * One order line as recorded on the order form; toProductInfoBean reads goodsDiscount,
     * goodsDiscountMoney, goodsNumber, type and the two doctor fields from it.
     */
    public class OrderFormDetail{
        /**
         * goodsDiscount is a double while the other amounts here are floats; toProductInfoBean
         * passes it unchanged to setDiscount.
         */
        private double goodsDiscount;// "goodsDiscount": 0  商品实际折扣
        private int goodsId;// "goodsId": 0,商品ID
        private String goodsName;// "goodsName": "string",
        private int goodsNumber;// "goodsNumber": 0, 购买数量   需要根据type 区分 次数/疗程 数量
        /**
         * goodsDiscountMoney has no sample comment; toProductInfoBean turns it into the bean's
         * discountPrice text.
         */
        private float goodsDiscountMoney;
        private float goodsPrice;// "goodsPrice": 0,
        private float goodsTotalDiscountPrice;// "goodsTotalDiscountPrice": 0, 商品优惠总价
        private float goodsTotalPrice;// "goodsTotalPrice": 0,  商品总价
        private int id;// "id": 0,
        /**
         * isOutbound is kept as text, so an unset value reads as "" through its getter.
         */
        private String isOutbound;// "isOutbound": 0,
        private int orderFormId;// "orderFormId": 0,
        private String recommendDoctor;// "recommendDoctor": "string", 医生id
        private String recommendDoctorName;// "recommendDoctorName": "string" 医生名称
        private int type;// "type": 0  商品类型1:疗法 2:中药 3:西药 4:器G械 5:辅料

        public double getGoodsDiscount() {
            return goodsDiscount;
        }

        public void setGoodsDiscount(double goodsDiscount) {
            this.goodsDiscount = goodsDiscount;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Returns the raw quantity; it feeds both count and number of the converted
         * ProductInfoBean.
         */
        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        /**
         * Returns the float as stored, 0.0 when never set.
         */
        public float getGoodsDiscountMoney() {
            return goodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(float goodsDiscountMoney) {
            this.goodsDiscountMoney = goodsDiscountMoney;
        }

        public float getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(float goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public float getGoodsTotalDiscountPrice() {
            return goodsTotalDiscountPrice;
        }

        public void setGoodsTotalDiscountPrice(float goodsTotalDiscountPrice) {
            this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
        }

        public float getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(float goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored text, or "" when none was set.
         */
        public String getIsOutbound() {
            return isOutbound == null ? "" : isOutbound;
        }

        public void setIsOutbound(String isOutbound) {
            this.isOutbound = isOutbound;
        }

        public int getOrderFormId() {
            return orderFormId;
        }

        public void setOrderFormId(int orderFormId) {
            this.orderFormId = orderFormId;
        }

        public String getRecommendDoctor() {
            return recommendDoctor == null ? "" : recommendDoctor;
        }

        public void setRecommendDoctor(String recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }

        /**
         * Null reads as "", which is what toProductInfoBean passes on as the doctor name.
         */
        public String getRecommendDoctorName() {
            return recommendDoctorName == null ? "" : recommendDoctorName;
        }

        public void setRecommendDoctorName(String recommendDoctorName) {
            this.recommendDoctorName = recommendDoctorName;
        }

        /**
         * Returns the int type code as stored, 0 when never set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
