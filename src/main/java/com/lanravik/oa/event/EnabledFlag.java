/*
 * Holds one mutable boolean that is set in the constructor and can be read or replaced through its
 * getter and setter.
 */
package com.lanravik.oa.event;

public class EnabledFlag {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
