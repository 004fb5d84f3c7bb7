/*
 * Its only state is two private ints, width and height, with no other members.
 */
package com.lanravik.oa.event;

public class PhoneNetChangedEvent {

    private int width;
    private int height;
}
