/*
 * Shows a vertical list filled with ten locally made entries and, above it, a row of five tags in
 * a FlowLayout, of which at most one is highlighted. initView sets up the RecyclerView and
 * DataAdapter, fills the list and wires the item clicks, then builds the tags through addSuggest.
 * Each tag's state lives in its SuggestBean's sel flag, oldselPosition remembers the highlighted
 * index, and setTextView repaints a tag from its bean. createPresenter returns null, so no
 * presenter is involved.
 */
package com.dorroro.greenpic.fragment;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.KnowLedgeDetailActivity;
import com.dorroro.greenpic.adapter.DataAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SuggestBean;
import com.dorroro.greenpic.weights.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class DataFragment extends BaseFragment {

    FlowLayout labelLayout;

    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;

    DataAdapter dataAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_data;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataAdapter = new DataAdapter();
        listRecy.setNestedScrollingEnabled(false);
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecy.setAdapter(dataAdapter);

        // Each of the ten entries is the literal string "i", not the loop index.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("i");
        }
        dataAdapter.setNewData(list);

        dataAdapter.setItemClick(new DataAdapter.ItemClick() {
            @Override
            public void detail(int position) {
                // Every row opens the same KnowLedgeDetailActivity; the position is not passed on.
                jumpToActivity(KnowLedgeDetailActivity.class);
            }

            @Override
            public void buy(int position) {

            }
        });


        addSuggest();
    }


    private void addSuggest() {
        // Clearing first keeps each child's index equal to its bean's index, which the click
        // handler relies on, and stops repeated calls from adding duplicate tags.
        labelLayout.removeAllViews();
        ArrayList<SuggestBean> suggestBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            suggestBeans.add(new SuggestBean("这里是第" + i, false));
        }

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins and setPadding take raw pixels, so spacing varies with screen density; only
        // the text size is in sp.
        params.setMargins(10, 10, 10, 10);

        for (int i = 0; i < suggestBeans.size(); i++) {
            final TextView textView = new TextView(getContext());
            textView.setText(suggestBeans.get(i).getTitle());
            setTextView(suggestBeans.get(i), textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);// 设置文字大小 单位为sp
            textView.setPadding(30, 15, 30, 15);
            // Copied to a final local so the anonymous listener captures this tag's own index.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous tag is cleared first. For example, with tag 1 selected,
                    // clicking tag 3 clears bean 1, repaints child 1, then highlights 3 and stores
                    // 3. Clicking the selected tag again just selects it again.
                    if (oldselPosition != -1) {
                        suggestBeans.get(oldselPosition).setSel(false);
                        TextView childAt = (TextView) labelLayout.getChildAt(oldselPosition);
                        setTextView(suggestBeans.get(oldselPosition), childAt);
                    }

                    suggestBeans.get(finalI).setSel(true);
                    setTextView(suggestBeans.get(finalI), textView);
                    oldselPosition = finalI;
                }
            });
            labelLayout.addView(textView, params);
        }
    }


    /**
     * A selected bean gets a green background and white text; any other bean gets a grey
     * background and grey text.
     */
    private void setTextView(SuggestBean userSortBean, TextView textView) {
        if (userSortBean.isSel()) {
            textView.setBackgroundResource(R.drawable.circle_green_15);//背景文件
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.circle_gary_15);
            textView.setTextColor(getResources().getColor(R.color.c_B3B3B4));

        }
    }

    /**
     * -1 means no tag has been selected yet, so the first click has nothing to clear.
     */
    int oldselPosition = -1;


}
