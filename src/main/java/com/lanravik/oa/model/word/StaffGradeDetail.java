/*
 * Holds a month-style grid of per-day strings (GradeDetail, days 1 to 31), a list of GradeList
 * entries and three date strings, all stored exactly as set with no parsing or checks. GradeDetail
 * and GradeList are non-static inner classes, so each instance has to be built through an existing
 * StaffGradeDetail, as outer.new GradeDetail(). Callers usually walk the days by number through
 * GradeDetail.getValue, which turns an unset day or an out-of-range number into an empty string.
 */
package com.lanravik.oa.model.word;

import java.util.List;

public class StaffGradeDetail {

    /**
     * Null until setGradeDetail is called, so callers of getGradeDetail must check for null before
     * calling getValue on it.
     */
    private GradeDetail gradeDetail;
    /**
     * The three dates are kept as raw strings with no format enforced, and their getters return
     * null when unset, unlike the inner classes' text getters that map null to an empty string.
     */
    private String previousDate;
    private String arrangeDate;
    private String nextDate;
    /**
     * setGradeList keeps the caller's list reference, so later changes to that list show through
     * getGradeList; null is returned if it was never set.
     */
    private List<GradeList> gradeList;

    public void setGradeList(List<GradeList> gradeList) {
        this.gradeList = gradeList;
    }

    public List<GradeList> getGradeList() {
        return gradeList;
    }


    /**
     * Replaces the whole grid, since each StaffGradeDetail holds only one GradeDetail.
     */
    public void setGradeDetail(GradeDetail gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public GradeDetail getGradeDetail() {
        return gradeDetail;
    }

    public void setPreviousDate(String previousDate) {
        this.previousDate = previousDate;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public void setArrangeDate(String arrangeDate) {
        this.arrangeDate = arrangeDate;
    }

    public String getArrangeDate() {
        return arrangeDate;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public String getNextDate() {
        return nextDate;
    }

    /**
     * One list entry; as an inner class it keeps a reference to its enclosing StaffGradeDetail and
     * must be created as outer.new GradeList().
     */
    public  class GradeList {

        /**
         * close1, gradeName and work1 come back exactly as set, null included; only colorName is
         * turned into an empty string when null.
         */
        private String close1;
        private String gradeName;
        /**
         * A primitive, so an id that was never set reads as 0 and cannot be told apart from a real
         * id of 0.
         */
        private int id;
        private String work1;
        private String colorName;

        public void setClose1(String close1) {
            this.close1 = close1;
        }

        public String getClose1() {
            return close1;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setWork1(String work1) {
            this.work1 = work1;
        }

        public String getWork1() {
            return work1;
        }

        /**
         * A null colour comes back as an empty string so callers can use it in string operations
         * without a null check, while setColorName still stores null as given.
         */
        public String getColorName() {
            return colorName == null ? "" : colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }
    }

    /**
     * One string per day number from 1 to 31, so days past a short month's end simply stay null;
     * like GradeList it needs an enclosing StaffGradeDetail instance.
     */
    public class  GradeDetail {
        /**
         * Each dayN field is read through its getter, which returns an empty string in place of
         * null, and getValue depends on that to never return null.
         */
        private String day1;
        private String day2;
        private String day3;
        private String day4;
        private String day5;
        private String day6;
        private String day7;
        private String day8;
        private String day9;
        private String day10;
        private String day11;
        private String day12;
        private String day13;
        private String day14;
        private String day15;
        private String day16;
        private String day17;
        private String day18;
        private String day19;
        private String day20;
        private String day21;
        private String day22;
        private String day23;
        private String day24;
        private String day25;
        private String day26;
        private String day27;
        private String day28;
        private String day29;
        private String day30;
        private String day31;

        /**
         * The getters follow text order (1, 10, 11 to 19, 2, 20 and so on) rather than numeric
         * order, and each applies the same null-to-empty rule.
         */
        public String getDay1() {
            return day1 == null ? "" : day1;
        }

        public void setDay1(String day1) {
            this.day1 = day1;
        }

        public String getDay10() {
            return day10 == null ? "" : day10;
        }

        public void setDay10(String day10) {
            this.day10 = day10;
        }

        public String getDay11() {
            return day11 == null ? "" : day11;
        }

        public void setDay11(String day11) {
            this.day11 = day11;
        }

        public String getDay12() {
            return day12 == null ? "" : day12;
        }

        public void setDay12(String day12) {
            this.day12 = day12;
        }

        public String getDay13() {
            return day13 == null ? "" : day13;
        }

        public void setDay13(String day13) {
            this.day13 = day13;
        }

        public String getDay14() {
            return day14 == null ? "" : day14;
        }

        public void setDay14(String day14) {
            this.day14 = day14;
        }

        public String getDay15() {
            return day15 == null ? "" : day15;
        }

        public void setDay15(String day15) {
            this.day15 = day15;
        }

        public String getDay16() {
            return day16 == null ? "" : day16;
        }

        public void setDay16(String day16) {
            this.day16 = day16;
        }

        public String getDay17() {
            return day17 == null ? "" : day17;
        }

        public void setDay17(String day17) {
            this.day17 = day17;
        }

        public String getDay18() {
            return day18 == null ? "" : day18;
        }

        public void setDay18(String day18) {
            this.day18 = day18;
        }

        public String getDay19() {
            return day19 == null ? "" : day19;
        }

        public void setDay19(String day19) {
            this.day19 = day19;
        }

        public String getDay2() {
            return day2 == null ? "" : day2;
        }

        public void setDay2(String day2) {
            this.day2 = day2;
        }

        public String getDay20() {
            return day20 == null ? "" : day20;
        }

        public void setDay20(String day20) {
            this.day20 = day20;
        }

        public String getDay21() {
            return day21 == null ? "" : day21;
        }

        public void setDay21(String day21) {
            this.day21 = day21;
        }

        public String getDay22() {
            return day22 == null ? "" : day22;
        }

        public void setDay22(String day22) {
            this.day22 = day22;
        }

        public String getDay23() {
            return day23 == null ? "" : day23;
        }

        public void setDay23(String day23) {
            this.day23 = day23;
        }

        public String getDay24() {
            return day24 == null ? "" : day24;
        }

        public void setDay24(String day24) {
            this.day24 = day24;
        }

        public String getDay25() {
            return day25 == null ? "" : day25;
        }

        public void setDay25(String day25) {
            this.day25 = day25;
        }

        public String getDay26() {
            return day26 == null ? "" : day26;
        }

        public void setDay26(String day26) {
            this.day26 = day26;
        }

        public String getDay27() {
            return day27 == null ? "" : day27;
        }

        public void setDay27(String day27) {
            this.day27 = day27;
        }

        public String getDay28() {
            return day28 == null ? "" : day28;
        }

        public void setDay28(String day28) {
            this.day28 = day28;
        }

        public String getDay29() {
            return day29 == null ? "" : day29;
        }

        public void setDay29(String day29) {
            this.day29 = day29;
        }

        public String getDay3() {
            return day3 == null ? "" : day3;
        }

        public void setDay3(String day3) {
            this.day3 = day3;
        }

        public String getDay30() {
            return day30 == null ? "" : day30;
        }

        public void setDay30(String day30) {
            this.day30 = day30;
        }

        public String getDay31() {
            return day31 == null ? "" : day31;
        }

        public void setDay31(String day31) {
            this.day31 = day31;
        }

        public String getDay4() {
            return day4 == null ? "" : day4;
        }

        public void setDay4(String day4) {
            this.day4 = day4;
        }

        public String getDay5() {
            return day5 == null ? "" : day5;
        }

        public void setDay5(String day5) {
            this.day5 = day5;
        }

        public String getDay6() {
            return day6 == null ? "" : day6;
        }

        public void setDay6(String day6) {
            this.day6 = day6;
        }

        public String getDay7() {
            return day7 == null ? "" : day7;
        }

        public void setDay7(String day7) {
            this.day7 = day7;
        }

        public String getDay8() {
            return day8 == null ? "" : day8;
        }

        public void setDay8(String day8) {
            this.day8 = day8;
        }

        public String getDay9() {
            return day9 == null ? "" : day9;
        }

        public void setDay9(String day9) {
            this.day9 = day9;
        }

        /**
         * Maps a 1-based day number to its getter, e.g. getValue(5) returns getDay5() and
         * getValue(31) returns getDay31(); a day that was never set yields an empty string because
         * the getter converts null.
         */
        public String getValue(int position ){
            // Starts empty so any number outside 1 to 31 (0, a negative, 32) matches no case and
            // the method returns an empty string instead of throwing.
            String day="";
            switch (position){
                case 1:
                    day=getDay1();

                    break;
                case 2:
                    day=getDay2();
                    break;
                case 3:
                    day=getDay3();
                    break;
                case 4:
                    day=getDay4();
                    break;
                case 5:
                    day=getDay5();
                    break;
                case 6:
                    day=getDay6();
                    break;
                case 7:
                    day=getDay7();
                    break;
                case 8:
                    day=getDay8();
                    break;
                case 9:
                    day=getDay9();
                    break;
                case 10:
                    day=getDay10();
                    break;
                case 11:
                    day=getDay11();
                    break;
                case 12:
                    day=getDay12();
                    break;
                case 13:
                    day=getDay13();
                    break;
                case 14:
                    day=getDay14();
                    break;
                case 15:
                    day=getDay15();
                    break;
                case 16:
                    day=getDay16();
                    break;
                case 17:
                    day=getDay17();
                    break;
                case 18:
                    day=  getDay18();
                    break;
                case 19:
                    day=  getDay19();
                    break;
                case 20:
                    day=  getDay20();
                    break;
                case 21:
                    day=  getDay21();
                    break;
                case 22:
                    day=  getDay22();
                    break;
                case 23:
                    day=  getDay23();
                    break;
                case 24:
                    day=  getDay24();
                    break;
                case 25:
                    day=  getDay25();
                    break;
                case 26:
                    day=  getDay26();
                    break;
                case  27:
                    day= getDay27();
                    break;
                case  28:
                    day= getDay28();
                    break;
                case  29:
                    day= getDay29();
                    break;
                case  30:
                    day= getDay30();
                    break;
                case  31:
                    day= getDay31();
                    break;
                default:
                    break;
            }
            // Never null: either a getter's null-safe value or the initial empty string.
            return day;
        }
    }
}
