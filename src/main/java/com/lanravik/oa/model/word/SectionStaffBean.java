package com.lanravik.oa.model.word;

import java.util.List;

/**
 * One department of the staff picker, or one staff member in it (staffListVO).
 */
public class SectionStaffBean extends SimpleChoosed {
    private int id;
    private String name;
    private List<SectionStaffBean> staffListVO;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SectionStaffBean> getStaffListVO() {
        return staffListVO;
    }
}
