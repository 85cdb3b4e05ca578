/*
 * Checks two UIUtils helpers under Robolectric: setdouble, which formats a double as a money text,
 * and saveUserData, whose fields Constant.getData must give back under the same keys.
 */
package com.dorroro.greenpic.utils;

import static org.junit.Assert.assertEquals;


import com.dorroro.greenpic.bean.UserBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The map's regions and the tap on them; money texts and the saved user data. */
@RunWith(RobolectricTestRunner.class)
public class UIUtilsTest {

    @Test
    public void moneyHasAtMostTwoDecimalsAndZeroStaysZero() {
        assertEquals("37.5", UIUtils.setdouble(12.5 * 3));
        assertEquals("20", UIUtils.setdouble(30 - 10.0));
        // In double arithmetic 0.1 + 0.2 is slightly above 0.3, yet the text still has at most two
        // decimals and no trailing zeros.
        assertEquals("0.3", UIUtils.setdouble(0.1 + 0.2));
        assertEquals("10.01", UIUtils.setdouble(10.005));
        // the buy buttons skip the pay dialog only on exactly "0"
        assertEquals("0", UIUtils.setdouble(0));
    }

    @Test
    public void savedUserDataIsWhatTheScreensReadBack() {
        // enterprise arrives as a JSON number but is read back as the text "1".
        UserBean bean = new Gson().fromJson("{\"code\":200,\"data\":{\"nickname\":\"小绿\",\"image\":\"http://127.0.0.1/a.png\","
                + "\"level\":\"1\",\"number\":\"317\",\"invalidTime\":\"2030-01-01\",\"balance\":\"12.5\",\"enterprise\":1}}",
                UserBean.class);
        UIUtils.saveUserData(bean);
        assertEquals("小绿", Constant.getData("nickname"));
        assertEquals("http://127.0.0.1/a.png", Constant.getData("image"));
        assertEquals("1", Constant.getData("level"));
        assertEquals("317", Constant.getData("number"));
        assertEquals("2030-01-01", Constant.getData("invalidTime"));
        // The balance is compared as a number, so the stored text may keep zeros after the decimal
        // point.
        assertEquals(12.5, Double.parseDouble(Constant.getData("balance")), 0);
        assertEquals("1", Constant.getData("enterprise"));
    }
}
