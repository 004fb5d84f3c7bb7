/*
 * Holds a date string, a year string and a chosen flag, all set by its only constructor, so no
 * no-argument form exists.
 */
package com.lanravik.oa.model.word;

public class ChooseDateBean {
	private String data;
	private boolean isChoose;
	private String dataYear;

	public ChooseDateBean(String data, boolean isChoose, String dataYear) {
		super();
		this.data = data;
		this.isChoose = isChoose;
		this.dataYear = dataYear;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Follows the boolean bean pattern, so isChoose and setChoose expose a property named choose.
	 */
	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public String getDataYear() {
		return dataYear;
	}

	public void setDataYear(String dataYear) {
		this.dataYear = dataYear;
	}
}
