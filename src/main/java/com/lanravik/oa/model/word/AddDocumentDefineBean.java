/*
 * Holds a detail name and content pair. The constructor and setters store values as given, null
 * included, while both getters return "" for null, so reads never yield null even though the
 * fields may hold it.
 */
package com.lanravik.oa.model.word;

public class AddDocumentDefineBean {
    private String detailName;
    private String detailContent;

    public AddDocumentDefineBean(String detailName, String detailContent) {
        this.detailName = detailName;
        this.detailContent = detailContent;
    }

    public String getDetailName() {
        return detailName == null?"":detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailContent() {
        return detailContent == null?"":detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }
}
