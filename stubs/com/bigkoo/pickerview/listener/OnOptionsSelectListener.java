// Plain stand-in for Android-PickerView (com.contrarywind, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** v is the view passed to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
