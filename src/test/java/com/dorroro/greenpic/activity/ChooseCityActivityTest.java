/*
 * Taps regions of the SVG maps by finding where they are drawn. tapRegion recolours a copy of the
 * map's regions and renders it at the real map's size. It then picks the pixel deepest inside the
 * wanted region and sends a touch down and up there. Native graphics mode and the fixed 360×640dp
 * xxhdpi screen make the maps render to real pixels at a fixed size. A province tap either starts
 * the city screen or, for 北京 and 上海, shows the search popup straight away. popupView reads that
 * popup's buttons and Screens.started() reads the intents they start; report and names are also
 * used by ChooseSceneActivityTest.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.CircleMenu;
import com.dorroro.greenpic.weights.SVGMapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home map (a province, then its city map, then "智能推荐" or "手动搜索"), and the
 * shortcut of the municipalities, whose tap offers the choice at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChooseCityActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void provinceThenCityReachesScenesAndSearch() {
        MainActivity home = openHome();
        SVGMapView china = home.findViewById(R.id.chooseProviceView);
        int[] at = tapRegion(china, R.raw.ic_china2, "浙江");
        // The real map is redrawn after the tap, and the pixel at the tapped point must now have
        // the colour 0xFFFFDF33.
        assertEquals(0xFFFFDF33, drawn(china).getPixel(at[0], at[1]));

        ChooseCityActivity cities = Screens.follow(ChooseCityActivity.class);
        tapRegion(cities.chooseCityView, R.raw.zhejiang, "杭州市");
        assertEquals("杭州市", Screens.text(cities, R.id.chooseCityTv));
        popupView(R.id.autoSearchTv).performClick();
        Intent scenes = Screens.started();
        assertEquals(ChooseSceneActivity.class.getName(), scenes.getComponent().getClassName());
        assertEquals("浙江", scenes.getStringExtra("pro"));
        assertEquals("杭州市", scenes.getStringExtra("city"));

        // The popup is shown again by tapping the city a second time, this time for the manual
        // search choice.
        tapRegion(cities.chooseCityView, R.raw.zhejiang, "杭州市");
        popupView(R.id.handSearchTv).performClick();
        Screens.settle();
        Intent search = Screens.started();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("浙江", search.getStringExtra("pro"));
        assertEquals("杭州市", search.getStringExtra("city"));
        // By the end of this flow a report of lx 2 whose area is the chosen city must have reached
        // the backend.
        assertEquals("杭州市", report(backend, "2").get("area").getAsString());
    }

    @Test
    public void municipalityOffersTheChoiceAtOnce() {
        MainActivity home = openHome();
        tapRegion(home.findViewById(R.id.chooseProviceView), R.raw.ic_china2, "北京");
        // No activity starts for a municipality; the popup is offered directly, and pro and city
        // both carry the same name.
        assertNull(Screens.started());
        popupView(R.id.autoSearchTv).performClick();
        ChooseSceneActivity scenes = Screens.follow(ChooseSceneActivity.class);
        assertEquals("北京", scenes.pro);
        assertEquals("北京", scenes.city);
        // The scene menu fills after the screen opens; 北京 lists five scenes here, unlike the six
        // of 杭州市 in ChooseSceneActivityTest.
        Screens.waitFor(() -> scenes.circleMenuItems.getChildCount() > 0);
        assertEquals(Arrays.asList("居住区绿化", "道路绿化", "公园绿地", "庭院绿化", "单位附属绿地"),
                names(scenes.circleMenuItems));

        // MapTestActivity draws the same China map, and a tap on 上海 there also shows the popup
        // without starting an activity.
        MapTestActivity map = Screens.open(MapTestActivity.class);
        tapRegion(map.chooseCityView, R.raw.ic_china2, "上海");
        assertNull(Screens.started());
        popupView(R.id.handSearchTv).performClick();
        Intent search = Screens.started();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("上海", search.getStringExtra("pro"));
        assertEquals("上海", search.getStringExtra("city"));
    }

    /** The home screen, logged in as the seed user, with what it started on opening set aside. */
    private static MainActivity openHome() {
        Screens.loginAsSeedUser();
        MainActivity home = Screens.open(MainActivity.class);
        // Calls started() until it returns null, so the tests' later calls see only intents
        // started after this point.
        while (Screens.started() != null) {
            // only what the map starts counts here
        }
        return home;
    }

    /** The report of this type (lx) that the stand-in got, once it got one. */
    static JsonObject report(BackendRule backend, String lx) {
        // A one-element array holds the result because the lambda cannot assign a local. Each poll
        // rescans the whole table and keeps the last row whose lx matches.
        JsonObject[] found = new JsonObject[1];
        Screens.waitFor(() -> {
            for (JsonElement row : backend.get().store().table("reports")) {
                if (lx.equals(row.getAsJsonObject().get("lx").getAsString())) {
                    found[0] = row.getAsJsonObject();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static List<String> names(CircleMenu menu) {
        List<String> names = new ArrayList<>();
        // Reads each child's text in order; a child that is not a CircleMenu.ItemView makes the
        // cast throw ClassCastException.
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((CircleMenu.ItemView) menu.getChildAt(i)).getText());
        }
        return names;
    }

    /** A view of the popup window shown last (the search choice). */
    private static View popupView(int id) {
        // Robolectric's shadow of the application keeps the latest popup window, which must exist
        // and be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", popup != null && popup.isShowing());
        View view = popup.getContentView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /**
     * Taps the map where the region of this name is drawn (the point deepest inside it, found on
     * a copy of the map with the same size and shapes, the region in a colour of its own), and
     * returns that point.
     */
    private static int[] tapRegion(SVGMapView map, int raw, String name) {
        // Loads the regions from the same raw resource the map was built from. Only the named
        // region is coloured opaque #FF00FF and every other one white, so the pixel value
        // 0xFFFF00FF marks the target alone.
        List<CityBean> beans = UIUtils.getallProvinceS(map.getContext(), raw, false);
        for (CityBean bean : beans) {
            bean.fillColor = name.equals(bean.name) ? "#FF00FF" : "#FFFFFF";
        }
        SVGMapView copy = new SVGMapView(map.getContext());
        copy.setData(beans);
        // The copy is measured exactly at the real map's width and height and laid out at the same
        // bounds, so its pixels line up with the real map's.
        copy.measure(View.MeasureSpec.makeMeasureSpec(map.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(map.getHeight(), View.MeasureSpec.EXACTLY));
        copy.layout(map.getLeft(), map.getTop(), map.getRight(), map.getBottom());
        Bitmap bitmap = drawn(copy);
        drawn(map); // as shown on the screen: the map takes its tap coordinates from its last drawing
        int color = 0xFFFF00FF;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // depth: how many steps of this colour lie to the left and above, then right and below
        int[] depth = new int[w * h];
        // Forward pass: a target pixel's depth is 1 plus the smaller depth of its left and upper
        // neighbours; a pixel off the target, or a neighbour past the edge, counts as 0. For a 3×3
        // patch this gives rows 1 1 1, 1 2 2, 1 2 3.
        for (int i = 0; i < px.length; i++) {
            int x = i % w;
            depth[i] = px[i] != color ? 0 : 1 + Math.min(x > 0 ? depth[i - 1] : 0, i >= w ? depth[i - w] : 0);
        }
        int best = -1;
        // The backward pass lowers each depth to 1 plus the smaller depth of its right and lower
        // neighbours. The 3×3 patch then ends with 2 at its centre and 1 on each border pixel. On
        // ties the first pixel met in this backward scan is kept.
        for (int i = px.length - 1; i >= 0; i--) {
            int x = i % w;
            if (px[i] == color) {
                depth[i] = Math.min(depth[i], 1 + Math.min(x < w - 1 ? depth[i + 1] : 0, i + w < px.length ? depth[i + w] : 0));
                best = best < 0 || depth[i] > depth[best] ? i : best;
            }
        }
        // A lone 7×7 patch reaches 4 at its centre, enough to pass, while a 5×5 patch reaches only
        // 3; a smaller or missing region fails with its name.
        assertTrue(name + " is not drawn", best >= 0 && depth[best] > 3);
        int x = best % w;
        int y = best / w;
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point, with the up 50 ms later in event time. Idling the
        // main looper for 500 ms then runs whatever the map posted in response.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return new int[]{x, y};
    }

    private static Bitmap drawn(SVGMapView map) {
        // Renders the view into an ARGB_8888 bitmap of its current size, so the view must already
        // be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        return bitmap;
    }
}
