/*
 * Builds row lists with filters() and shows each of the four filter popups in a plain activity.
 * Rows are tapped with tap(), and the test checks both the bean flags and the badge text. The
 * beans are shared by reference, because the list passed to setData is the one chosen() reads.
 * Each dialog's callback writes into reported, and the test reads that array after dismiss, so
 * closing the popup is what delivers the choices.
 */
package com.dorroro.greenpic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BontanyFilterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The area search's four filter dialogs, driven by taps on their rows: "不限" (row 0) excludes
 * every other choice, the badge counts the choices, and closing reports them.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * These are slots for the callback arguments, in callback order. There are four because
     * CharacterDialog reports three menus plus a count.
     */
    private final String[] reported = new String[4];

    /** "不限" chosen and enabled first, as SearchResultActivity builds them. */
    private static ArrayList<BontanyFilterBean> filters(String... labels) {
        ArrayList<BontanyFilterBean> list = new ArrayList<>();
        // Row 0 starts chosen and every later row starts unchosen.
        list.add(new BontanyFilterBean("不限", true));
        for (String label : labels) {
            list.add(new BontanyFilterBean(label, false));
        }
        // Every row starts pressable, so a disabled row in a test comes either from the dialog or
        // from an explicit setCanPress(false).
        for (BontanyFilterBean bean : list) {
            bean.setCanPress(true);
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView row(RecyclerView recy, int position) {
        // Clicks and the enabled and visibility checks target this title view inside the row, not
        // the row container.
        return recy.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemTitleTv);
    }

    /**
     * Idles after each tap so the adapter rebinds before the next position is looked up.
     */
    private static void tap(RecyclerView recy, int... positions) {
        for (int position : positions) {
            row(recy, position).performClick();
            idle();
        }
    }

    /**
     * Selection is read from the bean rather than the view, so it reflects what the dialog stored.
     */
    private static boolean chosen(ArrayList<BontanyFilterBean> list, int position) {
        return list.get(position).isIssel();
    }

    @Test
    public void applyUseCountsItsChoicesAndNoLimitClearsThem() {
        ApplyUseDialog dialog = new ApplyUseDialog(activity);
        // The positions are 0 不限, 1 and 2 blank, 3 绿化, 4 观赏 and 5 药用.
        ArrayList<BontanyFilterBean> data = filters("", "", "绿化", "观赏", "药用");
        dialog.setData(data);
        dialog.setApplyUse((use, count) -> {
            reported[0] = use;
            reported[1] = count;
        });
        dialog.showPopupWindow();
        idle();
        // the two blanks keep "不限" alone on its row
        assertEquals(View.INVISIBLE, row(dialog.popMenuRecy, 1).getVisibility());

        // Trace: tapping 3 chooses 绿化 and drops 不限, and tapping 4 and 5 adds 观赏 and 药用. The second
        // tap on 3 removes 绿化, which leaves two choices and gives +2.
        tap(dialog.popMenuRecy, 3, 4, 5, 3);
        assertFalse(chosen(data, 0));
        assertEquals("+2", dialog.designTv.getText().toString());
        dialog.dismiss();
        // The report joins the chosen labels with commas in row order, and its count equals the
        // badge text.
        assertEquals("观赏,药用", reported[0]);
        assertEquals("+2", reported[1]);

        dialog.showPopupWindow();
        idle();
        // Tapping 不限 clears rows 4 and 5. The report becomes the label 不限 with an empty count.
        tap(dialog.popMenuRecy, 0);
        assertTrue(chosen(data, 0));
        assertFalse(chosen(data, 4) || chosen(data, 5));
        dialog.dismiss();
        assertEquals("不限", reported[0]);
        assertEquals("", reported[1]);
    }

    @Test
    public void biologyNoLimitExcludesTheOthers() {
        BiologyDialog dialog = new BiologyDialog(activity);
        // The positions are 0 不限, 1 and 2 blank, 3 乔木 and 4 灌木.
        ArrayList<BontanyFilterBean> data = filters("", "", "乔木", "灌木");
        dialog.setData(data);
        dialog.setBiology((habit, count) -> {
            reported[0] = habit;
            reported[1] = count;
        });
        dialog.showPopupWindow();
        idle();
        tap(dialog.popMenuRecy, 3, 4);
        assertFalse(chosen(data, 0));
        tap(dialog.popMenuRecy, 0);
        assertTrue(chosen(data, 0));
        assertFalse(chosen(data, 3) || chosen(data, 4));
        // Once 不限 has cleared both, choosing 灌木 alone gives a count of +1.
        tap(dialog.popMenuRecy, 4);
        dialog.dismiss();
        assertEquals("灌木", reported[0]);
        assertEquals("+1", reported[1]);
    }

    @Test
    public void typeCountsOneChoicePerMenuAndAGridBlankKeepsNoLimitAlone() {
        DearchTypePop dialog = new DearchTypePop(activity);
        // The left menu has no blanks (0 不限, 1 乔木, 2 灌木). The right menu has one blank at 1, then
        // 常绿 at 2 and 落叶 at 3.
        ArrayList<BontanyFilterBean> left = filters("乔木", "灌木");
        ArrayList<BontanyFilterBean> right = filters("", "常绿", "落叶");
        dialog.setData(left, right);
        dialog.setDearchType((leftChoose, rightChoose, count) -> {
            reported[0] = leftChoose;
            reported[1] = rightChoose;
            reported[2] = count;
        });
        dialog.showPopupWindow();
        idle();
        assertEquals(View.INVISIBLE, row(dialog.popMenu2Recy, 1).getVisibility());

        // Tapping 1 and then 2 on the left leaves only 灌木 chosen, so each menu holds a single
        // choice. With 落叶 chosen on the right, the badge counts one per menu and shows +2.
        tap(dialog.popMenu1Recy, 1, 2);
        tap(dialog.popMenu2Recy, 3);
        assertEquals("+2", dialog.typeCountTv.getText().toString());
        assertFalse(chosen(left, 0) || chosen(left, 1) || chosen(right, 0));
        dialog.dismiss();
        assertEquals("灌木", reported[0]);
        assertEquals("落叶", reported[1]);
        assertEquals("+2", reported[2]);

        // the chosen row again gives its menu back to "不限"
        dialog.showPopupWindow();
        idle();
        // Tapping the chosen 落叶 again unchooses it, and 不限 takes the right menu back. Only the
        // left choice still counts, which gives +1.
        tap(dialog.popMenu2Recy, 3);
        assertTrue(chosen(right, 0));
        assertFalse(chosen(right, 3));
        assertEquals("+1", dialog.typeCountTv.getText().toString());
    }

    @Test
    public void aSecondTapOnTheChosenRowEnablesTheWholeMenu() {
        DearchTypePop dialog = new DearchTypePop(activity);
        ArrayList<BontanyFilterBean> left = filters("乔木", "灌木");
        // Row 2 (灌木) starts disabled so the test can see it enabled again later.
        left.get(2).setCanPress(false);
        dialog.setData(left, filters("", "常绿"));
        dialog.showPopupWindow();
        idle();
        assertFalse(row(dialog.popMenu1Recy, 2).isEnabled());
        // The first tap on row 1 chooses 乔木 and the second unchooses it. After that second tap
        // every bean in the menu is pressable again, row 2 included.
        tap(dialog.popMenu1Recy, 1, 1);
        assertTrue(left.get(2).isCanPress());
        assertTrue(row(dialog.popMenu1Recy, 2).isEnabled());
    }

    @Test
    public void characterShapeOrRootChoiceTurnsTheOtherColumnsOff() {
        CharacterDialog dialog = new CharacterDialog(activity);
        ArrayList<BontanyFilterBean> middle = filters("红色", "黄色");
        ArrayList<BontanyFilterBean> right = filters("春季", "秋季");
        // The columns are laid out as follows: left 1 观叶 and 2 观型, middle 1 红色 and 2 黄色, right 1
        // 春季 and 2 秋季, with 不限 at 0 in each.
        dialog.setData(filters("观叶", "观型"), middle, right);
        dialog.setCharacter((menu1, menu2, menu3, count) -> {
            reported[0] = menu1;
            reported[1] = menu2;
            reported[2] = menu3;
            reported[3] = count;
        });
        dialog.showPopupWindow();
        idle();
        // One choice per column (观叶, 黄色, 春季) makes +3.
        tap(dialog.popMenu1Recy, 1);
        tap(dialog.popMenu2Recy, 2);
        tap(dialog.popMenu3Recy, 1);
        assertEquals("+3", dialog.charactCountTv.getText().toString());
        assertFalse(chosen(middle, 0) || chosen(right, 0));

        // Choosing 观型 disables the middle and right columns and counts only itself, which gives
        // +1.
        tap(dialog.popMenu1Recy, 2);
        assertEquals("+1", dialog.charactCountTv.getText().toString());
        assertFalse(row(dialog.popMenu2Recy, 1).isEnabled() || row(dialog.popMenu3Recy, 0).isEnabled());
        dialog.dismiss();
        assertEquals("观型", reported[0]);
        // The disabled columns report empty strings. This reported count has no + sign, while the
        // badge shows one.
        assertEquals("", reported[1] + reported[2]);
        assertEquals("1", reported[3]);

        // another shape brings the columns and their choices back
        dialog.showPopupWindow();
        idle();
        // Choosing 观叶 again enables the columns and restores 黄色 and 春季, which were kept, so the
        // count is back to +3.
        tap(dialog.popMenu1Recy, 1);
        assertTrue(row(dialog.popMenu2Recy, 2).isEnabled());
        assertEquals("+3", dialog.charactCountTv.getText().toString());
        dialog.dismiss();
        assertEquals("观叶", reported[0]);
        assertEquals("黄色", reported[1]);
        assertEquals("春季", reported[2]);
        assertEquals("+3", reported[3]);
    }
}
