package com.lanravik.oa.event;

/**
 * Declares no fields or methods, so it carries no state to filter.
 */
public class SearchFilter {
}
