/*
 * Holds one attendance rule together with its check-in record as a mutable bean of get/set pairs,
 * with no logic linking one field to another. Every String getter turns a null field into an empty
 * string, so callers can compare or concatenate the results without null checks. Setters store
 * whatever they get, null included. Numeric fields start at zero until they are set.
 */
package com.lanravik.oa.model.word;

/**
 * Nothing here checks values or keeps fields consistent with each other: permitDeviation can be
 * negative, and work1 can be set while close1 is left empty.
 */
public class CheckWorkBean {
	private int id;// 词条ID
	private int gradeId;// 班次
	private int permitDeviation;// 允许偏差
	// workRange 工作时间段 workMac MAC
	// workAddress 打卡地址 workTime 打卡时间 workSite 打卡位置 checkWork 上班打卡 checkName 定位名称
	// checkDate 打卡日期 checkClose 下班打卡 close1 打卡关闭时间 closeSite 下班打卡位置
	// closeTime 下班关闭时间 checkWorkState 上班打卡状态 checkCloseState 下班打卡状态 isLeave 是否请假
	// work1 上班打卡时间
	private String workRange;
	private String workMac;
	private String workAddress;
	private String workTime;
	private String workSite;
	private String checkWork;
	private String checkName;
	private String closeTime;
	private String checkCloseState;
	private String isLeave;
	private String close1;
	private String checkWorkState;
	/**
	 * The explicit 0 matches Java's default for long, so an unset bean reports zero milliseconds.
	 * A long also holds spans beyond the int limit of 2,147,483,647 ms, which is about 24.8 days.
	 */
	private long work1EarlyMillis = 0;// 上班时间 提早打卡的时间 毫秒 用来 上下班标签判断
	private String work1;
	private String closeSite;
	private String checkClose;
	private String checkDate;
	private int gradeDetailId;// 班次详情ID
	/**
	 * Like work1EarlyMillis, this stays 0 until its setter is called. Nothing here derives it from
	 * the close1 string, so the two are set independently.
	 */
	private long close1Millis = 0;// 下班打卡关闭时间

	
	/**
	 * Every String getter follows this pattern: setCheckClose(null) followed by getCheckClose()
	 * returns "". An empty result therefore cannot tell an unset field from one set to an empty
	 * string.
	 */
	public String getCheckClose() {
		return checkClose == null ? "" : checkClose;
	}

	public void setCheckClose(String checkClose) {
		this.checkClose = checkClose;
	}

	public String getCheckCloseState() {
		return checkCloseState == null ? "" : checkCloseState;
	}

	public void setCheckCloseState(String checkCloseState) {
		this.checkCloseState = checkCloseState;
	}

	public String getCheckName() {
		return checkName == null ? "" : checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public String getCheckWork() {
		return checkWork == null ? "" : checkWork;
	}

	public void setCheckWork(String checkWork) {
		this.checkWork = checkWork;
	}

	public String getCheckWorkState() {
		return checkWorkState == null ? "" : checkWorkState;
	}

	public void setCheckWorkState(String checkWorkState) {
		this.checkWorkState = checkWorkState;
	}

	public String getClose1() {
		return close1 == null ? "" : close1;
	}

	public void setClose1(String close1) {
		this.close1 = close1;
	}

	public String getCloseSite() {
		return closeSite == null ? "" : closeSite;
	}

	public void setCloseSite(String closeSite) {
		this.closeSite = closeSite;
	}

	public String getCloseTime() {
		return closeTime == null ? "" : closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	/**
	 * The int getters have no such mapping, so an unset id reads as 0, the same as one explicitly
	 * set to 0.
	 */
	public int getGradeDetailId() {
		return gradeDetailId;
	}

	public void setGradeDetailId(int gradeDetailId) {
		this.gradeDetailId = gradeDetailId;
	}

	public int getGradeId() {
		return gradeId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPermitDeviation() {
		return permitDeviation;
	}

	public void setPermitDeviation(int permitDeviation) {
		this.permitDeviation = permitDeviation;
	}

	public String getWork1() {
		return work1 == null ? "" : work1;
	}

	public void setWork1(String work1) {
		this.work1 = work1;
	}

	public String getWorkAddress() {
		return workAddress == null ? "" : workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getWorkMac() {
		return workMac == null ? "" : workMac;
	}

	public void setWorkMac(String workMac) {
		this.workMac = workMac;
	}

	public String getWorkRange() {
		return workRange == null ? "" : workRange;
	}

	public void setWorkRange(String workRange) {
		this.workRange = workRange;
	}

	public String getWorkSite() {
		return workSite == null ? "" : workSite;
	}

	public void setWorkSite(String workSite) {
		this.workSite = workSite;
	}

	public String getWorkTime() {
		return workTime == null ? "" : workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getCheckDate() {
		return checkDate == null ? "" : checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public long getClose1Millis() {
		return close1Millis;
	}

	public void setClose1Millis(long close1Millis) {
		this.close1Millis = close1Millis;
	}

	public long getWork1EarlyMillis() {
		return work1EarlyMillis;
	}

	public void setWork1EarlyMillis(long work1EarlyMillis) {
		this.work1EarlyMillis = work1EarlyMillis;
	}

	public String getIsLeave() {
		return isLeave == null ? "" : isLeave;
	}

	public void setIsLeave(String isLeave) {
		this.isLeave = isLeave;
	}

}
