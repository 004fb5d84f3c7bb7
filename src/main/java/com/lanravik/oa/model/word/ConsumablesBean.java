package com.lanravik.oa.model.word;

/**
 * One consumable used by a treatment, sent as JSON: goods id and count.
 */
public class ConsumablesBean {
    private String goods_id;
    private String goods_num;

    public ConsumablesBean(String goods_id, String goods_num) {
        this.goods_id = goods_id;
        this.goods_num = goods_num;
    }
}
