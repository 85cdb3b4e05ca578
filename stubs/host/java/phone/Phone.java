/*
 * Drives the app as a phone would, one command per line from standard input. Each command that
 * returns null is followed by settle, half a second of phone time, a new printout and a save of
 * the preferences. follow() turns the activities the app asks for into Screens through open().
 * open() keeps them all in one back stack, and arrange() sets each Screen's lifecycle by what
 * covers it. Unlike a real Android phone, there are no separate tasks: every activity of the app
 * lives in that one stack, whatever its task flags or launch mode.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone, part 2 (run by {@link Start}, not a test): starts the app's launcher
 * activity under Robolectric, lets time pass, opens the activities the app starts (Robolectric
 * only records them), prints the screen it shows (texts, the names of what can be tapped or
 * typed into), draws it into a PNG, and then takes commands from standard input, one a line
 * (see HELP): the system's permission prompt and the media picker ({@link Picker}) wait for the
 * user's answer. The app's SharedPreferences are kept in a folder (phone.dir) across starts, and
 * its shared storage (the sdcard) in it; the phone's GPS knows one place (PLACE), and its media
 * player gives whatever it plays a length (PLAYS_FOR).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    static final String HELP = "commands: tap <text|id|#n>, tapat <x> <y>, type <id|#n> <text>, check <id|#n>, back,"
            + " scroll down|up, wait <ms>, shot <file.png>, allow|deny (the permission prompt),"
            + " pick <file>... (in the picker, added to those chosen before), cancel (the picker),"
            + " page <method> [<argument>...] (what a web page's button calls), start <Activity> [<key>=<value>...] (opens it), quit";
    /** Where the phone is (its last known GPS place): latitude, longitude. */
    private static final double[] PLACE = {30.2592, 120.13};
    /** The name under which the app's web page calls the app's object (window.dsBridge). */
    private static final String BRIDGE = "dsBridge";
    /** How long each file or URL the phone plays lasts, in ms (Robolectric's player reads no media). */
    private static final int PLAYS_FOR = 10_000;

    /** One activity of the back stack. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity caller;
        String state = "resumed";

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final File storage = new File(System.getProperty("phone.dir", "target/phone"));
    private final File png = new File(System.getProperty("phone.png", "target/screen.png"));
    private final List<Screen> stack = new ArrayList<>();
    /** Views without an id that can be acted on, numbered (#n) in the last printed screen. */
    private final List<View> numbered = new ArrayList<>();
    private final StringBuilder out = new StringBuilder();
    private Application app;
    private int toasts;
    /** The last screen printed has more below (scroll down). */
    private boolean more;
    private Bitmap frame;
    /** The system's permission prompt, while unanswered: the request and the screen that asked. */
    private Intent asked;
    private Activity askedBy;
    /** The media picker (PictureSelector's screen), while open. */
    private Picker picker;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        restoreStorage();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(PLACE[0]);
        here.setLongitude(PLACE[1]);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        File sdcard = new File(storage, "sdcard").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.addExternalDir(sdcard.getPath());
        // all-files access to it is the user's to grant in the system settings, not granted at install
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        playsMedia();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch, -1, null);
            pass(2000);
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while (!stack.isEmpty() && (line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                if (line.equals("quit")) {
                    break;
                }
                String said = command(line);
                if (said != null) {
                    System.out.println(said);
                    continue;
                }
                settle();
                pass(500);
                show();
                saveStorage();
            }
            if (stack.isEmpty()) {
                System.out.println("[phone] the app has no screen left");
            }
        } finally {
            saveStorage();
        }
    }

    /** Runs one command; returns what to say instead of showing the screen again, or null. */
    private String command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        if (asked != null && !w[0].matches("allow|deny|back|wait|shot")) {
            return "the permission prompt is open: allow or deny";
        }
        if (picker != null && !w[0].matches("pick|cancel|back|wait|shot")) {
            return "the picker is open: pick <file>... or cancel";
        }
        switch (w[0]) {
            case "allow":
            case "deny":
                return asked == null ? "no permission prompt is open" : answer(w[0].equals("allow"));
            case "pick": {
                if (picker == null) {
                    return "the picker is not open";
                }
                if (arg.isEmpty()) {
                    return "pick <file> [<file>...]";
                }
                List<LocalMedia> files = new ArrayList<>();
                for (String name : arg.split("\\s+")) {
                    if (!new File(name).isFile()) {
                        return "no file " + name;
                    }
                    if (Picker.mimeType(name) == null) {
                        return "not a picture or video: " + name;
                    }
                    files.add(Picker.media(new File(name)));
                }
                String refused = picker.done(files);
                if (refused != null) {
                    return refused;
                }
                picker = null;
                arrange();
                return null;
            }
            case "cancel":
                if (picker == null) {
                    return "the picker is not open";
                }
                picker.cancel();
                picker = null;
                arrange();
                return null;
            case "tap":
                return tap(arg);
            case "tapat": {
                if (!arg.matches("\\d+\\s+\\d+")) {
                    return "tapat <x> <y> (pixels of the screenshot)";
                }
                String[] xy = arg.split("\\s+");
                return tapAt(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            }
            case "type": {
                View v = w.length < 3 ? null : find(w[1], false);
                if (!(v instanceof EditText)) {
                    return "no edit field '" + (w.length > 1 ? w[1] : "") + "' on this screen";
                }
                v.requestFocus();
                ((EditText) v).setText(w[2]);
                ((EditText) v).setSelection(w[2].length());
                return null;
            }
            case "check": {
                View v = find(arg, true);
                if (!(v instanceof CompoundButton)) {
                    return "no check box '" + arg + "' on this screen";
                }
                v.performClick();
                return null;
            }
            case "back": {
                if (asked != null) {
                    return answer(null);
                }
                if (picker != null) {
                    return command("cancel");
                }
                // the key goes to the focused window: the top one that takes focus
                View top = null;
                for (View window : touchable()) {
                    top = window;
                    if (!(window.getLayoutParams() instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams)
                            window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        break;
                    }
                }
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return null;
            }
            case "scroll": {
                int dir = arg.equals("up") ? -1 : 1;
                View v = scrollable(touchable().get(0), dir);
                if (v == null) {
                    return "nothing to scroll " + (dir > 0 ? "down" : "up");
                }
                // A scroll moves four fifths of the view's height in a single jump, with no fling,
                // unlike a finger's swipe on a phone.
                int by = dir * v.getHeight() * 4 / 5;
                if (v instanceof AbsListView) {
                    ((AbsListView) v).scrollListBy(by);
                } else {
                    v.scrollBy(0, by);
                }
                return null;
            }
            case "wait":
                try {
                    pass(Long.parseLong(arg));
                } catch (NumberFormatException e) {
                    return "wait <ms>";
                }
                return null;
            case "page":
                return page(w.length > 1 ? w[1] : "", w.length > 2 ? w[2] : "");
            case "start":
                return start(arg);
            case "shot":
                File file = new File(arg.isEmpty() ? "screen.png" : arg);
                write(draw(windows()), file);
                return "[phone] screenshot: " + shown(file);
            default:
                return HELP;
        }
    }

    /**
     * Answers the permission prompt as the user: allow grants, deny refuses (then the app should
     * explain why it asks: shouldShowRequestPermissionRationale), back (null) dismisses it, which
     * answers none. The answer goes back as the system's prompt returns it (names and results),
     * and reaches the screen's onRequestPermissionsResult before it resumes.
     */
    private String answer(Boolean allow) {
        String[] permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        Arrays.fill(results, Boolean.TRUE.equals(allow) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent result = null;
        if (allow != null) {
            if (allow) {
                shadowOf(app).grantPermissions(permissions);
            } else {
                shadowOf(app).denyPermissions(permissions);
            }
            for (String p : permissions) {
                // Every denial sets the rationale flag to true, so this phone never reaches
                // Android's state after repeated denials, where that flag turns false and the
                // prompt is no longer shown.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, !allow);
            }
            result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        }
        Activity by = askedBy;
        Intent request = asked;
        asked = null;
        askedBy = null;
        if (!by.isDestroyed()) {
            shadowOf(by).receiveResult(request, allow == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
        arrange();
        return null;
    }

    private String tap(String name) {
        View v = find(name, true);
        if (v == null) {
            return "nothing named or showing '" + name + "' on this screen";
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            int at = s.toString().indexOf(name);
            if (at >= 0 && !s.toString().equals(name)) {
                for (ClickableSpan span : s.getSpans(at, at + name.length(), ClickableSpan.class)) {
                    span.onClick(v);
                    return null;
                }
            }
        }
        View t = v;
        while (t != null && !t.hasOnClickListeners() && !t.isClickable()) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        if (t == null) {
            return "'" + name + "' does not react to a tap";
        }
        t.performClick();
        return null;
    }

    /**
     * What a button of the web page does (Robolectric's WebView runs no JavaScript): calls method
     * of the object the page sees with the arguments as strings, the last taking the rest of the
     * line, on a thread of its own as the WebView's bridge does.
     */
    private String page(String method, String args) throws InterruptedException {
        WebView web = webPage();
        if (web == null) {
            return "no web page with the app's bridge on this screen";
        }
        Object bridge = shadowOf(web).getJavascriptInterface(BRIDGE);
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(method) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            int n = m.getParameterCount();
            Object[] a = args.isEmpty() ? new Object[0] : args.split("\\s+", n);
            if (a.length != n) {
                return "page " + method + " takes " + n + " argument(s)";
            }
            Throwable[] thrown = new Throwable[1];
            Thread call = new Thread(() -> {
                try {
                    m.invoke(bridge, a);
                } catch (ReflectiveOperationException e) {
                    thrown[0] = e.getCause() == null ? e : e.getCause();
                }
            }, "JavaBridge");
            call.start();
            call.join();
            if (thrown[0] != null) {
                System.out.println("[phone] the page's call " + method + " threw " + thrown[0]);
            }
            return null;
        }
        return "the page offers no " + method + ": " + offered(bridge);
    }

    /**
     * Opens an activity of the app by an explicit intent, as a developer's {@code am start -n}
     * does; the first word is its class, with or without the package, then string extras key=value.
     */
    private String start(String line) throws Exception {
        String[] words = line.split("\\s+");
        String name = words[0];
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!name.isEmpty() && (info.name.equals(name) || info.name.endsWith("." + name))) {
                // FLAG_ACTIVITY_NEW_TASK opens no new task here: open() puts the activity on top
                // of the current screens in the one stack.
                Intent intent = new Intent().setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (String extra : Arrays.copyOfRange(words, 1, words.length)) {
                    int eq = extra.indexOf('=');
                    if (eq < 1) {
                        return "start <Activity> [<key>=<value>...]";
                    }
                    // Extras are always strings, unlike the typed extras of am start, so a screen
                    // that reads this key with getIntExtra or getBooleanExtra gets its default
                    // value.
                    intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
                }
                open(intent, -1, null);
                return null;
            }
        }
        return "the app has no activity '" + name + "'";
    }

    /** The phone's media player: each file or URL it plays lasts PLAYS_FOR (for the tests too). */
    public static void playsMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(PLAYS_FOR, 0));
    }

    /** The web page of the top screen that sees the app's object, or null. */
    private WebView webPage() {
        List<View> all = new ArrayList<>();
        for (View root : touchable()) {
            collect(root, all);
        }
        for (View v : all) {
            if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface(BRIDGE) != null) {
                return (WebView) v;
            }
        }
        return null;
    }

    /** The bridge's methods, e.g. "toBack(), releaseBotanyAD(String)". */
    private static String offered(Object bridge) {
        List<String> names = new ArrayList<>();
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) {
                StringBuilder b = new StringBuilder(m.getName()).append('(');
                for (Class<?> t : m.getParameterTypes()) {
                    b.append(b.charAt(b.length() - 1) == '(' ? "" : ", ").append(t.getSimpleName());
                }
                names.add(b.append(')').toString());
            }
        }
        names.sort(null);
        return String.join(", ", names);
    }

    /**
     * A finger down and up at (x, y) of the screenshot, sent as the window manager would: to the
     * top window, unless the point is outside it and it lets such touches through to the one below.
     */
    private String tapAt(int x, int y) {
        for (View root : touchable()) {
            Rect at = placed(root);
            if (!at.contains(x, y) && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0) {
                continue;
            }
            long down = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at.left, y - at.top, 0);
                e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
                root.dispatchTouchEvent(e);
                e.recycle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a finger rests a moment
            }
            return null;
        }
        return "no window at " + x + " " + y;
    }

    /**
     * The view called name: "#n" of the last screen, else by id name, else by text (exact, then
     * contained, e.g. a link inside a longer text); shown views first.
     */
    private View find(String name, boolean byText) {
        if (name.matches("#\\d+")) {
            int n = Integer.parseInt(name.substring(1));
            return n >= 1 && n <= numbered.size() ? numbered.get(n - 1) : null;
        }
        List<View> all = new ArrayList<>();
        for (View root : touchable()) {
            collect(root, all);
        }
        for (int pass = 0; pass < 6; pass++) {
            boolean shownOnly = pass % 2 == 0;
            for (View v : all) {
                if (shownOnly && !onScreen(v)) {
                    continue;
                }
                if (pass < 2 && name.equals(idName(v))) {
                    return v;
                }
                if (byText && v instanceof TextView) {
                    String text = ((TextView) v).getText().toString().trim();
                    String hint = ((TextView) v).getHint() == null ? "" : ((TextView) v).getHint().toString();
                    if (pass >= 2 && pass < 4 && (text.equals(name) || text.isEmpty() && hint.equals(name))) {
                        return v;
                    }
                    if (pass >= 4 && text.contains(name)) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    /** The biggest shown view that can scroll that way. */
    private static View scrollable(View v, int dir) {
        if (v.getVisibility() != View.VISIBLE || !onScreen(v)) {
            return null;
        }
        View best = v.canScrollVertically(dir) ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = scrollable(((ViewGroup) v).getChildAt(i), dir);
                if (c != null && (best == null || c.getHeight() * c.getWidth() > best.getHeight() * best.getWidth())) {
                    best = c;
                }
            }
        }
        return best;
    }

    private static void collect(View v, List<View> all) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    // ---- time and the back stack

    /** Lets ms of the phone's clock pass, a little at a time, then waits for network answers. */
    private void pass(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            follow();
            if (!stack.isEmpty()) {
                // Frames come only once per 100 ms of phone time, far fewer than a phone's display
                // draws, so scrolls and animations advance in coarse steps.
                draw(windows()); // a frame: scrolls and drawer slides move on when drawn
            }
            // Phone time can run up to about fifty times faster than the wall clock here. Work on
            // other threads, such as network calls, therefore finishes late in phone time compared
            // with a real device, and settle() then waits in wall time for its answers.
            Thread.sleep(2);
        }
        settle();
    }

    /** Runs what is due on the main looper until it has been quiet for a while (answers arrive). */
    private void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quiet = System.currentTimeMillis();
        long end = quiet + 15000;
        follow();
        while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            if (!looper.isIdle() || follow()) {
                looper.idle();
                follow();
                quiet = System.currentTimeMillis();
            }
        }
    }

    /** Opens the activities the app started and drops the finished ones; true if any. */
    private boolean follow() throws Exception {
        boolean changed = false;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Screen top = top();
            ShadowActivity.IntentForResult next = top == null ? null
                    : shadowOf(top.activity()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity();
                open(next.intent, next.requestCode, top.activity());
            } else if (!dropFinished()) {
                break;
            }
            changed = true;
        }
        if (changed) {
            arrange();
        }
        return changed;
    }

    private void open(Intent intent, int requestCode, Activity caller) throws Exception {
        if (caller != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            asked = intent; // the system's permission prompt, answered by allow or deny
            askedBy = caller;
            return;
        }
        Picker opened = caller == null ? null : Picker.opening(caller, intent);
        if (opened != null) {
            picker = opened;
            return;
        }
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        // Implicit intents resolve only against what this Robolectric package manager knows.
        // Sharing, dialling or opening a link in a browser then reaches nothing here, where a
        // phone would open another app.
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            cn = ri == null ? null : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (cn == null) {
            System.out.println("[phone] the app asks to open " + intent + ": nothing on this phone opens it");
            return;
        }
        ActivityInfo info = pm.getActivityInfo(cn, 0);
        int flags = intent.getFlags();
        // singleInstance is handled the same as singleTask. The activity stays in the one stack
        // with other screens above and below it, while a phone would give it a task of its own.
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        Screen same = null;
        for (Screen s : stack) {
            if (s.activity().getClass().getName().equals(cn.getClassName()) && !s.activity().isFinishing()) {
                same = s;
            }
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Screen s : stack) {
                s.activity().finish();
            }
            same = null;
        } else if (same != null && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            for (Screen s : stack.subList(stack.indexOf(same) + 1, stack.size())) {
                s.activity().finish();
            }
            if (!singleTask && !singleTop) {
                same.activity().finish();
                same = null;
            }
        } else if (!(singleTop && same == top())) {
            same = null;
        }
        dropFinished();
        if (same != null) {
            move(same, "paused");
            same.controller.newIntent(intent);
            return;
        }
        if (top() != null) {
            move(top(), "paused");
        }
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Screen(c, intent, requestCode, caller));
        c.setup();
    }

    private boolean dropFinished() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.activity().isFinishing() && !s.activity().isDestroyed()) {
                continue;
            }
            stack.remove(i);
            any = true;
            if (!s.activity().isDestroyed()) {
                move(s, "stopped");
                s.controller.destroy();
            }
            if (s.requestCode >= 0 && s.caller != null && !s.caller.isFinishing()) {
                ShadowActivity done = shadowOf(s.activity());
                shadowOf(s.caller).receiveResult(s.intent, done.getResultCode(), done.getResultIntent());
            }
        }
        return any;
    }

    /**
     * Top resumed (paused under the permission prompt, stopped under the picker); below it paused
     * while it can be seen through, else stopped.
     */
    private void arrange() {
        boolean covered = false;
        String top = picker != null ? "stopped" : asked != null ? "paused" : "resumed";
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            move(s, i == stack.size() - 1 ? top : covered ? "stopped" : "paused");
            covered |= !seeThrough(s.activity());
        }
    }

    private static void move(Screen s, String to) {
        ActivityController<? extends Activity> c = s.controller;
        if (s.state.equals(to)) {
            return;
        }
        if (s.state.equals("stopped")) {
            c.restart();
        }
        if (to.equals("resumed")) {
            c.resume();
        } else if (s.state.equals("resumed")) {
            c.pause();
        }
        if (to.equals("stopped")) {
            c.stop();
        }
        s.state = to;
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static boolean seeThrough(Activity a) {
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = t.getBoolean(0, false);
        t.recycle();
        return a.getWindow().isFloating() || translucent;
    }

    // ---- what the phone shows

    /** The windows drawn, bottom first: the top activity, those seen through it, their dialogs and popups. */
    private List<View> windows() {
        List<Activity> seen = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity();
            seen.add(a);
            if (!seeThrough(a)) {
                break;
            }
        }
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = owner(root);
            if (root.getVisibility() == View.VISIBLE && root.getWidth() > 0 && (owner == null || seen.contains(owner))) {
                shown.add(root);
            }
        }
        shown.sort(Comparator.comparingInt(this::layer)); // stable: dialogs and popups keep their order
        return shown;
    }

    /** Where a phone's window manager stacks a window: by its activity, whose own window lies under its dialogs and popups. */
    private int layer(View root) {
        Activity owner = owner(root);
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).activity() == owner) {
                return 2 * i + (owner.getWindow().peekDecorView() == root ? 0 : 1);
            }
        }
        return 2 * stack.size();
    }

    /** The windows a tap can reach, top first: those over the top activity, then it. */
    private List<View> touchable() {
        List<View> w = windows();
        List<View> t = new ArrayList<>();
        View topDecor = top().activity().getWindow().peekDecorView();
        for (int i = w.size() - 1; i >= 0; i--) {
            t.add(w.get(i));
            if (w.get(i) == topDecor) {
                break;
            }
        }
        return t;
    }

    /** The activity a window belongs to: its own window, or the one its dialog or popup runs in. */
    private Activity owner(View root) {
        for (Screen s : stack) {
            if (s.activity().getWindow().peekDecorView() == root) {
                return s.activity();
            }
        }
        Context c = root.getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Prints the screen (window by window, bottom first), new toasts, and writes the PNG. */
    private void show() throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        numbered.clear();
        more = false;
        List<View> windows = windows();
        StringBuilder title = new StringBuilder(top().activity().getClass().getSimpleName());
        for (int i = stack.size() - 2; i >= 0 && seeThrough(stack.get(i + 1).activity()); i--) {
            title.append(" over ").append(stack.get(i).activity().getClass().getSimpleName());
        }
        System.out.println("== screen: " + title);
        for (View root : windows) {
            Activity owner = owner(root);
            boolean isActivity = owner != null && owner.getWindow().peekDecorView() == root;
            out.setLength(0);
            dump(root, "  ");
            System.out.println("-- " + (isActivity ? owner.getClass().getSimpleName()
                    : root.getClass().getSimpleName().startsWith("Popup") ? "popup" : "dialog"));
            System.out.print(out);
        }
        if (more) {
            System.out.println("(more below: scroll down)");
        }
        if (asked != null) {
            StringBuilder names = new StringBuilder();
            for (String p : asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) {
                names.append(names.length() == 0 ? "" : ", ").append(p.replace("android.permission.", ""));
            }
            System.out.println("== permission prompt (" + askedBy.getClass().getSimpleName() + " asks): " + names
                    + ": allow or deny");
        }
        WebView web = asked == null && picker == null ? webPage() : null;
        if (web != null) {
            System.out.println("== web page " + web.getUrl() + ", its buttons: page "
                    + offered(shadowOf(web).getJavascriptInterface(BRIDGE)));
        }
        if (picker != null) {
            System.out.println("== " + picker.describe() + ": pick <file>... or cancel");
        }
        int count = ShadowToast.shownToastCount();
        if (count > toasts) {
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && ShadowToast.getLatestToast().getView() != null) {
                out.setLength(0);
                dumpTexts(ShadowToast.getLatestToast().getView());
                text = out.toString().trim();
            }
            System.out.println("toast: " + String.valueOf(text).replace('\n', ' ')
                    + (count - toasts > 1 ? " (and " + (count - toasts - 1) + " before it)" : ""));
            toasts = count;
        }
        write(draw(windows), png);
        System.out.println("png: " + shown(png));
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || !onScreen(v)) {
            return;
        }
        if (v.canScrollVertically(1)) {
            more = true;
        }
        boolean tappable = v.hasOnClickListeners();
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            CharSequence hint = e.getHint();
            line(indent + "edit " + name(v) + " \"" + e.getText() + "\""
                    + (e.length() == 0 && hint != null ? " (" + hint + ")" : ""));
        } else if (v instanceof CompoundButton) {
            line(indent + (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + name(v) + " "
                    + flat(((TextView) v).getText(), indent));
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0 || tappable) {
                line(indent + (tappable ? name(v) + " " : "") + flat(t, indent) + links(t));
            }
        } else if (tappable) {
            CharSequence d = v.getContentDescription();
            line(indent + name(v) + (v instanceof ImageView ? " (image)" : "") + (d == null ? "" : " " + d));
            indent += "  ";
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    /** The texts of a view that is not on screen (a toast's own view). */
    private void dumpTexts(View v) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dumpTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void line(String s) {
        out.append(s.replaceAll("\\s+$", "")).append('\n');
    }

    /** [id] or [#n] for a view without an id. */
    private String name(View v) {
        String id = idName(v);
        if (id == null) {
            numbered.add(v);
            id = "#" + numbered.size();
        }
        return "[" + id + "]";
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new Rect());
    }

    private static String flat(CharSequence t, String indent) {
        return t.toString().trim().replace("\n", "\n" + indent + "  ");
    }

    private static String links(CharSequence t) {
        if (!(t instanceof Spanned)) {
            return "";
        }
        Spanned s = (Spanned) t;
        StringBuilder b = new StringBuilder();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            b.append(b.length() == 0 ? "" : ", ").append(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)));
        }
        return b.length() == 0 ? "" : " (links: " + b + ")";
    }

    /** Draws the windows over each other where the window manager would put them. */
    private Bitmap draw(List<View> windows) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        if (frame == null) {
            frame = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        }
        Bitmap bmp = frame;
        Canvas canvas = new Canvas(bmp);
        // No status bar or navigation bar is drawn. Windows are placed over black across the whole
        // display, without the insets a phone's system bars take.
        canvas.drawColor(Color.BLACK);
        for (View root : windows) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
            }
            Rect at = placed(root);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bmp;
    }

    /** Where the window manager puts a window on the screen. */
    private Rect placed(View root) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        int gravity = Gravity.TOP | Gravity.LEFT;
        int x = 0;
        int y = 0;
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // a window without gravity that does not fill the screen (a dialog activity) is centred
            gravity = lp.gravity != 0 ? lp.gravity
                    : root.getWidth() < dm.widthPixels || root.getHeight() < dm.heightPixels ? Gravity.CENTER : gravity;
            x = lp.x;
            y = lp.y;
        }
        Rect at = new Rect();
        Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, dm.widthPixels, dm.heightPixels),
                x, y, at, View.LAYOUT_DIRECTION_LTR);
        return at;
    }

    /** The path from the working directory, if under it. */
    private static String shown(File file) {
        java.nio.file.Path here = new File("").getAbsoluteFile().toPath();
        java.nio.file.Path path = file.getAbsoluteFile().toPath();
        return path.startsWith(here) ? here.relativize(path).toString() : path.toString();
    }

    private static void write(Bitmap bmp, File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    // ---- the phone's storage

    private File prefsDir() {
        return new File(app.getDataDir(), "shared_prefs");
    }

    /** Puts the saved SharedPreferences files back before the app reads them. */
    private void restoreStorage() throws IOException {
        File[] saved = storage.listFiles((d, n) -> n.endsWith(".xml"));
        if (saved == null) {
            return;
        }
        prefsDir().mkdirs();
        for (File f : saved) {
            Files.copy(f.toPath(), new File(prefsDir(), f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Only the shared_prefs XML files are copied out. The app's databases and its other private
     * files are not kept, so unlike on a phone they start empty on each run. The sdcard folder
     * lies inside phone.dir itself, so its files stay between runs.
     */
    private void saveStorage() throws IOException {
        QueuedWork.waitToFinish();
        File[] files = prefsDir().listFiles((d, n) -> n.endsWith(".xml"));
        if (files == null) {
            return;
        }
        storage.mkdirs();
        for (File f : files) {
            Files.copy(f.toPath(), new File(storage, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
