/*
 * Walks the change-mobile screen through its checks in order: a missing phone, a missing code, a
 * wrong code, then the code the backend recorded for the new number. On success the seed user's
 * mobile is replaced and the token in Constant is cleared. The screen then leads to login, where
 * the new number signs in to the same account id.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.CheckBox;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bound phone number changes with a code sent to the new one, which then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {
    private static final String NEW_PHONE = "13700000001";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void changeMobile() {
        Screens.loginAsSeedUser();
        ChangeMobileActivity change = Screens.open(ChangeMobileActivity.class);
        Screens.tap(change, R.id.sendVcodeTv);
        assertEquals("请输入手机号", Screens.toast());
        Screens.type(change, R.id.phoneEt, NEW_PHONE);
        // Confirm with a phone but no code is refused before any code has been sent.
        Screens.tap(change, R.id.confimBtn);
        assertEquals("请输入验证码", Screens.toast());

        Screens.tap(change, R.id.sendVcodeTv);
        assertEquals("验证码已发送", Screens.toast());
        assertNotEquals("获取验证码", Screens.text(change, R.id.sendVcodeTv));
        String code = backend.codeSentTo(NEW_PHONE);

        // Types a code that differs from the real one in either case: 111111 if the sent code is
        // 000000, otherwise 000000.
        Screens.type(change, R.id.vcodeEt, code.equals("000000") ? "111111" : "000000");
        Screens.tap(change, R.id.confimBtn);
        assertEquals("验证码错误或已失效", Screens.toast());
        // A wrong code leaves the stored mobile at the old number.
        assertEquals("13800000000", backend.seedUser().get("mobile").getAsString());

        Screens.type(change, R.id.vcodeEt, code);
        Screens.tap(change, R.id.confimBtn);
        assertEquals(NEW_PHONE, backend.seedUser().get("mobile").getAsString());
        // The token in Constant is cleared to an empty string once the change succeeds.
        assertEquals("", Constant.getData("token"));

        // Back at login, the new number logs in to the same account.
        LoginActivity login = Screens.follow(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        Screens.type(login, R.id.loginPhoneEt, NEW_PHONE);
        // Login requests its own code for the new number, and the code is read from the backend
        // again.
        Screens.tap(login, R.id.loginVCodeTv1);
        Screens.type(login, R.id.loginVCodeEt, backend.codeSentTo(NEW_PHONE));
        Screens.tap(login, R.id.loginBtn);
        assertEquals(Screens.SEED_ID, Constant.getData("id"));
    }
}
