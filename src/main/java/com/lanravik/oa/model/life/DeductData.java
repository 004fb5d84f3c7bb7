package com.lanravik.oa.model.life;

/**
 * One deduct record of a card. Callers read nothing from it yet.
 */
public class DeductData {
}
