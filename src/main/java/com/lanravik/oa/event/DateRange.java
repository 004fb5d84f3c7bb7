package com.lanravik.oa.event;

/**
 * Has no members, so it holds no start or end value.
 */
public class DateRange {
}
