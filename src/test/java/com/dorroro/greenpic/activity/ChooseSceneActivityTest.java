/*
 * Exercises ChooseSceneActivity opened for 浙江 杭州市, after the seed user's membership level and
 * free-trial count are set on the backend. openHangzhou writes those values, logs in, loads the
 * user through ApiRetrofit and saves it with UIUtils. The screen therefore reads the same
 * membership data the home screen would leave. The helpers pick a scene in the circle menu and an
 * area row in the area dialog. assertPlanPage checks the web page intent that the go button
 * starts.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.utils.UIUtils;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scenes of the city in the circle menu, a scene and its area, then the plan page for a
 * VIP; the free trial or the member prompt for others; "go" without an area.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseSceneActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void vipChoosesSceneAndAreaAndOpensThePlan() {
        ChooseSceneActivity scenes = openHangzhou("1", 0);
        assertEquals(Arrays.asList("居住区绿化", "道路绿化", "公园绿地", "庭院绿化", "校园绿化", "屋顶绿化"),
                ChooseCityActivityTest.names(scenes.circleMenuItems));

        chooseSceneAndArea(scenes, 0, 1);
        assertEquals("居住区绿化", Screens.toast());
        assertEquals("500-2000㎡", Screens.text(scenes, R.id.areaTv));
        // Choosing scene 0 must also send a report of lx 4 naming scene id 1.
        assertEquals("1", ChooseCityActivityTest.report(backend, "4").get("sceneId").getAsString());

        Screens.tap(scenes, R.id.sceneBtn);
        assertPlanPage(Screens.started());
    }

    @Test
    public void goWithoutAnAreaShowsItsToast() {
        ChooseSceneActivity scenes = openHangzhou("1", 0);
        Screens.tap(scenes, R.id.sceneBtn);
        // Going with no area chosen shows a toast and starts nothing.
        assertEquals("请先选择绿化面积", Screens.toast());

        // an area chosen for one scene does not count for the next; 屋顶绿化 has no areas
        chooseSceneAndArea(scenes, 0, 1);
        // Index 5 is the sixth scene, 屋顶绿化; its area view turns invisible, and the area picked for
        // scene 0 no longer counts.
        tapScene(scenes, 5);
        assertEquals(View.INVISIBLE, scenes.findViewById(R.id.areaTv).getVisibility());
        Screens.tap(scenes, R.id.sceneBtn);
        assertEquals("请先选择绿化面积", Screens.toast());
        assertNull(Screens.started());
    }

    @Test
    public void nonMemberGetsTheMemberPromptOrTheFreeTrial() {
        // Level "0" with no free trials leads to the member prompt, whose confirm button starts
        // OpenVIPActivity.
        ChooseSceneActivity scenes = openHangzhou("0", 0);
        chooseSceneAndArea(scenes, 0, 1);
        Screens.tap(scenes, R.id.sceneBtn);
        tapText(scenes, "会员专属权益，是否立即开通会员？", "确认");
        Intent vip = Screens.started();
        assertEquals(OpenVIPActivity.class.getName(), vip.getComponent().getClassName());
        // isVIP is read with a default of true, so this passes only if the extra is present and
        // false.
        assertFalse(vip.getBooleanExtra("isVIP", true));

        // The same scene and area with 2 free trials shows the trial prompt with that count, and
        // confirming opens the plan page as for a VIP.
        scenes = openHangzhou("0", 2);
        chooseSceneAndArea(scenes, 0, 1);
        Screens.tap(scenes, R.id.sceneBtn);
        tapText(scenes, "您剩余2次智能推荐免费试用机会\n是否立即使用？", "确认");
        assertPlanPage(Screens.started());
    }

    /**
     * The scene screen of 浙江 杭州市 as the city map opens it, for the seed user with this
     * membership level and free trials, as the home screen saved the user.
     */
    private ChooseSceneActivity openHangzhou(String level, int free) {
        // Changes the backend's seed user before login, so the user data fetched next carries this
        // level and free count.
        JsonObject user = backend.seedUser();
        user.addProperty("level", level);
        user.addProperty("free", free);
        Screens.loginAsSeedUser();
        // toBlocking().first() waits for the user data request to answer before the data is saved.
        UIUtils.saveUserData(ApiRetrofit.getInstance().getUserData().toBlocking().first());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSceneActivity.class);
        intent.putExtra("pro", "浙江");
        intent.putExtra("city", "杭州市");
        ChooseSceneActivity scenes = Screens.open(intent);
        Screens.waitFor(() -> scenes.circleMenuItems.getChildCount() > 0);
        return scenes;
    }

    private static void tapScene(ChooseSceneActivity scenes, int index) {
        scenes.circleMenuItems.getChildAt(index).performClick();
        Screens.settle();
    }

    private static void chooseSceneAndArea(ChooseSceneActivity scenes, int scene, int area) {
        tapScene(scenes, scene);
        Screens.tap(scenes, R.id.areaTv);
        assertTrue(scenes.areaDialog.isShowing());
        ViewGroup areas = scenes.areaDialog.findViewById(R.id.areaRecy);
        // Clicks the area row at this index; index 1 is the row shown as 500-2000㎡ in these tests.
        areas.getChildAt(area).performClick();
        Screens.settle();
    }

    /** Checks that the prompt shows this message and taps its button. */
    private static void tapText(ChooseSceneActivity scenes, String message, String button) {
        // Waits until a view with exactly this message appears anywhere in the window, then taps
        // the view with the button's text.
        Screens.waitFor(() -> Screens.find(scenes.getWindow().getDecorView(), message) != null);
        Screens.tapText(scenes, button);
    }

    private static void assertPlanPage(Intent page) {
        assertEquals(WebViewActivity2.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        String base = RuntimeEnvironment.getApplication().getString(R.string.web_base_url);
        // Only the start and end of the URL are fixed. It must begin at web_base_url with the
        // project id, scene id, city and province-city name. It must end with the scene-and-area
        // tag. Anything between is not checked.
        assertTrue(url, url.startsWith(base + "#/pages/pro/index-web?id=102&sceneId=102&city=杭州市&name=浙江-杭州市"));
        assertTrue(url, url.endsWith("&tag=居住区绿化-500-2000㎡"));
    }
}
