/*
 * Screen with a row of selectable tags above a list. initView builds the tags into the FlowLayout
 * and fills BotanyAdapter with ten copies of the string "i". addSuggest makes five SuggestBeans
 * and adds one TextView per bean. At most one tag is selected at a time; oldselPosition tracks it
 * and setTextView draws it.
 */
package com.dorroro.greenpic.fragment;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.BotanyAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SuggestBean;
import com.dorroro.greenpic.weights.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class BotanyFragment extends BaseFragment {
    FlowLayout labelLayout;
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;

    BotanyAdapter  botanyAdapter ;
    @Override
    public void initView(View mView) {
        super.initView(mView);

        addSuggest();
        botanyAdapter = new BotanyAdapter();
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        listRecy.setNestedScrollingEnabled(false);
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecy.setAdapter(botanyAdapter);

        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add("i");
        }
        botanyAdapter.setNewData(strings);
    }

    /**
     * Index of the selected tag, or -1 before any tap; it also serves as the child index in
     * labelLayout.
     */
    int oldselPosition = -1;
    private void addSuggest() {
        // Clears earlier tags so the child indexes line up with the new bean list from zero.
        labelLayout.removeAllViews();
        ArrayList<SuggestBean> suggestBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            suggestBeans.add(new SuggestBean("这里是第"+i,false));
        }
        // One params object is shared by every tag, giving each a 10 px margin on all sides.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(10, 10, 10, 10);
        for (int i = 0; i < suggestBeans.size(); i++) {
            final  TextView textView = new TextView(getContext());
            textView.setText(suggestBeans.get(i).getTitle());
            setTextView(suggestBeans.get(i), textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setPadding(30, 15, 30, 15);
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with tag 2 selected, tapping tag 4 unselects bean 2 and restyles
                    // child 2, then selects bean 4 and sets oldselPosition to 4. Tapping the
                    // selected tag again unselects and then reselects it, so it stays selected.
                    if(oldselPosition != -1){
                        suggestBeans.get(oldselPosition).setSel(false);
                        // getChildAt works because the tags were added in bean order after
                        // removeAllViews, so child i shows bean i.
                        TextView mChildAt = (TextView) labelLayout.getChildAt(oldselPosition);
                        setTextView(suggestBeans.get(oldselPosition),mChildAt);
                    }
                        suggestBeans.get(finalI).setSel(true);
                        setTextView(suggestBeans.get(finalI),textView);
                        oldselPosition = finalI;
                }
            });
            labelLayout.addView(textView, params);
        }
    }

    /**
     * Styles a tag from its bean: green background with white text when selected, the other
     * background with c_B3B3B4 text when not.
     */
    private void setTextView(
            final SuggestBean bean,
            TextView textView) {
        if (bean.isSel()) {
            textView.setBackgroundResource(R.drawable.circle_green_15);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.circle_gary_15);
            textView.setTextColor(getResources().getColor(R.color.c_B3B3B4));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_botany;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
