package com.lanravik.oa.model.newword;

/**
 * One activity the staff member can share to earn integral. cover is a JSON list of image URLs;
 * oneTimeScore is what one share brings and score what the staff member has earned from it.
 */
public class ActivityListBean {
    private int id;
    private String activityName;
    private String activityBriefIntroduction;
    private String cover;
    private int oneTimeScore;
    private int score;

    public int getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityBriefIntroduction() {
        return activityBriefIntroduction;
    }

    public String getCover() {
        return cover;
    }

    public int getOneTimeScore() {
        return oneTimeScore;
    }

    public int getScore() {
        return score;
    }
}
