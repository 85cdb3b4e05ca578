/*
 * Fetches and updates the user's orders, fetches payment data for an order, and saves a downloaded
 * PDF to the app data directory, reporting each result to the OrderView. The Rx calls run on the
 * io scheduler and return on the main thread through BaseSubscriber. In those calls onNext hides
 * the waiting dialog shown at the start and onError goes to ApiErrorHelper. The download instead
 * uses a plain Retrofit Call, then an AsyncTask to write the body to disk, then returns to the UI
 * thread to update the view.
 */
package com.dorroro.greenpic.activity.presenter;

import android.os.AsyncTask;
import android.util.Log;

import com.dorroro.greenpic.activity.view.OrderView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.DownloadService;
import com.dorroro.greenpic.api.ServiceGenerator;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.OrderBean;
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Loads one page of the user's orders for a status filter. The request runs on the io
     * scheduler and is delivered on the main thread, so onNext may touch the view.
     */
    public void getOrderList(String status, int page, int page_size) {

        // Paired with hideWaitingDialog in onNext; on the error path the result is reported
        // through ApiErrorHelper and getOrderLstFail instead.
        mContext.showWaitingDialog("");
        Observable<OrderBean> observable = ApiRetrofit.getInstance().getOrders(status, page, page_size);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderBean>(mContext) {
                    @Override
                    public void onNext(OrderBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getOrderLstSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        // Runs after the shared error handling, so the view learns that this page
                        // failed; getOrderLstFail receives no details of the error.
                        getView().getOrderLstFail();
                    }
                });
    }

    /**
     * Asks the server to move one order to the given status and passes only the server's message
     * string to the view; the status value is sent unchanged, with no local check.
     */
    public void setOrderStatus(String order_number, String status) {
        mContext.showWaitingDialog("");
        Observable<ConfimOrderBean> observable = ApiRetrofit.getInstance().changeOrderStatus(order_number, status);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        getView().changeOrderStateSucc(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });

    }

    /**
     * Uses a Retrofit Call rather than Rx; the waiting dialog is hidden on each outcome: a written
     * file, a failed write, a non-success status or a transport failure.
     */
    public void downLoadFile(String url) {
        DownloadService downloadService =
                ServiceGenerator.createService(DownloadService.class);

        Call<ResponseBody> call = downloadService.download(url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                // A non-2xx reply goes to the else branch, so no file is created and only a toast
                // is shown.
                if (response.isSuccessful()) {
                    Log.e("Download", "server contacted and has file");

                    // On Android, Retrofit's enqueue calls back on the main thread, so the disk
                    // write is moved to an AsyncTask to keep it off that thread; response is final
                    // so the task can read it.
                    new AsyncTask<Void, Long, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            long time = System.currentTimeMillis();
                            // Names the file by the current time in milliseconds, so time 12345
                            // gives appDataDir/12345.pdf; downloads started in different
                            // milliseconds get different names, and the .pdf suffix is fixed
                            // whatever the content is.
                            File pdf = new File(UIUtils.appDataDir() + File.separator + time + ".pdf");
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), pdf);

                            Log.e("Download", "file download was a success? " + writtenToDisk);
                            // the view and the toast belong to the main thread
                            mContext.runOnUiThread(() -> {
                                mContext.hideWaitingDialog();
                                if(writtenToDisk){
                                    getView().donwloadSucc(pdf.getAbsolutePath());
                                }else{
                                    UIUtils.showToast("下载失败");
                                }
                            });
                            return null;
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
                Log.e("Download", "error :" + t.getMessage());
                mContext.hideWaitingDialog();
                UIUtils.showToast("下载失败");
            }
        });
    }

    /**
     * Copies the body to file in 4096-byte chunks and returns true only when every byte was
     * written and flushed and both streams closed; any IOException, including one thrown while
     * closing, yields false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the length is unknown, so the progress log can read "of
                // -1"; the value is used only for logging.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read may return fewer than 4096 bytes, so only the bytes read are written; a
                    // 10000-byte body can arrive as 4096, 4096 and 1808, then -1 ends the loop.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.w("saveFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // If a close in the finally block throws after this return, the outer catch
                // replaces true with false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // The nested finally closes the output stream even when closing the input stream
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

    /**
     * type 0 fetches the generic pay data and any other value fetches WeChat pay data, each sent
     * to its own view callback; ReleaseADPresenter picks the same two branches with the string "1"
     * instead.
     */
    public void getOrderPayData(String number,int type) {
        mContext.showWaitingDialog("");
        if(type==0) {
            Observable<PayDataBean> observable = ApiRetrofit.getInstance().getOrderPayData(number);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }else {
            Observable<WeChatPayBean> observable = ApiRetrofit.getInstance().getWeChatOrderPayData(number);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }
    }
}
