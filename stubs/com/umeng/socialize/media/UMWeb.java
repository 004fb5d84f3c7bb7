// Plain stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served by Maven Central): only the members this app calls.
package com.umeng.socialize.media;

/** A web page to share: its address, title, thumbnail and description. */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
