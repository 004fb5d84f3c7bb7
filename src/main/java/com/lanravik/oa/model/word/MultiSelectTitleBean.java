package com.lanravik.oa.model.word;

/**
 * One title of a multi-level picker: what was chosen at that level (empty while nothing is).
 */
public class MultiSelectTitleBean extends SimpleChoosed {
    private String content;

    public MultiSelectTitleBean(String content, boolean choosed) {
        this.content = content;
        setChoosed(choosed);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
