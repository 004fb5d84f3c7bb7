package com.lanravik.oa.model.his;

/**
 * Reserve history of a customer as a whole. Callers read nothing from it yet.
 */
public class ContainReserveBean {
}
