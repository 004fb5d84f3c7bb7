/*
 * Empty marker class; an instance holds no data of its own.
 */
package com.lanravik.oa.event;

public class PhoneNetCreatedEvent {
}
