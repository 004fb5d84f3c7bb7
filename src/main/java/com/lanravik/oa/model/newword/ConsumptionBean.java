/*
 * Holds one consumption order together with its artifact, price-increase and arrearage approval
 * data as plain fields with getter and setter pairs. No accessor reads another field or calls
 * another method, so fields can be filled in any order. Eight String fields turn null into an
 * empty string on both set and get, while every other accessor passes its value through unchanged,
 * null included. Several money, person and id fields are typed Object, so callers must check the
 * runtime type before casting.
 */
package com.lanravik.oa.model.newword;

public class ConsumptionBean {
	/**
	 * 工件相关
	 */
	private String artifactRemark;//工件备注 下单、详情
	private String artifactApprovalStatus;//工件审批状态 待审批 通过
	/**
	 * 涨价相关
	 */
	private String priceApprovalStatus;//涨价审批状态 待审批 通过
	/**
	 * Typed Object, so it can hold a number, a string or a nested object; the bean never inspects
	 * it, and readers must cast it themselves.
	 */
	private Object pricePerson;//申请人
	private String priceReason;//涨价原因

	private String priceRemark;//涨价备注 0元下单、下单
	/**
	 *欠款相关
	 */
	private String arrearageApprovalStatus;//欠款审批状态 待审批 通过
	private Object arrearagePerson;//申请人
	private String arrearageReason;//欠款原因
	/**
	 * Kept as Object, unlike discountMoney, so no arithmetic is possible without first checking
	 * and converting its type.
	 */
	private Object arrearsMoney;//欠款金额
	private String arrearageRemark;//欠款备注 下单、详情

	private String zeroRemark;//0元下单备注

	/**
	 * A primitive int, so an order that never had a discount set reads back as 0 rather than null.
	 */
	private int discountMoney;//优惠金额
	private String typeName;//业务类型
	private String sourceName;//订单来源
	private String developerName;//开发人
	private String authorName;//执行人
	/**
	 * Object like arrearsMoney; a null here stays null, because its getter does no normalization.
	 */
	private Object orderMoney;//订单金额
	private String orderState;//订单状态
	private String chargeStatus;//收费状态
	private String orderTime;//订单时间
	private Object author;//下单人id
	private String counselorName;//咨询师
	private String orderNumber;//订单编号
	private String createDate;//创建日期
	private String orderDate;//订单日期
	/**
	 * Stored independently of detailDTOList; setting one never updates the other, so code that
	 * changes the detail lines must keep both in step.
	 */
	private String detailJson;//详情数据
	/**
	 * A String, so the codes listed here must be compared as text, for example
	 * "10".equals(getType()), not as numbers.
	 */
	private String type;//订单所属 10-自有耗材信息-耗卡详情
				   //20-消耗项模块下的项目信息
				   // 30-消耗项模块下的药品信息
				   //40-新项目开发信息
				   //50=美容产品信息
	private String remark;//订单备注
	/**
	 * Primitive int, so an unset customer reads as 0, which callers cannot tell apart from a real
	 * id of 0.
	 */
	private int customerId;//顾客编号
	private Object organId;//机构编号
	private Object counselRecordId;//咨询记录id
	/**
	 * Untyped holder for the detail rows; the bean does not check the element type, so readers
	 * must cast each element.
	 */
	private Object detailDTOList;//详情表数据集合
	private String goodsName;//产品名称
	private int id;//订单主键
	private int serviceRecordId;//服务/项目记录id
	/**
	 * Text rather than a boolean, so callers compare its string value and must handle null
	 * themselves.
	 */
	private String isZero;//是否0元

	/**
	 * One of the eight fields whose getter and setter both map null to "".
	 */
	private String recommendDoctorName;

	/**
	 * Returns "" for null; because the setter also normalizes, null can reach this line only when
	 * the setter was never called. Example: setArtifactRemark(null) followed by
	 * getArtifactRemark() yields "".
	 */
	public String getArtifactRemark() {
		return artifactRemark == null?"":artifactRemark ;
	}

	public void setArtifactRemark(String artifactRemark) {
		this.artifactRemark = artifactRemark  == null?"":artifactRemark ;
	}

	public String getArtifactApprovalStatus() {
		return artifactApprovalStatus  == null?"":artifactApprovalStatus ;
	}

	public void setArtifactApprovalStatus(String artifactApprovalStatus) {
		this.artifactApprovalStatus = artifactApprovalStatus  == null?"":artifactApprovalStatus ;
	}

	public String getPriceApprovalStatus() {
		return priceApprovalStatus  == null?"":priceApprovalStatus ;
	}

	public void setPriceApprovalStatus(String priceApprovalStatus) {
		this.priceApprovalStatus = priceApprovalStatus  == null?"":priceApprovalStatus ;
	}

	public String getArrearageApprovalStatus() {
		return arrearageApprovalStatus  == null?"":arrearageApprovalStatus ;
	}

	public void setArrearageApprovalStatus(String arrearageApprovalStatus) {
		this.arrearageApprovalStatus = arrearageApprovalStatus  == null?"":arrearageApprovalStatus ;
	}

	public String getRecommendDoctorName() {
		return recommendDoctorName  == null?"":recommendDoctorName ;
	}

	public void setRecommendDoctorName(String recommendDoctorName) {
		this.recommendDoctorName = recommendDoctorName  == null?"":recommendDoctorName ;
	}

	public String getArrearageRemark() {
		return arrearageRemark  == null?"":arrearageRemark ;
	}

	public void setArrearageRemark(String arrearageRemark) {
		this.arrearageRemark = arrearageRemark  == null?"":arrearageRemark ;
	}

	public String getPriceRemark() {
		return priceRemark  == null?"":priceRemark ;
	}

	public void setPriceRemark(String priceRemark) {
		this.priceRemark = priceRemark  == null?"":priceRemark ;
	}



	public String getZeroRemark() {
		return zeroRemark  == null?"":zeroRemark ;
	}

	public void setZeroRemark(String zeroRemark) {
		this.zeroRemark = zeroRemark  == null?"":zeroRemark ;
	}

	/**
	 * From here on, every accessor stores and returns its value unchanged, so these getters can
	 * return null and callers must check for it.
	 */
	public Object getArrearagePerson() {
		return arrearagePerson;
	}

	public void setArrearagePerson(Object arrearagePerson) {
		this.arrearagePerson = arrearagePerson;
	}

	public String getArrearageReason() {
		return arrearageReason;
	}

	public void setArrearageReason(String arrearageReason) {
		this.arrearageReason = arrearageReason;
	}

	public Object getArrearsMoney() {
		return arrearsMoney;
	}

	public void setArrearsMoney(Object arrearsMoney) {
		this.arrearsMoney = arrearsMoney;
	}

	/**
	 * Holds the ordering person's id as Object, separate from authorName; setting one does not
	 * fill the other.
	 */
	public Object  getAuthor() {
		return author;
	}

	public void setAuthor(Object  author) {
		this.author = author;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getChargeStatus() {
		return chargeStatus;
	}

	public void setChargeStatus(String chargeStatus) {
		this.chargeStatus = chargeStatus;
	}

	public Object getCounselRecordId() {
		return counselRecordId;
	}

	public void setCounselRecordId(Object counselRecordId) {
		this.counselRecordId = counselRecordId;
	}

	public String getCounselorName() {
		return counselorName;
	}

	public void setCounselorName(String counselorName) {
		this.counselorName = counselorName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public Object getDetailDTOList() {
		return detailDTOList;
	}

	public void setDetailDTOList(Object detailDTOList) {
		this.detailDTOList = detailDTOList;
	}

	public String getDetailJson() {
		return detailJson;
	}

	public void setDetailJson(String detailJson) {
		this.detailJson = detailJson;
	}

	public String getDeveloperName() {
		return developerName;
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
		return goodsName;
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
	 * Returns the stored text unchanged, so a missing flag comes back as null rather than "".
	 */
	public String getIsZero() {
		return isZero;
	}

	public void setIsZero(String isZero) {
		this.isZero = isZero;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public Object getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(Object orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public Object getOrganId() {
		return organId;
	}

	public void setOrganId(Object organId) {
		this.organId = organId;
	}

	public Object getPricePerson() {
		return pricePerson;
	}

	public void setPricePerson(Object pricePerson) {
		this.pricePerson = pricePerson;
	}

	public String getPriceReason() {
		return priceReason;
	}

	public void setPriceReason(String priceReason) {
		this.priceReason = priceReason;
	}

	public String getRemark() {
		return remark;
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
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * Returns the code as stored, with no check that it is one of the listed values.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
