/*
 * Taps the push button on SettingActivity and checks the toast, that Constant now holds "false"
 * under isOpenPush, and that a newly opened SettingActivity reads that value back into its
 * isOpenPush field.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push is on until turned off, and the choice is kept for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pushTurnsOffAndStaysOff() {
        SettingActivity setting = Screens.open(SettingActivity.class);
        Screens.tap(setting, R.id.setPushBtn);
        assertEquals("操作成功", Screens.toast());
        // The choice is stored as the string "false", not as a boolean.
        assertEquals("false", Constant.getData("isOpenPush"));

        SettingActivity again = Screens.open(SettingActivity.class);
        // A second instance reading false shows the state comes from storage, not from the first
        // screen's field.
        assertEquals(false, again.isOpenPush);
    }
}
