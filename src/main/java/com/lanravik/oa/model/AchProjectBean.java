package com.lanravik.oa.model;

/**
 * One project of the share list (getShareProList). Callers read nothing from it yet.
 */
public class AchProjectBean {
}
