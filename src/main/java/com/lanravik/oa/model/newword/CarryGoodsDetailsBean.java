/*
 * Describes one carry-goods order for display. It holds the customer's identity, the people who
 * applied for, authorized and took out the goods, the times involved, and the list of goods. No
 * field has a setter. Each goods line is a nested object with name, specification, company and an
 * int count.
 */
package com.lanravik.oa.model.newword;

import java.util.List;

/**
 * One carry-goods order of a customer: who ordered, who took the goods out and the goods in it.
 * isOutbound is "W" while the goods wait and "Q" once taken.
 */
public class CarryGoodsDetailsBean {
    private String custName;
    private String sex;
    private int age;
    private String cardNo;
    private String levelIconUrl;
    private String applierName;
    private String orderTime;
    private String authorName;
    private String outbounderName;
    private String createDate;
    /**
     * Holds a one-letter code rather than a boolean, so test it with equals against the letter,
     * not as a flag.
     */
    private String isOutbound;
    private String signatureTime;
    /**
     * Has no initializer and so is null unless filled; check it before iterating.
     */
    private List<OrderDetailListBean> orderDetailList;

    public String getCustName() {
        return custName;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLevelIconUrl() {
        return levelIconUrl;
    }

    public String getApplierName() {
        return applierName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getOutbounderName() {
        return outbounderName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsOutbound() {
        return isOutbound;
    }

    public String getSignatureTime() {
        return signatureTime;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * One goods line; goodsNumber is the int count, and specification and company are text shown
     * beside it.
     */
    public static class OrderDetailListBean {
        private String goodsName;
        private String specification;
        private String company;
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

        public int getGoodsNumber() {
            return goodsNumber;
        }
    }
}
