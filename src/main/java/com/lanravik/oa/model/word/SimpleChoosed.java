/*
 * Holds two public boolean flags, a selection mark and showPatch, both false until set, for
 * subclasses such as ReceiveBean.
 */
package com.lanravik.oa.model.word;

public class SimpleChoosed {
    public boolean isChoosed;
    public boolean showPatch;

    public SimpleChoosed() {
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isShowPatch() {
        return showPatch;
    }

    public void setShowPatch(boolean showPatch) {
        this.showPatch = showPatch;
    }
}
