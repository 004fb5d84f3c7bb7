package com.lanravik.oa.model;

import com.lanravik.oa.model.word.SimpleChoosed;
import java.io.Serializable;

/**
 * One option of the life-care project picker: a project type (typeName) or, below it, a project
 * (projectName) that takes useTime minutes.
 */
public class SelestPrijectBean extends SimpleChoosed implements Serializable {
    private int id;
    private String typeName;
    private String projectName;
    private int useTime;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getUseTime() {
        return useTime;
    }
}
