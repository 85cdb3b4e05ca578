package com.dorroro.greenpic.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹窗队列：首页的公告、推荐等弹窗排队，一次只显示一个，前一个关闭后再显示下一个。
 */
public class DialogQueueUtils {

    private static DialogQueueUtils instance;

    private final LinkedList<BasePopupWindow> queue = new LinkedList<>();
    /**
     * The dialog shown (or about to be shown) by the queue; null once it has been closed.
     */
    private BasePopupWindow current;

    public static DialogQueueUtils getInstance() {
        if (instance == null) {
            instance = new DialogQueueUtils();
        }
        return instance;
    }

    /**
     * Puts a dialog at the end of the queue. A dialog already waiting or showing is not added
     * twice. Nothing shows until show() is called.
     */
    public void addDialog(BasePopupWindow dialog) {
        if (dialog != null && dialog != current && !queue.contains(dialog)) {
            queue.add(dialog);
        }
    }

    /**
     * Shows the next dialog unless the queue's current one is still open; closing a dialog shows
     * the one after it. Dialogs whose screen has gone are dropped.
     */
    public void show() {
        if (current != null && isAlive(current)) {
            return;
        }
        current = null;
        while (!queue.isEmpty()) {
            BasePopupWindow next = queue.poll();
            if (isAlive(next)) {
                current = next;
                break;
            }
        }
        if (current == null) {
            return;
        }
        final BasePopupWindow showing = current;
        showing.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (current == showing) {
                    current = null;
                }
                show();
            }
        });
        showing.showPopupWindow();
    }

    /**
     * True while the activity the dialog was made for is still on screen.
     */
    private static boolean isAlive(BasePopupWindow dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
