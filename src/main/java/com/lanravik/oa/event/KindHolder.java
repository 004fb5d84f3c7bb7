/*
 * Holds one mutable int. The three constants name the values 1, 2 and 3, but the constructor and
 * setter accept any int without checking it against them.
 */
package com.lanravik.oa.event;

public class KindHolder {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    private int value;

    public KindHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
