package com.lanravik.oa.event;

/**
 * Has no members, so it holds no tags or group data.
 */
public class TagGroup {
}
