package com.lanravik.oa.model.word;

/**
 * One staff member taking part in a treatment, sent as JSON: post id and staff id.
 */
public class ParticipantBean {
    private String post_id;
    private String staff_id;

    public ParticipantBean(String post_id, String staff_id) {
        this.post_id = post_id;
        this.staff_id = staff_id;
    }
}
