/*
 * Opens a local PDF whose file path arrives in the "path" extra and shows it in a PDFView with
 * swiping enabled and the minimap hidden. If the path does not name an existing regular file,
 * nothing is loaded and the view stays empty. The open method from OpenPdfView does nothing here,
 * and no presenter backs the screen.
 */
package com.dorroro.greenpic.activity;

import android.graphics.Canvas;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.view.OpenPdfView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;

import java.io.File;

public class OpenPdfActivity extends BaseActivity implements OpenPdfView {


    PDFView loadPdfView;
    String url;

    @Override
    protected int provideContentViewId() {
        return R.layout.ac_openpdf;
    }

    @Override
    public void initView() {
        super.initView();
        url = getIntent().getStringExtra("path");
        openpdf(url);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void openpdf(String path) {
        File file = new File(path);
        // Stops early both when the path does not exist and when it names a directory.
        if (!file.exists() || !file.isFile()) {
            return;
        }
        loadPdfView.fromFile(file)
                .defaultPage(1)
                .showMinimap(false)
                .enableSwipe(true)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .load();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void open(String url) {

    }
}
