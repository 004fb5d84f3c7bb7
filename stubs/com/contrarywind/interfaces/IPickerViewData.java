// Plain stand-in for wheelview (com.contrarywind, not served by Maven Central): only the members this app calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
