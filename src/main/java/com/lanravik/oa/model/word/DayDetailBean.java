/*
 * Holds six String values for one calendar day plus an int colour type, and maps that type to one
 * of two drawable shapes, a small circle or a big circle, in green, orange or red.
 */
package com.lanravik.oa.model.word;

import com.lanravik.oa.R;

/**
 * 此封装类:
 * 负责Calendar展示某一天数据和其对应小圆点颜色绘制。
 */

public class DayDetailBean {
    private String checkClose;

    private String checkCloseState;

    private String checkWork;

    private String checkWorkState;

    private String closeTime;

    private String workTime;

    public void setCheckClose(String checkClose){
        this.checkClose = checkClose;
    }
    /**
     * Unlike the client bean's getters, these return the field as stored, so an unset value comes
     * back as null.
     */
    public String getCheckClose(){
        return this.checkClose;
    }
    public void setCheckCloseState(String checkCloseState){
        this.checkCloseState = checkCloseState;
    }
    public String getCheckCloseState(){
        return this.checkCloseState;
    }
    public void setCheckWork(String checkWork){
        this.checkWork = checkWork;
    }
    public String getCheckWork(){
        return this.checkWork;
    }
    public void setCheckWorkState(String checkWorkState){
        this.checkWorkState = checkWorkState;
    }
    public String getCheckWorkState(){
        return this.checkWorkState;
    }
    public void setCloseTime(String closeTime){
        this.closeTime = closeTime;
    }
    public String getCloseTime(){
        return this.closeTime;
    }
    public void setWorkTime(String workTime){
        this.workTime = workTime;
    }
    public String getWorkTime(){
        return this.workTime;
    }


    /**
     * Colour type codes accepted by the two resource lookups below; any other value, the default 0
     * included, selects no drawable.
     */
    public static final int TYPE_GREEN = 101;
    public static final int TYPE_ORANGE = 102;
    public static final int TYPE_RED = 103;

    private int mColorType;// 默认是0没有颜色

    public int getmColorType() {
        return mColorType;
    }

    public void setmColorType(int mColorType) {
        this.mColorType = mColorType;
    }

    /**
     * Picks the small-circle drawable for the current colour type; for 0 or any unknown value it
     * returns -1, which is not a resource id, so callers need to check for it before using the
     * result.
     */
    public int getLittleCircleResId(){
        int drawableId;
        switch (mColorType){
            case TYPE_GREEN:
                drawableId=R.drawable.calendar_shape_custom_little_circle_green;
                break;
            case TYPE_ORANGE:
                drawableId=R.drawable.calendar_shape_custom_little_circle_orange;
                break;
            case TYPE_RED:
                drawableId=R.drawable.calendar_shape_custom_little_circle_red;
                break;
            default:
                drawableId=-1;
                break;
        }

        return drawableId;
    }

    /**
     * Same mapping as getLittleCircleResId but to the big-circle shapes, with the same -1 result
     * for unmatched types.
     */
    public int getTextBgResId(){
        int drawableId;
        switch (mColorType){
            case TYPE_GREEN:
                drawableId=R.drawable.calendar_shape_custom_big_circle_green;
                break;
            case TYPE_ORANGE:
                drawableId=R.drawable.calendar_shape_custom_big_circle_orange;
                break;
            case TYPE_RED:
                drawableId=R.drawable.calendar_shape_custom_big_circle_red;
                break;
            default:
                drawableId=-1;
                break;
        }

        return drawableId;
    }

}
