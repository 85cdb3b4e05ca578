/*
 * Fetches payment parameters for an order and downloads a file into the app data directory for the
 * WebViews screen. The payment calls use ApiRetrofit with Rx, subscribe on the IO scheduler, are
 * observed on the main thread and pass the bean to the view. downLoadFile instead enqueues a
 * Retrofit Call from ServiceGenerator and hands the body to an AsyncTask that runs
 * writeResponseBodyToDisk. It then reports the saved path through donwloadSucc. getWeChatOrderData
 * makes the same request as the type 2 branch of getOrderPayData, without taking a type.
 */
package com.dorroro.greenpic.activity.presenter;

import android.os.AsyncTask;
import android.util.Log;

import com.dorroro.greenpic.activity.view.WebViews;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.DownloadService;
import com.dorroro.greenpic.api.ServiceGenerator;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebPresenter extends BasePresenter<WebViews> {

    public WebPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Type 2 selects the WeChat request and getWeChatPayInfoSucc; every other value, 0 and 1
     * included, selects getOrderPayData and getPayInfoSucc.
     */
    public void getOrderPayData(String id, int type) {
        mContext.showWaitingDialog("");
        if (type == 2) {
            ApiRetrofit.getInstance().getWeChatOrderPayData(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {

                        @Override
                        public void onNext(WeChatPayBean data) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        } else {
            ApiRetrofit.getInstance().getOrderPayData(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {

                        @Override
                        public void onNext(PayDataBean data) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }

    }

    /**
     * Downloads url and saves it under UIUtils.appDataDir() with a .pdf name, whatever the content
     * is. Unsuccessful responses and network failures are logged, then the waiting dialog is
     * hidden and a failure toast is shown.
     */
    public void downLoadFile(String url) {
        mContext.showWaitingDialog("");

        ServiceGenerator.createService(DownloadService.class).download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful holds for HTTP codes 200 to 299. A 404, for example, goes to the
                // else branch, and no file object or stream is created.
                if (response.isSuccessful()) {
                    Log.e("Download", "server contacted and has file");
                    // Retrofit delivers enqueue callbacks on the Android main thread, so the body
                    // is copied to disk in an AsyncTask to keep file IO off that thread; the
                    // screen hears of it back on the main thread.
                    // The name is the current time in milliseconds plus the extension,
                    // e.g. 1712345678901.pdf.
                    String fileName = System.currentTimeMillis()+".pdf";
                    File file = new File(UIUtils.appDataDir() + File.separator + fileName);
                    new AsyncTask<Void, Long, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // response and file are effectively final locals captured by the
                            // anonymous AsyncTask, which reads the body stream on its background
                            // thread.
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), file);
                            Log.e("Download", "file download was a success? " + writtenToDisk);
                            return writtenToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean writtenToDisk) {
                            // onPostExecute runs on the main thread, so the dialog and the view
                            // are touched here and not in doInBackground.
                            mContext.hideWaitingDialog();
                            if (writtenToDisk) {
                                getView().donwloadSucc(file.getAbsolutePath());
                            } else {
                                UIUtils.showToast("下载失败");
                            }
                        }
                    }.execute();
                } else {
                    Log.e("Download", "server contact failed");
                    mContext.hideWaitingDialog();
                    UIUtils.showToast("下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers calls that produced no HTTP response, such as network errors. A
                // null t.getMessage() is logged as the text "null".
                Log.e("Download", "error :" + t.getMessage());
                mContext.hideWaitingDialog();
                UIUtils.showToast("下载失败");
            }
        });
    }

    /**
     * Copies the body stream into file in reads of up to 4096 bytes and returns true once all
     * bytes are written and flushed. An IOException while opening, reading or writing returns
     * false from the inner catch. An IOException from close lands in the outer catch and also
     * returns false, even after the inner block chose true.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        try {

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the length is unknown, so the progress log can read
                // e.g. "file download: 8192 of -1".
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read may return fewer than 4096 bytes, so only the bytes read are written.
                    // For example, a 10000-byte body can arrive as 4096, 4096 and 1808 before -1
                    // ends the loop.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.w("saveFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // The nested finally closes the output stream even if closing the input stream
                // throws.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


    public void getWeChatOrderData(String id) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getWeChatOrderPayData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {

                    @Override
                    public void onNext(WeChatPayBean data) {
                        mContext.hideWaitingDialog();

                        getView().getWeChatPayInfoSucc(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
