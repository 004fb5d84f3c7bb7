/*
 * Pairs a name with a selection flag.
 */
package com.lanravik.oa.model.life;

public class VisitModeBean {
    private String VisitModeName;
    private boolean isSelect;

    /**
     * Only the name is set here, so isSelect starts false. A null name is stored as null, though
     * getVisitModeName returns it as an empty string.
     */
    public VisitModeBean(String VisitModeName){
        this.VisitModeName=VisitModeName;
    }

    public String getVisitModeName() {
        return (VisitModeName==null?"":VisitModeName);
    }

    public void setVisitModeName(String VisitModeName) {
        this.VisitModeName = (VisitModeName == null ? "" : VisitModeName);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
