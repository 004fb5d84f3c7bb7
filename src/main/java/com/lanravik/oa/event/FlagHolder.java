/*
 * Wraps a single boolean given at construction; the class declares no methods to read or change
 * it.
 */
package com.lanravik.oa.event;

public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
