/*
 * Declares ChargebackBean with no fields, methods or constructors of its own.
 */
package com.lanravik.oa.model.life;

public class ChargebackBean  {
}
