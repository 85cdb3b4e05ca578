/*
 * Checks that each row of the profile editor saves its value on the backend's seed user.
 * openEditor passes the user fetched through ApiRetrofit as the bean extra. It waits until the
 * region picker can open, because that picker's data is read on another thread. The nickname
 * editor is a separate activity whose result returnResult hands back to the editor by hand. The
 * avatar goes through Picker and an upload; age, job, region and sex go through pickers confirmed
 * as they open.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.api.ApiRetrofit;

import phone.Picker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile editor saves each field it changes on the stand-in, and only that field. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void editProfile() throws Exception {
        EditUserInfoActivity edit = openEditor();
        assertEquals("林青", Screens.text(edit, R.id.editNickNameTv));

        // Nickname: empty is refused, a new one is saved.
        Screens.tap(edit, R.id.editNickNameLL);
        // The intent the editor started is opened by hand and kept, so its result can be delivered
        // later.
        Intent request = Screens.started();
        EditNickNameActivity nick = Screens.open(request);
        assertEquals("林青", Screens.text(nick, R.id.editNicknameEt));
        // A single space is refused just as an empty name would be.
        Screens.type(nick, R.id.editNicknameEt, " ");
        Screens.tap(nick, R.id.nickNameBtn);
        assertEquals("请先输入昵称", Screens.toast());
        Screens.type(nick, R.id.editNicknameEt, "青青");
        Screens.tap(nick, R.id.nickNameBtn);
        // The nickname screen must have finished. Its result is then delivered to the editor,
        // which shows the success toast and saves the name.
        returnResult(edit, request, nick);
        assertEquals("修改成功", Screens.toast());
        assertEquals("青青", backend.seedUser().get("nickname").getAsString());

        // Avatar: picked, uploaded, saved as the uploaded file's URL.
        Picker.allow();
        Screens.tap(edit, R.id.editHeadLL);
        Picker.choose(edit, Picker.image("head.png"));
        // The upload and save finish asynchronously, so the test polls until the stored image URL
        // ends with the picked file's name.
        Screens.waitFor(() -> backend.seedUser().get("image").getAsString().endsWith("head.png"));
        String image = backend.seedUser().get("image").getAsString();
        // The stored file is looked up by the URL's path from /prod-api/ on; a URL without that
        // part makes indexOf return -1 and substring throw.
        assertNotNull(backend.get().store().file(image.substring(image.indexOf("/prod-api/"))));

        // Age, job and region through their pickers (the first choice of each).
        Screens.tap(edit, R.id.editAgeLL);
        Screens.tapText(edit, "确定");
        Screens.tap(edit, R.id.editJobLL);
        Screens.tapText(edit, "确定");
        Screens.tap(edit, R.id.editAreaLL);
        Screens.tapText(edit, "确定");
        // The first choice of each picker is stored as 18岁以下, 园林设计 and 北京市北京市东城区, and the region
        // text on screen shows the same value.
        assertEquals("18岁以下", backend.seedUser().get("age").getAsString());
        assertEquals("园林设计", backend.seedUser().get("occ").getAsString());
        assertEquals("北京市北京市东城区", backend.seedUser().get("city").getAsString());
        assertEquals("北京市北京市东城区", Screens.text(edit, R.id.editAreaTv));
    }

    /** Each choice sends its own field only (a field changed elsewhere stays); sex is saved. */
    @Test
    public void onlyTheChangedFieldIsSaved() {
        EditUserInfoActivity edit = openEditor();
        assertEquals("女", Screens.text(edit, R.id.editSexTv));
        // Sets years directly on the backend row after the editor has loaded, so saving sex must
        // not overwrite it with the editor's older copy.
        backend.seedUser().addProperty("years", "10-15年");

        Screens.tap(edit, R.id.editSexLL);
        Screens.tapText(edit, "确定");
        assertEquals("1", backend.seedUser().get("gender").getAsString());
        assertEquals("10-15年", backend.seedUser().get("years").getAsString());
        assertEquals("林青", backend.seedUser().get("nickname").getAsString());

        // A fresh editor, given newly fetched user data, shows the saved sex.
        assertEquals("男", Screens.text(openEditor(), R.id.editSexTv));
    }

    /** The editor as the mine tab opens it, with the user it has just loaded. */
    private static EditUserInfoActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserInfoActivity.class);
        intent.putExtra("bean", ApiRetrofit.getInstance().getUserData().toBlocking().first());
        EditUserInfoActivity edit = Screens.open(intent);
        // The region data is read on a thread of its own.
        Screens.waitFor(() -> {
            Screens.tap(edit, R.id.editAreaLL);
            return cancelPicker(edit);
        });
        return edit;
    }

    private static void returnResult(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        // The activities are opened separately, so the callee's result code and intent are fed to
        // the caller through Robolectric's receiveResult.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Screens.settle();
    }

    private static boolean cancelPicker(Activity activity) {
        View cancel = Screens.find(activity.getWindow().getDecorView(), "取消");
        if (cancel != null) {
            cancel.performClick();
        }
        return cancel != null;
    }
}
