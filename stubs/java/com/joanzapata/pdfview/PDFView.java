// Stand-in for the PDF view (com.joanzapata.pdfview, not served here): a View that shows one page
// of a local PDF file at a time, rendered to the view's width in pure Java by pdfbox-android's
// PDFRenderer (served; the platform's PdfRenderer needs a native library that a host such as
// Robolectric lacks); a horizontal swipe turns the page, and the minimap is a strip at the right
// edge that marks where the page stands in the document.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * fromFile(file) starts a Configurator; its load() opens the file and shows the default page.
 * A file that cannot be opened leaves the view empty.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";

    private PDDocument document;
    private PDFRenderer renderer;
    private int pageCount;
    /** Shown page, counted from 0. */
    private int currentPage;
    private Bitmap pageBitmap;
    private boolean showMinimap;
    private boolean swipeEnabled;
    private OnDrawListener onDrawListener;

    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint minimapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestures;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return swipeEnabled && renderer != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || renderer == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                showPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Settings of one load; load() applies them. */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private boolean showMinimap;
        private boolean enableSwipe = true;
        private OnDrawListener onDrawListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** First page shown, counted from 1. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        /** Whether a horizontal swipe turns the page. */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Called after each draw of the page, to draw over it. */
        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        close();
        showMinimap = configurator.showMinimap;
        swipeEnabled = configurator.enableSwipe;
        onDrawListener = configurator.onDrawListener;
        try {
            // the fonts and encodings that pdfbox reads come from the app's assets
            PDFBoxResourceLoader.init(getContext());
            document = PDDocument.load(configurator.file);
            renderer = new PDFRenderer(document);
            pageCount = document.getNumberOfPages();
        } catch (IOException | RuntimeException | LinkageError e) {
            // a missing or broken file: the view stays empty
            Log.e(TAG, "cannot open " + configurator.file, e);
            close();
            return;
        }
        currentPage = -1;
        showPage(configurator.defaultPage - 1);
    }

    private void showPage(int index) {
        if (renderer == null || pageCount == 0) {
            return;
        }
        index = Math.max(0, Math.min(pageCount - 1, index));
        if (index == currentPage && pageBitmap != null) {
            return;
        }
        currentPage = index;
        renderPage();
    }

    /** Renders the current page, on white, to the view's width (the screen's before layout). */
    private void renderPage() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try {
            pageBitmap = renderer.renderImage(currentPage, width / Math.max(1f, document.getPage(currentPage).getCropBox().getWidth()));
        } catch (IOException | RuntimeException | LinkageError e) {
            // a page that cannot be drawn (e.g. text in a font whose data is not among the app's
            // assets) is left blank
            Log.e(TAG, "cannot render page " + (currentPage + 1), e);
            pageBitmap = null;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && w > 0 && renderer != null && currentPage >= 0) {
            renderPage();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / pageBitmap.getWidth(), (float) getHeight() / pageBitmap.getHeight());
        float width = pageBitmap.getWidth() * scale;
        float height = pageBitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        rect.set(left, top, left + width, top + height);
        canvas.drawBitmap(pageBitmap, null, rect, pagePaint);

        if (onDrawListener != null) {
            int saved = canvas.save();
            canvas.translate(left, top);
            onDrawListener.onLayerDrawn(canvas, width, height, currentPage + 1);
            canvas.restoreToCount(saved);
        }

        if (showMinimap && pageCount > 0) {
            float density = getResources().getDisplayMetrics().density;
            float stripWidth = 4 * density;
            float stripLeft = getWidth() - stripWidth - 4 * density;
            float stripTop = 8 * density;
            float stripHeight = getHeight() - 2 * stripTop;
            minimapPaint.setColor(0x33000000);
            rect.set(stripLeft, stripTop, stripLeft + stripWidth, stripTop + stripHeight);
            canvas.drawRect(rect, minimapPaint);
            float slice = stripHeight / pageCount;
            minimapPaint.setColor(0x99000000);
            rect.set(stripLeft, stripTop + slice * currentPage, stripLeft + stripWidth, stripTop + slice * (currentPage + 1));
            canvas.drawRect(rect, minimapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    private void close() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.e(TAG, "cannot close the document", e);
            }
            document = null;
        }
        renderer = null;
        pageCount = 0;
        pageBitmap = null;
    }
}
