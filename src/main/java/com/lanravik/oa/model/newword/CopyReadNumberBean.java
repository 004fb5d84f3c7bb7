package com.lanravik.oa.model.newword;

/**
 * Count of applies copied to the staff member. Callers read nothing from it yet.
 */
public class CopyReadNumberBean {
}
