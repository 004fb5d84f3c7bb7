package com.lanravik.oa.model.life;

/**
 * Reply of the set card calls (detail, chargeback, deduct cancel). Callers read nothing from it yet.
 */
public class SetCardBean {
}
