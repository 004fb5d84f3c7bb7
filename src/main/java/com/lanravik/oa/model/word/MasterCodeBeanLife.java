package com.lanravik.oa.model.word;

/**
 * One dictionary item of the life-care side (sources, skin types, pay types, discount rules). superId is
 * the item above it, subFieldOne an extra value of the item (the gift rule of a discount).
 */
public class MasterCodeBeanLife extends MasterCodeBean.MasterItem {
    private String superId;
    private String subFieldOne;

    public MasterCodeBeanLife() {
    }

    public MasterCodeBeanLife(String detailCode, String detailName) {
        setDetailCode(detailCode);
        setDetailName(detailName);
    }

    public MasterCodeBeanLife(MasterCodeBeanLife bean) {
        setDetailCode(bean.getDetailCode());
        setDetailName(bean.getDetailName());
        superId = bean.superId;
        subFieldOne = bean.subFieldOne;
    }

    public String getSuperId() {
        return superId;
    }

    public String getSubFieldOne() {
        return subFieldOne;
    }
}
