package com.dorroro.greenpic.weights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J4: the China map data (R.raw.ic_china2) as UIUtils reads it, and the tap that picks a region. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SVGMapViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chinaMapHasEveryProvinceLevelRegionByName() {
        List<String> names = new ArrayList<>();
        for (CityBean bean : UIUtils.getallProvinceS(context, R.raw.ic_china2, false)) {
            Color.parseColor(bean.fillColor);
            names.add(bean.name);
        }
        List<String> expected = Arrays.asList("北京", "天津", "上海", "重庆", "河北", "山西", "内蒙古", "辽宁",
                "吉林", "黑龙江", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东",
                "广西", "海南", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾",
                "香港", "澳门");
        assertEquals(expected.size(), names.size());
        assertTrue(names.containsAll(expected));
    }

    @Test
    public void tapPicksTheRegionDrawnUnderIt() {
        List<CityBean> beans = UIUtils.getallProvinceS(context, R.raw.ic_china2, false);
        SVGMapView map = new SVGMapView(context);
        map.setData(beans);
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 1080, 1500);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1500, Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        String[] chosen = new String[1];
        map.setChooseCity(new SVGMapView.ChooseCity() {
            @Override
            public void choose(String name, int index, float x, float y) {
                chosen[0] = name;
            }

            @Override
            public void hideAllAD() {
            }
        });

        for (String region : new String[]{"北京", "山东"}) {
            int[] point = innermostPixel(bitmap, fillOf(beans, region));
            chosen[0] = null;
            tap(map, point[0], point[1]);
            assertEquals(region, chosen[0]);
        }
    }

    private static int fillOf(List<CityBean> beans, String name) {
        for (CityBean bean : beans) {
            if (name.equals(bean.name)) {
                return Color.parseColor(bean.fillColor);
            }
        }
        throw new AssertionError(name);
    }

    /** The pixel of this colour with the widest square of the same colour around it. */
    private static int[] innermostPixel(Bitmap bitmap, int color) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] best = null;
        int bestR = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0;
                while (square(px, w, h, x, y, r + 1, color)) {
                    r++;
                }
                if (px[y * w + x] == color && r > bestR) {
                    bestR = r;
                    best = new int[]{x, y};
                }
            }
        }
        assertTrue("colour not drawn", best != null && bestR > 2);
        return best;
    }

    private static boolean square(int[] px, int w, int h, int x, int y, int r, int color) {
        if (x - r < 0 || y - r < 0 || x + r >= w || y + r >= h) {
            return false;
        }
        for (int i = -r; i <= r; i++) {
            if (px[(y - r) * w + x + i] != color || px[(y + r) * w + x + i] != color
                    || px[(y + i) * w + x - r] != color || px[(y + i) * w + x + r] != color) {
                return false;
            }
        }
        return true;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
