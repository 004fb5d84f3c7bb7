/*
 * Holds the commission split for one order detail line: the detail id, a deduct count, the project
 * name and a list of per-staff rows of the nested LifeDelimitPerson type. Callers build the
 * project with its constructor and then attach the staff rows through setPriseDetail. Each row
 * carries money amounts as double and ratios and flags as int.
 */
package com.lanravik.oa.model.life;

import java.util.ArrayList;

/**
 * 功能说明：项目提成bean
 */
public class LifeDelimitProjectBean {
    private int    orderDetailId;
    private int      deductNum;
    private String   projectName;
    /**
     * This stays null until setPriseDetail is called, because the constructor does not create it.
     */
    private ArrayList<LifeDelimitPerson> priseDetail;

    public LifeDelimitProjectBean(int orderDetailId, int deductNum, String projectName) {
        this.orderDetailId = orderDetailId;
        this.deductNum = deductNum;
        this.projectName = projectName;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public int getDeductNum() {
        return deductNum;
    }

    public void setDeductNum(int deductNum) {
        this.deductNum = deductNum;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * When no list was set, this returns a new empty list on each call, so anything added to the
     * result is not stored. Build a list and pass it to setPriseDetail instead.
     */
    public ArrayList<LifeDelimitPerson> getPriseDetail() {
        return priseDetail == null ? new ArrayList<>() : priseDetail;
    }

    public void setPriseDetail(ArrayList<LifeDelimitPerson> priseDetail) {
        this.priseDetail = priseDetail;
    }

    /**
     * Holds one staff member's share within the project's split. All eight values are given to the
     * constructor and can be changed later through the setters.
     */
    public static class LifeDelimitPerson{
        private double priseMoney;
        private int    staffId;
        private int    isdesigned;
        private double resultMoney;
        private int    resultRatio;
        private int    priseRatio;
        private int    postRatio;
        private int    projectPriseType;

        /**
         * Parameters mix double and int. An int argument placed in a double slot such as
         * priseMoney or resultMoney still compiles through widening, so check the argument order
         * against this declaration.
         */
        public LifeDelimitPerson(double priseMoney, int staffId, int isdesigned, double resultMoney, int resultRatio, int priseRatio, int postRatio,int projectPriseType) {
            this.priseMoney = priseMoney;
            this.staffId = staffId;
            this.isdesigned = isdesigned;
            this.resultMoney = resultMoney;
            this.resultRatio = resultRatio;
            this.priseRatio = priseRatio;
            this.postRatio = postRatio;
            this.projectPriseType = projectPriseType;
        }

        public int getProjectPriseType() {
            return projectPriseType;
        }

        public void setProjectPriseType(int projectPriseType) {
            this.projectPriseType = projectPriseType;
        }

        public double getPriseMoney() {
            return priseMoney;
        }

        public void setPriseMoney(double priseMoney) {
            this.priseMoney = priseMoney;
        }

        public int getStaffId() {
            return staffId;
        }

        public void setStaffId(int staffId) {
            this.staffId = staffId;
        }

        public int getIsdesigned() {
            return isdesigned;
        }

        public void setIsdesigned(int isdesigned) {
            this.isdesigned = isdesigned;
        }

        public double getResultMoney() {
            return resultMoney;
        }

        public void setResultMoney(double resultMoney) {
            this.resultMoney = resultMoney;
        }

        public int getResultRatio() {
            return resultRatio;
        }

        public void setResultRatio(int resultRatio) {
            this.resultRatio = resultRatio;
        }

        public int getPriseRatio() {
            return priseRatio;
        }

        public void setPriseRatio(int priseRatio) {
            this.priseRatio = priseRatio;
        }

        public int getPostRatio() {
            return postRatio;
        }

        public void setPostRatio(int postRatio) {
            this.postRatio = postRatio;
        }
    }
}
