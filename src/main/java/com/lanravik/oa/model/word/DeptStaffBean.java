package com.lanravik.oa.model.word;

import java.io.Serializable;
import java.util.List;

/**
 * One department, or one staff member under it (children), of the assist picker.
 */
public class DeptStaffBean extends SimpleChoosed implements Serializable {
    private String id;
    private String label;
    private List<DeptStaffBean> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<DeptStaffBean> getChildren() {
        return children;
    }
}
