package com.lanravik.oa.model.word;

/**
 * Product type codes. TYPE_MIX is 101, outside the 1 to 5 run of the others.
 */
public interface IProductType {
    //专家卡
    int TYPE_PRODUCT = 1;
    //专家服务
    int TYPE_PROJECT = 2;
    //疗法美容
    int TYPE_PACKAGE = 3;
    //项目请款
    int TYPE_REQUEST = 4;
    //药品领用
    int TYPE_DRUG = 5;
    //组合项目
    int TYPE_MIX = 101;
}
