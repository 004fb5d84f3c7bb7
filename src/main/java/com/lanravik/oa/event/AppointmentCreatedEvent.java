/*
 * Stateless marker class: no fields or methods, so every instance is alike.
 */
package com.lanravik.oa.event;

public class AppointmentCreatedEvent {
}
