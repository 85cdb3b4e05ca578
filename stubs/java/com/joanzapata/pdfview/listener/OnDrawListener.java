// Stand-in for the PDF view (com.joanzapata.pdfview, not served here): called after PDFView has
// drawn the page, to draw over it.
package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /**
     * @param canvas        the view's canvas, its origin at the page's top left corner
     * @param pageWidth     the page's drawn width in pixels
     * @param pageHeight    the page's drawn height in pixels
     * @param displayedPage the page shown, counted from 1
     */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
