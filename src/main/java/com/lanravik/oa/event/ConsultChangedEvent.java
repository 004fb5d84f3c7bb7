/*
 * Carries no payload; a receiver can learn only which type arrived.
 */
package com.lanravik.oa.event;

public class ConsultChangedEvent {
}
