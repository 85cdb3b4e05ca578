/*
 * Shows a strip of category labels above a two-column, paged list of goods with a search box, and
 * routes a buy tap through a detail fetch, a user-data fetch and membership checks to an
 * order-confirm screen or a membership screen. initView wires up the adapter, refresh and
 * load-more, the search box and the labels; reloadData resets to page 1, and getMenuList picks the
 * presenter call from the selected label, mId, categoryName and searchName. Results come back
 * through the BuyView callbacks: getLstSucc replaces or appends the rows depending on page. Each
 * detail callback stores its bean in a field and then calls getUserData with a string tag naming
 * which bean to read.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.BotanyConfimOrderActivity;
import com.dorroro.greenpic.activity.DataConfimOrderActivity;
import com.dorroro.greenpic.activity.KnowLedgeConfimOrderActivity;
import com.dorroro.greenpic.activity.KnowLedgeDetailActivity;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.OpenVIPActivity;
import com.dorroro.greenpic.activity.StoreActivityNew;
import com.dorroro.greenpic.activity.presenter.BuyPresenter;
import com.dorroro.greenpic.activity.view.BuyView;
import com.dorroro.greenpic.adapter.KnowledgeAdapter;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.ProjectBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.weights.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 知识列表
 * */
public class KnowledgeFragment extends BaseFragment<BuyView, BuyPresenter> implements BuyView {

    /**
     * These are package-private with no annotation because the generated binder assigns them in
     * bind, before initView reads them.
     */
    FlowLayout labelLayout;
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    LinearLayout searchlayout;
    EditText searchContentEt;
    ImageView searchDeleteImg;



    KnowledgeAdapter knowledgeAdapter;
    /**
     * The three detail beans live here between a detail callback and the asynchronous user-data
     * reply, and the string tag in getUserData picks which one is read.
     */
    private ProjectDetailBean projectDetailBean;//项目详情信息
    private KnowLedgeDetailBean knowLedgeDetailBean;
    private DataDetailBean dataDetailBean;
    /**
     * Index into childrenBeans of the selected label; it starts at 0, so the first label is
     * selected when no name matches categoryName.
     */
    int oldselPosition = 0;

    /**
     * Page numbers start at 1, and getLstSucc uses page == 1 to decide between replacing and
     * appending, so every fresh load has to reset page before it sends a request.
     */
    int page = 1;
    int pageSize = 20;

    /**
     * Each list request takes its type id and name from the entry at oldselPosition.
     */
    ArrayList<CategoryBean.DataBean.ChildrenBean> childrenBeans;
    private String categoryName;
    String parentType = "";

    /**
     * A non-empty mId allows the request variants that carry mId and also selects the
     * StoreActivityNew cast in createPresenter.
     */
    String mId = "";
    String searchName = "";

    /**
     * With no labels, no category and an empty mId and parentType, every request sends an empty
     * type.
     */
    public KnowledgeFragment() {
        childrenBeans = new ArrayList<>();
    }

    /**
     * The caller's list is kept by reference through a cast rather than copied, so the setSel
     * flags written later land in the caller's objects; data must be an ArrayList or null, or the
     * cast throws ClassCastException.
     */
    public KnowledgeFragment(String categoryName, String mId, List<CategoryBean.DataBean.ChildrenBean> data, String tag) {
        this.categoryName = categoryName;
        this.mId = mId;
        if (data == null) {
            childrenBeans = new ArrayList<>();
        } else {
            childrenBeans = (ArrayList<CategoryBean.DataBean.ChildrenBean>) data;
        }
        this.parentType = tag;
    }

    /**
     * This form leaves categoryName null and mId empty, so the presenter is built on the host
     * activity and requests never carry mId.
     */
    public KnowledgeFragment(List<CategoryBean.DataBean.ChildrenBean> data, String tag) {
        // Handles null and casts data the same way as the four-argument constructor.
        if (data == null) {
            childrenBeans = new ArrayList<>();
        } else {
            childrenBeans = (ArrayList<CategoryBean.DataBean.ChildrenBean>) data;
        }
        this.parentType = tag;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        knowledgeAdapter = new KnowledgeAdapter();
        listRecy.setNestedScrollingEnabled(false);
        listRecy.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listRecy.setAdapter(knowledgeAdapter);

        knowledgeAdapter.setItemClick(new KnowledgeAdapter.ItemClick() {
            @Override
            public void detail(int position) {

                bundle.putString("id", "" + knowledgeAdapter.getData().get(position).getId());
                bundle.putString("parentType", parentType);
                jumpToActivityForBundle(KnowLedgeDetailActivity.class, bundle);


            }

            @Override
            public void buy(int position) {
                if (parentType.contains("知识")) {
                    mPresenter.getKnowLedgedetail("" + knowledgeAdapter.getData().get(position).getId());
                } else if (parentType.contains("资料")) {
                    mPresenter.getDatDetail("" + knowledgeAdapter.getData().get(position).getId());
                } else {
                    bundle.putString("id", "" + knowledgeAdapter.getData().get(position).getId());
                    bundle.putString("parentType", parentType);
                    jumpToActivityForBundle(KnowLedgeDetailActivity.class, bundle);


                }

            }
        });
        //刷新
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request, so getLstSucc sees page > 1 and appends; for
                // example page 1 becomes 2 and the new rows follow the first 20.
                page += 1;
                getMenuList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });


        // The initial selection is the first label whose name equals categoryName; with no match,
        // or with no categoryName, oldselPosition stays 0.
        if (!TextUtils.isEmpty(categoryName) && childrenBeans != null && childrenBeans.size() != 0) {
            for (int i = 0; i < childrenBeans.size(); i++) {
                if (categoryName.equals(childrenBeans.get(i).getName())) {
                    oldselPosition = i;
                    break;
                }
            }
        }
        // Labels are built only when there are children; otherwise labelLayout stays empty and
        // requests send an empty type.
        if (childrenBeans != null && childrenBeans.size() != 0) {
            addSuggest();
        }

        reloadData();

        searchContentEt.clearFocus();
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchName = searchContentEt.getText().toString();
                if (TextUtils.isEmpty(searchName)) {
                    searchDeleteImg.setVisibility(View.GONE);
                } else {
                    searchDeleteImg.setVisibility(View.VISIBLE);
                }
                //重新加载
                reloadData();
            }
        });

        //清空文本
        searchDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") itself fires afterTextChanged, which already reloads with an empty
                // searchName; the lines after it set the same state again and reload once more.
                searchContentEt.setText("");
                searchContentEt.clearFocus();
                searchName = "";
                reloadData();
            }
        });

    }

    /**
     * 获取列表数据
     */
    private void getMenuList() {
        // Both stay empty when there are no labels, so the request carries no category type.
        String type = "";
        String type_name = "";
        if (childrenBeans != null && childrenBeans.size() != 0) {
            type = childrenBeans.get(oldselPosition).getId();
            type_name = childrenBeans.get(oldselPosition).getName();
        }

        // The mId variants are used only when mId is set and the selected label's name equals
        // categoryName. For example, with categoryName "A" and labels [A, B], selecting B calls
        // getGoodsList(typeOfB, page, pageSize) without mId.
        if (!TextUtils.isEmpty(mId)) {
            if (!TextUtils.isEmpty(categoryName) && categoryName.equals(type_name)) {
                if (TextUtils.isEmpty(searchName)) {
                    mPresenter.getGoodsList(type, page, pageSize, mId);
                } else {
                    mPresenter.getGoodsListIdName(type, page, pageSize, mId, searchName);
                }

            } else {
                if (TextUtils.isEmpty(searchName)) {
                    mPresenter.getGoodsList(type, page, pageSize);
                } else {
                    mPresenter.getGoodsListName(type, page, pageSize, searchName);
                }
            }
        } else {
            if (TextUtils.isEmpty(searchName)) {
                mPresenter.getGoodsList(type, page, pageSize);
            } else {
                mPresenter.getGoodsListName(type, page, pageSize, searchName);
            }

        }


    }

    private void addSuggest() {
        // Old children are removed first so a repeated call does not duplicate labels; each
        // child's index in labelLayout then equals its index in childrenBeans, which the click
        // handler relies on through getChildAt(oldselPosition).
        labelLayout.removeAllViews();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins and padding are in raw pixels, while the text size is set in dip.
        layoutParams.setMargins(10, 10, 10, 10);
        for (int i = 0; i < childrenBeans.size(); i++) {
            TextView textView = new TextView(getContext());
            // Only the selected index is flagged here; the other entries keep whatever isSel value
            // they already carry.
            if (i == oldselPosition) {
                childrenBeans.get(i).setSel(true);
            }
            textView.setText(childrenBeans.get(i).getName());
            setTextView(childrenBeans.get(i), textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setPadding(30, 15, 30, 15);
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselects and restyles the old label first, then selects the tapped one and
                    // reloads from page 1. Tapping the label that is already selected clears and
                    // sets the same flag, and still reloads.
                    childrenBeans.get(oldselPosition).setSel(false);
                    TextView oldtextView = (TextView) labelLayout.getChildAt(oldselPosition);
                    setTextView(childrenBeans.get(oldselPosition), oldtextView);

                    childrenBeans.get(finalI).setSel(true);
                    setTextView(childrenBeans.get(finalI), textView);
                    oldselPosition = finalI;
                    reloadData();
                    searchContentEt.clearFocus();
                }
            });
            labelLayout.addView(textView, layoutParams);


        }
    }


    private void reloadData() {
        // Every fresh load goes through here: the first load, a refresh, a search edit, a clear
        // and a label change.
        page = 1;
        getMenuList();
    }


    private void setTextView(CategoryBean.DataBean.ChildrenBean data, TextView textView) {
        // Styling comes only from the bean's isSel flag, so the flag must be updated before this
        // call for the label to show the change.
        if (data.isSel()) {
            textView.setBackgroundResource(R.drawable.circle_green_15);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.circle_gary_15);
            textView.setTextColor(getResources().getColor(R.color.c_B3B3B4));
        }
    }


    @Override
    protected BuyPresenter createPresenter() {

        // The host is StoreActivityNew when mId is set, else MainActivity or StoreActivity.
        if (!TextUtils.isEmpty(mId)) {
            return new BuyPresenter((StoreActivityNew) getContext());
        } else {
            return new BuyPresenter((BaseActivity) getContext());
        }

    }

    @Override
    public void getLstSucc(ProjectBean projectBean) {

        // page == 1 means this reply belongs to a fresh load, so the refresh spinner is finished
        // and the rows are replaced; otherwise the load-more spinner is finished and the rows are
        // appended.
        if (page == 1) {
            smartLayout.finishRefresh();
            knowledgeAdapter.setNewData(projectBean.getData().getList());
        } else {
            smartLayout.finishLoadMore();
            knowledgeAdapter.addData(projectBean.getData().getList());
        }

        // The literal 20 equals pageSize; a shorter page, such as 13 rows on page 3, marks the end
        // so load-more stops offering more pages.
        if (projectBean.getData().getList().size() < 20) {
            smartLayout.setNoMoreData(true);
        }
    }


    @Override
    public void getProjectDetailSucc(ProjectDetailBean projectDetailBean) {
        // The tag string must match a case label in getUserData exactly, or the reply does
        // nothing.
        this.projectDetailBean = projectDetailBean;
        getUserData("getProjectDetailSucc");
    }


    @Override
    public void getKnowLedgeDetailsucc(KnowLedgeDetailBean knowLedgeDetailBean) {
        this.knowLedgeDetailBean = knowLedgeDetailBean;
        getUserData("getKnowLedgeDetailsucc");
    }

    @Override
    public void getDataDetailSucc(DataDetailBean dataDetailBean) {
        this.dataDetailBean = dataDetailBean;
        getUserData("getDataDetailSucc");

    }

    private void getUserData(String tag) {

        // The request subscribes on the io scheduler and observes on the main thread, so the
        // dialogs and navigation in onNext run on the UI thread.
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(getActivity()) {

                    @Override
                    public void onNext(UserBean baseBean) {

                        // A null user or null data ends the flow with no dialog and no navigation.
                        if (baseBean != null && baseBean.getData() != null) {
                            //1.企业会员 2判断个人vip vip-order
                            if (baseBean.getData().getEnterprise() == 1) {
                                // Enterprise members go straight to the quota dialog for the
                                // fetched bean, whatever its free flag is.
                                switch (tag) {
                                    case "getKnowLedgeDetailsucc":
                                        knowLedgeDetailBeanDialog(baseBean);
                                        break;
                                    case "getProjectDetailSucc":
                                        getProjectDetailSuccDialog(baseBean);
                                        break;
                                    case "getDataDetailSucc":
                                        getDataDetailSuccDialog(baseBean);
                                        break;
                                }

                            } else {

                                // Level "1" goes to the quota dialog only for items with free ==
                                // 1; every other item opens its order-confirm screen directly.
                                if ("1".equals(baseBean.getData().getLevel())) {
                                    //vip
                                    switch (tag) {
                                        case "getKnowLedgeDetailsucc":
                                            // A detail bean without data stops the flow silently.
                                            if (knowLedgeDetailBean.getData() == null) {
                                                return;
                                            }
                                            if (knowLedgeDetailBean.getData().getFree() == 1) {
                                                knowLedgeDetailBeanDialog(baseBean);
                                            } else {
                                                bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                                                jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "getProjectDetailSucc":
                                            if (projectDetailBean.getData() == null) {
                                                return;
                                            }
                                            if (projectDetailBean.getData().getFree() == 1) {
                                                getProjectDetailSuccDialog(baseBean);
                                            } else {
                                                // Project orders also carry count "1" in the shared
                                                // bundle; the knowledge and data routes do not set
                                                // it.
                                                bundle.putString("count", "1");
                                                bundle.putParcelable("projectDetailBean", projectDetailBean);
                                                jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "getDataDetailSucc":
                                            if (dataDetailBean.getData() == null) {
                                                return;
                                            }
                                            if (dataDetailBean.getData().getFree() == 1) {
                                                getDataDetailSuccDialog(baseBean);
                                            } else {
                                                bundle.putParcelable("dataDetailBean", dataDetailBean);
                                                jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                    }
                                } else {
                                    //非VIP
                                    switch (tag) {
                                        // For other levels, items with free == 1 get the
                                        // membership prompt, and other items go straight to order
                                        // confirmation.
                                        case "getKnowLedgeDetailsucc":
                                            if (knowLedgeDetailBean.getData() == null) {
                                                return;
                                            }
                                            if (knowLedgeDetailBean.getData().getFree() == 1) {
                                                noVipBuyDialog(tag, baseBean);
                                            } else {
                                                bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                                                jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "getProjectDetailSucc":
                                            if (projectDetailBean.getData() == null) {
                                                return;
                                            }
                                            if (projectDetailBean.getData().getFree() == 1) {
                                                noVipBuyDialog(tag, baseBean);
                                            } else {
                                                bundle.putString("count", "1");
                                                bundle.putParcelable("projectDetailBean", projectDetailBean);
                                                jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                        case "getDataDetailSucc":
                                            if (dataDetailBean.getData() == null) {
                                                return;
                                            }
                                            if (dataDetailBean.getData().getFree() == 1) {
                                                noVipBuyDialog(tag, baseBean);
                                            } else {
                                                bundle.putParcelable("dataDetailBean", dataDetailBean);
                                                jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                                            }
                                            break;
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go to the common handler, which uses the subscriber's context_.
                        ApiErrorHelper.handleCommonError(context_, throwable);
                    }
                });


    }

    private void noVipBuyDialog(@NonNull String tag, @NonNull UserBean baseBean) {

        // Shows a prompt with two actions: one opens OpenVIPActivity, the other continues to the
        // order screen that matches tag.
        ImagePermissionCheckExt.showConfirmView(
                getActivity(), "您还不是会员，开通会员，\n可以免费获取对应资料哦~", "继续购买", "会员详情",
                () -> {
                    Bundle bundle = new Bundle();
                    // isVIP is true for any level other than "0"; a missing level is not a member.
                    bundle.putBoolean("isVIP", baseBean.getData().getLevel() != null && !baseBean.getData().getLevel().equals("0"));
                    jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                    return Unit.INSTANCE;
                }, () -> {
                    // Repeats the order routing by tag; a tag matching no case opens nothing.
                    switch (tag) {
                        case "getKnowLedgeDetailsucc":
                            if (knowLedgeDetailBean.getData() == null) {
                                return Unit.INSTANCE;
                            }
                            bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                            jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
                            break;
                        case "getProjectDetailSucc":
                            if (projectDetailBean.getData() == null) {
                                return Unit.INSTANCE;
                            }
                            bundle.putString("count", "1");
                            bundle.putParcelable("projectDetailBean", projectDetailBean);
                            jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                            break;
                        case "getDataDetailSucc":
                            if (dataDetailBean.getData() == null) {
                                return Unit.INSTANCE;
                            }
                            bundle.putParcelable("dataDetailBean", dataDetailBean);
                            jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                            break;

                    }
                    return Unit.INSTANCE;
                });

    }


    private void getDataDetailSuccDialog(@NonNull UserBean baseBean) {
        // Branches on getOrder(). Above 3 it opens the order screen at once; at 2 or 3 it shows
        // the count in a tip and opens the order screen on confirm; at 1 or below it offers
        // upgrade or continue. For example, getOrder() = 2 gives a tip showing 2.
        if (baseBean.getData().getOrder() > 3) {
            bundle.putParcelable("dataDetailBean", dataDetailBean);
            jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
        } else if (baseBean.getData().getOrder() > 1) {
            String tipStr = "您的会员权益还剩" + baseBean.getData().getOrder() + "份资料可免费获取哦~";

            ImagePermissionCheckExt.showConfirmView(getActivity(), tipStr, () -> {
                bundle.putParcelable("dataDetailBean", dataDetailBean);
                jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);


                return Unit.INSTANCE;
            });
        } else {

            // Exactly 1 gets the one-left message; any other value here, meaning 0 or below, gets
            // the none-left message.
            String tipStr = baseBean.getData().getOrder() == 1 ? "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~"
                    : "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~";

            ImagePermissionCheckExt.showConfirmView(getActivity(), tipStr, "去升级", "继续", () -> {

                bundle.putParcelable("dataDetailBean", dataDetailBean);
                jumpToActivityForBundle(DataConfimOrderActivity.class, bundle);
                return Unit.INSTANCE;
            }, () -> {
                // A fresh local Bundle shadows the shared field, so OpenVIPActivity receives only
                // isVIP.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isVIP", !baseBean.getData().getLevel().equals("0"));
                jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                return Unit.INSTANCE;
            });
        }


    }

    /**
     * Same thresholds as the data version, but it adds count "1" and targets
     * BotanyConfimOrderActivity with the project bean.
     */
    private void getProjectDetailSuccDialog(@NonNull UserBean baseBean) {
        if (baseBean.getData().getOrder() > 3) {
            bundle.putString("count", "1");
            bundle.putParcelable("projectDetailBean", projectDetailBean);
            jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);

        } else if (baseBean.getData().getOrder() > 1) {
            String tipStr = "您的会员权益还剩" + baseBean.getData().getOrder() + "份资料可免费获取哦~";

            ImagePermissionCheckExt.showConfirmView(getActivity(), tipStr, () -> {
                bundle.putString("count", "1");
                bundle.putParcelable("projectDetailBean", projectDetailBean);
                jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);

                return Unit.INSTANCE;
            });
        } else {
            String tipStr = baseBean.getData().getOrder() == 1 ? "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~"
                    : "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~";
            ImagePermissionCheckExt.showConfirmView(getActivity(), tipStr, "去升级", "继续", () -> {

                bundle.putString("count", "1");
                bundle.putParcelable("projectDetailBean", projectDetailBean);
                jumpToActivityForBundle(BotanyConfimOrderActivity.class, bundle);
                return Unit.INSTANCE;
            }, () -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isVIP", !baseBean.getData().getLevel().equals("0"));
                jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                return Unit.INSTANCE;
            });

        }

    }

    /**
     * Same thresholds as the data version, but it passes knowLedgeDetailBean to
     * KnowLedgeConfimOrderActivity.
     */
    private void knowLedgeDetailBeanDialog(@NonNull UserBean baseBean) {
        if (baseBean.getData().getOrder() > 3) {
            bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
            jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);
        } else if (baseBean.getData().getOrder() > 1) {

            String tipStr = "您的会员权益还剩" + baseBean.getData().getOrder() + "份资料可免费获取哦~";
            ImagePermissionCheckExt.showConfirmView(getActivity(), tipStr, () -> {
                bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);


                return Unit.INSTANCE;
            });
        } else {
            String tipStr = baseBean.getData().getOrder() == 1 ? "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~"
                    : "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~";

            ImagePermissionCheckExt.showConfirmView(getActivity(), tipStr, "去升级", "继续", () -> {
                bundle.putParcelable("knowLedgeDetailBean", knowLedgeDetailBean);
                jumpToActivityForBundle(KnowLedgeConfimOrderActivity.class, bundle);


                return Unit.INSTANCE;
            }, () -> {

                Bundle bundle = new Bundle();
                bundle.putBoolean("isVIP", !baseBean.getData().getLevel().equals("0"));
                jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                return Unit.INSTANCE;
            });
        }
    }
}
