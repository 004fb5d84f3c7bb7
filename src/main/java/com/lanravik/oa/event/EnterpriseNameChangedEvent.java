/*
 * Stateless marker type; no value travels with an instance of it.
 */
package com.lanravik.oa.event;

public class EnterpriseNameChangedEvent {
}
