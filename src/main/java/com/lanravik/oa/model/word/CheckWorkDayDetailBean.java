/*
 * Keeps a month's per-day details in 31 fixed slots, one per calendar day, plus an int
 * confirmation flag. Each slot is filled through its own setter. getValueByDay lets callers reach
 * a slot by day number instead of naming the field, which suits loops over a month. A slot that is
 * never set stays null, and nothing checks that a day fits the real length of the month.
 */
package com.lanravik.oa.model.word;

public class CheckWorkDayDetailBean {
	/**
	 * Slots are numbered from 1 to match getValueByDay, and there is no day0, so a zero-based loop
	 * must add one to its index.
	 */
	private DayDetailBean day1;
	private DayDetailBean day2;
	private DayDetailBean day3;
	private DayDetailBean day4;
	private DayDetailBean day5;
	private DayDetailBean day6;
	private DayDetailBean day7;
	private DayDetailBean day8;
	private DayDetailBean day9;
	private DayDetailBean day10;
	private DayDetailBean day11;
	private DayDetailBean day12;
	private DayDetailBean day13;
	private DayDetailBean day14;
	private DayDetailBean day15;
	private DayDetailBean day16;
	private DayDetailBean day17;
	private DayDetailBean day18;
	private DayDetailBean day19;
	private DayDetailBean day20;
	private DayDetailBean day21;
	private DayDetailBean day22;
	private DayDetailBean day23;
	private DayDetailBean day24;
	private DayDetailBean day25;
	private DayDetailBean day26;
	private DayDetailBean day27;
	private DayDetailBean day28;
	private DayDetailBean day29;
	private DayDetailBean day30;
	/**
	 * day31 exists for every month; in a 30-day month or February it stays null unless a caller
	 * sets it.
	 */
	private DayDetailBean day31;
	/**
	 * With no initializer this is 0 on a new bean, and the setter accepts any int, not only the
	 * two values the comment lists.
	 */
	private int isConfirm;// 0是同意 1是拒绝

	/**
	 * Maps a day number to its field through a switch; for example, getValueByDay(15) returns
	 * day15. A number outside 1 to 31, such as 0, 32 or -1, matches no case and returns null. That
	 * is the same result as an in-range day whose slot was never set, so the return value alone
	 * cannot tell the two apart.
	 */
	public DayDetailBean getValueByDay(int day) {
		// Starting at null gives the out-of-range case its result without a default branch.
		DayDetailBean detailBean = null;
		// Each case ends with break; dropping one would fall through and overwrite the result, so
		// day 3 would return day4.
		switch (day) {
		case 1:
			detailBean = day1;
			break;
		case 2:
			detailBean = day2;
			break;
		case 3:
			detailBean = day3;
			break;
		case 4:
			detailBean = day4;
			break;
		case 5:
			detailBean = day5;
			break;
		case 6:
			detailBean = day6;
			break;
		case 7:
			detailBean = day7;
			break;
		case 8:
			detailBean = day8;
			break;
		case 9:
			detailBean = day9;
			break;
		case 10:
			detailBean = day10;
			break;
		case 11:
			detailBean = day11;
			break;
		case 12:
			detailBean = day12;
			break;
		case 13:
			detailBean = day13;
			break;
		case 14:
			detailBean = day14;
			break;
		case 15:
			detailBean = day15;
			break;
		case 16:
			detailBean = day16;
			break;
		case 17:
			detailBean = day17;
			break;
		case 18:
			detailBean = day18;
			break;
		case 19:
			detailBean = day19;
			break;
		case 20:
			detailBean = day20;
			break;
		case 21:
			detailBean = day21;
			break;
		case 22:
			detailBean = day22;
			break;
		case 23:
			detailBean = day23;
			break;
		case 24:
			detailBean = day24;
			break;
		case 25:
			detailBean = day25;
			break;
		case 26:
			detailBean = day26;
			break;
		case 27:
			detailBean = day27;
			break;
		case 28:
			detailBean = day28;
			break;
		case 29:
			detailBean = day29;
			break;
		case 30:
			detailBean = day30;
			break;
		case 31:
			detailBean = day31;
			break;
		}
		// Returns the object held in the slot, not a copy.
		return detailBean;
	}

	/**
	 * Reading through getDayN or through getValueByDay(N) yields the same object. There is no
	 * setter by day number, so writes must name the field.
	 */
	public DayDetailBean getDay1() {
		return day1;
	}

	public void setDay1(DayDetailBean day1) {
		this.day1 = day1;
	}

	public DayDetailBean getDay2() {
		return day2;
	}

	public void setDay2(DayDetailBean day2) {
		this.day2 = day2;
	}

	public DayDetailBean getDay3() {
		return day3;
	}

	public void setDay3(DayDetailBean day3) {
		this.day3 = day3;
	}

	public DayDetailBean getDay4() {
		return day4;
	}

	public void setDay4(DayDetailBean day4) {
		this.day4 = day4;
	}

	public DayDetailBean getDay5() {
		return day5;
	}

	public void setDay5(DayDetailBean day5) {
		this.day5 = day5;
	}

	public DayDetailBean getDay6() {
		return day6;
	}

	public void setDay6(DayDetailBean day6) {
		this.day6 = day6;
	}

	public DayDetailBean getDay7() {
		return day7;
	}

	public void setDay7(DayDetailBean day7) {
		this.day7 = day7;
	}

	public DayDetailBean getDay8() {
		return day8;
	}

	public void setDay8(DayDetailBean day8) {
		this.day8 = day8;
	}

	public DayDetailBean getDay9() {
		return day9;
	}

	public void setDay9(DayDetailBean day9) {
		this.day9 = day9;
	}

	public DayDetailBean getDay10() {
		return day10;
	}

	public void setDay10(DayDetailBean day10) {
		this.day10 = day10;
	}

	public DayDetailBean getDay11() {
		return day11;
	}

	public void setDay11(DayDetailBean day11) {
		this.day11 = day11;
	}

	public DayDetailBean getDay12() {
		return day12;
	}

	public void setDay12(DayDetailBean day12) {
		this.day12 = day12;
	}

	public DayDetailBean getDay13() {
		return day13;
	}

	public void setDay13(DayDetailBean day13) {
		this.day13 = day13;
	}

	public DayDetailBean getDay14() {
		return day14;
	}

	public void setDay14(DayDetailBean day14) {
		this.day14 = day14;
	}

	public DayDetailBean getDay15() {
		return day15;
	}

	public void setDay15(DayDetailBean day15) {
		this.day15 = day15;
	}

	public DayDetailBean getDay16() {
		return day16;
	}

	public void setDay16(DayDetailBean day16) {
		this.day16 = day16;
	}

	public DayDetailBean getDay17() {
		return day17;
	}

	public void setDay17(DayDetailBean day17) {
		this.day17 = day17;
	}

	public DayDetailBean getDay18() {
		return day18;
	}

	public void setDay18(DayDetailBean day18) {
		this.day18 = day18;
	}

	public DayDetailBean getDay19() {
		return day19;
	}

	public void setDay19(DayDetailBean day19) {
		this.day19 = day19;
	}

	public DayDetailBean getDay20() {
		return day20;
	}

	public void setDay20(DayDetailBean day20) {
		this.day20 = day20;
	}

	public DayDetailBean getDay21() {
		return day21;
	}

	public void setDay21(DayDetailBean day21) {
		this.day21 = day21;
	}

	public DayDetailBean getDay22() {
		return day22;
	}

	public void setDay22(DayDetailBean day22) {
		this.day22 = day22;
	}

	public DayDetailBean getDay23() {
		return day23;
	}

	public void setDay23(DayDetailBean day23) {
		this.day23 = day23;
	}

	public DayDetailBean getDay24() {
		return day24;
	}

	public void setDay24(DayDetailBean day24) {
		this.day24 = day24;
	}

	public DayDetailBean getDay25() {
		return day25;
	}

	public void setDay25(DayDetailBean day25) {
		this.day25 = day25;
	}

	public DayDetailBean getDay26() {
		return day26;
	}

	public void setDay26(DayDetailBean day26) {
		this.day26 = day26;
	}

	public DayDetailBean getDay27() {
		return day27;
	}

	public void setDay27(DayDetailBean day27) {
		this.day27 = day27;
	}

	public DayDetailBean getDay28() {
		return day28;
	}

	public void setDay28(DayDetailBean day28) {
		this.day28 = day28;
	}

	public DayDetailBean getDay29() {
		return day29;
	}

	public void setDay29(DayDetailBean day29) {
		this.day29 = day29;
	}

	public DayDetailBean getDay30() {
		return day30;
	}

	public void setDay30(DayDetailBean day30) {
		this.day30 = day30;
	}

	public DayDetailBean getDay31() {
		return day31;
	}

	public void setDay31(DayDetailBean day31) {
		this.day31 = day31;
	}

	/**
	 * Returns the stored int unchanged, so a bean whose flag was never set returns 0.
	 */
	public int getIsConfirm() {
		return isConfirm;
	}

	public void setIsConfirm(int isConfirm) {
		this.isConfirm = isConfirm;
	}
}
