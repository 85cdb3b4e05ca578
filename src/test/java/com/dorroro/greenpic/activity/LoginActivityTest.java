/*
 * Logs in with a phone number and the code the backend recorded for it, then checks the saved id
 * and token. The second test walks the checks in the order the screen applies them: the agreement
 * box, the phone, the code, and then a wrong code.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with the phone and the SMS code that the stand-in issued. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void logsInWithTheSentCode() {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.type(login, R.id.loginPhoneEt, "13800000000");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        Screens.tap(login, R.id.loginVCodeTv1);
        // The request is asynchronous, so the test waits for the sent toast. After that the code
        // button no longer shows its first label.
        Screens.waitFor(() -> "验证码已发送".equals(Screens.toast()));
        assertFalse(Screens.text(login, R.id.loginVCodeTv1).equals("获取验证码"));

        // codeSentTo reads the code issued for that number, so the test needs no fixed code.
        Screens.type(login, R.id.loginVCodeEt, backend.codeSentTo("13800000000"));
        Screens.tap(login, R.id.loginBtn);
        Screens.waitFor(login::isFinishing);
        assertEquals("1", Constant.getData("id"));
        // The saved token must resolve on the backend to user 1, the same id that is saved
        // locally.
        assertEquals("1", backend.get().store().userOfToken(Constant.getData("token")).get("id").getAsString());
        Screens.follow(MainActivity.class);
    }

    @Test
    public void needsTheBoxThePhoneAndTheRightCode() {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.tap(login, R.id.loginVCodeTv1);
        // With the box unchecked, this toast comes first, ahead of the empty phone.
        assertEquals("请先勾选“同意《用户协议》\n《隐私协议》", Screens.toast());

        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        Screens.tap(login, R.id.loginVCodeTv1);
        assertEquals("请输入手机号", Screens.toast());

        Screens.type(login, R.id.loginPhoneEt, "13800000000");
        Screens.tap(login, R.id.loginBtn);
        assertEquals("请输入验证码", Screens.toast());

        Screens.tap(login, R.id.loginVCodeTv1);
        Screens.waitFor(() -> "验证码已发送".equals(Screens.toast()));
        // The chosen code always differs from the issued one: 111111 if the issued code is 000000,
        // and 000000 otherwise.
        Screens.type(login, R.id.loginVCodeEt, "000000".equals(backend.codeSentTo("13800000000")) ? "111111" : "000000");
        Screens.tap(login, R.id.loginBtn);
        Screens.waitFor(() -> "验证码错误或已失效".equals(Screens.toast()));
        assertFalse(login.isFinishing());
        // A rejected code leaves the token empty, keeps the screen open and starts no other
        // screen.
        assertEquals("", Constant.getData("token"));
        assertNull(Screens.started());
    }
}
