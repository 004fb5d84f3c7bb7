/*
 * Stateless type whose meaning rests wholly on the class itself.
 */
package com.lanravik.oa.event;

public class MedicalRecordChangedEvent {
}
