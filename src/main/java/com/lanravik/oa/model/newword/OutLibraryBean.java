package com.lanravik.oa.model.newword;

import java.util.List;

/**
 * Goods of an order to take out of the store, and what each section has picked up.
 */
public class OutLibraryBean {
    private List<OrderDetailListBean> orderDetailList;
    private List<PickUpListBean> pickUpList;

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public List<PickUpListBean> getPickUpList() {
        return pickUpList;
    }

    public static class OrderDetailListBean {
        private String goodsName;
        private String specification;
        private String company;
        private double goodsPrice;
        private int goodsNumber;

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getCompany() {
            return company;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }
    }

    /**
     * Goods count asked for and count the section holds; sent back as JSON with the out-store request.
     */
    public static class PickUpListBean {
        private String id;
        private int goodsNumber;
        private int sectionNumber;

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public int getSectionNumber() {
            return sectionNumber;
        }
    }
}
