package com.lanravik.oa.model.news;

import java.io.Serializable;

/**
 * One message of a news list (notices, rules, prompts, work notices). isAutograph "Y" means the message
 * asks to be signed, hasAutograph "Y" that it is signed; readTokinaga is the reading time asked for.
 * infoType and businessId tell which work item a work notice points at.
 */
public class NewsListBean implements Serializable {
    private int id;
    private String title;
    private String summary;
    private String content;
    private String sendTime;
    private String isAutograph;
    private String hasAutograph;
    private int readTokinaga;
    private int deleteId;
    private int infoType;
    private String businessId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getIsAutograph() {
        return isAutograph;
    }

    public String getHasAutograph() {
        return hasAutograph;
    }

    public int getReadTokinaga() {
        return readTokinaga;
    }

    public int getDeleteId() {
        return deleteId;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getBusinessId() {
        return businessId;
    }
}
