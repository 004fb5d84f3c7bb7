/*
 * Holds a screen-state label and a pressed flag that the only constructor sets to false.
 * setPressed changes the flag, and the label is stored and returned as given.
 */
package com.lanravik.oa.model.newword;

public class ScreenStateBean {
    private String ScreenState;
    private boolean isPressed;

    public ScreenStateBean(String screenState) {
        this.isPressed = false;
        ScreenState = screenState;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    public String getScreenState() {
        return ScreenState;
    }

    public void setScreenState(String screenState) {
        ScreenState = screenState;
    }
}
