/*
 * Runs the search screen: a text field whose edits request suggestions through SearchPresenter, a
 * popup SearchDialog showing them, and chips for up to five earlier searches. Those searches are
 * kept in Constant under "searchHistroy" as one comma-joined string. Each edit sends the trimmed
 * text to the presenter, whose getSearchDataSucc fills the dialog and shows or hides it. A
 * suggestion or chip opens SearchResultActivity2 with the chosen text in the inherited bundle. The
 * dialog is built only after the main layout is measured, and the chips are rebuilt on every
 * resume. Dialog and input copy text back and forth, so each can fire the other's listeners.
 */
package com.dorroro.greenpic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.SearchPresenter;
import com.dorroro.greenpic.activity.view.SearchView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.SearchFastBean;
import com.dorroro.greenpic.dialog.SearchDialog;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView {

    EditText searchContentEt;
    TextView searchSearchTv;
    ImageView searchDeleteImg;
    FlowLayout searchLabel;
    LinearLayout linearlayout;
    ImageView searchClearImg;
    /**
     * Parsed copy of the stored history, rebuilt by setHistroy.
     */
    List<String> histroydata = new ArrayList<>();
    /**
     * Reused by storedata to assemble the new history string, and emptied at the start of every
     * call.
     */
    StringBuilder builder = new StringBuilder();
    LinearLayout mainLinearLayout;
    SearchDialog searchDialog;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("搜索");
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit triggers a suggestion request.
                // Clearing the field only hides the dialog.
                if (!searchContentEt.getText().toString().trim().isEmpty()) {
                    searchDialog.setContent(searchContentEt.getText().toString().trim());
                    mPresenter.searchData(searchContentEt.getText().toString().trim());
                } else {
                    if (searchDialog.isShowing()) {
                        searchDialog.dismiss();
                    }
                }

            }
        });
        // Posting defers creation until the layout pass has given mainLinearLayout its height,
        // which sizes the dialog. The text watcher and the back handling use the dialog created
        // here.
        mainLinearLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = mainLinearLayout.getHeight();
                searchDialog = new SearchDialog(SearchActivity.this, height);
                searchDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing copies the dialog's content back into the input when it
                        // differs, which fires the text watcher again.
                        String content = searchDialog.getContent();
                        if (!TextUtils.equals(content, searchContentEt.getText().toString().trim())) {
                            searchContentEt.setText(content);
                            searchContentEt.setSelection(searchContentEt.getText().length());
                        }
                    }
                });
                searchDialog.setItemClick(new SearchDialog.ItemClick() {
                    @Override
                    public void goSearch(String content) {
                        // A suggestion opens the results directly with its text. Unlike the search
                        // button, this path does not add to history.
                        bundle.putString("content", content);
                        jumpToActivityForBundle(SearchResultActivity2.class, bundle);
                    }

                    @Override
                    public void showContent(String content) {
                        // Empty content is ignored. Otherwise search() stores the input and
                        // requests suggestions again.
                        if (!content.isEmpty()) {
                            search();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHistroy();
    }

    private void setHistroy() {
        // Old chips are removed first, so calling this on each resume replaces them rather than
        // appending to them.
        searchLabel.removeAllViews();
        String histroy = Constant.getData("searchHistroy");
        if (!histroy.isEmpty()) {
            // For example, "rose,fern" yields two chips in that order. Margins and padding are set
            // in pixels, while text size is in dp.
            String[] strings = histroy.split(",");
            histroydata = new ArrayList<>(Arrays.asList(strings));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // 设置间距
            params.setMargins(10, 5, 10, 5);
            for (int i = 0; i < histroydata.size(); i++) {
                String content = histroydata.get(i);
                TextView tv = new TextView(this);
                tv.setText(content);
                tv.setBackgroundResource(R.drawable.circle_gray);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setPadding(30, 10, 30, 10);
                // The loop index is copied into a final local so the click listener can read it.
                // The listener looks the term up in histroydata when clicked, not when built.
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("content", histroydata.get(finalI));
                        jumpToActivityForBundle(SearchResultActivity2.class, bundle);
                    }
                });
                searchLabel.addView(tv, params);
            }
        } else {
            histroydata.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While suggestions are open, Back clears the dialog's content and closes it, and
                // the dismiss listener then copies the empty text into the input. Returning
                // without calling super keeps the activity open for this press.
                if (searchDialog.isShowing()) {
                    searchDialog.setContent("");
                    searchDialog.dismiss();
                    return false;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.searchDeleteImg:
                // Clearing writes an empty string, which setHistroy and storedata both treat as no
                // history.
                Constant.setData("searchHistroy", "");
                searchLabel.removeAllViews();
                break;
            case R.id.searchSearchTv:
                // The trimmed text is what is stored and passed on. Whitespace-only input gets the
                // toast and nothing else.
                String content = searchContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UIUtils.showToast("请输入内容");
                    return;
                }
                if (!searchContentEt.getText().toString().isEmpty()) {
                    storedata(searchContentEt.getText().toString().trim());
                }
                bundle.putString("content", content);
                jumpToActivityForBundle(SearchResultActivity2.class, bundle);
                break;

        }
    }

    private void search() {
        if (TextUtils.isEmpty(searchContentEt.getText().toString().trim())) {
            UIUtils.showToast("请输入内容");
            return;
        }
        if (!searchContentEt.getText().toString().isEmpty()) {
            storedata(searchContentEt.getText().toString().trim());
        }
        mPresenter.searchData(searchContentEt.getText().toString().trim());

    }

    private void storedata(String data) {
        boolean isunique = true;
        String histroy = Constant.getData("searchHistroy");
        int length = builder.length();
        builder.delete(0, length);
        if (histroy.isEmpty()) {
            builder.append(data);
        } else {
            // A term already present leaves the builder empty, and so does a full history: with
            // five stored entries nothing is appended. For example, "a,b" plus "c" stores "a,b,c",
            // while "a,b" plus "b" writes nothing.
            String[] strings = histroy.split(",");
            for (int i = 0; i < strings.length; i++) {
                if (data.equals(strings[i])) {
                    isunique = false;
                }
            }
            if (isunique && strings.length < 5) {
                builder.append(histroy).append(",").append(data);
            }
        }
        // An empty builder means no change, so the stored value is left untouched rather than
        // being cleared.
        if (!builder.toString().isEmpty()) {
            Constant.setData("searchHistroy", builder.toString());
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void getSearchDataSucc(SearchFastBean response) {
        // The dialog receives the rows together with the current trimmed input. Zero rows close
        // it; otherwise it is shown anchored to the base toolbar.
        searchDialog.setData(response, searchContentEt.getText().toString().trim());
        if (response.getRows().size() == 0) {
            if (searchDialog.isShowing()) {
                searchDialog.dismiss();
            }
        } else {
            searchDialog.showPopupWindow(mBaseToolbar);
        }
    }
}
