// Plain stand-in for Android-PickerView (com.contrarywind, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o is the picker that closed. */
    void onDismiss(Object o);
}
