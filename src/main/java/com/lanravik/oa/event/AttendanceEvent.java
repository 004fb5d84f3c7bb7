/*
 * Marker type holding no data; nothing beyond its class can be read.
 */
package com.lanravik.oa.event;

public class AttendanceEvent {
}
