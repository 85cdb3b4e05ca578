/*
 * Drives a release pay dialog inside a bare activity. It feeds the dialog a fee envelope, taps its
 * confirm button before and after ticking the notice box, and records what the item-click callback
 * reports in two fields. The assertions after each tap check the way and deduction codes captured
 * so far.
 */
package com.dorroro.greenpic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The release pay dialog waits for its notice to be agreed, then reports the pay way the user
 * tapped and the balance switch, in the codes the screen sends on.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * These hold the last values the dialog's callback handed over, and they stay null until it
     * calls back; that is how the first button tap is shown to do nothing.
     */
    private String payWay;
    private String deduction;

    /**
     * Runs the main looper's queued tasks, so posted layout and adapter binding are done before
     * any view is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row must already be bound, so this is used only after the popup is shown and the looper
     * idled; otherwise findViewHolderForAdapterPosition returns null.
     */
    private static void tapRow(RecyclerView recy, int position) {
        recy.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void releasePayDialogWaitsForTheNoticeAndSendsTheWayCode() {
        // Both values are stored before the dialog is built, and the codes expected below assume
        // this zero balance and level 1.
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
        // With no row tapped and the switch off, the dialog reports way "2" and deduction "1".
        assertEquals("2", payWay);
        assertEquals("1", deduction);

        // Tapping row 1 changes the way code to "1", and turning the switch on changes the
        // deduction code to "0".
        tapRow(dialog.payRecy, 1);
        dialog.dialogSwitch.setChecked(true);
        dialog.dialogBtn.performClick();
        assertEquals("1", payWay);
        assertEquals("0", deduction);
    }
}
