/*
 * String keys for dictionary lists, one constant per category named in its comment. The class only
 * holds the keys and reads none of them.
 */
package com.lanravik.oa.base;

public class DictKeys {

    //拨打电话列表
    public static final String DICT_CALL_TEL = "call_tel";

    //项目分类
    public static final String DICT_PROJECT_CATEGORY = "project_category";

    //来源类型
    public static final String DICT_SOURCE_TYPE = "source_type";

    //来访目的
    public static final String DICT_VISIT_TYPE = "visit_type";

    //客户标签
    public static final String DICT_CUSTOMER_TAGS = "customer_tags";

    //发送短信模板类型
    public static final String DICT_SMS_TYPE_CODE = "sms_type_code";

    //项目折扣
    public static final String DICT_DISCOUNT_RULE = "discount_rule";

    //付款方式
    public static final String DICT_PAY_TYPE = "pay_type";
}
