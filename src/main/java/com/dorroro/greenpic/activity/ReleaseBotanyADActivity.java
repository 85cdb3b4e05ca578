/*
 * Runs the screen where a user picks plants, an ad duration and a region, then pays to publish an
 * ad. Plant lists come from the presenter into getMenuSucc and fill a grouped adapter, and each
 * pick updates chooseBotanyBeans, which drives the chip row and a fee request whose price lands on
 * the release button. Pressing release validates the form, joins the chosen ids and opens the pay
 * dialog, whose confirm submits the order. The presenter then answers through releaseADSucc and
 * the Alipay or WeChat pay-data callbacks, and JPay results return through the handler, ending in
 * a success dialog that returns RESULT_OK. Region names load once, on a background thread, from a
 * bundled province.json for the three-level picker.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.ReleaseBotanyADPresenter;
import com.dorroro.greenpic.activity.view.ReleaseBotanyADView;
import com.dorroro.greenpic.adapter.SelectBotanyAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.bean.ChooseBotanyBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.JsonBean;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.RelasePayDialog;
import com.dorroro.greenpic.dialog.ReleaseSuccDialog;
import com.dorroro.greenpic.dialog.ShowBontanIntrduceDialog;
import com.dorroro.greenpic.utils.GetJsonDataUtil;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 发布广告
 */
public class ReleaseBotanyADActivity extends BaseActivity<ReleaseBotanyADView, ReleaseBotanyADPresenter> implements ReleaseBotanyADView {

    /**
     * View fields are assigned by the generated ViewBinder once the layout is set, and are null
     * before binding and after unbind.
     */
    Button releaseBtn;
    TextView releaseNotice;
    LinearLayout linearlayout;
    EditText releaseNameEt;
    TextView releaseChooseTv;
    EditText releaseMobileEt;
    EditText releaseContentEt;
    RadioButton halfYearRB;
    RadioButton oneYearRB;
    RadioButton twoYearRB;
    RadioButton threeYearRB;
    RadioGroup releaseRG;
    EditText releaseSearchEt;
    RecyclerView releaseRecy;
    FlowLayout releaseMenu;
    TextView releaseSChooseTv;
    TextView releaseTChooseTv;
    LinearLayout searchLL;
    TextView chooseMenuTv;

    LayoutInflater inflater;

    ShowBontanIntrduceDialog showBontanIntrduceDialog;

    ReleaseSuccDialog releaseSuccDialog;

    SelectBotanyAdapter selectBotanyAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_releasebotanyad;
    }

    /**
     * Tracks whether the search panel is open; it is flipped on each chooseMenuTv tap.
     */
    boolean isShow = false;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("发布广告");
        // The plant this screen was opened for, which gets preselected and cannot be removed. It
        // is -1 when the intent carries no "id" extra.
        bontanyId = getIntent().getIntExtra("id", -1);
        Log.e("bontanyId", bontanyId + "");
        inflater = LayoutInflater.from(this);
        showBontanIntrduceDialog = new ShowBontanIntrduceDialog(this);
        releaseSuccDialog = new ReleaseSuccDialog(this);
        // When the success dialog confirms, the caller receives RESULT_OK with an empty intent and
        // this screen closes.
        releaseSuccDialog.setReleaseSucc(new ReleaseSuccDialog.ReleaseSucc() {
            @Override
            public void success() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        releaseRecy.setLayoutManager(new LinearLayoutManager(this));
        setAdpater();
        // On the keyboard's search action, the trimmed text is saved in name and sent to the
        // presenter, and the reply is handled by getMenuSucc's later-reply branch. Returning false
        // leaves the editor's default action handling in place.
        releaseSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                name = releaseSearchEt.getText().toString().trim();
                mPresenter.getBotanyMenu(name);
            }
            return false;
        });
        relasePayDialog = new RelasePayDialog(this);
        // The dialog supplies only the coupon and pay mode. Every other value is read from the
        // form at confirm time: ids comes from the last release click, and level and type come
        // from the radio group.
        relasePayDialog.setItemClick(new RelasePayDialog.ItemClick() {
            @Override
            public void confimPay(String couponID, String payMode) {
                mPresenter.subReleaseBotanyAD(level, type, releaseChooseTv.getText().
                                toString().trim(), releaseNameEt.getText().toString().trim(),
                        releaseMobileEt.getText().toString().trim(), releaseContentEt.getText().
                                toString().trim(), chooseBotanyBeans.size(),
                        ids, payMode, couponID,
                        releaseSChooseTv.getText().toString().trim(), releaseTChooseTv.getText().toString().trim());
            }
        });
        // Each duration sets level and type to the same code: half year 1, one year 2, two years
        // 3, three years 4. One year matches the fields' defaults. getADFee then asks for a new
        // price unless no plant is chosen.
        releaseRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.oneYearRB:
                        type = "2";
                        level = "2";
                        getADFee();
                        break;
                    case R.id.halfYearRB:
                        type = "1";
                        level = "1";
                        getADFee();
                        break;
                    case R.id.twoYearRB:
                        type = "3";
                        level = "3";
                        getADFee();
                        break;
                    case R.id.threeYearRB:
                        type = "4";
                        level = "4";
                        getADFee();
                        break;
                }
            }
        });
        // Starts the region load before the first menu request; setProvinceData ignores taps until
        // the load finishes.
        parseCityData();
        // name is still empty here, so the first request has no search text and its reply takes
        // the first-reply branch.
        mPresenter.getBotanyMenu(name);
    }

    /**
     * Builds a fresh adapter and reconnects its callbacks. getMenuSucc calls this again on the
     * first reply so the list starts from a new adapter.
     */
    private void setAdpater() {
        if (selectBotanyAdapter != null) {
            selectBotanyAdapter = null;
        }
        selectBotanyAdapter = new SelectBotanyAdapter(true);
        releaseRecy.setAdapter(selectBotanyAdapter);
        selectBotanyAdapter.setChangeChooseBotany(new SelectBotanyAdapter.ChangeChooseBotany() {
            @Override
            public void chooseData(ChooseBotanyBean bean) {
                // Adds without checking for an existing id, while unchoosing removes only the
                // first entry with that id. Breaking right after remove keeps the for-each from
                // continuing over the changed list.
                if (bean.isChoose()) {
                    chooseBotanyBeans.add(bean);
                } else {
                    for (ChooseBotanyBean chooseBotanyBean : chooseBotanyBeans) {
                        if (chooseBotanyBean.getId() == bean.getId()) {
                            chooseBotanyBeans.remove(chooseBotanyBean);
                            break;
                        }
                    }
                }
                showChooseTxt();
            }

            @Override
            public void chooseAllData(ArrayList<ChooseBotanyBean> list, boolean isChooseAll) {
                // Select-all adds each entry whose id is not yet present. Unselect-all drops
                // present entries except the intent's plant, which stays chosen. Example: with ids
                // 5 and 9 chosen and bontanyId 5, unselecting a group listing both leaves only 5.
                for (ChooseBotanyBean bean : list) {
                    int position = -1;
                    for (int i = 0; i < chooseBotanyBeans.size(); i++) {
                        if (chooseBotanyBeans.get(i).getId() == bean.getId()) {
                            position = i;
                            break;
                        }
                    }
                    if (isChooseAll) {
                        if (position == -1) {
                            chooseBotanyBeans.add(bean);
                        }
                    } else {
                        if (position != -1 && chooseBotanyBeans.get(position).getId() != bontanyId) {
                            chooseBotanyBeans.remove(position);
                        }
                    }
                }
                showChooseTxt();
            }

            @Override
            public void showIntrduce(BotanyMenuBean.DataBean.ChildrenBean bean) {
                // Shows the introduction popup filled with the tapped child's data.
                showBontanIntrduceDialog.setData(bean);
                showBontanIntrduceDialog.showPopupWindow();
            }
        });
    }

    /**
     * True until the first menu reply has been handled.
     */
    boolean isFirst = true;

    /**
     * Current selection in pick order. It feeds the chips, the fee count, the ids string and the
     * plant count sent with the order.
     */
    ArrayList<ChooseBotanyBean> chooseBotanyBeans = new ArrayList<>();

    String type = "2";
    String level = "2";
    /**
     * Comma-joined chosen ids, rebuilt on each valid release click just before the pay dialog
     * opens.
     */
    String ids = "";

    RelasePayDialog relasePayDialog;
    String name = "";
    int bontanyId;

    /**
     * The fee depends on level and the number of chosen plants. With none chosen, no request goes
     * out and the button keeps its last text.
     */
    private void getADFee() {
        if (chooseBotanyBeans.size() == 0) {
            return;
        }
        mPresenter.getBontanyADFee(level, chooseBotanyBeans.size());
    }

    /**
     * Called after a selection change from the adapter: an empty selection hides the chip row;
     * otherwise the chips are rebuilt and a new fee is requested.
     */
    private void showChooseTxt() {
        if (chooseBotanyBeans.size() == 0) {
            releaseMenu.setVisibility(View.GONE);
        } else {
            setChooseMenu();
            getADFee();
        }
    }

    /**
     * Reused buffer for joining ids; it is cleared at the start of every join.
     */
    StringBuilder builder = new StringBuilder();

    /**
     * Rebuilds the chip row from scratch out of chooseBotanyBeans. One layout-params object with
     * margins of 10 and 5 is shared by all chips.
     */
    private void setChooseMenu() {
        releaseMenu.setVisibility(View.VISIBLE);
        releaseMenu.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 5, 10, 5);
        for (int i = 0; i < chooseBotanyBeans.size(); i++) {
            View itemView = inflater.inflate(R.layout.item_choosemenu, null);
            TextView itemNameTv = itemView.findViewById(R.id.itemNameTv);
            ImageView itemDeleteImg = itemView.findViewById(R.id.itemDeleteImg);
            itemNameTv.setText(chooseBotanyBeans.get(i).getName());
            // The captured index is valid only for this build. After a removal the row is rebuilt,
            // so every chip gets its new index.
            int finalI = i;
            itemDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete icon does nothing for the intent's plant, so that plant stays in
                    // the selection.
                    if (chooseBotanyBeans.get(finalI).getId() == bontanyId) {
                        return;
                    }
                    // The checked state in the list is cleared first, while finalI still points at
                    // the right entry, and only then is the entry removed.
                    setUnChoose(chooseBotanyBeans.get(finalI).getId());
                    chooseBotanyBeans.remove(finalI);
                    if (chooseBotanyBeans.size() == 0) {
                        releaseMenu.setVisibility(View.GONE);
                    } else {
                        setChooseMenu();
                        getADFee();
                    }
                }
            });
            releaseMenu.addView(itemView, lp);
        }
    }


    /**
     * Unchecks every child with this id across all groups. The break ends only the inner loop, so
     * a plant listed in several groups is cleared in each, and notifyDataSetChanged then redraws
     * the list.
     */
    private void setUnChoose(int id) {
        for (int i = 0; i < selectBotanyAdapter.getData().size(); i++) {
            for (int j = 0; j < selectBotanyAdapter.getData().get(i).getChildren().size(); j++) {
                if (selectBotanyAdapter.getData().get(i).getChildren().get(j).getId() == id) {
                    selectBotanyAdapter.getData().get(i).getChildren().get(j).setSel(false);
                    break;
                }
            }
        }
        selectBotanyAdapter.notifyDataSetChanged();
    }

    @Override
    protected ReleaseBotanyADPresenter createPresenter() {
        return new ReleaseBotanyADPresenter(this);
    }

    @Override
    public void getMenuSucc(BotanyMenuBean bean) {
        // The first response resets the selection and adapter, marks the intent's plant as
        // selected, and adds it to the list. The break leaves only the current group, so the
        // plant is marked in every group that lists it, but added once.
        if (isFirst) {
            chooseBotanyBeans.clear();
            isFirst = false;
            setAdpater();
            for (int i = 0; i < bean.getData().size(); i++) {
                for (int j = 0; j < bean.getData().get(i).getChildren().size(); j++) {
                    if (bean.getData().get(i).getChildren().get(j).getId() == bontanyId) {
                        bean.getData().get(i).getChildren().get(j).setSel(true);
                        if (chooseBotanyBeans.isEmpty()) {
                            ChooseBotanyBean bonta = new ChooseBotanyBean();
                            bonta.setId(bean.getData().get(i).getChildren().get(j).getId());
                            bonta.setName(bean.getData().get(i).getChildren().get(j).getName());
                            bonta.setChoose(bean.getData().get(i).getChildren().get(j).isSel());
                            chooseBotanyBeans.add(bonta);
                        }
                        break;
                    }
                }
            }
            selectBotanyAdapter.setNewData(bean.getData());
            if (chooseBotanyBeans.size() != 0) {
                showChooseTxt();
            }
        } else {
            // Later replies, such as search results, arrive as new objects. Each child whose id is
            // in the current selection is therefore marked selected before display, and the break
            // stops scanning the selection once a match is found.
            for (int i = 0; i < bean.getData().size(); i++) {
                for (int j = 0; j < bean.getData().get(i).getChildren().size(); j++) {
                    for (int k = 0; k < chooseBotanyBeans.size(); k++) {
                        if (bean.getData().get(i).getChildren().get(j).getId() ==
                                chooseBotanyBeans.get(k).getId()) {
                            bean.getData().get(i).getChildren().get(j).setSel(true);
                            break;
                        }
                    }
                }
            }
            selectBotanyAdapter.setNewData(bean.getData());
        }
    }

    @Override
    public void getFeeSucc(MainADFeeBean bean) {
        // The fee reply feeds both the pay dialog and the price on the release button; a price of
        // 120 shows as "发布 ￥120".
        relasePayDialog.showData(bean);
        releaseBtn.setText("发布 ￥" + bean.getData().getPrice());
    }

    @Override
    public void releaseADSucc(ConfimOrderBean bean, String payMode) {
        // With the order confirmed, its data and the chosen pay mode go to the presenter to fetch
        // payment data, which comes back in one of the two methods below.
        mPresenter.getOrderPayData(bean.getData(), payMode);
    }

    @Override
    public void getPayInfoSucc(PayDataBean bean) {
        // A flag of "0" hands the pay info to JPay's Alipay flow. Any other flag shows the server
        // message and goes straight to the success dialog. getFlag must not return null here,
        // since equals is called on it.
        if (bean.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onPayError(int i, String s) {
                    handler.sendEmptyMessage(4);
                }

                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);
                }
            });
        } else {
            UIUtils.showToast(bean.getMsg());
            toReleaseView();
        }
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean bean) {
        // Same as the Alipay branch but through JPay's WeChat flow; here the other-flag branch
        // shows no message before the success dialog.
        if (bean.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onPayError(int i, String s) {
                    handler.sendEmptyMessage(4);
                }

                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);
                }
            });
        } else {
            toReleaseView();
        }
    }

    /**
     * JPay callbacks post codes here: 3 for success, 4 for error, 5 for cancel. Each code
     * schedules its toast 500 ms later on a new Handler. Only success goes on to the success
     * dialog, so after an error or cancel the pay dialog is left as it is.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            toReleaseView();
                        }
                    }, 500);
                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);
                    break;
            }
        }
    };

    /**
     * Closes the pay dialog if it is showing, then shows the success dialog, whose callback
     * returns RESULT_OK and finishes.
     */
    private void toReleaseView() {
        if (relasePayDialog != null && relasePayDialog.isShowing()) {
            relasePayDialog.dismiss();
        }
        releaseSuccDialog.showPopupWindow();
    }

    CheckBox check;

    /**
     * Shared click target for the five views wired by the ViewBinder, dispatched by view id.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.releaseBtn:
                // Checks run in order, and the first failure shows its toast and stops: agreement
                // box, name, address, phone, then at least one plant. The content and the second
                // and third region fields are not checked.
                if (!check.isChecked()) {
                    UIUtils.showToast("请先同意 《广告发布服务协议》");
                    break;
                }
                if (releaseNameEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入称呼");
                    break;
                }
                if (releaseChooseTv.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请选择地址");
                    break;
                }
                if (releaseMobileEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入联系电话");
                    break;
                }
                if (chooseBotanyBeans.size() == 0) {
                    UIUtils.showToast("请先选择植物");
                    break;
                }
                builder.delete(0, builder.length());
                for (ChooseBotanyBean bean : chooseBotanyBeans) {
                    builder.append(bean.getId() + ",");
                }
                // Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". The size check
                // above guarantees at least one id, so the length is at least 2 and the cut is
                // valid.
                ids = builder.substring(0, builder.length() - 1);
                relasePayDialog.showPopupWindow();
                break;
            case R.id.releaseChooseTv:
            // All three region fields share one picker; the tapped view is passed on so the chosen
            // text goes back to that field.
            case R.id.releaseSChooseTv:
            case R.id.releaseTChooseTv:
                hideAllKeyboard();
                setProvinceData(view);
                break;
            case R.id.chooseMenuTv:
                isShow = !isShow;
                if (isShow) {
                    searchLL.setVisibility(View.VISIBLE);
                } else {
                    searchLL.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void hideAllKeyboard() {
        KeyboardUtils.hideSoftInput(ReleaseBotanyADActivity.this);

    }

    /**
     * 设置地区
     */
    private void setProvinceData(View view) {
        // The list stays empty until the background load publishes its result, so taps before then
        // do nothing.
        if (options1Items.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ReleaseBotanyADActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2,
                                                int options3, View v) {
                        // Names are joined with no separator. For example, options 0, 1 and 2 give
                        // province 0's name, then the second city of that province, then the third
                        // area of that city. v is the view passed to show, here the tapped field.
                        String opt1tx = options1Items.size() > 0 ?
                                options1Items.get(options1).getPickerViewText() : "";
                        String opt2tx = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "";
                        String opt3tx = options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "";
                        TextView tv = (TextView) v;
                        tv.setText(opt1tx + opt2tx + opt3tx);
                    }
                }).setTitleText("所在地区")
                .setCancelText("重置").addOnCancelClickListener(new View.OnClickListener() {
                    // The cancel button, labelled reset, empties the tapped field instead of
                    // keeping its previous text.
                    @Override
                    public void onClick(View v) {
                        TextView tv = (TextView) view;
                        tv.setText("");
                        return;
                    }
                }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists are index-aligned: options2Items[i] lists province i's cities, and
        // options3Items[i][c] lists that city's areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(view);


    }

    private Thread thread;

    /**
     * Starts the load at most once per activity instance, because a non-null thread field blocks a
     * second start.
     */
    private void parseCityData() {
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    initJsonData();
                }
            });
            thread.start();
        }

    }

    private volatile List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Runs off the main thread. It reads and parses the bundled file, then fills the second and
     * third picker levels in province order so their indices match the province list.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city gets its own copy of its area list, added at the same index as its
                // name in CityList.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Published last, so a non-empty province list comes with its cities and areas.
        options1Items = jsonBean;


    }

    /**
     * Parses each element of the JSON array with Gson. Any exception stops the loop and is
     * printed, and the entries parsed before it are still returned. Input that is not a JSON array
     * yields an empty list, which keeps the picker from opening.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
