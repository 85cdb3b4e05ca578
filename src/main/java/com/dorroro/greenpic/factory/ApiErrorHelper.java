/*
 * Turns request failures into user feedback and shows the login-expired prompt. handleCommonError
 * first hides the shared progress indicator, then picks one branch by exception type. Only IO
 * failures and ApiExceptions with a code other than 401 reach the user as toasts. loginDue keeps a
 * single dialog in the static field and replaces any one still showing; on confirm it clears
 * stored data and returns to the login screen.
 */
package com.dorroro.greenpic.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParseException;
import com.dorroro.greenpic.activity.LoginActivity;
import com.dorroro.greenpic.bean.ApiException;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.AlertDialog;
import com.dorroro.greenpic.weights.CustomProgress;

import java.io.IOException;
import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorHelper {

    /**
     * Last login-expired dialog shown; loginDue dismisses it before making a new one, so only one
     * is up at a time.
     */
    static   AlertDialog alertDialog;

    /**
     * 处理常规Http异常
     *
     * @param context 上下文信息
     * @param e       异常实例对象
     */
    public static void handleCommonError(Context context, Throwable e) {

        // Runs before the type checks so the progress indicator closes on every error, whether or
        // not a toast follows.
        CustomProgress.setdismiss();
        // HTTP status errors and JSON parse errors are only logged, with no message to the user.
        if (e instanceof HttpException) {
            e.printStackTrace();
        } else if (e instanceof IOException) {
            e.printStackTrace();
            UIUtils.showToast("连接失败");

        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            e.printStackTrace();
        } else if (e instanceof ConnectException){
        }else if (e instanceof ApiException && ((ApiException) e).getmErrorCode()== 401){
            // 401 不提示
        }else if (e instanceof ApiException ){
            UIUtils.showToast(e.getMessage());
        }

    }

    /**
     * Must run on a thread with no Looper yet; Looper.prepare throws otherwise. Looper.loop then
     * blocks this thread while the dialog is handled, until its button is tapped.
     */
    public static void loginDue(final Context context) {
        Looper.prepare();
        final Looper looper = Looper.myLooper();
        if (alertDialog != null && alertDialog.isShowimg()) {
            alertDialog.setDismiss();
            alertDialog = null ;
        }
        alertDialog = new AlertDialog(context);
        alertDialog.builder().setCancelable(false).setTitle("提示")
                .setMsg("登录过期，请重新登录")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the values held by Constant before the login screen opens.
                        Constant.clear();
                        Intent mIntent = new Intent(context,LoginActivity.class);
                        // CLEAR_TOP drops the activities above an existing LoginActivity instead
                        // of stacking another one on top.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mIntent);
                        // Queued, so the dialog's own dismiss, posted after this listener, still
                        // runs before the loop ends.
                        new Handler(looper).post(looper::quitSafely);

                    }
                });
        alertDialog.show();
        Looper.loop();
    }


}
