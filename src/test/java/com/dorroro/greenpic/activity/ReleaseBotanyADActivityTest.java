/*
 * Releases plant ads from the botany release screen against the backend rule, with a preselected
 * plant from the id extra and others added from the searchable menu. The fee on the release button
 * follows the number of chosen plants and the duration radio. Payment ends unpaid, and one row per
 * plant is stored with a shared order number. The helpers read the chip names, pick the first
 * region, and tap a menu row after laying out the list.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Release ads for a plant and others chosen from the menu; payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseBotanyADActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each test starts logged in as the seed user, with a balance and level written into
     * Constant's stored data.
     */
    @Before
    public void setUp() {
        Screens.loginAsSeedUser();
        Constant.setData("balance", "128.50");
        Constant.setData("level", "1");
    }

    @Test
    public void releasesPlantAdsThatStayUnpaid() {
        // Plant 1 gives the first chip, and 90.00 is the fee for one plant on the starting
        // duration.
        ReleaseBotanyADActivity release = open(1);
        Screens.waitFor(() -> chips(release).equals(List.of("银杏")) && Screens.text(release, R.id.releaseBtn).equals("发布 ￥90.00"));

        Screens.tap(release, R.id.chooseMenuTv);
        EditText search = release.findViewById(R.id.releaseSearchEt);
        search.setText("紫薇");
        // The search runs on the editor's search action, not on typing. Settling lets the result
        // list load before the row is looked up.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        tapText(release.findViewById(R.id.releaseRecy), "紫薇");
        // A second plant doubles the fee: 2 × 90.00 = 180.00.
        Screens.waitFor(() -> chips(release).equals(List.of("银杏", "紫薇")) && Screens.text(release, R.id.releaseBtn).equals("发布 ￥180.00"));
        Screens.tap(release, R.id.twoYearRB);
        // The two-year radio raises the total to 320.00. The stored rows below split it as 160.00
        // per plant.
        Screens.waitFor(() -> Screens.text(release, R.id.releaseBtn).equals("发布 ￥320.00"));

        Screens.type(release, R.id.releaseNameEt, "林先生");
        Screens.type(release, R.id.releaseMobileEt, "13800000000");
        Screens.type(release, R.id.releaseContentEt, "银杏、紫薇大量现货");
        pickRegion(release, R.id.releaseChooseTv);
        // The region text is read back from the field after picking, so the assertion below needs
        // no fixed region name.
        String region = Screens.text(release, R.id.releaseChooseTv);
        assertFalse(region.isEmpty());
        ((CheckBox) release.findViewById(R.id.check)).setChecked(true);
        Screens.tap(release, R.id.releaseBtn);
        assertTrue(release.relasePayDialog.isShowing());
        ((CheckBox) release.relasePayDialog.findViewById(R.id.dialogCheck)).setChecked(true);
        release.relasePayDialog.findViewById(R.id.dialogBtn).performClick();
        Screens.waitForToast("支付失败");

        JsonArray ads = backend.get().store().table("plantAds");
        // One row is written per chosen plant in chip order, so the last two rows are the given
        // plant, then the added one.
        JsonObject ginkgo = ads.get(ads.size() - 2).getAsJsonObject();
        JsonObject crape = ads.get(ads.size() - 1).getAsJsonObject();
        assertEquals("银杏", ginkgo.get("botanyName").getAsString());
        assertEquals("紫薇", crape.get("botanyName").getAsString());
        for (JsonObject ad : new JsonObject[]{ginkgo, crape}) {
            assertEquals("林先生", ad.get("name").getAsString());
            assertEquals(region, ad.get("addr1").getAsString());
            assertEquals("160.00", ad.get("price").getAsString());
            assertEquals("0", ad.get("status").getAsString());
            assertFalse(ad.get("paid").getAsBoolean());
        }
        // Both rows carry the same order number, so one payment covers every plant of the release.
        assertEquals(ginkgo.get("orderNo"), crape.get("orderNo"));
        assertFalse(release.releaseSuccDialog.isShowing());
    }

    /** Box, name, address, phone, then a plant: the first missing one is named. */
    @Test
    public void checksInOrder() {
        // -1 leaves out the id extra, so no plant is preselected and the last check, choosing a
        // plant, can be reached.
        ReleaseBotanyADActivity release = open(-1);
        // said collects the five toasts in tap order. Each step fills only the field the previous
        // toast named.
        String[] said = new String[5];
        Screens.tap(release, R.id.releaseBtn);
        said[0] = Screens.toast();
        ((CheckBox) release.findViewById(R.id.check)).setChecked(true);
        Screens.tap(release, R.id.releaseBtn);
        said[1] = Screens.toast();
        Screens.type(release, R.id.releaseNameEt, "林先生");
        Screens.tap(release, R.id.releaseBtn);
        said[2] = Screens.toast();
        pickRegion(release, R.id.releaseChooseTv);
        Screens.tap(release, R.id.releaseBtn);
        said[3] = Screens.toast();
        Screens.type(release, R.id.releaseMobileEt, "13800000000");
        Screens.tap(release, R.id.releaseBtn);
        said[4] = Screens.toast();
        assertEquals(List.of("请先同意 《广告发布服务协议》", "请输入称呼", "请选择地址", "请输入联系电话", "请先选择植物"), List.of(said));
        assertFalse(release.relasePayDialog.isShowing());
    }

    /** The given plant's chip stays; another chosen plant's chip removes it, and the fee follows. */
    @Test
    public void givenPlantStaysOtherChipsGo() {
        ReleaseBotanyADActivity release = open(1);
        Screens.waitFor(() -> chips(release).equals(List.of("银杏")));
        Screens.tap(release, R.id.chooseMenuTv);
        tapText(release.findViewById(R.id.releaseRecy), "香樟");
        Screens.waitFor(() -> chips(release).equals(List.of("银杏", "香樟")) && Screens.text(release, R.id.releaseBtn).equals("发布 ￥180.00"));

        ViewGroup menu = release.findViewById(R.id.releaseMenu);
        // The given plant's delete button changes nothing. The added chip's button removes it, and
        // the fee falls back to 90.00.
        menu.getChildAt(0).findViewById(R.id.itemDeleteImg).performClick();
        assertEquals(List.of("银杏", "香樟"), chips(release));
        menu.getChildAt(1).findViewById(R.id.itemDeleteImg).performClick();
        assertEquals(List.of("银杏"), chips(release));
        Screens.waitFor(() -> Screens.text(release, R.id.releaseBtn).equals("发布 ￥90.00"));
    }

    /** A plant that the menu lists in two groups is chosen once, and its fee is for one. */
    @Test
    public void givenPlantInTwoGroupsIsChosenOnce() {
        // A copy of the first plant under a second group name lists it twice in the menu. The
        // screen must still show one chip and charge for one plant.
        JsonArray plants = backend.get().store().table("plants");
        JsonObject twin = plants.get(0).getAsJsonObject().deepCopy();
        twin.addProperty("lxNames", "灌木");
        plants.add(twin);
        ReleaseBotanyADActivity release = open(1);
        Screens.waitFor(() -> !chips(release).isEmpty());
        assertEquals(List.of("银杏"), chips(release));
        Screens.waitFor(() -> Screens.text(release, R.id.releaseBtn).equals("发布 ￥90.00"));
    }

    /**
     * Any value other than -1 is put in the id extra as an int.
     */
    private static ReleaseBotanyADActivity open(int plant) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseBotanyADActivity.class);
        if (plant != -1) {
            intent.putExtra("id", plant);
        }
        return Screens.open(intent);
    }

    /** The names on the chosen plants' chips. */
    private static List<String> chips(Activity release) {
        ViewGroup menu = release.findViewById(R.id.releaseMenu);
        List<String> names = new ArrayList<>();
        if (menu.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                names.add(((TextView) menu.getChildAt(i).findViewById(R.id.itemNameTv)).getText().toString());
            }
        }
        return names;
    }

    /** Opens the region picker on the field and confirms its first region. */
    private static void pickRegion(Activity release, int field) {
        // The tap sits inside the wait, so it repeats until a view with the confirm text is on
        // screen.
        Screens.waitFor(() -> {
            Screens.tap(release, field);
            return Screens.find(release.getWindow().getDecorView(), "确定") != null;
        });
        // Confirming without scrolling keeps the picker's first region.
        Screens.tapText(release, "确定");
    }

    /** Taps the row that shows the text, in a list laid out as on a phone. */
    private static void tapText(View list, String text) {
        // Laying out the root first makes the recycler create its rows, so find can reach the
        // label.
        Screens.layOut(list.getRootView());
        View label = Screens.find(list, text);
        assertNotNull("no row " + text, label);
        View row = label;
        // Walks up from the label to the enclosing view with id itemRe, the row that is clicked.
        while (row.getId() != R.id.itemRe) {
            row = (View) row.getParent();
        }
        row.performClick();
        Screens.settle();
    }
}
