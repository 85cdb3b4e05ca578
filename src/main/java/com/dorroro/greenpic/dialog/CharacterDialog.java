/*
 * Shows a bottom popup with three side-by-side single-choice lists of filter options, and reports
 * the chosen labels plus a "+N" count when it closes. The constructor inflates the layout, binds
 * views and wires one click handler per list. setData must then supply the three item lists,
 * because every handler and the dismiss listener index into adapter data. In each list, item 0 is
 * the no-choice entry: picking it sets that list's count to 0, and picking any other item sets it
 * to 1. translateCount sums the three counts into the label, and a left-list label containing 观型
 * or 观根 disables the middle and right lists.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.DearchTypeMenu1Adapter;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.bean.BontanyFilterBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class CharacterDialog extends BasePopupWindow {

    /**
     * The left, middle and right lists, each backed by its own DearchTypeMenu1Adapter created in
     * bindView.
     */
    RecyclerView popMenu1Recy;
    RecyclerView popMenu2Recy;
    RecyclerView popMenu3Recy;
    TextView charactCountTv;
    LinearLayout linearlayout;
    DearchTypeMenu1Adapter dearchTypeMenu1Adapter;
    DearchTypeMenu1Adapter dearchTypeMenu2Adapter;
    DearchTypeMenu1Adapter dearchTypeMenu3Adapter;
    Context mContext;

    /**
     * Index of the selected row in each list. Each falls back to 0 whenever item 0 ends up
     * selected, so the next click clears the correct row.
     */
    int oldmenuPosition = 0;
    int oldmenu2Position = 0;
    int oldmenu3Position = 0;

    //各列已选条件计数
    int leftCount = 0;
    int middleCount = 0;
    int rightCount = 0;

    public CharacterDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        mContext = context;
        bindView();

        // On close, the listener reports the current selections to the callback set by
        // setCharacter. With no callback set, nothing is sent.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (character != null) {

                    // If the left selection's label contains 观型 or 观根, the middle and right lists
                    // are disabled. Only the left label is then reported, with empty strings and a
                    // fixed count of "1". Otherwise the three selected labels and the count
                    // label's text are sent, and that text is empty when all counts are 0.
                    if (dearchTypeMenu1Adapter.getData().get(oldmenuPosition).getDictLabel().contains("观型") || dearchTypeMenu1Adapter.getData().get(oldmenuPosition).getDictLabel().contains("观根")) {

                        character.setDismissChooseType(dearchTypeMenu1Adapter.getData().get(oldmenuPosition).getDictLabel(),
                                "", "", "1");
                    } else {
                        character.setDismissChooseType(dearchTypeMenu1Adapter.getData().get(oldmenuPosition).getDictLabel(),
                                dearchTypeMenu2Adapter.getData().get(oldmenu2Position).getDictLabel(), dearchTypeMenu3Adapter.getData().get(oldmenu3Position).getDictLabel(), charactCountTv.getText().toString());
                    }
                }


            }
        });
    }

    private void bindView() {
        charactCountTv = findViewById(R.id.charactCountTv);
        linearlayout = findViewById(R.id.linearlayout);
        popMenu1Recy = findViewById(R.id.popMenu1Recy);
        popMenu2Recy = findViewById(R.id.popMenu2Recy);
        popMenu3Recy = findViewById(R.id.popMenu3Recy);

        popMenu1Recy.setLayoutManager(new LinearLayoutManager(mContext));
        popMenu2Recy.setLayoutManager(new LinearLayoutManager(mContext));
        popMenu3Recy.setLayoutManager(new LinearLayoutManager(mContext));

        dearchTypeMenu1Adapter = new DearchTypeMenu1Adapter();
        dearchTypeMenu2Adapter = new DearchTypeMenu1Adapter();
        dearchTypeMenu3Adapter = new DearchTypeMenu1Adapter();
        popMenu1Recy.setAdapter(dearchTypeMenu1Adapter);
        popMenu2Recy.setAdapter(dearchTypeMenu2Adapter);
        popMenu3Recy.setAdapter(dearchTypeMenu3Adapter);

        // Sets the content block to two thirds of MyApp.H. The division runs first in integer
        // arithmetic, so H = 1000 gives 1000 / 3 = 333 and then 666.
        LinearLayout.LayoutParams linearlayoutParams = (LinearLayout.LayoutParams) linearlayout.getLayoutParams();
        linearlayoutParams.height = MyApp.H / 3 * 2;
        linearlayout.setLayoutParams(linearlayoutParams);

        //左侧列表
        dearchTypeMenu1Adapter.setItemClick(new DearchTypeMenu1Adapter.ItemClick() {
            @Override
            public void click(int menuPosition) {

                // Sets this column's count before the selection logic runs. A repeat click on the
                // same non-zero row overrides it further down.
                if (menuPosition == 0)
                    leftCount = 0;
                else
                    leftCount = 1;

                translateCount();

                // Clears the previously stored row first, so after the branches below only one
                // row, or item 0, stays selected.
                dearchTypeMenu1Adapter.getData().get(oldmenuPosition).setIssel(false);

                // A different row was tapped. It becomes selected, and choosing any non-zero row
                // also unselects item 0.
                if (oldmenuPosition != menuPosition) {

                    if (menuPosition == 0) {
                        dearchTypeMenu1Adapter.getData().get(oldmenuPosition).setIssel(false);
                        dearchTypeMenu1Adapter.getData().get(menuPosition).setIssel(true);
                    } else {

                        dearchTypeMenu1Adapter.getData().get(menuPosition).setIssel(true);
                        dearchTypeMenu1Adapter.getData().get(0).setIssel(false);
                    }
                } else {
                    //点击的是同一个

                    if (menuPosition != 0) {
                        // A repeat click on the same non-zero row first makes every row in this
                        // list pressable again.
                        for (int i = 0; i < dearchTypeMenu1Adapter.getData().size(); i++) {
                            dearchTypeMenu1Adapter.getData().get(i).setCanPress(true);
                        }

                        // The row was already unselected above, so item 0 decides the toggle. If
                        // item 0 is marked, the row is selected again with count 1. Otherwise the
                        // row stays off, item 0 is selected and the count returns to 0. Example:
                        // tapping row 2 twice with the other columns at 0 leaves item 0 selected
                        // and the label empty.
                        if (dearchTypeMenu1Adapter.getData().get(0).isIssel()) {
                            leftCount = 1;
                            translateCount();

                            dearchTypeMenu1Adapter.getData().get(menuPosition).setIssel(true);
                            dearchTypeMenu1Adapter.getData().get(0).setIssel(false);
                        } else {
                            leftCount = 0;
                            translateCount();
                            dearchTypeMenu1Adapter.getData().get(menuPosition).setIssel(false);
                            dearchTypeMenu1Adapter.getData().get(0).setIssel(true);
                        }

                    } else {
                        // A repeat click on item 0 keeps it selected.
                        dearchTypeMenu1Adapter.getData().get(0).setIssel(true);
                    }
                }
                dearchTypeMenu1Adapter.notifyDataSetChanged();

                // Stores 0 when item 0 is selected, otherwise the tapped row. The dismiss listener
                // and the next click both read this value.
                oldmenuPosition = dearchTypeMenu1Adapter.getData().get(0).isIssel() ? 0 : menuPosition;
                // A label containing 观型 or 观根 disables every row of the middle and right lists and
                // forces the label to "+1". This ignores the counts those columns still hold.
                if (dearchTypeMenu1Adapter.getData().get(oldmenuPosition).getDictLabel().contains("观型") || dearchTypeMenu1Adapter.getData().get(oldmenuPosition).getDictLabel().contains("观根")) {
                    for (int i = 0; i < dearchTypeMenu2Adapter.getData().size(); i++) {
                        dearchTypeMenu2Adapter.getData().get(i).setCanPress(false);
                    }
                    for (int i = 0; i < dearchTypeMenu3Adapter.getData().size(); i++) {
                        dearchTypeMenu3Adapter.getData().get(i).setCanPress(false);
                    }

                    dearchTypeMenu2Adapter.notifyDataSetChanged();
                    dearchTypeMenu3Adapter.notifyDataSetChanged();

                    charactCountTv.setText("+1");
                } else {

                    // Item 0 of the middle list serves as the flag for the disabled state, so this
                    // reads row 0 and needs a non-empty middle list. When it is unpressable, both
                    // lists are re-enabled and the label is recomputed from all three counts,
                    // which kept their values while disabled.
                    if (!dearchTypeMenu2Adapter.getData().get(0).isCanPress()) {
                        for (int i = 0; i < dearchTypeMenu2Adapter.getData().size(); i++) {
                            dearchTypeMenu2Adapter.getData().get(i).setCanPress(true);
                        }
                        for (int i = 0; i < dearchTypeMenu3Adapter.getData().size(); i++) {
                            dearchTypeMenu3Adapter.getData().get(i).setCanPress(true);
                        }

                        dearchTypeMenu2Adapter.notifyDataSetChanged();
                        dearchTypeMenu3Adapter.notifyDataSetChanged();

                        translateCount();
                    }


                }
            }
        });

        //中间列表
        dearchTypeMenu2Adapter.setItemClick(new DearchTypeMenu1Adapter.ItemClick() {
            @Override
            public void click(int menu2Position) {
                // Uses the same selection rules as the left list, including the toggle on a repeat
                // click, but a choice here changes no other list.
                if (menu2Position == 0)
                    middleCount = 0;
                else
                    middleCount = 1;

                translateCount();

                dearchTypeMenu2Adapter.getData().get(oldmenu2Position).setIssel(false);

                if (oldmenu2Position != menu2Position) {

                    if (menu2Position == 0) {
                        dearchTypeMenu2Adapter.getData().get(oldmenu2Position).setIssel(false);
                        dearchTypeMenu2Adapter.getData().get(menu2Position).setIssel(true);
                    } else {

                        dearchTypeMenu2Adapter.getData().get(menu2Position).setIssel(true);
                        dearchTypeMenu2Adapter.getData().get(0).setIssel(false);
                    }
                } else {
                    //点击的是同一个

                    if (menu2Position != 0) {

                        for (int i = 0; i < dearchTypeMenu2Adapter.getData().size(); i++) {
                            dearchTypeMenu2Adapter.getData().get(i).setCanPress(true);
                        }

                        if (dearchTypeMenu2Adapter.getData().get(0).isIssel()) {
                            middleCount = 1;
                            translateCount();
                            dearchTypeMenu2Adapter.getData().get(menu2Position).setIssel(true);
                            dearchTypeMenu2Adapter.getData().get(0).setIssel(false);
                        } else {
                            middleCount = 0;
                            translateCount();
                            dearchTypeMenu2Adapter.getData().get(menu2Position).setIssel(false);
                            dearchTypeMenu2Adapter.getData().get(0).setIssel(true);
                        }
                    } else {
                        dearchTypeMenu2Adapter.getData().get(0).setIssel(true);
                    }
                }
                dearchTypeMenu2Adapter.notifyDataSetChanged();

                // Item 0 selected means no choice, so 0 is stored. The dismiss listener then
                // reports item 0's label for this column.
                oldmenu2Position = dearchTypeMenu2Adapter.getData().get(0).isIssel() ? 0 : menu2Position;
            }
        });

        //右侧列表
        dearchTypeMenu3Adapter.setItemClick(new DearchTypeMenu1Adapter.ItemClick() {
            @Override
            public void click(int menu3Position) {
                // Mirrors the middle list for the right column, keeping rightCount and
                // oldmenu3Position.
                if (menu3Position == 0)
                    rightCount = 0;
                else
                    rightCount = 1;

                translateCount();

                dearchTypeMenu3Adapter.getData().get(oldmenu3Position).setIssel(false);

                if (oldmenu3Position != menu3Position) {

                    if (menu3Position == 0) {
                        dearchTypeMenu3Adapter.getData().get(oldmenu3Position).setIssel(false);
                        dearchTypeMenu3Adapter.getData().get(menu3Position).setIssel(true);
                    } else {

                        dearchTypeMenu3Adapter.getData().get(menu3Position).setIssel(true);
                        dearchTypeMenu3Adapter.getData().get(0).setIssel(false);
                    }
                } else {
                    //点击的是同一个

                    if (menu3Position != 0) {

                        for (int i = 0; i < dearchTypeMenu3Adapter.getData().size(); i++) {
                            dearchTypeMenu3Adapter.getData().get(i).setCanPress(true);
                        }

                        if (dearchTypeMenu3Adapter.getData().get(0).isIssel()) {
                            rightCount = 1;
                            translateCount();
                            dearchTypeMenu3Adapter.getData().get(menu3Position).setIssel(true);
                            dearchTypeMenu3Adapter.getData().get(0).setIssel(false);
                        } else {
                            rightCount = 0;
                            translateCount();
                            dearchTypeMenu3Adapter.getData().get(menu3Position).setIssel(false);
                            dearchTypeMenu3Adapter.getData().get(0).setIssel(true);
                        }
                    } else {
                        dearchTypeMenu3Adapter.getData().get(0).setIssel(true);
                    }
                }
                dearchTypeMenu3Adapter.notifyDataSetChanged();

                oldmenu3Position = dearchTypeMenu3Adapter.getData().get(0).isIssel() ? 0 : menu3Position;


            }
        });
    }

    private void translateCount() {
        // Adds the three 0-or-1 column counts. For example, left 1, middle 0 and right 1 gives
        // "+2", and a total of 0 shows an empty label.
        int count = leftCount + middleCount + rightCount;
        if (count > 0) {
            charactCountTv.setText("+" + count);
        } else {
            charactCountTv.setText("");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_character);
    }

    /**
     * Replaces each list's rows. Call this before the popup is shown or tapped, since the handlers
     * and the dismiss listener index row 0 and the stored positions. The stored positions are not
     * reset here.
     */
    public void setData(ArrayList<BontanyFilterBean> bontanyFilterBeans, ArrayList<BontanyFilterBean> bontanyFilterBeans2, ArrayList<BontanyFilterBean> bontanyFilterBeans3) {
        dearchTypeMenu1Adapter.setNewData(bontanyFilterBeans);
        dearchTypeMenu2Adapter.setNewData(bontanyFilterBeans2);
        dearchTypeMenu3Adapter.setNewData(bontanyFilterBeans3);
    }

    /**
     * Receiver for the dismiss report. It stays null until setCharacter is called.
     */
    Character character;

    public interface Character {
        void setDismissChooseType(String menu1, String menu2, String menu3, String count);
    }

    public void setCharacter(Character character) {
        this.character = character;
    }
}
