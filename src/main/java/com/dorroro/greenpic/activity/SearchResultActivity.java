/*
 * Shows a paged list of plants for the city passed in the intent, narrowed by a search box and
 * four filter pickers. Each picker callback stores its choice in a string field, turning the
 * literal 不限 into an empty string. It then recolors its tab, calls reloadData and sends a
 * StatisticsBean through the presenter's subReport. reloadData and load-more both pass the same
 * twelve arguments to searchBotanyList. Results return through getHandListSucc or getHandListFail,
 * which check page to choose between replacing and appending. The title-bar image toggles between
 * a one-column list and a two-column grid and restamps every row's itemType.
 */
package com.dorroro.greenpic.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.SearchResultPresenter;
import com.dorroro.greenpic.activity.view.SearchResultView;
import com.dorroro.greenpic.adapter.SearchResultAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.BontanyFilterBean;
import com.dorroro.greenpic.bean.FilterBean;
import com.dorroro.greenpic.bean.HandBotanyBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.dialog.ApplyUseDialog;
import com.dorroro.greenpic.dialog.BiologyDialog;
import com.dorroro.greenpic.dialog.CharacterDialog;
import com.dorroro.greenpic.dialog.DearchTypePop;
import com.dorroro.greenpic.utils.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity<SearchResultView, SearchResultPresenter> implements SearchResultView {
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    RelativeLayout dearchTypeTv;
    RelativeLayout detailApplyTv;
    RelativeLayout searchCharacterTv;
    RelativeLayout detailHabitTv;
    TextView noticeTv;
    TextView designTv;
    TextView typeCountTv;
    TextView characterTv;
    TextView usualTv;
    EditText searchContentEt;
    ImageView searchDeleteImg;
    View viewEmpty;

    /**
     * Set from the intent's city extra and sent as the area with every query and item-click
     * report.
     */
    String areaName="";//地区
    String lx="";//类型
    String design="";//设计
    String habit="";//生活习性
    /**
     * wash, wash2 and wash3 hold the three CharacterDialog choices; an empty string means that
     * column is not filtered.
     */
    String wash="";
    String wash2="";//月
    String wash3="";//颜色
    /**
     * param is the second value chosen in DearchTypePop; ids is the comma-joined id list of the
     * current first page, rebuilt in getHandListSucc and sent back with every later request.
     */
    String param="";
    String ids="";
    /**
     * One-based; reloadData resets it to 1, load-more increments it, and a failed load-more
     * decrements it so the retry asks for the same page.
     */
    int page = 1;
    int pagesize = 15;
    String searchName = "";
    SearchResultAdapter searchResultAdapter;
    ApplyUseDialog applyUseDialog;
    DearchTypePop dearchTypePop;
    CharacterDialog characterDialog;
    BiologyDialog biologyDialog;
    /**
     * false means a two-column grid with row itemType 2; true means a single-column list with
     * itemType 1.
     */
    private Boolean isLinearLayout = false;
    //设计集合什么的
    ArrayList<BontanyFilterBean> designBeans = new ArrayList<>();
    /**
     * These lists, like designBeans, are filled in getFilterDataSucc and handed to the dialogs
     * there.
     */
    ArrayList<BontanyFilterBean> biologyBeans = new ArrayList<>();
    ArrayList<BontanyFilterBean> characterOne = new ArrayList<>();
    ArrayList<BontanyFilterBean> characterTwo = new ArrayList<>();
    ArrayList<BontanyFilterBean> characterThree = new ArrayList<>();
    ArrayList<BontanyFilterBean> typOneBeans = new ArrayList<>();
    ArrayList<BontanyFilterBean> typTwoBeans = new ArrayList<>();
    /**
     * Replaced with a fresh instance before each filter report, so one report's fields do not
     * carry into the next.
     */
    StatisticsBean statisticsBean;

    /**
     * Reused to collect first-page ids; emptied at the start of each first-page result.
     */
    StringBuilder builder=new StringBuilder();

    @Override
    public void initView() {
        super.initView();

        statisticsBean=new StatisticsBean();

        // The pickers are created before their callbacks are attached below.
        dearchTypePop = new DearchTypePop(this);
        applyUseDialog = new ApplyUseDialog(this);
        characterDialog = new CharacterDialog(this);
        biologyDialog = new BiologyDialog(this);

        // The equals checks below call equals on the literals, so a missing extra does not throw.
        String pro = getIntent().getStringExtra("pro");
        String city = getIntent().getStringExtra("city");

        //嵌套香港台湾澳门需要中国
        if ("台湾".equals(pro) || "香港".equals(pro) || "澳门".equals(pro)) {
            setActivityTitle(String.format("%s-%s", "中国", city), R.color.c_9A9A9A);
        } else {
            setActivityTitle(String.format("%s-%s", pro, city), R.color.c_9A9A9A);
        }
        setRightImage(R.mipmap.icon_hengxiang, rightOnClickListener);

        areaName = city;

        // param1 and lx2 are the two chosen type values; biology is the label shown in
        // typeCountTv.
        dearchTypePop.setDearchType(new DearchTypePop.DearchType() {
            @Override
            public void setDismissChoose(String param1, String lx2, String biology) {
                typeCountTv.setText(biology);
                param = param1.equals("不限") ? "" : param1;
                lx = lx2.equals("不限") ? "" : lx2;
                if (lx.isEmpty() && param.isEmpty()) {
                    // icon_littlegreen marks a tab with no filter and icon_green marks one with a
                    // filter; this tab counts as filtered if either value is set.
                    dearchTypeTv.setBackground(getResources().getDrawable(R.mipmap.icon_littlegreen));
                } else {
                    dearchTypeTv.setBackground(getResources().getDrawable(R.mipmap.icon_green));
                }

                if (statisticsBean!=null){
                    statisticsBean=null;
                }

                // The query restarts at page 1 before the report is built.
                reloadData();
                statisticsBean=new StatisticsBean();
                // Each filter report sets lx "2" and num "1", plus only the field that this picker
                // changed.
                statisticsBean.setLx("2");
                statisticsBean.setBotanyLx(lx);
                statisticsBean.setNum("1");
                mPresenter.subReport(statisticsBean);
            }
        });

        applyUseDialog.setApplyUse(new ApplyUseDialog.ApplyUse() {
            @Override
            public void setApplyUse(String design1, String name) {
                // The notice is shown only when the chosen design is exactly 海绵场景.
                if (design1.equals("海绵场景")) {
                    noticeTv.setVisibility(View.VISIBLE);
                } else {
                    noticeTv.setVisibility(View.GONE);
                }
                // designTv shows the display name, while design keeps the value sent with the
                // query.
                designTv.setText(name);
                design = design1.equals("不限") ? "" : design1;
                if (design.isEmpty()) {
                    detailApplyTv.setBackground(getResources().getDrawable(R.mipmap.icon_littlegreen));
                } else {
                    detailApplyTv.setBackground(getResources().getDrawable(R.mipmap.icon_green));
                }
                reloadData();

                if (statisticsBean!=null){
                    statisticsBean=null;
                }
                statisticsBean=new StatisticsBean();
                statisticsBean.setLx("2");
                statisticsBean.setDesign(design);
                statisticsBean.setNum("1");
                mPresenter.subReport(statisticsBean);
            }
        });

        characterDialog.setCharacter(new CharacterDialog.Character() {
            @Override
            public void setDismissChooseType(String wash1, String wash22, String wash33, String name) {
                characterTv.setText(name);
                wash = wash1.equals("不限") ? "" : wash1;
                wash2 = wash22.equals("不限") ? "" : wash22;
                wash3 = wash33.equals("不限") ? "" : wash33;
                // The tab counts as filtered if any of the three columns is non-empty.
                if (wash.isEmpty() && wash2.isEmpty() && wash3.isEmpty()) {
                    searchCharacterTv.setBackground(getResources().getDrawable(R.mipmap.icon_littlegreen));
                } else {
                    searchCharacterTv.setBackground(getResources().getDrawable(R.mipmap.icon_green));
                }
                reloadData();

                if (statisticsBean!=null){
                    statisticsBean=null;
                }
                statisticsBean=new StatisticsBean();
                statisticsBean.setLx("2");
                // The three values are reported as position, month and colour, in that order.
                statisticsBean.setPosition(wash);
                statisticsBean.setMonth(wash2);
                statisticsBean.setColour(wash3);
                statisticsBean.setNum("1");
                mPresenter.subReport(statisticsBean);
            }
        });
        biologyDialog.setBiology(new BiologyDialog.Bilolgy() {
            @Override
            public void habitType(String type, String name) {
                usualTv.setText(name);
                // This green background is overwritten by the branch below, so the final
                // background depends only on habit.
                detailHabitTv.setBackground(getResources().getDrawable(R.mipmap.icon_green));
                habit = type.equals("不限") ? "" : type;
                if (habit.isEmpty()) {
                    detailHabitTv.setBackground(getResources().getDrawable(R.mipmap.icon_littlegreen));
                } else {
                    detailHabitTv.setBackground(getResources().getDrawable(R.mipmap.icon_green));
                }
                reloadData();

                if (statisticsBean!=null){
                    statisticsBean=null;
                }
                statisticsBean=new StatisticsBean();
                statisticsBean.setLx("2");
                statisticsBean.setBiologicalHabits(habit);
                statisticsBean.setNum("1");
                mPresenter.subReport(statisticsBean);
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page and repeats the current filters; the result is
                // appended because page is no longer 1.
                page++;
                mPresenter.searchBotanyList(searchName,areaName,design,habit,wash,wash2,wash3,param,page,pagesize,lx,ids);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        //设置布局管理器
        if (isLinearLayout) {
            //纵向
            listRecy.setLayoutManager(new LinearLayoutManager(this));
            setRightImageReset(R.mipmap.icon_hengxiang, rightOnClickListener);
        } else {
            // isLinearLayout starts false, so on creation the list opens as a two-column grid with
            // the icon_hengxiang_s image.
            listRecy.setLayoutManager(new GridLayoutManager(this,2));
            setRightImageReset(R.mipmap.icon_hengxiang_s, rightOnClickListener);
        }
        //初始化适配器
        searchResultAdapter = new SearchResultAdapter(null);
        // The adapter starts without data; rows arrive in getHandListSucc.
        listRecy.setAdapter(searchResultAdapter);
        listRecy.setNestedScrollingEnabled(false);//禁用嵌套滚动

        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转回调(已经是某个具体 item 返回的数据)
                StatisticsBean statisticsBean = new StatisticsBean();
                // Builds the report from the tapped row plus the filters currently in effect.
                statisticsBean.setBotanyId(searchResultAdapter.getData().get(position).getId() + "");
                statisticsBean.setBotanyName(searchResultAdapter.getData().get(position).getName());
                statisticsBean.setBotanyType("1");
                statisticsBean.setLx("2");
                statisticsBean.setBotanyLx(searchResultAdapter.getData().get(position).getLxNames());
                statisticsBean.setArea(areaName);
                statisticsBean.setNum("1");
                statisticsBean.setMonth(wash2);
                statisticsBean.setColour(wash3);
                statisticsBean.setPosition(wash);
                statisticsBean.setBiologicalHabits(habit);
                statisticsBean.setDesign(design);

                //获取webview的url
                String url = getString(R.string.web_base_url) + "#/pages/pro/view-web?id=" + searchResultAdapter.getData().get(position).getId() + String.format("&userId=%s&token=%s", Constant.getData("id"), Constant.getData("token"));

                // The url is web_base_url plus the view-web route, with the row id and the userId
                // and token from Constant.getData as query parameters.
                bundle.putString("url", url);
                bundle.putParcelable("bean", statisticsBean);
                jumpToWebViewNoTitleForBundleActivity(bundle);
            }
        });

        // Filter options are requested once here; they arrive in getFilterDataSucc.
        mPresenter.getFilterData();

        reloadData();

        String hintContent;
        // This check tests city rather than pro, so the 中国 prefix appears in the hint only when
        // the city value itself is one of the three.
        if ("台湾".equals(city) || "香港".equals(city) || "澳门".equals(city)) {
            hintContent = "搜索中国" + city + "的植物";
        }else{
            hintContent = "搜索" + city + "的植物";
        }

        SpannableString spannableString = new SpannableString(hintContent);
        searchContentEt.setHint(spannableString);
        // afterTextChanged runs on every edit, so each keystroke reloads page 1 with the new
        // search text.
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                search();
            }
        });
        searchDeleteImg.setOnClickListener(view -> {
            // setText("") already fires the watcher, which reloads and hides the clear icon; the
            // lines below then reload again with an empty searchName.
            searchContentEt.setText("");
            searchName = "";
            reloadData();
        });
    }
    private void search(){
        // The text is trimmed, so whitespace-only input searches as empty and hides the clear
        // icon.
        searchName = searchContentEt.getText().toString().trim();
        reloadData();
        if (TextUtils.isEmpty(searchName)){
            searchDeleteImg.setVisibility(View.GONE);
        } else {
            searchDeleteImg.setVisibility(View.VISIBLE);
        }
    }
    private void reloadData(){
        // Resetting page makes getHandListSucc replace the list instead of appending to it.
        page = 1;
        mPresenter.searchBotanyList(searchName,areaName,design,habit,wash,wash2,wash3,param,page,pagesize,lx,ids);
    }
    //配置右侧title图片，点击事件
    private View.OnClickListener rightOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap flips the layout: the list shows icon_hengxiang and the grid shows
            // icon_hengxiang_s, matching the images chosen in initView.
            isLinearLayout = !isLinearLayout;
            if (isLinearLayout) {
                listRecy.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
                setRightImageReset(R.mipmap.icon_hengxiang, this);
            } else {
                listRecy.setLayoutManager(new GridLayoutManager(SearchResultActivity.this, 2));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // rightOnClickListener is this same listener object, so the reset image
                        // keeps toggling.
                        setRightImageReset(R.mipmap.icon_hengxiang_s, rightOnClickListener);
                    }
                });
            }
            // Restamps itemType so existing rows are drawn with the new layout's view type.
            updateAllItemsType();
        }
    };

    /**
     * Dispatches the four tab clicks wired in the view binder to their pickers; any other id does
     * nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dearchTypeTv:
                dearchTypePop.showPopupWindow();
                break;

            case R.id.detailApplyTv:
                applyUseDialog.showPopupWindow();
                break;

            case R.id.searchCharacterTv:
                characterDialog.showPopupWindow();
                break;

            case R.id.detailHabitTv:

                biologyDialog.showPopupWindow();
                break;
        }
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public void getFilterDataSucc(FilterBean filterBean) {
        //设计三个
        designBeans.add(new BontanyFilterBean("不限", true));
        designBeans.add(new BontanyFilterBean("", false));
        designBeans.add(new BontanyFilterBean("", false));
        designBeans.addAll(filterBean.getData().getDesign_1());
        designBeans.addAll(filterBean.getData().getDesign_2());
        designBeans.addAll(filterBean.getData().getDesign_3());
        //生活习性
        biologyBeans.add(new BontanyFilterBean("不限", true));
        biologyBeans.add(new BontanyFilterBean("", false));
        biologyBeans.add(new BontanyFilterBean("", false));
        biologyBeans.addAll(filterBean.getData().getBiology());
        //特征
        characterOne.add(new BontanyFilterBean("不限", true));
        characterTwo.add(new BontanyFilterBean("不限", true));
        characterThree.add(new BontanyFilterBean("不限", true));
        characterOne.addAll(filterBean.getData().getWatch_1());
        characterTwo.addAll(filterBean.getData().getWatch_2());
        characterThree.addAll(filterBean.getData().getWatch_3());
        //树种
        typOneBeans.add(new BontanyFilterBean("不限", true));
        typTwoBeans.add(new BontanyFilterBean("不限", true));
        typTwoBeans.add(new BontanyFilterBean("", false));
        typOneBeans.addAll(filterBean.getData().getBotanyLx1());
        typTwoBeans.addAll(filterBean.getData().getBotanyLx2());
        typTwoBeans.addAll(filterBean.getData().getBotanyLx3());
        //全部赋值
        for (BontanyFilterBean bean : designBeans) {
            bean.setCanPress(true);
        }
        for (BontanyFilterBean bean : biologyBeans) {
            bean.setCanPress(true);
        }
        for (BontanyFilterBean bean : characterOne) {
            bean.setCanPress(true);
        }
        for (BontanyFilterBean bean : characterTwo) {
            bean.setCanPress(true);
        }
        for (BontanyFilterBean bean : characterThree) {
            bean.setCanPress(true);
        }
        for (BontanyFilterBean bean : typOneBeans) {
            bean.setCanPress(true);
        }
        for (BontanyFilterBean bean : typTwoBeans) {
            bean.setCanPress(true);
        }
        //放到管理器中
        applyUseDialog.setData(designBeans);
        biologyDialog.setData(biologyBeans);
        characterDialog.setData(characterOne, characterTwo, characterThree);
        dearchTypePop.setData(typOneBeans, typTwoBeans);
    }

    @Override
    public void getHandListSucc(HandBotanyBean handBotanyBean) {
        // A first page replaces the adapter data, ends the refresh and rebuilds ids; later pages
        // end load-more and append.
        if (page == 1) {
            smartLayout.finishRefresh();
            if (handBotanyBean.getRows()!=null&&handBotanyBean.getRows().size()>0) {
                for (HandBotanyBean.RowsBean rowsBean : handBotanyBean.getRows()) {
                    // itemType is stamped before the rows reach the adapter, so new rows match the
                    // current layout.
                    rowsBean.itemType = (isLinearLayout) ? 1 : 2;
                }
            }
            searchResultAdapter.setNewData(handBotanyBean.getRows());
            builder.delete(0,builder.length());
            for (int i=0;handBotanyBean.getRows()!=null&&i<handBotanyBean.getRows().size();i++){
                // E.g. rows with ids 5, 8 and 13 give "5,8,13," in builder, and the trim below
                // leaves ids "5,8,13".
                builder.append(handBotanyBean.getRows().get(i).getId()).append(",");
            }

            // With no rows the empty view replaces the refresh layout, so pull-to-refresh is
            // hidden until a later first page has data.
            if (searchResultAdapter.getData()==null||searchResultAdapter.getData().size()==0){
                viewEmpty.setVisibility(View.VISIBLE);
                smartLayout.setVisibility(View.GONE);
            }else{
                viewEmpty.setVisibility(View.GONE);
                smartLayout.setVisibility(View.VISIBLE);
            }

            // 去掉末尾的逗号
            ids=builder.length()>0?builder.toString().substring(0,builder.length()-1):"";

        } else {
            smartLayout.finishLoadMore();
            if (handBotanyBean.getRows()!=null&&handBotanyBean.getRows().size()>0) {
                for (HandBotanyBean.RowsBean rowsBean : handBotanyBean.getRows()) {
                    rowsBean.itemType = (isLinearLayout) ? 1 : 2;
                }
            }
            searchResultAdapter.addData(handBotanyBean.getRows());
        }
        // 判断是否还有数据
        if (handBotanyBean.getRows()==null||handBotanyBean.getRows().size() < pagesize) {
            smartLayout.setEnableLoadMore(false); // 禁用加载更多
        } else {
            smartLayout.setEnableLoadMore(true); // 启用加载更多
        }
    }

    @Override
    public void getHandListFail() {
        // A failed first page only ends the refresh; a failed later page rolls page back so the
        // next load-more asks for it again.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
            page--;
        }
    }
    private void updateAllItemsType() {
        // Walks every row currently in the adapter, then redraws them all so each row rebinds with
        // its new view type.
        for (HandBotanyBean.RowsBean rowsBean : searchResultAdapter.getData()) {
            rowsBean.itemType = (isLinearLayout) ? 1 : 2;
        }
        searchResultAdapter.notifyDataSetChanged();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_searchresult;
    }
}
