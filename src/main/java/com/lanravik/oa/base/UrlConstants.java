/*
 * Service base URLs append a path to API_ROOT. The web templates append a page route to
 * MOBILE_WEB_URL or PROCESS_WEB_URL and carry positional %n$s placeholders for String.format. For
 * example, formatting SOP_URL with 7 and abc gives MOBILE_WEB_URL followed by sop?id=7&token=abc.
 */
package com.lanravik.oa.base;

public class UrlConstants {

    public static final String API_ROOT = "http://api.oa-host.example/";

    public static final String SHOP_API_URL = API_ROOT + "shop";

    public static final String SYS_API_URL = API_ROOT + "sys";

    public static final String LIFE_API_URL = API_ROOT + "life";

    public static final String SHOP4_API_URL = API_ROOT + "shop4";

    /**
     * Name tags, one per service, not URLs themselves.
     */
    public static final String URL_NAME_AUTH = "urlname:auth";
    public static final String URL_NAME_HIS = "urlname:his";
    public static final String URL_NAME_SYS = "urlname:sys";
    public static final String URL_NAME_SHOP = "urlname:shop";
    public static final String URL_NAME_LIFE = "urlname:life";
    public static final String URL_NAME_SHOP4 = "urlname:shop4";

    /**
     * These are not final and can be reassigned. The templates below copy MOBILE_WEB_URL and
     * PROCESS_WEB_URL when the class is initialized, so a later reassignment does not change them.
     */
    public static String OA_API_URL = API_ROOT + "oa/";
    public static String MOBILE_WEB_URL = "http://mobile.oa-host.example/#/";
    public static String PROCESS_WEB_URL = "http://mobile.oa-host.example/#/";
    public static String HIS_API_URL = API_ROOT + "his";
    public static String AUTH_API_URL = API_ROOT + "auth";
    public static final String REGISTRATION_URL = MOBILE_WEB_URL+"registrationindex?organId=%1$s&organName=%2$s&logo=%3$s";
    public static final String REGISTRATION_WITH_PEOPLE_URL = MOBILE_WEB_URL+"registrationindex?organId=%1$s&organName=%2$s&logo=%3$s&peopleId=%4$s";
    public static final String INDUCTION_URL =  MOBILE_WEB_URL+"inductionIndex?organId=%1$s&peopleId=%2$s&organName=%3$s&logo=%4$s";
    public static final String COLLECT_URL =  MOBILE_WEB_URL+"collect/index?deptId=%1$s&organId=%2$s&token=%3$s";
    public static final String SOP_URL = MOBILE_WEB_URL+"sop?id=%1$s&token=%2$s";
    public static final String ORGANIZATION_URL =  MOBILE_WEB_URL+"organization?deptId=%1$s&token=%2$s";
    public static final String TRAIN_INFO_URL = MOBILE_WEB_URL+"trainInfo?id=%1$s&token=%2$s";
    public static final String MESSAGE_URL = MOBILE_WEB_URL+"message?infoId=%1$s&token=%2$s";
    public static final String INTEGRAL_URL = MOBILE_WEB_URL+"integral?userId=%1$s&organId=%2$s&token=%3$s";
    /**
     * Has no placeholder; the id is added to the end.
     */
    public static final String SHARING_DETAIL_URL = MOBILE_WEB_URL+"sharingDetail?id=";
    /**
     * Takes four arguments in order: id, token, organ id and app.
     */
    public static final String PROCESS_TEMPLATE_URL = PROCESS_WEB_URL+"processTemplate?type=processTemplate&id=%1$s" + "&" +
            "token=%2$s&organId=%3$s&app=%4$s";
    public static final String  APPRECIATION_URL= MOBILE_WEB_URL + "appreciation";

}
