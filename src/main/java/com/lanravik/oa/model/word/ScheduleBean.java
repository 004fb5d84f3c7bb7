package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the schedule list: a date header (item type 1, content is the date) or a schedule (type 2,
 * as the server sends it).
 */
public class ScheduleBean implements MultiItemEntity {
    private int itemType;
    private int id;
    private String content;
    private String isAllDay;
    private String startTime;
    private String endTime;

    /**
     * Rows read from the server are schedules.
     */
    public ScheduleBean() {
        this.itemType = 2;
    }

    public ScheduleBean(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
