// Stand-in for Android-PickerView (not served here): an option that shows its own text in the
// picker's wheels.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
