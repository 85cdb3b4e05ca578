// Stand-in for DSBridge (wendu.dsbridge, not served here): a WebView with JavaScript on that
// exposes Java objects to the page (addJavascriptObject, through addJavascriptInterface), calls
// page functions by name (callHandler), and reports its scrolling.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The page reaches an object added with a null namespace as window.dsBridge, else as
 * window.&lt;namespace&gt;, and calls its @JavascriptInterface methods. callHandler(name, ...)
 * runs the page's global function of that name.
 */
public class DWebView extends WebView {

    /** Name under which an object added with no namespace is seen by the page. */
    private static final String DEFAULT_NAMESPACE = "dsBridge";

    private OnScrollChangedListener onScrollChangedListener;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Exposes object's @JavascriptInterface methods to the page under namespace. */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null || namespace.isEmpty() ? DEFAULT_NAMESPACE : namespace);
    }

    /**
     * Runs the page's function method() and hands its return value to handler: a string as it is,
     * anything else as its JSON text, null when the page has no such function or returned none.
     */
    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, final OnReturnValue<T> handler) {
        String name = JSONObject.quote(method);
        String script = "(function(){var f=window[" + name + "];"
                + "return typeof f==='function'?f():undefined;})()";
        evaluateJavascript(script, value -> {
            if (handler == null) {
                return;
            }
            Object result = null;
            if (value != null) {
                try {
                    Object parsed = new JSONTokener(value).nextValue();
                    result = parsed == JSONObject.NULL ? null : parsed instanceof String ? parsed : value;
                } catch (Exception e) {
                    result = value;
                }
            }
            handler.onValue((T) result);
        });
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /** Scrolls to (x, y) without reporting it to the OnScrollChangedListener. */
    public void SafeScrollTo(int x, int y) {
        OnScrollChangedListener listener = onScrollChangedListener;
        onScrollChangedListener = null;
        scrollTo(x, y);
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(View view, int l, int t, int oldl, int oldt);
    }
}
