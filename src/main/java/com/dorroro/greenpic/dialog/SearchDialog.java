package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.SearchAdapter;
import com.dorroro.greenpic.bean.SearchFastBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 搜索联想：输入时在搜索框下方列出匹配的植物名，点一项即按它搜索。
 * The popup takes no focus, so typing still goes to the screen's own search box, whose text it
 * repeats in its top row (setContent); touches beside it reach the screen.
 */
public class SearchDialog extends BasePopupWindow {

    TextView dialogContentTv;
    TextView dialogSearchTv;
    RecyclerView dialogRecy;
    SearchAdapter searchAdapter;

    String content = "";
    /**
     * True after an answer with no names: closing then keeps the text. Any other close (the box
     * was emptied) gives the box back empty.
     */
    boolean keepContent;

    /**
     * height is the height of the area it covers, from under the title bar.
     */
    public SearchDialog(Context context, int height) {
        super(context);
        setOutSideTouchable(true);
        View searchLL = findViewById(R.id.dialogSearchLL);
        ViewGroup.LayoutParams params = searchLL.getLayoutParams();
        params.height = height;
        searchLL.setLayoutParams(params);
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_search);
    }

    private void bindView() {
        dialogContentTv = findViewById(R.id.dialogContentTv);
        dialogSearchTv = findViewById(R.id.dialogSearchTv);
        dialogRecy = findViewById(R.id.dialogRecy);
        searchAdapter = new SearchAdapter();
        dialogRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogRecy.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClick != null) {
                    itemClick.goSearch(searchAdapter.getData().get(position));
                }
            }
        });
        dialogSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null && !content.isEmpty()) {
                    itemClick.goSearch(content);
                }
            }
        });
        // Tapping the text asks again for its suggestions.
        dialogContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.showContent(content);
                }
            }
        });
    }

    /**
     * The text typed so far, shown in the top row.
     */
    public void setContent(String content) {
        this.content = content;
        dialogContentTv.setText(content);
    }

    /**
     * The text the search box should hold once the popup is closed.
     */
    public String getContent() {
        return content;
    }

    /**
     * Lists the names found for content.
     */
    public void setData(SearchFastBean bean, String content) {
        ArrayList<String> names = new ArrayList<>();
        for (SearchFastBean.RowsBean row : bean.getRows()) {
            names.add(row.getName());
        }
        keepContent = names.isEmpty();
        setContent(content);
        searchAdapter.setNewData(names);
    }

    @Override
    public void dismiss() {
        if (!keepContent) {
            content = "";
        }
        super.dismiss();
    }

    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        /** Search this text now (a name tapped, or the search button). */
        void goSearch(String content);

        /** Show the suggestions for this text again. */
        void showContent(String content);
    }
}
