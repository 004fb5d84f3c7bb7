/*
 * Holds one customer together with that customer's projects, acceptance state and author as plain
 * fields with getter and setter pairs. Tags are kept in two independent forms: a single String and
 * a list of Strings. Only getCustTags turns null into ""; its setter stores null as given, and
 * every other getter returns its field unchanged.
 */
package com.lanravik.oa.model.newword;

import java.util.ArrayList;

/**
 * 接收所有项目的顾客
 */

public class CusAllProjectBean {

    private int custId;
    private String custName;
    private String custIcon;
    private String custCardNo;
    private String custSex;
    private String projects;

    /**
     * Primitive int, so an unset state reads as 0.
     */
    private int acceptsState;
    private int authorId;
    private String authorName;

    /**
     * Age is kept as text while custLevel is an int, so numeric comparisons on age need parsing
     * first.
     */
    private String custAge;
    private int custLevel;
    private String custTags;

    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCustAge() {
        return custAge;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public String getCustCardNo() {
        return custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    public String getCustIcon() {
        return custIcon;
    }

    public void setCustIcon(String custIcon) {
        this.custIcon = custIcon;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public int getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(int custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getProjects() {
        return projects;
    }

    public void setProjects(String projects) {
        this.projects = projects;
    }

    /**
     * Returns the stored list reference itself, or null when it was never set; it is not derived
     * from custTags.
     */
    public ArrayList<String> getCustTags1() {
        return custTags1;
    }

    public void setCustTags1(ArrayList<String> custTags1) {
        this.custTags1 = custTags1;
    }

    /**
     * List form of the tags, kept separately from custTags; updating one leaves the other
     * unchanged.
     */
    private ArrayList<String> custTags1;

    public String getCustTags() {
        // Maps null to "" on read only, so the field itself can still hold null after
        // setCustTags(null).
        return custTags  == null ? "" : custTags;
    }

    public void setCustTags(String custTags) {
        this.custTags = custTags;
    }
}
