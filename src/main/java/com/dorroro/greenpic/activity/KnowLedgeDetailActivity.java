/*
 * Shows the detail page for a knowledge, data or project item and starts the ordering flow for it.
 * initView reads the id and parentType extras, and the wording of parentType picks which presenter
 * request to send. The matching success callback stores its bean, fills in the title and the HTML
 * body, and sets the shared price and free flag. translateTotalCost multiplies that price by
 * count, which the add and reduce buttons and the typed quantity change. The submit button fetches
 * the user record and, by enterprise flag, level and the item's free flag, either opens an
 * order-confirmation screen or first shows a quota or membership dialog.
 */
package com.dorroro.greenpic.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.ProjectDetailPresenter;
import com.dorroro.greenpic.activity.view.ProjectDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.UIUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own ProjectDetailView, so the presenter built in createPresenter reports
 * results back through the three detail success methods below.
 */
public class KnowLedgeDetailActivity extends BaseActivity<ProjectDetailView, ProjectDetailPresenter> implements ProjectDetailView {

    /**
     * These view fields are package-private so the ViewBinder in this package can assign them when
     * binding and null them when unbinding.
     */
    TextView detailCostTv;

    TextView tvVipFreeTag;

    Button detailBtn;
    RelativeLayout relativelayout;
    TextView detailTitleTv;
    LinearLayout detailContentLL;
    LinearLayout detailTitleLL;
    ImageView detailReduceImg;
    EditText detailCountTv;
    ImageView detailAddImg;
    LinearLayout countLL;
    TextView detailTv;

    /**
     * All three beans start as null. Only the success callback for the request sent in initView
     * fills one of them, and getUserData returns early while the one it needs is still null.
     */
    KnowLedgeDetailBean knowLedgeDetailBean;

    ProjectDetailBean projectDetailBean;
    DataDetailBean dataDetailBean;

    /**
     * Quantity for the order. The reduce button and the text watcher keep it at 1 or more, and
     * only project orders pass it on to the next screen.
     */
    int count = 1;
    /**
     * parentType is both the title prefix and the selector. A value containing 知识 is handled as
     * knowledge, one containing 资料 as data, and anything else as a project.
     */
    String parentType = "";
    String id = "";

    @Override
    public void initView() {
        super.initView();
        // The id goes unchanged to whichever detail request is chosen at the end of initView.
        id = getIntent().getStringExtra("id");
        parentType = getIntent().getStringExtra("parentType");
        setActivityTitle(parentType + "详情");
        UIUtils.setShadow(detailContentLL, this);
        UIUtils.setShadow(detailTitleLL, this);
        // onTextChanged also fires for the setText calls made inside it and in click. Writing back
        // "1" re-enters once, parses 1 and leaves count at 1, so the recursion ends after one
        // extra pass.
        detailCountTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank text, for example after the last digit is deleted, shows the
                // minimum-quantity toast, resets count to 1 and writes "1" back into the field.
                if (detailCountTv.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("最小数量为1");
                    count = 1;
                    detailCountTv.setText("" + count);
                } else {
                    try {
                        // Typing "0" gives typed = 0, which is below 1, so it is reset like blank
                        // input. Typing "12" simply sets count to 12.
                        int typed = Integer.parseInt(detailCountTv.getText().toString().trim());
                        if (typed < 1) {
                            UIUtils.showToast("最小数量为1");
                            count = 1;
                            detailCountTv.setText("" + count);
                        } else {
                            count = typed;
                        }
                    } catch (NumberFormatException e) {
                        // Text that fails to parse, such as a number past Integer.MAX_VALUE, is
                        // replaced with the last accepted count and shows no toast.
                        detailCountTv.setText("" + count);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // checkSub repeats these same contains checks, so both places must agree on which bean
        // type a page holds.
        if (parentType.contains("知识")) {
            mPresenter.getKnowLedgedetail(id);
        } else if (parentType.contains("资料")) {
            mPresenter.getDatDetail(id);
        } else {
            mPresenter.getdetail(id);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_knowledgedetail;
    }

    @Override
    protected ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter(this);
    }

    /**
     * The ViewBinder calls this for the three clickable views only. Any other id falls through the
     * switch and does nothing.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.detailReduceImg:
                // The guard stops count from dropping below 1. At count = 1 a reduce tap writes
                // "1" again and the cost stays the same.
                if (count > 1) {
                    count--;
                }
                // setText runs the text watcher, which parses the same number again and leaves
                // count as set here. The total is then refreshed from the new count.
                detailCountTv.setText("" + count);
                translateTotalCost();
                break;
            case R.id.detailAddImg:
                count++;
                detailCountTv.setText("" + count);
                translateTotalCost();
                break;
            case R.id.detailBtn:
                checkSub();
                break;
        }
    }

    // 按详情类型获取用户信息后进入下单流程
    private void checkSub() {
        // These key strings are exactly the case labels that getUserData switches on. Renaming one
        // side without the other makes the submit tap do nothing, with no error.
        if (parentType.contains("知识")) {
            getUserData("knowLedgeDetailBean");
        } else if (parentType.contains("资料")) {
            getUserData("dataDetailBean");
        } else {
            getUserData("projectDetailBean");
        }
    }

    /**
     * Fetches the user record on an io thread and handles it on the main thread, so the dialogs
     * and screen changes inside onNext run on the UI thread. A null response or null data ends the
     * flow silently.
     */
    private void getUserData(String whichbean) {
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onNext(UserBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // Enterprise users (flag 1) always go through the remaining-quota
                            // dialogs, whether or not the item is marked free.
                            if (bean.getData().getEnterprise() == 1) {
                                switch (whichbean) {
                                    case "knowLedgeDetailBean":
                                        // Returns if the detail response has not arrived yet, so a
                                        // submit tap before loading finishes does nothing.
                                        if (knowLedgeDetailBean == null || knowLedgeDetailBean.getData() == null) {
                                            return;
                                        }
                                        knowLedgeDetailBeanDialog(bean);
                                        break;
                                    case "dataDetailBean":
                                        if (dataDetailBean == null || dataDetailBean.getData() == null) {
                                            return;
                                        }
                                        getDataDetailSuccDialog(bean);
                                        break;
                                    case "projectDetailBean":
                                        if (projectDetailBean == null || projectDetailBean.getData() == null) {
                                            return;
                                        }
                                        getProjectDetailSuccDialog(bean);
                                        break;
                                }

                            } else {
                                // Level "1" users: items with free flag 1 go through the
                                // remaining-quota dialog, and all other items go straight to the
                                // confirmation screen.
                                if ("1".equals(bean.getData().getLevel())) {
                                    switch (whichbean) {
                                        case "knowLedgeDetailBean":
                                            if (knowLedgeDetailBean == null || knowLedgeDetailBean.getData() == null) {
                                                return;
                                            }
                                            Integer freeKnow = knowLedgeDetailBean.getData().getFree();
                                            if (freeKnow == 1) {
                                                knowLedgeDetailBeanDialog(bean);
                                            } else {
                                                // bundle is not declared in this class. Every branch
                                                // that opens a confirmation screen puts its values
                                                // into this one shared instance instead of building
                                                // a new Bundle.
                                                bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                                                jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "dataDetailBean":
                                            if (dataDetailBean == null || dataDetailBean.getData() == null) {
                                                return;
                                            }
                                            Integer free = dataDetailBean.getData().getFree();
                                            if (free == 1) {
                                                getDataDetailSuccDialog(bean);
                                            } else {
                                                bundle.putParcelable("dataDetailBean", dataDetailBean);
                                                jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "projectDetailBean":
                                            if (projectDetailBean == null || projectDetailBean.getData() == null) {
                                                return;
                                            }
                                            Integer freePro = projectDetailBean.getData().getFree();
                                            if (freePro == 1) {
                                                getProjectDetailSuccDialog(bean);
                                            } else {
                                                // Only project orders carry the quantity, as a
                                                // string under "count". Knowledge and data orders
                                                // pass just their bean.
                                                bundle.putString("count", "" + count);
                                                bundle.putParcelable("projectDetailBean", projectDetailBean);
                                                jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                    }
                                } else {
                                    // Any level other than "1", including a null level: free items
                                    // get the membership prompt, and paid items go straight to
                                    // confirmation.
                                    switch (whichbean) {
                                        case "knowLedgeDetailBean":
                                            if (knowLedgeDetailBean == null || knowLedgeDetailBean.getData() == null) {
                                                return;
                                            }
                                            Integer freeKnow = knowLedgeDetailBean.getData().getFree();
                                            if (freeKnow == 1) {
                                                noVipBuyDialog(whichbean, bean);
                                            } else {
                                                bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                                                jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "dataDetailBean":
                                            if (dataDetailBean == null || dataDetailBean.getData() == null) {
                                                return;
                                            }
                                            Integer free = dataDetailBean.getData().getFree();
                                            if (free == 1) {
                                                noVipBuyDialog(whichbean, bean);
                                            } else {
                                                bundle.putParcelable("dataDetailBean", dataDetailBean);
                                                jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "projectDetailBean":
                                            if (projectDetailBean == null || projectDetailBean.getData() == null) {
                                                return;
                                            }
                                            Integer freePro = projectDetailBean.getData().getFree();
                                            if (freePro == 1) {
                                                noVipBuyDialog(whichbean, bean);
                                            } else {
                                                bundle.putString("count", "" + count);
                                                bundle.putParcelable("projectDetailBean", projectDetailBean);
                                                jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures of the user-data request go to the common error handler, and no
                        // dialog or screen change follows.
                        ApiErrorHelper.handleCommonError(context_, t);
                    }
                });
    }

    /**
     * Shows a membership prompt before a free item. The first callback opens OpenVIPActivity with
     * its own fresh Bundle; the second continues to the confirmation screen for whichBean using
     * the shared bundle.
     */
    private void noVipBuyDialog(String whichBean, UserBean bean) {
        ImagePermissionCheckExt.showConfirmView(this, "您还不是会员，开通会员，\n可以免费获取对应资料哦~", "继续购买", "会员详情", () -> {
            Bundle cbundle = new Bundle();
            // isVIP is false when level is "0" or missing. Other non-"1" levels still pass true.
            cbundle.putBoolean("isVIP", bean.getData().getLevel() != null && !bean.getData().getLevel().equals("0"));
            jumpToActivityForBundle(OpenVIPActivity.class, cbundle);
            // showConfirmView takes Kotlin function types that return Unit, so each Java lambda
            // must return Unit.INSTANCE, early exits included.
            return Unit.INSTANCE;
        }, () -> {
            switch (whichBean) {
                case "knowLedgeDetailBean":
                    // Only getData is checked again here, because getUserData already confirmed
                    // the bean was set before offering this dialog.
                    if (knowLedgeDetailBean.getData() == null) {
                        return Unit.INSTANCE;
                    }
                    bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                    jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                    break;
                case "dataDetailBean":
                    if (dataDetailBean.getData() == null) {
                        return Unit.INSTANCE;
                    }
                    bundle.putParcelable("dataDetailBean", dataDetailBean);
                    jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                    break;
                case "projectDetailBean":
                    if (projectDetailBean.getData() == null) {
                        return Unit.INSTANCE;
                    }
                    bundle.putString("count", "" + count);
                    bundle.putParcelable("projectDetailBean", projectDetailBean);
                    jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                    break;
            }
            return Unit.INSTANCE;

        });
    }

    /**
     * Branches on the user's remaining free count from getOrder. 5 goes straight to the data
     * confirmation screen. 2 or 3 shows a one-action notice naming that count. 1 or lower shows a
     * two-action dialog whose message differs for exactly 1.
     */
    private void getDataDetailSuccDialog(UserBean bean) {
        if (bean.getData().getOrder() > 3) {
            bundle.putParcelable("dataDetailBean", dataDetailBean);
            jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
        } else {
            if (bean.getData().getOrder() > 1) {
                ImagePermissionCheckExt.showConfirmView(this, "您的会员权益还剩" + bean.getData().getOrder() + "份资料可免费获取哦~", () -> {
                    bundle.putParcelable("dataDetailBean", dataDetailBean);
                    jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                    return Unit.INSTANCE;
                });
            } else {
                ToastUtils.showShort("进来了");
                // The first callback continues to confirmation. The second opens OpenVIPActivity
                // with a fresh Bundle whose isVIP is true for any level other than "0".
                ImagePermissionCheckExt.showConfirmView(this, bean.getData().getOrder() == 1 ? "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~" : "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~", "去升级", "继续", () -> {
                    bundle.putParcelable("dataDetailBean", dataDetailBean);
                    jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                    return Unit.INSTANCE;
                }, () -> {
                    Bundle obundle = new Bundle();
                    obundle.putBoolean("isVIP", !bean.getData().getLevel().equals("0"));
                    jumpToActivityForBundle(OpenVIPActivity.class, obundle);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Uses the same order-count thresholds as getDataDetailSuccDialog, but targets
     * KnowLedgeConfimOrderActivity with knowLedgeDetailBean.
     */
    private void knowLedgeDetailBeanDialog(UserBean bean) {
        if (bean.getData().getOrder() > 3) {
            bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
            jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
        } else {
            if (bean.getData().getOrder() > 1) {
                ImagePermissionCheckExt.showConfirmView(this, "您的会员权益还剩" + bean.getData().getOrder() + "份资料可免费获取哦~", () -> {
                    bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                    jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                    return Unit.INSTANCE;
                });
            } else {
                ImagePermissionCheckExt.showConfirmView(this, bean.getData().getOrder() == 1 ? "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~" : "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~", "去升级", "继续", () -> {
                    bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                    jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                    return Unit.INSTANCE;
                }, () -> {
                    Bundle obundle = new Bundle();
                    obundle.putBoolean("isVIP", !bean.getData().getLevel().equals("0"));
                    jumpToActivityForBundle(OpenVIPActivity.class, obundle);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Uses the same thresholds again. Every path to BotanyConfimOrderActivity writes count first,
     * so the confirmation screen receives the quantity.
     */
    private void getProjectDetailSuccDialog(UserBean bean) {
        if (bean.getData().getOrder() > 3) {
            bundle.putString("count", "" + count);
            bundle.putParcelable("projectDetailBean", projectDetailBean);
            jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
        } else {
            if (bean.getData().getOrder() > 1) {
                ImagePermissionCheckExt.showConfirmView(this, "您的会员权益还剩" + bean.getData().getOrder() + "份资料可免费获取哦~", () -> {
                    // count is read when the callback runs, not when the dialog is built.
                    bundle.putString("count", "" + count);
                    bundle.putParcelable("projectDetailBean", projectDetailBean);
                    jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                    return Unit.INSTANCE;
                });
            } else {
                ImagePermissionCheckExt.showConfirmView(this, bean.getData().getOrder() == 1 ? "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~" : "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~", "去升级", "继续", () -> {
                    bundle.putString("count", "" + count);
                    bundle.putParcelable("projectDetailBean", projectDetailBean);
                    jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                    return Unit.INSTANCE;
                }, () -> {
                    Bundle obundle = new Bundle();
                    obundle.putBoolean("isVIP", !bean.getData().getLevel().equals("0"));
                    jumpToActivityForBundle(OpenVIPActivity.class, obundle);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Only this callback makes countLL visible; the knowledge and data callbacks leave it as the
     * layout defines it. The quantity controls therefore belong to project items.
     */
    @Override
    public void getProjectDetailSucc(ProjectDetailBean projectDetailBean) {
        this.projectDetailBean = projectDetailBean;
        countLL.setVisibility(View.VISIBLE);
        detailTitleTv.setText(projectDetailBean.getData().getName());
        showContent(projectDetailBean.getData().getDetail());
        // price and isFree are overwritten by whichever detail callback ran, and the total is
        // recomputed with the current count.
        price = projectDetailBean.getData().getPrice();
        isFree = projectDetailBean.getData().getFree() == 1;
        translateTotalCost();
    }

    /**
     * Shared by all three detail types. Before any detail arrives they stay 0 and false, so an
     * early add or reduce tap shows a total of 0.
     */
    double price = 0;
    Boolean isFree = false;

    /**
     * The total is unit price times quantity, for example 12.5 × 3 = 37.5, formatted by
     * UIUtils.setdouble. The free tag uses INVISIBLE, so it keeps its layout space when hidden.
     */
    private void translateTotalCost() {
        detailCostTv.setText(UIUtils.setdouble(price * count));
        tvVipFreeTag.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void getKnowLedgeDetailsucc(KnowLedgeDetailBean knowLedgeDetailBean) {
        // Stores the bean so a later submit tap can pass it on. Title, body, price and free flag
        // are then filled in the same order as in the other two callbacks.
        this.knowLedgeDetailBean = knowLedgeDetailBean;
        detailTitleTv.setText(knowLedgeDetailBean.getData().getName());
        showContent(knowLedgeDetailBean.getData().getDetail());
        price = knowLedgeDetailBean.getData().getPrice();
        isFree = knowLedgeDetailBean.getData().getFree() == 1;
        translateTotalCost();
    }

    @Override
    public void getDataDetailSucc(DataDetailBean dataDetailBean) {
        // Same steps as the knowledge callback, applied to the data bean that checkSub selects for
        // 资料 pages.
        this.dataDetailBean = dataDetailBean;
        detailTitleTv.setText(dataDetailBean.getData().getName());
        showContent(dataDetailBean.getData().getDetail());
        price = dataDetailBean.getData().getPrice();
        isFree = dataDetailBean.getData().getFree() == 1;
        translateTotalCost();
    }

    /**
     * Holds the latest render so onDestroy can release it.
     */
    private RichText richText;

    /**
     * Renders the detail HTML into detailTv through RichText, with an empty image-click handler.
     * Each call replaces the stored instance with the new render.
     */
    private void showContent(String html) {
        richText = RichText.from(html)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                    }
                })
                .into(detailTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a page closed before any detail loaded. Setting the field to null
        // afterwards drops the reference after clear.
        if (richText != null) {
            richText.clear();
        }
        richText = null;
    }
}
