package com.lanravik.oa.model.word;

/**
 * What a bill line holds beside the goods: the count, the discount (10 is none), the price as text and the
 * doctor recommended for it. The fields are shared with the goods bean that extends this one.
 */
public class BillInfoBean extends SimpleChoosed {
    protected int count;
    protected double discount;
    protected String price;
    protected String docId;
    protected String docName;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
}
