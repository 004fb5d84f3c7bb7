package com.lanravik.oa.model;

/**
 * One entry of a staff member's online integral (queryStaffLineIntegral). Callers read nothing from it yet.
 */
public class LineIntegralBean {
}
