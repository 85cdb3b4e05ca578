package com.dorroro.greenpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.SharedPreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the real screens in tests, as a user would: open a screen, type, tap, wait for the
 * backend stand-in's answer, follow the screen that a tap starts.
 */
public final class Screens {
    /** The seed user of stubs/server/seed.json (a VIP with a balance) and its token. */
    public static final String SEED_ID = "1";
    public static final String SEED_TOKEN = "seed-token-13800000000";

    /** The screens opened by the test, in order. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /** As after consent and login of the seed user. */
    public static void loginAsSeedUser() {
        SharedPreferencesUtil.set(RuntimeEnvironment.getApplication(), "fr", "1");
        Constant.setData("id", SEED_ID);
        Constant.setData("token", SEED_TOKEN);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Intent intent) {
        T activity = Screens.<T>start(intent).get();
        settle();
        return activity;
    }

    /** The screen started and resumed, for a test that drives its lifecycle; closed after the test. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        return start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        Class<T> screen;
        try {
            screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Destroys the screens the test opened, newest first, and lets their last requests answer
     * (BackendRule does it after each test). A screen left open would stay registered on the
     * EventBus of the next tests and answer their events.
     */
    static void closeAll() {
        List<ActivityController<?>> open = new ArrayList<>(opened);
        opened.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).close();
        }
        settle();
    }

    /** Lets the main looper run, with the network answers that arrive within a short while. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the answer is shown), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("waited 10 s in vain");
            }
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view; ButterKnife's debounce lets the next tap through once the looper has run. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    /**
     * The view of the item at that position of a list or grid; the list is laid out first (1080 px
     * wide), as a list on the screen would be.
     */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, item);
        return item.itemView;
    }

    /** The list (R.id.listRecy) of a tab's page. */
    public static RecyclerView listOf(Fragment page) {
        return page.getView().findViewById(R.id.listRecy);
    }

    /** The text of the view of that id in the item at that position of a list. */
    public static String itemText(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    /** Taps the item at that position of a list or grid, or with a non-zero id the view of that id in it. */
    public static void tapItem(RecyclerView list, int position, int id) {
        View item = item(list, position);
        View target = id == 0 ? item : item.findViewById(id);
        assertNotNull("no view " + id + " in item " + position, target);
        target.performClick();
        settle();
    }

    /** Lays out the screen (or a window's root view) as on a phone of 1080 x 1920 px. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * The shown view in view (a screen's decor view, a list) that shows the text, the last one if
     * several (a prompt or picker lies over the screen, after its content); null if none.
     */
    public static View find(View view, String text) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = find(((ViewGroup) view).getChildAt(i), text);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** Taps what shows the text on the screen (a button of a prompt, of a picker). */
    public static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        settle();
    }

    /** Taps the last item of a list: a picture grid's add tile, which opens the picker. */
    public static void tapLast(RecyclerView list) {
        tapItem(list, list.getAdapter().getItemCount() - 1, 0);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, also of one shown with its own view (utilcodex's ToastUtils). */
    public static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() instanceof ViewGroup) {
            ArrayList<TextView> texts = new ArrayList<>();
            textsOf((ViewGroup) latest.getView(), texts);
            if (!texts.isEmpty()) {
                return texts.get(0).getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void textsOf(ViewGroup group, List<TextView> texts) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                texts.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                textsOf((ViewGroup) child, texts);
            }
        }
    }

    /** Lets time pass (a toast that a screen posts a while after the answer) until the toast says text. */
    public static void waitForToast(String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text.equals(toast());
        });
    }

    /** The screen that the last tap started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the last tap started, checking that it is the expected one. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = started();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
