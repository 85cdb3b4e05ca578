// Stand-in for Android-PickerView (not served here): receives the options chosen in a picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * The chosen index in each wheel (0 for a wheel not in use) and the view passed to
     * show(View), or null after show().
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
