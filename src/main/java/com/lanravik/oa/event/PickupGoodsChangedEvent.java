/*
 * Declares no fields, so the type alone carries the message.
 */
package com.lanravik.oa.event;

public class PickupGoodsChangedEvent {
}
