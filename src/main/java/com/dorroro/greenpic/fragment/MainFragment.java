/*
 * Runs the main screen: a clickable province map plus up to three item panels in each of two
 * columns, filled from the list MainPresenter returns through the MainView callbacks. initView
 * sizes and offsets the views, wires the map, search-type and suggestion dialogs, and requests
 * user data, URLs, suggestions and notices; onResume asks for the panel list again each time. Each
 * panel starts pushed down by a negative bottom margin. A first tap slides it up and stores its
 * slot in choosePosition, and a tap on the already chosen panel opens a detail screen picked by
 * the item's judge value. The animation listener sets view tags that setHideMethod reads to
 * collapse another open panel, while setDefaultHeight collapses the chosen one and clears every
 * tag.
 */
package com.dorroro.greenpic.fragment;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.ChooseCityActivity;
import com.dorroro.greenpic.activity.ChooseSceneActivity;
import com.dorroro.greenpic.activity.KnowLedgeDetailActivity;
import com.dorroro.greenpic.activity.MainADDetailActivity;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.RandomBrowseActivity;
import com.dorroro.greenpic.activity.SearchActivity;
import com.dorroro.greenpic.activity.SearchResultActivity;
import com.dorroro.greenpic.activity.StoreActivityNew;
import com.dorroro.greenpic.activity.presenter.MainPresenter;
import com.dorroro.greenpic.activity.view.MainView;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.MainADLstBean;
import com.dorroro.greenpic.bean.NoticeBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.bean.SuggestBontanyBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.dialog.ChooseSearchDialog;
import com.dorroro.greenpic.dialog.DialogQueueUtils;
import com.dorroro.greenpic.dialog.NoticeDialog;
import com.dorroro.greenpic.dialog.SuggestDialog;
import com.dorroro.greenpic.event.DrawableEvent;
import com.dorroro.greenpic.utils.AnimationViewUtils;
import com.dorroro.greenpic.utils.AnimatorUtil;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.AlertDialog;
import com.dorroro.greenpic.weights.SVGMapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment<MainView, MainPresenter> implements MainView {

    View view;
    ImageView infoImg;
    ImageView searchImg;
    SVGMapView chooseProviceView;
    RoundedImageView suggestImgView;
    TextView suggestTitle;
    TextView suggestAliName;
    RelativeLayout suggestRe;
    RoundedImageView letSImgView;
    TextView letSTitleTv;
    TextView letSLaTinTv;
    RelativeLayout letSRe;
    RoundedImageView letTImgView;
    TextView letTTitleTv;
    TextView letTLaTinTv;
    RelativeLayout letTRe;
    /**
     * These six fields receive the computed panel image height in getViewHeight, one per panel, in
     * the same order as the panels.
     */
    int intheight = 0;
    int intsheight = 0;
    int inttheight = 0;
    int intRheight = 0;
    int intRSheight = 0;
    int intRTheight = 0;
    RelativeLayout suggestLeftAdLL;
    RoundedImageView RightImgView;
    TextView RightTitleTv;
    TextView RightLatinTv;
    RelativeLayout RightRe;
    RoundedImageView RightSImgView;
    TextView RightSTitleTv;
    TextView RightSLaTinTv;
    RelativeLayout RightSRe;
    RoundedImageView RightTImgView;
    TextView RightTTitleTv;
    TextView RightTLaTinTv;
    RelativeLayout RightTRe;
    RelativeLayout suggestRightAdLL;
    ChooseSearchDialog chooseSearchDialog;
    StatisticsBean statisticsBean;

    /**
     * Filled with seven place names in initView. A tapped map region whose name contains any of
     * them opens the search-type popup instead of the city chooser.
     */
    ArrayList<String> zhixiashiCitys = new ArrayList<>();
    ImageView RightTPlayImg;
    ImageView RightSPlayImg;
    ImageView RightPlayImg;
    ImageView letTPlayImg;
    ImageView letSPlayImg;
    ImageView suggestPlayImg;
    /**
     * These three values are stored as view tags on the six panels: 1 means an animation is
     * running, 2 means the panel is raised, 3 means it has been lowered. setHideMethod only acts
     * on a tag equal to SHOWING.
     */
    public int MOVEING = 1;
    public int SHOWING = 2;
    public int HIDEING = 3;
    SuggestDialog suggestDialog;

    RelativeLayout mainLL;
    ArrayList<Integer> chooseIds = new ArrayList<>();
    int chooseId = -1;
    NoticeDialog noticeDialog;
    TextView tvStrNoticeTv;
    TextView tvMapNoticeTv;

    /**
     * Holds the time of the last panel tap, and setTime uses it to set isStill. Its initial 0
     * makes the first tap always count as not rapid.
     */
    long lastClickTime = 0;
    boolean isStill = false;
    /**
     * Slot of the raised panel, or -1 for none. Slots 0, 1, 2 are suggestRe, letSRe, letTRe (items
     * 2, 1, 0 of the first list), and slots 3, 4, 5 are RightRe, RightSRe, RightTRe (items 2, 1, 0
     * of the second list).
     */
    int choosePosition = -1;
    Typeface tfRegular;
    /**
     * Holds the name of the last map region that opened the search-type popup. The popup's
     * callback reads it for both the "pro" and "city" extras.
     */
    String chooseCity = "";
    @Override
    public void initView(View mView) {
        super.initView(mView);
        //设置状态栏高度
        int statusBarHeight = UIUtils.getStatusBarHeight(getContext());
        // The spacer's height is set to the status-bar height, so the content below starts under
        // the status bar. The cast needs the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        laParams.height = statusBarHeight;
        view.setLayoutParams(laParams);
        UIUtils.addColors();

        zhixiashiCitys.add("北京");
        zhixiashiCitys.add("天津");
        zhixiashiCitys.add("上海");
        zhixiashiCitys.add("重庆");
        zhixiashiCitys.add("台湾");
        zhixiashiCitys.add("澳门");
        zhixiashiCitys.add("香港");

        // The font must be loaded before showLaTinTxt, which applies tfRegular to the six
        // latin-name views.
        tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/timesi.ttf");
        showLaTinTxt();
        chooseSearchDialog = new ChooseSearchDialog(getContext());

        chooseSearchDialog.setItemClick(new ChooseSearchDialog.ItemClick() {
            @Override
            public void chooseType(int i) {
                // Both extras take the same chooseCity value, because the popup is only opened for
                // regions in zhixiashiCitys.
                bundle.putString("pro", chooseCity);
                bundle.putString("city", chooseCity);
                // Type 0 opens the scene chooser. Any other type opens search results and also
                // reports one statistics record with lx "2", the region as area and num "1".
                if (i == 0) {
                    jumpToActivityForBundle(ChooseSceneActivity.class, bundle);
                } else {
                    jumpToActivityForBundle(SearchResultActivity.class, bundle);
                    if (statisticsBean != null) {
                        statisticsBean = null;
                    }
                    statisticsBean = new StatisticsBean();
                    statisticsBean.setLx("2");
                    statisticsBean.setArea(chooseCity);
                    statisticsBean.setNum("1");
                    mPresenter.subReport(statisticsBean);
                }
                chooseSearchDialog.dismiss();
            }
        });

        suggestDialog = new SuggestDialog(getContext());
        suggestDialog.setClick(new SuggestDialog.ItemClick() {
            @Override
            public void goDetail(String id, String path) {
                // The dialog's callback passes id and path, which reach the knowledge detail
                // screen as "id" and "parentType".
                bundle.putString("id", id);
                bundle.putString("parentType", path);
                jumpToActivityForBundle(KnowLedgeDetailActivity.class, bundle);
            }
        });

        // The layout changes come first: image heights and negative margins are set before the map
        // is loaded and before any data arrives.
        getViewHeight();
        setViewMargin();
        initMap();
        // Four requests start here. Their results come back through getuserData, getUrlSucc,
        // getSuggestDataSucc and getNoticeDataSucc, while the panel list is requested separately
        // in onResume.
        mPresenter.getUserData();
        mPresenter.getDefaultUrl();

        mPresenter.getSuggestData();
        mPresenter.getNoticeData();

        AnimatorUtil.setAiniFinish(new AnimatorUtil.AnimFinish() {
            @Override
            public void finish() {
                // When the animation finishes, the chosen panel's content is redrawn from
                // mainADLstBean. The slot-to-method mapping matches click: slot 0 redraws item 2
                // of the first list, and slot 5 redraws item 0 of the second.
                switch (choosePosition) {
                    case 0:
                        showLThreeAD();
                        break;
                    case 1:
                        showLTwoAD();
                        break;
                    case 2:
                        showLOneAD();
                        break;
                    case 3:
                        showRThreeAD();
                        break;
                    case 4:
                        showRTwoAD();
                        break;
                    case 5:
                        showROneAD();
                        break;
                }
            }
        });
        AnimationViewUtils.getInstance().setOnAnimationClickListener(new AnimationViewUtils.OnAnimationClickListener() {
            @Override
            public void onShowAnimationEnd(View view) {
                // A finished show animation marks the view SHOWING and then calls setHideMethod.
                // That lowers one other panel still tagged SHOWING, never the one in
                // choosePosition.
                view.setTag(SHOWING);
                setHideMethod();
                view.setEnabled(true);
            }

            @Override
            public void onHideAnimationEnd(View view) {
                view.setTag(HIDEING);
                view.setEnabled(true);
            }

            // During a running animation the view is disabled and tagged MOVEING, so a tap cannot
            // restart it. Another open panel is lowered right away only when the tap was not
            // rapid.
            @Override
            public void onAiniationShowStart(View view) {
                view.setEnabled(false);
                view.setTag(MOVEING);
                if (!isStill) {
                    setHideMethod();
                }
            }

            @Override
            public void onAiniationHideStart(View view) {
                view.setTag(MOVEING);
                view.setEnabled(false);
            }
        });

        // The same app id string is used to create the SDK api object and to register it, and
        // launchMiniProgram later sends its request through this api.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        miniProgramDilog = new AlertDialog(getActivity());


    }

    /**
     * Sets isStill from the gap since the previous tap. For example, a tap at 1000 ms followed by
     * one at 1020 ms gives a gap of 20, which is not over 30, so isStill becomes true; a gap of 31
     * or more sets it to false.
     */
    public void setTime() {
        long time = Calendar.getInstance().getTimeInMillis();

        if (time - lastClickTime > 30) {//判断是否快速点击
            isStill = false;
        } else {
            isStill = true;
        }
        lastClickTime = time;
    }

    /**
     * Lowers at most one panel per call: the first in the order letT, suggest, letS, Right,
     * RightS, RightT that is tagged SHOWING and is not the chosen slot. A second open panel needs
     * another call. Each offset equals the negative margin that setViewMargin gave that panel.
     */
    public void setHideMethod() {
        if (choosePosition != 2 && letTRe.getTag() != null && (int) letTRe.getTag() == SHOWING) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), letTRe, false, (int) -getResources().getDimension(R.dimen.dp200));
        } else if (choosePosition != 0 && suggestRe.getTag() != null && (int) suggestRe.getTag() == SHOWING) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), suggestRe, false, (int) -getResources().getDimension(R.dimen.dp100));
        } else if (choosePosition != 1 && letSRe.getTag() != null && (int) letSRe.getTag() == SHOWING) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), letSRe, false, (int) -getResources().getDimension(R.dimen.dp150));

        } else if (choosePosition != 3 && RightRe.getTag() != null && (int) RightRe.getTag() == SHOWING) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightRe, false, (int) -getResources().getDimension(R.dimen.dp100));

        } else if (choosePosition != 4 && RightSRe.getTag() != null && (int) RightSRe.getTag() == SHOWING) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightSRe, false, (int) -getResources().getDimension(R.dimen.dp150));

        } else if (choosePosition != 5 && RightTRe.getTag() != null && (int) RightTRe.getTag() == SHOWING) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightTRe, false, (int) -getResources().getDimension(R.dimen.dp200));
        }
    }

    /**
     * Lowers the panel whose id matches, even when it is the chosen panel. An id that matches none
     * of the six does nothing.
     */
    public void hideView2(int id) {
        if (id == letTRe.getId()) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), letTRe, false, (int) -getResources().getDimension(R.dimen.dp200));
        } else if (id == suggestRe.getId()) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), suggestRe, false, (int) -getResources().getDimension(R.dimen.dp100));
        } else if (id == letSRe.getId()) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), letSRe, false, (int) -getResources().getDimension(R.dimen.dp150));
        } else if (id == RightRe.getId()) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightRe, false, (int) -getResources().getDimension(R.dimen.dp100));
        } else if (id == RightSRe.getId()) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightSRe, false, (int) -getResources().getDimension(R.dimen.dp150));
        } else if (id == RightTRe.getId()) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightTRe, false, (int) -getResources().getDimension(R.dimen.dp200));
        }
    }

    /**
     * Works like hideView2, except that the panel in choosePosition is never lowered. For example,
     * with choosePosition 2, hideView(letTRe.getId()) does nothing.
     */
    public void hideView(int viewId) {

        if (viewId == letTRe.getId() && choosePosition != 2) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), letTRe, false, (int) -getResources().getDimension(R.dimen.dp200));

        } else if (viewId == suggestRe.getId() && choosePosition != 0) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), suggestRe, false, (int) -getResources().getDimension(R.dimen.dp100));
        } else if (viewId == letSRe.getId() && choosePosition != 1) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), letSRe, false, (int) -getResources().getDimension(R.dimen.dp150));
        } else if (viewId == RightRe.getId() && choosePosition != 3) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightRe, false, (int) -getResources().getDimension(R.dimen.dp100));
        } else if (viewId == RightSRe.getId() && choosePosition != 4) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightSRe, false, (int) -getResources().getDimension(R.dimen.dp150));
        } else if (viewId == RightTRe.getId() && choosePosition != 5) {
            AnimationViewUtils.getInstance().executeAnimation(getContext(), RightTRe, false, (int) -getResources().getDimension(R.dimen.dp200));
        }
    }

    /**
     * The negative bottom margins push the notices and panels partly below their parent's bottom
     * edge. The panel offsets of dp100, dp150 and dp200 must stay equal to the offsets used by the
     * hide and show animations, or a panel would jump when it animates.
     */
    private void setViewMargin() {
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) tvStrNoticeTv.getLayoutParams();
        params3.bottomMargin = (int) -getResources().getDimension(R.dimen.dp90);
        tvStrNoticeTv.setLayoutParams(params3);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) tvMapNoticeTv.getLayoutParams();
        params4.bottomMargin = (int) -getResources().getDimension(R.dimen.dp90);
        tvMapNoticeTv.setLayoutParams(params4);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) suggestRe.getLayoutParams();
        params.bottomMargin = (int) -getResources().getDimension(R.dimen.dp100);
        suggestRe.setLayoutParams(params);

        RelativeLayout.LayoutParams parasS = (RelativeLayout.LayoutParams) letSRe.getLayoutParams();
        parasS.bottomMargin = (int) -getResources().getDimension(R.dimen.dp150);
        letSRe.setLayoutParams(parasS);

        RelativeLayout.LayoutParams parasT = (RelativeLayout.LayoutParams) letTRe.getLayoutParams();
        parasT.bottomMargin = (int) -getResources().getDimension(R.dimen.dp200);
        letTRe.setLayoutParams(parasT);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) RightRe.getLayoutParams();
        params2.bottomMargin = (int) -getResources().getDimension(R.dimen.dp100);
        RightRe.setLayoutParams(params2);

        RelativeLayout.LayoutParams paramsS2 = (RelativeLayout.LayoutParams) RightSRe.getLayoutParams();
        paramsS2.bottomMargin = (int) -getResources().getDimension(R.dimen.dp150);
        RightSRe.setLayoutParams(paramsS2);

        RelativeLayout.LayoutParams paramsT2 = (RelativeLayout.LayoutParams) RightTRe.getLayoutParams();
        paramsT2.bottomMargin = (int) -getResources().getDimension(R.dimen.dp200);
        RightTRe.setLayoutParams(paramsT2);


    }

    @Override
    protected MainPresenter createPresenter() {
        // The cast needs the hosting context to be a MainActivity; any other host throws
        // ClassCastException when the presenter is created.
        return new MainPresenter((MainActivity) getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume. When it arrives, showADViews resets the
        // selection, so any panel that was raised before leaving is collapsed in state.
        mPresenter.getMainADList();
    }

    private void showLaTinTxt() {
        suggestAliName.setTypeface(tfRegular);
        letSLaTinTv.setTypeface(tfRegular);
        letTLaTinTv.setTypeface(tfRegular);
        RightLatinTv.setTypeface(tfRegular);
        RightSLaTinTv.setTypeface(tfRegular);
        RightTLaTinTv.setTypeface(tfRegular);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main2;
    }

    private void getViewHeight() {
        // Every panel image and both column containers get the value of MyApp.H divided by 3 as
        // their height, using integer division. For example, 1920 gives 640 and 1000 gives 333.
        int screenheight = MyApp.H;
        LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) suggestLeftAdLL.getLayoutParams();
        lllp.height = screenheight / 3;
        suggestLeftAdLL.setLayoutParams(lllp);

        LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) suggestRightAdLL.getLayoutParams();
        rlp.height = screenheight / 3;
        suggestRightAdLL.setLayoutParams(rlp);

        RelativeLayout.LayoutParams paramsImg = (RelativeLayout.LayoutParams) suggestImgView.getLayoutParams();
        paramsImg.height = screenheight / 3;
        suggestImgView.setLayoutParams(paramsImg);
        intheight = screenheight / 3;

        RelativeLayout.LayoutParams paramsSImg = (RelativeLayout.LayoutParams) letSImgView.getLayoutParams();
        paramsSImg.height = screenheight / 3;
        letSImgView.setLayoutParams(paramsSImg);
        intsheight = screenheight / 3;

        RelativeLayout.LayoutParams paramsTImg = (RelativeLayout.LayoutParams) letTImgView.getLayoutParams();
        paramsTImg.height = screenheight / 3;
        letTImgView.setLayoutParams(paramsTImg);
        inttheight = screenheight / 3;


        RelativeLayout.LayoutParams paramsRImg = (RelativeLayout.LayoutParams) RightImgView.getLayoutParams();
        paramsRImg.height = screenheight / 3;
        RightImgView.setLayoutParams(paramsRImg);
        intRheight = screenheight / 3;

        RelativeLayout.LayoutParams paramsRSImg = (RelativeLayout.LayoutParams) RightSImgView.getLayoutParams();
        paramsRSImg.height = screenheight / 3;
        RightSImgView.setLayoutParams(paramsRSImg);
        intRSheight = screenheight / 3;

        RelativeLayout.LayoutParams paramsRTImg = (RelativeLayout.LayoutParams) RightTImgView.getLayoutParams();
        paramsRTImg.height = screenheight / 3;
        RightTImgView.setLayoutParams(paramsRTImg);
        intRTheight = screenheight / 3;

        // The post runs after the next layout pass, so the logged height is the measured one and
        // not the 0 a view has before layout.
        suggestRe.post(new Runnable() {
            @Override
            public void run() {
                Log.e("suggestRe", suggestRe.getHeight() + "");
            }
        });

    }

    /**
     * Every bound click comes here and is dispatched by view id. For the six panels, a tap on the
     * already chosen slot opens its detail, and any other tap records the new slot and raises that
     * panel.
     */
    public void click(View view) {
        switch (view.getId()) {
            // A second tap on slot 3 reads item 2 of the second list. Judge 1 opens
            // MainADDetailActivity, judge 2 opens StoreActivityNew with the category name, and any
            // other value opens RandomBrowseActivity by botany id. The return skips setTime and
            // the animation.
            case R.id.RightRe:
                if (choosePosition == 3) {
                    int lx = mainADLstBean.getData().getTwo().get(2).getJudge();
                    if (lx == 1) {
                        toMainADDetail(mainADLstBean.getData().getTwo().get(2).getId());
                    } else if (lx == 2) {
                        toMainStoretail(mainADLstBean.getData().getTwo().get(2).getId(), mainADLstBean.getData().getTwo().get(2).getCategoryName());

                    } else {
                        toBotanyADDetail(mainADLstBean.getData().getTwo().get(2).getBotanyId());
                    }
                    return;
                }
                // setTime has to run before executeAnimation, because the show-start callback
                // reads isStill to decide whether to lower another panel right away.
                setTime();
                choosePosition = 3;
                AnimationViewUtils.getInstance().executeAnimation(getContext(), RightRe, true, (int) -getResources().getDimension(R.dimen.dp100));
                break;
            case R.id.RightSRe:
                if (choosePosition == 4) {
                    int lx = mainADLstBean.getData().getTwo().get(1).getJudge();
                    if (lx == 1) {
                        toMainADDetail(mainADLstBean.getData().getTwo().get(1).getId());
                    } else if (lx == 2) {
                        toMainStoretail(mainADLstBean.getData().getTwo().get(1).getId(), mainADLstBean.getData().getTwo().get(1).getCategoryName());
                    } else {
                        toBotanyADDetail(mainADLstBean.getData().getTwo().get(1).getBotanyId());
                    }
                    return;
                }
                setTime();
                choosePosition = 4;
                AnimationViewUtils.getInstance().executeAnimation(getContext(), RightSRe, true, (int) -getResources().getDimension(R.dimen.dp150));
                break;
            case R.id.RightTRe:
                if (choosePosition == 5) {
                    int lx = mainADLstBean.getData().getTwo().get(0).getJudge();
                    if (lx == 1) {
                        toMainADDetail(mainADLstBean.getData().getTwo().get(0).getId());
                    } else if (lx == 2) {
                        toMainStoretail(mainADLstBean.getData().getTwo().get(0).getId(), mainADLstBean.getData().getTwo().get(0).getCategoryName());

                    } else {
                        toBotanyADDetail(mainADLstBean.getData().getTwo().get(0).getBotanyId());
                    }
                    return;
                }
                setTime();
                choosePosition = 5;
                AnimationViewUtils.getInstance().executeAnimation(getContext(), RightTRe, true, (int) -getResources().getDimension(R.dimen.dp200));
                break;

            // Opens a confirmation dialog that cannot be cancelled. Only the positive button does
            // anything: it launches the mini program when the messaging app is installed, and
            // otherwise shows a short toast.
            case R.id.lShineilvzhi:
                miniProgramDilog.builder().setCancelable(false)
                        .setTitle("即将跳转至")
                        .setMsg("样例科技旗下微信小程序:样例-花园")
                        .setNegativeButton("取消",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击不作操作
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (api.isWXAppInstalled()) {
                                    launchMiniProgram();
                                }else {
                                    ToastUtils.showShort("请先安装微信");
                                }

                            }
                        }).show();

                break;
            // Slot 0 works the same way for the first list's item 2; slots 1 and 2 below use items
            // 1 and 0 and the larger dp150 and dp200 offsets.
            case R.id.suggestRe:
                if (choosePosition == 0) {
                    int lx = mainADLstBean.getData().getOne().get(2).getJudge();
                    if (lx == 1) {
                        toMainADDetail(mainADLstBean.getData().getOne().get(2).getId());
                    } else if (lx == 2) {
                        toMainStoretail(mainADLstBean.getData().getOne().get(2).getId(), mainADLstBean.getData().getOne().get(2).getCategoryName());
                    } else {
                        toBotanyADDetail(mainADLstBean.getData().getOne().get(2).getBotanyId());
                    }
                    return;
                }
                setTime();
                choosePosition = 0;
                AnimationViewUtils.getInstance().executeAnimation(getContext(), suggestRe, true, (int) -getResources().getDimension(R.dimen.dp100));
                break;
            case R.id.letSRe:
                if (choosePosition == 1) {
                    int lx = mainADLstBean.getData().getOne().get(1).getJudge();
                    if (lx == 1) {
                        toMainADDetail(mainADLstBean.getData().getOne().get(1).getId());
                    } else if (lx == 2) {
                        toMainStoretail(mainADLstBean.getData().getOne().get(1).getId(), mainADLstBean.getData().getOne().get(1).getCategoryName());
                    } else {
                        toBotanyADDetail(mainADLstBean.getData().getOne().get(1).getBotanyId());

                    }
                    return;
                }
                setTime();
                choosePosition = 1;
                AnimationViewUtils.getInstance().executeAnimation(getContext(), letSRe, true, (int) -getResources().getDimension(R.dimen.dp150));
                break;
            case R.id.letTRe:
                if (choosePosition == 2) {
                    int lx = mainADLstBean.getData().getOne().get(0).getJudge();
                    if (lx == 1) {
                        toMainADDetail(mainADLstBean.getData().getOne().get(0).getId());
                    } else if (lx == 2) {

                        toMainStoretail(mainADLstBean.getData().getOne().get(0).getId(), mainADLstBean.getData().getOne().get(0).getCategoryName());
                    } else {
                        toBotanyADDetail(mainADLstBean.getData().getOne().get(0).getBotanyId());

                    }
                    return;
                }
                setTime();
                choosePosition = 2;
                AnimationViewUtils.getInstance().executeAnimation(getContext(), letTRe, true, (int) -getResources().getDimension(R.dimen.dp200));
                break;
            // Taps on the background, the map or the column containers collapse whatever panel is
            // raised.
            case R.id.suggestLeftAdLL:
            case R.id.chooseProviceView:
            case R.id.suggestRightAdLL:
            case R.id.linearlayout:
            case R.id.mainLL:
                setDefaultHeight();
                break;
            case R.id.infoImg:
                // Posts a DrawableEvent on the default EventBus; this fragment takes no other
                // action for the tap.
                EventBus.getDefault().post(new DrawableEvent());
                break;
            case R.id.linearlayoutTopSearch:
            case R.id.searchImg:
                jumpToActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * The numeric botany id is converted to a string for the "id" extra. After navigating,
     * setDefaultHeight collapses the panel, so it is lowered when the user comes back.
     */
    private void toBotanyADDetail(int id) {
        bundle.putString("id", id + "");
        jumpToActivityForBundle(RandomBrowseActivity.class, bundle);

        setDefaultHeight();
    }

    /**
     * Besides the id, "isHide" is set to true for the detail screen. Like the other two navigation
     * helpers, this one collapses the chosen panel afterwards.
     */
    private void toMainADDetail(String id) {
        bundle.putString("id", id);
        bundle.putBoolean("isHide", true);
        jumpToActivityForBundle(MainADDetailActivity.class, bundle);

        setDefaultHeight();
    }

    /**
     * Passes the item id and its category name to StoreActivityNew.
     */
    private void toMainStoretail(String id, String categoryName) {
        bundle.putString("id", id);
        bundle.putString("categoryName", categoryName);
        jumpToActivityForBundle(StoreActivityNew.class, bundle);
        setDefaultHeight();
    }

    /**
     * Lowers only the panel in choosePosition, to a target of its current getTop() minus the same
     * dimension used for its margin. It then resets the selection to -1 and clears all six tags,
     * so setHideMethod sees no SHOWING panel until a new show animation ends.
     */
    private void setDefaultHeight() {

        switch (choosePosition) {
            case 0:
                AnimationViewUtils.getInstance().executeAnimation(getContext(), suggestRe, false, suggestRe.getTop() + (int) -getResources().getDimension(R.dimen.dp100));

                break;
            case 1:
                AnimationViewUtils.getInstance().executeAnimation(getContext(), letSRe, false, letSRe.getTop() + (int) -getResources().getDimension(R.dimen.dp150));
                break;

            case 2:
                AnimationViewUtils.getInstance().executeAnimation(getContext(), letTRe, false, letTRe.getTop() + (int) -getResources().getDimension(R.dimen.dp200));

                break;
            case 3:
                AnimationViewUtils.getInstance().executeAnimation(getContext(), RightRe, false, RightRe.getTop() + (int) -getResources().getDimension(R.dimen.dp100));

                break;
            case 4:
                AnimationViewUtils.getInstance().executeAnimation(getContext(), RightSRe, false, RightSRe.getTop() + (int) -getResources().getDimension(R.dimen.dp150));
                break;

            case 5:

                AnimationViewUtils.getInstance().executeAnimation(getContext(), RightTRe, false, RightTRe.getTop() + (int) -getResources().getDimension(R.dimen.dp200));
                break;
        }
        // The reset runs even when choosePosition was already -1, in which case no case in the
        // switch matched and nothing was animated.
        choosePosition = -1;
        letSRe.setTag(null);
        letTRe.setTag(null);
        suggestRe.setTag(null);
        RightRe.setTag(null);
        RightSRe.setTag(null);
        RightTRe.setTag(null);

    }

    /**
     * Holds the regions loaded from the raw map resource. Positions from the map callback index
     * into this list, and fill colours are changed in place on its elements.
     */
    ArrayList<CityBean> cityBeans = new ArrayList<>();

    private void initMap() {
        cityBeans = UIUtils.getallProvinceS(getContext(), R.raw.ic_china2, false);
        chooseProviceView.setData(cityBeans);
        chooseProviceView.setChooseCity(new SVGMapView.ChooseCity() {
            @Override
            public void choose(String cityName, int position, float x, float y) {

                Log.e("x：y:", x + ":" + y);
                // Taps on this one region end here, before any extras, navigation or highlight
                // change, so the previous highlight stays.
                if (cityName.contains("南海诸岛")) {
                    return;
                }
                // "provinceName" is put into the bundle for every accepted region. Only the
                // ChooseCityActivity branch passes the bundle on right away.
                bundle.putString("provinceName", cityName);
                boolean isZhi = false;
                // A substring match is used, so a region name that contains a listed name still
                // counts, and the loop stops at the first hit.
                for (int i = 0; i < zhixiashiCitys.size(); i++) {
                    if (cityName.contains(zhixiashiCitys.get(i))) {
                        isZhi = true;
                        break;
                    }
                }
                if (isZhi) {
                    //打开页面列表
                    chooseCity = cityName;
                    // The popup is placed 100 px below the tap point.
                    chooseSearchDialog.showPopupWindow((int) x, (int) (y + 100));
                } else {
                    jumpToActivityForBundle(ChooseCityActivity.class, bundle);

                }
                // The previous region's saved colour is restored before the new one is saved and
                // replaced. With oldChoosePosition at -1 (no earlier tap), there is nothing to
                // restore. Calling setData again makes the map show the changed colour.
                if (oldChoosePosition != -1) {
                    cityBeans.get(oldChoosePosition).setFillColor(oldColor);
                }
                oldColor = cityBeans.get(position).getFillColor();
                cityBeans.get(position).setFillColor("#ffdf33");
                chooseProviceView.setData(cityBeans);
                oldChoosePosition = position;

            }

            @Override
            public void hideAllAD() {

                setDefaultHeight();
            }
        });

    }

    String oldColor = "";
    int oldChoosePosition = -1;

    MainADLstBean mainADLstBean;

    /**
     * Each new list goes to showADViews, which also clears any panel selection.
     */
    @Override
    public void getMainADListSucc(MainADLstBean mainADLstBean) {
        showADViews(mainADLstBean);
    }

    @Override
    public void getuserData(UserBean userData) {
        UIUtils.saveUserData(userData);
    }

    @Override
    public void getUrlSucc(DefaultUrlBean data) {
        UIUtils.saveUrls(data);

    }

    @Override
    public void getSuggestDataSucc(SuggestBontanyBean bean) {
        // The suggestion dialog is queued only when the response has data, but the queue is asked
        // to show either way.
        if (bean.getData() != null) {
            suggestDialog.setData(bean);
            DialogQueueUtils.getInstance().addDialog(suggestDialog);
        }
        DialogQueueUtils.getInstance().show();

    }

    @Override
    public void getNoticeDataSucc(NoticeBean bean) {
        // A dialog is created and queued only for a notice whose id is 1. The queue's show is
        // called once per entry in the list, and an empty list queues nothing and calls show zero
        // times.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getId() == 1) {
                noticeDialog = new NoticeDialog(getContext());
                noticeDialog.setData(bean.getData().get(i).getNoticeTitle(), bean.getData().get(i).getNoticeContent());
                DialogQueueUtils.getInstance().addDialog(noticeDialog);
            }
            DialogQueueUtils.getInstance().show();
        }


    }

    /**
     * The list is stored first, because the show*AD methods and click read mainADLstBean rather
     * than the parameter. The selection and all tags are then cleared before the panels are
     * rebuilt.
     */
    private void showADViews(MainADLstBean data) {

        this.mainADLstBean = data;
        choosePosition = -1;
        letSRe.setTag(null);
        letTRe.setTag(null);
        suggestRe.setTag(null);
        RightRe.setTag(null);
        RightSRe.setTag(null);
        RightTRe.setTag(null);
        // Items fill the panels from the bottom up: item 0 goes to letTRe, item 1 to letSRe and
        // item 2 to suggestRe, and any panel without an item is hidden. A list size outside 0 to 3
        // matches no branch, so the column keeps its previous visibility and content.
        if (data.getData().getOne().size() == 0) {
            letTRe.setVisibility(View.GONE);
            letSRe.setVisibility(View.GONE);
            suggestRe.setVisibility(View.GONE);
        } else if (data.getData().getOne().size() == 1) {
            letTRe.setVisibility(View.VISIBLE);
            letSRe.setVisibility(View.GONE);
            suggestRe.setVisibility(View.GONE);
            showLOneAD();

        } else if (data.getData().getOne().size() == 2) {
            letTRe.setVisibility(View.VISIBLE);
            letSRe.setVisibility(View.VISIBLE);
            suggestRe.setVisibility(View.GONE);
            showLOneAD();
            showLTwoAD();

        } else if (data.getData().getOne().size() == 3) {
            letTRe.setVisibility(View.VISIBLE);
            letSRe.setVisibility(View.VISIBLE);
            suggestRe.setVisibility(View.VISIBLE);
            showLOneAD();
            showLTwoAD();
            showLThreeAD();
        }
        // The second list follows the same pattern: item 0 goes to RightTRe, item 1 to RightSRe
        // and item 2 to RightRe.
        if (data.getData().getTwo().size() == 0) {
            RightRe.setVisibility(View.GONE);
            RightSRe.setVisibility(View.GONE);
            RightTRe.setVisibility(View.GONE);
        } else if (data.getData().getTwo().size() == 1) {
            RightRe.setVisibility(View.GONE);
            RightSRe.setVisibility(View.GONE);
            RightTRe.setVisibility(View.VISIBLE);
            showROneAD();
        } else if (data.getData().getTwo().size() == 2) {
            RightRe.setVisibility(View.GONE);
            RightSRe.setVisibility(View.VISIBLE);
            RightTRe.setVisibility(View.VISIBLE);
            showROneAD();
            showRTwoAD();
        } else if (data.getData().getTwo().size() == 3) {
            RightRe.setVisibility(View.VISIBLE);
            RightSRe.setVisibility(View.VISIBLE);
            RightTRe.setVisibility(View.VISIBLE);
            showROneAD();
            showRTwoAD();
            showRThreeAD();
        }
    }

    /**
     * Fills the letT panel from item 0 of the first list. The item must exist, which showADViews
     * ensures by calling this only when the size is at least 1.
     */
    private void showLOneAD() {
        // An lx of "1" shows the play icon and loads picUrl; null or any other value hides the
        // icon and loads pic instead.
        if (mainADLstBean.getData().getOne().get(0).getLx() != null && mainADLstBean.getData().getOne().get(0).getLx().equals("1")) {
            letTPlayImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getOne().get(0).getPicUrl(), letTImgView);
        } else {
            letTPlayImg.setVisibility(View.GONE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getOne().get(0).getPic(), letTImgView);

        }
        letTTitleTv.setText(mainADLstBean.getData().getOne().get(0).getTitle());
        // Judge 1 and 2 are the detail and store kinds that click handles, and they get the
        // half-rounded title background. Any other judge gets background resource 0, which removes
        // the background, so a reused view does not keep the previous one.
        if (mainADLstBean.getData().getOne().get(0).getJudge() == 1 || mainADLstBean.getData().getOne().get(0).getJudge() == 2) {
            letTTitleTv.setBackgroundResource(R.drawable.circle_top_half_lv);
        } else {
            letTTitleTv.setBackgroundResource(0);

        }
        // The latin name is shown only when judge is 0; otherwise the text is cleared.
        letTLaTinTv.setText(mainADLstBean.getData().getOne().get(0).getJudge() == 0 ? mainADLstBean.getData().getOne().get(0).getLatin() : "");
    }

    /**
     * Uses the same rules as showLOneAD, applied to item 1 and the letS views.
     */
    private void showLTwoAD() {
        if (mainADLstBean.getData().getOne().get(1).getLx() != null && mainADLstBean.getData().getOne().get(1).getLx().equals("1")) {
            letSPlayImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getOne().get(1).getPicUrl(), letSImgView);
        } else {
            letSPlayImg.setVisibility(View.GONE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getOne().get(1).getPic(), letSImgView);
        }

        letSTitleTv.setText(mainADLstBean.getData().getOne().get(1).getTitle());
        if (mainADLstBean.getData().getOne().get(1).getJudge() == 1 || mainADLstBean.getData().getOne().get(1).getJudge() == 2) {
            letSTitleTv.setBackgroundResource(R.drawable.circle_top_half_lv);
        } else {
            letSTitleTv.setBackgroundResource(0);

        }
        letSLaTinTv.setText(mainADLstBean.getData().getOne().get(1).getJudge() == 0 ? mainADLstBean.getData().getOne().get(1).getLatin() : "");
    }

    /**
     * Uses the same rules, applied to item 2 of the first list and the suggest views, with
     * suggestAliName as the latin line.
     */
    private void showLThreeAD() {

        if (mainADLstBean.getData().getOne().get(2).getLx() != null && mainADLstBean.getData().getOne().get(2).getLx().equals("1")) {
            suggestPlayImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getOne().get(2).getPicUrl(), suggestImgView);
        } else {
            suggestPlayImg.setVisibility(View.GONE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getOne().get(2).getPic(), suggestImgView);
        }
        suggestTitle.setText(mainADLstBean.getData().getOne().get(2).getTitle());

        if (mainADLstBean.getData().getOne().get(2).getJudge() == 1 || mainADLstBean.getData().getOne().get(2).getJudge() == 2) {
            suggestTitle.setBackgroundResource(R.drawable.circle_top_half_lv);
        } else {
            suggestTitle.setBackgroundResource(0);

        }
        suggestAliName.setText(mainADLstBean.getData().getOne().get(2).getJudge() == 0 ? mainADLstBean.getData().getOne().get(2).getLatin() : "");

    }

    /**
     * Fills the RightT panel from item 0 of the second list, using the same lx, judge and latin
     * rules.
     */
    private void showROneAD() {
        if (mainADLstBean.getData().getTwo().get(0).getLx() != null && mainADLstBean.getData().getTwo().get(0).getLx().equals("1")) {
            RightTPlayImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getTwo().get(0).getPicUrl(), RightTImgView);
        } else {
            RightTPlayImg.setVisibility(View.GONE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getTwo().get(0).getPic(), RightTImgView);

        }


        RightTTitleTv.setText(mainADLstBean.getData().getTwo().get(0).getTitle());
        if (mainADLstBean.getData().getTwo().get(0).getJudge() == 1 || mainADLstBean.getData().getTwo().get(0).getJudge() == 2) {
            RightTTitleTv.setBackgroundResource(R.drawable.circle_top_half_lv);
        } else {
            RightTTitleTv.setBackgroundResource(0);

        }
        RightTLaTinTv.setText(mainADLstBean.getData().getTwo().get(0).getJudge() == 0 ? mainADLstBean.getData().getTwo().get(0).getLatin() : "");


    }

    /**
     * Fills the RightS panel from item 1 of the second list.
     */
    private void showRTwoAD() {
        if (mainADLstBean.getData().getTwo().get(1).getLx() != null && mainADLstBean.getData().getTwo().get(1).getLx().equals("1")) {
            RightSPlayImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getTwo().get(1).getPicUrl(), RightSImgView);
        } else {
            RightSPlayImg.setVisibility(View.GONE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getTwo().get(1).getPic(), RightSImgView);

        }

        RightSTitleTv.setText(mainADLstBean.getData().getTwo().get(1).getTitle());
        if (mainADLstBean.getData().getTwo().get(1).getJudge() == 1 || mainADLstBean.getData().getTwo().get(1).getJudge() == 2) {
            RightSTitleTv.setBackgroundResource(R.drawable.circle_top_half_lv);
        } else {
            RightSTitleTv.setBackgroundResource(0);
        }
        RightSLaTinTv.setText(mainADLstBean.getData().getTwo().get(1).getJudge() == 0 ? mainADLstBean.getData().getTwo().get(1).getLatin() : "");


    }

    /**
     * Fills the Right panel from item 2 of the second list, which is slot 3 in click.
     */
    private void showRThreeAD() {

        if (mainADLstBean.getData().getTwo().get(2).getLx() != null && mainADLstBean.getData().getTwo().get(2).getLx().equals("1")) {
            RightPlayImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getTwo().get(2).getPicUrl(), RightImgView);
        } else {
            RightPlayImg.setVisibility(View.GONE);
            ImageLoadUtil.showYaSuoImage(getContext(), mainADLstBean.getData().getTwo().get(2).getPic(), RightImgView);
        }

        RightTitleTv.setText(mainADLstBean.getData().getTwo().get(2).getTitle());
        if (mainADLstBean.getData().getTwo().get(2).getJudge() == 1 || mainADLstBean.getData().getTwo().get(2).getJudge() == 2) {
            RightTitleTv.setBackgroundResource(R.drawable.circle_top_half_lv);
        } else {
            RightTitleTv.setBackgroundResource(0);

        }
        RightLatinTv.setText(mainADLstBean.getData().getTwo().get(2).getJudge() == 0 ? mainADLstBean.getData().getTwo().get(2).getLatin() : "");

    }

    /**
     * Created and registered in initView, so launchMiniProgram must not run before initView.
     */
    private IWXAPI api;
    AlertDialog miniProgramDilog;
    /**
     * Builds a launch request with the mini program's id and the release type and sends it through
     * api. The caller checks first that the app is installed.
     */
    public void launchMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);

    }

}
