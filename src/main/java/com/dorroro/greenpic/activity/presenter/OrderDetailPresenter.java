/*
 * Drives an order detail screen: it loads the order, changes its status, fetches payment
 * parameters for one of two payment ways and downloads a file to local storage. The first three
 * use the same RxJava shape, showing the waiting dialog before the request and hiding it in
 * onNext. downLoadFile instead uses a plain Retrofit Call from ServiceGenerator. It copies the
 * body in an AsyncTask through writeResponseBodyToDisk into a timestamp-named .pdf file under
 * UIUtils.appDataDir(), then reports the absolute path to donwloadSucc or shows a failure toast.
 * No fields are kept, so the calls do not depend on each other's order.
 */
package com.dorroro.greenpic.activity.presenter;

import android.os.AsyncTask;
import android.util.Log;

import com.dorroro.greenpic.activity.view.OrderDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.DownloadService;
import com.dorroro.greenpic.api.ServiceGenerator;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.OrderDetailBean;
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

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * The id is passed as a string, and the whole OrderDetailBean goes to getOrderDetailSucc once
     * the dialog closes.
     */
    public void getOrderDetail(String id) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderDetailBean>(mContext) {
                    @Override
                    public void onNext(OrderDetailBean myOrderBean) {
                        mContext.hideWaitingDialog();
                        getView().getOrderDetailSucc(myOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * id and status go to changeOrderStatus as given, and only the reply's message reaches
     * changeOrderStateSucc.
     */
    public void setOrderStatus(String id, String status) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().changeOrderStatus(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean confimOrderBean) {
                        mContext.hideWaitingDialog();
                        getView().changeOrderStateSucc(confimOrderBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * paymentWay picks the endpoint. A value of 0 calls getOrderPayData and yields a PayDataBean
     * for getPayInfoSucc. Any other value, such as 1 or -1, calls getWeChatOrderPayData and yields
     * a WeChatPayBean for getWeChatPayInfoSucc. The dialog is shown once before the branch and
     * hidden in whichever onNext runs.
     */
    public void getOrderPayData(String id, int paymentWay) {
        mContext.showWaitingDialog("");
        if (0 == paymentWay) {
            ApiRetrofit.getInstance().getOrderPayData(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean payDataBean) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(payDataBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });

        } else {
            ApiRetrofit.getInstance().getWeChatOrderPayData(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean weChatPayBean) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(weChatPayBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }
    }


    /**
     * Builds a fresh DownloadService on each call and enqueues the request asynchronously, so this
     * method returns at once and the results arrive in the Callback below.
     */
    public void downLoadFile(String url) {
        DownloadService downloadService = ServiceGenerator.createService(DownloadService.class);
        Call<ResponseBody> call = downloadService.download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // Only a successful response is written to disk. Otherwise, and in onFailure,
                    // the outcome is logged and a failure toast is shown.
                    Log.e("Download", "server contacted and has file");

                    // The copy runs in an AsyncTask, so stream reading and file writing happen on
                    // a background thread, whichever thread delivered onResponse.
                    new AsyncTask<Void, Long, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            // The millisecond timestamp names the file, so a download started at
                            // 1234567890123 ms becomes 1234567890123.pdf. The extension is .pdf
                            // whatever the server sends.
                            long fileName = System.currentTimeMillis();
                            File futureStudioIconFile = new File(UIUtils.appDataDir() + File.separator + fileName + ".pdf");
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), futureStudioIconFile);

                            Log.e("Download", "file download was a success? " + writtenToDisk);
                            // the view and the toast belong to the main thread
                            mContext.runOnUiThread(() -> {
                                mContext.hideWaitingDialog();
                                if (writtenToDisk) {
                                    getView().donwloadSucc(futureStudioIconFile.getAbsolutePath());
                                } else {
                                    UIUtils.showToast("下载失败");
                                }
                            });
                            return null;
                        }
                    }.execute();

                } else {
                    Log.e("Download", "server contact failed");
                    mContext.runOnUiThread(() -> {
                        mContext.hideWaitingDialog();
                        UIUtils.showToast("下载失败");
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Download", "error :" + t.getMessage());
                mContext.runOnUiThread(() -> {
                    mContext.hideWaitingDialog();
                    UIUtils.showToast("下载失败");
                });
            }
        });
    }

    /**
     * Streams body into file in 4096-byte chunks and returns true only when every chunk is written
     * and flushed and both streams close without an IOException. For example, a 10,000-byte body
     * may arrive as reads of 4096, 4096 and 1808 bytes, after which read returns -1 and the loop
     * ends.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is used only in the progress log and is -1 when the server gives
                // no length, so a log line can read "4096 of -1".
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Only the first read bytes of the buffer are written, because the last chunk
                    // usually fills it only partly.
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.w("saveFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // A read or write failure returns false. The finally block still closes both
                // streams, and the file may be left partly written.
                return false;
            } finally {
                // The nested finally ensures outputStream is closed even when closing inputStream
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
            // An IOException from either close lands here and makes the result false, even when
            // the copy itself had completed and returned true.
            return false;
        }
    }
}
