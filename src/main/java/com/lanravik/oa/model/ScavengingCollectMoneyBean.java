package com.lanravik.oa.model;

import com.google.gson.Gson;
import com.lanravik.oa.model.newword.CollectMoneyListBean;

/**
 * One charge record of the customer's orders (listChargeByCustomerOrder). It carries the same keys as a
 * charge list row, except that the one who opened the bill comes as authorName.
 */
public class ScavengingCollectMoneyBean extends CollectMoneyListBean {
    private String authorName;

    public String getAuthorName() {
        return authorName;
    }

    /**
     * The same record as a charge list row, for the collect money screen: the keys are copied over and
     * authorName becomes the staffName shown there.
     */
    public CollectMoneyListBean toCollctMoneyListBean() {
        Gson gson = new Gson();
        CollectMoneyListBean bean = gson.fromJson(gson.toJson(this), CollectMoneyListBean.class);
        bean.setStaffName(authorName);
        return bean;
    }
}
