package com.lanravik.oa.model.word;

/**
 * Reply of releasing a call relay number. Callers read nothing from it yet.
 */
public class ReleaseCloopBean {
}
