package com.lanravik.oa.model.his;

/**
 * Visit template of a return visit type; templateContent is a JSON list of plan templates.
 */
public class VisitTypeTemplateBean {
    private String templateContent;

    public String getTemplateContent() {
        return templateContent;
    }
}
