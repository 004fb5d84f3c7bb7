/*
 * Pairs a grade name with one CardRecord that holds a check-in rule and its punch results, with no
 * logic beyond get and set. CardRecord repeats many of CheckWorkBean's fields, but here gradeId
 * and permitDeviation are Strings instead of ints. Its getters also return null as stored rather
 * than an empty string. It has no check date, leave flag or millisecond fields.
 */
package com.lanravik.oa.model.word;

public class CheckWorkDetailBean {
	private String gradeName;
	/**
	 * Null until setCardRecord is called; getCardRecord then returns the same object that was set.
	 */
	private CardRecord cardRecord;

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setCardRecord(CardRecord cardRecord) {
		this.cardRecord = cardRecord;
	}

	public CardRecord getCardRecord() {
		return cardRecord;
	}

	/**
	 * As a non-static inner class, each instance keeps a reference to an enclosing
	 * CheckWorkDetailBean. It must be created through one, as outer.new CardRecord(), and cannot
	 * be built on its own.
	 */
	public class CardRecord {
		private String checkClose;
		private String checkCloseState;
		private String checkName;
		private String checkWork;
		private String checkWorkState;
		private String close1;
		private String closeSite;
		private String closeTime;
		private int gradeDetailId;
		/**
		 * This is a String here but an int in CheckWorkBean, so copying between the two needs a
		 * parse step, and null or non-numeric text has no int value.
		 */
		private String gradeId;
		private int id;
		/**
		 * Same type difference as gradeId: a String here, an int in CheckWorkBean.
		 */
		private String permitDeviation;
		private String work1;
		private String workAddress;
		private String workMac;
		private String workRange;
		private String workSite;
		private String workTime;

		public void setCheckClose(String checkClose) {
			this.checkClose = checkClose;
		}

		/**
		 * Unlike in CheckWorkBean, these getters pass null straight through, so callers must check
		 * for it before use.
		 */
		public String getCheckClose() {
			return checkClose;
		}

		public void setCheckCloseState(String checkCloseState) {
			this.checkCloseState = checkCloseState;
		}

		public String getCheckCloseState() {
			return checkCloseState;
		}

		public void setCheckName(String checkName) {
			this.checkName = checkName;
		}

		public String getCheckName() {
			return checkName;
		}

		public void setCheckWork(String checkWork) {
			this.checkWork = checkWork;
		}

		public String getCheckWork() {
			return checkWork;
		}

		public void setCheckWorkState(String checkWorkState) {
			this.checkWorkState = checkWorkState;
		}

		public String getCheckWorkState() {
			return checkWorkState;
		}

		public void setClose1(String close1) {
			this.close1 = close1;
		}

		public String getClose1() {
			return close1;
		}

		public void setCloseSite(String closeSite) {
			this.closeSite = closeSite;
		}

		public String getCloseSite() {
			return closeSite;
		}

		public void setCloseTime(String closeTime) {
			this.closeTime = closeTime;
		}

		public String getCloseTime() {
			return closeTime;
		}

		public void setGradeDetailId(int gradeDetailId) {
			this.gradeDetailId = gradeDetailId;
		}

		public int getGradeDetailId() {
			return gradeDetailId;
		}

		public void setGradeId(String gradeId) {
			this.gradeId = gradeId;
		}

		public String getGradeId() {
			return gradeId;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setPermitDeviation(String permitDeviation) {
			this.permitDeviation = permitDeviation;
		}

		public String getPermitDeviation() {
			return permitDeviation;
		}

		public void setWork1(String work1) {
			this.work1 = work1;
		}

		public String getWork1() {
			return work1;
		}

		public void setWorkAddress(String workAddress) {
			this.workAddress = workAddress;
		}

		public String getWorkAddress() {
			return workAddress;
		}

		public void setWorkMac(String workMac) {
			this.workMac = workMac;
		}

		public String getWorkMac() {
			return workMac;
		}

		public void setWorkRange(String workRange) {
			this.workRange = workRange;
		}

		public String getWorkRange() {
			return workRange;
		}

		public void setWorkSite(String workSite) {
			this.workSite = workSite;
		}

		public String getWorkSite() {
			return workSite;
		}

		public void setWorkTime(String workTime) {
			this.workTime = workTime;
		}

		public String getWorkTime() {
			return workTime;
		}
	}
}
