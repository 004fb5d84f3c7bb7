/*
 * Pairs a name with a selected flag. The constructor stores the name as given, but getName and
 * setName both map null to "", so callers never read null.
 */
package com.lanravik.oa.model.newword;

public class ReviewProjectBean {
    private String Name;
    private boolean isSelect;

    public ReviewProjectBean(String name, boolean isSelect) {
        Name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return Name == null? "" : Name;
    }

    public void setName(String name) {
        Name = (name == null? "" : name);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
