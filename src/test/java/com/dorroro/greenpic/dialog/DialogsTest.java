package com.dorroro.greenpic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J6: the home dialogs queue up and show one at a time. J18 and J29: the pay dialogs report the
 * pay way the user tapped and the balance switch, in the codes their screens send on.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String payWay;
    private String deduction;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(RecyclerView recy, int position) {
        recy.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void queuedDialogsShowOneAfterAnother() {
        Screens.forgetHomeDialogs();
        LoginOutDialog first = new LoginOutDialog(activity);
        LoginOutDialog second = new LoginOutDialog(activity);
        DialogQueueUtils.getInstance().addDialog(first);
        DialogQueueUtils.getInstance().addDialog(second);
        DialogQueueUtils.getInstance().show();
        DialogQueueUtils.getInstance().show();
        idle();
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());
        first.dismiss();
        idle();
        assertTrue(second.isShowing());
        second.dismiss();
    }

    @Test
    public void vipPayDialogReportsTheTappedRowAndTheBalanceSwitch() {
        PayDialog2 dialog = new PayDialog2(activity);
        dialog.setItemClick((payMode, deduct) -> {
            payWay = "" + payMode;
            deduction = deduct;
        });
        dialog.setPayCost("98.0");
        dialog.showPopupWindow();
        idle();
        assertEquals("确定支付 ¥98.0元", dialog.payBtn.getText().toString());

        dialog.payBtn.performClick();
        assertEquals("0", payWay);
        assertEquals("1", deduction);

        tapRow(dialog.payRecy, 1);
        dialog.dialogSwitch.setChecked(true);
        dialog.payBtn.performClick();
        assertEquals("1", payWay);
        assertEquals("0", deduction);
    }

    @Test
    public void releasePayDialogWaitsForTheNoticeAndSendsTheWayCode() {
        Constant.setData("balance", "0");
        Constant.setData("level", "1");
        RelasePayDialog dialog = new RelasePayDialog(activity);
        dialog.setItemClick((way, deduct) -> {
            payWay = way;
            deduction = deduct;
        });
        dialog.showData(new Gson().fromJson("{\"code\":200,\"data\":{\"price\":\"15\"}}", MainADFeeBean.class));
        dialog.showPopupWindow();
        idle();
        assertEquals("¥15", dialog.dialogTotalTv.getText().toString());

        dialog.dialogBtn.performClick();
        assertNull(payWay);

        dialog.dialogCheck.setChecked(true);
        dialog.dialogBtn.performClick();
        assertEquals("2", payWay);
        assertEquals("1", deduction);

        tapRow(dialog.payRecy, 1);
        dialog.dialogSwitch.setChecked(true);
        dialog.dialogBtn.performClick();
        assertEquals("1", payWay);
        assertEquals("0", deduction);
    }
}
