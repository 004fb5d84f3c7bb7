package com.lanravik.oa.model.life;

/**
 * One nursing log or return visit record of a customer. logImg is a comma separated list of image URLs,
 * returnTime1 the way of the return visit ("0" phone, "1" WeChat, "2" SMS, "3" QQ). showAll is the
 * expanded state of the row on screen.
 */
public class BaseNursingReturnDetailBean {
    private String custName;
    private String levelName;
    private String icon;
    private String createDate;
    private String content;
    private String logImg;
    private String returnTime1;
    private boolean showAll;

    public String getCustName() {
        return custName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getLogImg() {
        return logImg;
    }

    public String getReturnTime1() {
        return returnTime1;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
