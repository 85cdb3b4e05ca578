/*
 * Pages through every unaudited item and lets the user pass or reject the one on screen. initView
 * asks the presenter for reject reasons and the unaudited list. getAllUnAuditListSucc converts
 * that list into auditImgBeans, builds the pager adapter and registers a page listener that keeps
 * selCurrent and the arrow and button visibility in step. The pass label and the reason dialog
 * both send subAduit for the item at selCurrent and save that page in auditIndex. auditSucc then
 * marks that item and may move on to the next page.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.AuditImgDetailPresenter;
import com.dorroro.greenpic.activity.view.AuditImgDetailView;
import com.dorroro.greenpic.adapter.MyImageAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.AllUnAuditBean;
import com.dorroro.greenpic.bean.AuditImgBean;
import com.dorroro.greenpic.bean.RefluseReasonBean;
import com.dorroro.greenpic.dialog.RefluseResonDialog;
import com.dorroro.greenpic.utils.UIUtils;

import java.util.ArrayList;

public class AuditImgDetailActivity extends BaseActivity<AuditImgDetailView, AuditImgDetailPresenter>
        implements AuditImgDetailView {

    ImageView detailLeftImg;
    ImageView detailRightImg;
    TextView detailRefluseTv;
    TextView detailPassTv;
    ViewPager detailVP;
    LinearLayout stateLL;
    MyImageAdapter myImageAdapter;
    /**
     * Set only when the loaded list holds exactly one item; it keeps the arrows hidden and stops
     * the auto-advance in auditSucc.
     */
    boolean singleImg = false;
    /**
     * Current pager page; only onPageSelected changes it, and every lookup by the click handlers
     * uses it.
     */
    int selCurrent = 0;
    /**
     * Page of the item whose audit request was last sent.
     */
    int auditIndex = 0;
    boolean isImgs;
    RefluseResonDialog refluseResonDialog;
    /**
     * Indices line up one-to-one with pager pages; status "0" means not yet audited here, "1"
     * passed, "2" rejected.
     */
    ArrayList<AuditImgBean> auditImgBeans = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("素材详情");
        isImgs = getIntent().getBooleanExtra("isImgs", true);
        refluseResonDialog = new RefluseResonDialog(this);
        refluseResonDialog.setItemClick(new RefluseResonDialog.ItemClick() {
            @Override
            public void chooseReason(String reasonId, String reasonName) {
                // The page is saved before the request so that auditSucc updates the item that was
                // sent, even if the user swipes away meanwhile.
                auditIndex = selCurrent;
                // Rejects with status "2" and the chosen reason. The dialog is left open, and
                // auditSucc uses that to tell a rejection from a pass.
                mPresenter.subAduit("" + auditImgBeans.get(auditIndex).getId(), "2", reasonId, reasonName);

            }
        });
        //获取审核失败原因数据
        mPresenter.getReasonList();
        //获取所有审核中的图片集合
        mPresenter.getAllUnAuditList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after the unaudited list has arrived, hence the null check.
        if (myImageAdapter != null) {
            myImageAdapter.destroyPlay();
        }
    }

    /**
     * Assumes auditImgBeans has an item at selCurrent. The pass/reject bar shows only while that
     * item is still "0", so it disappears once an audit succeeds.
     */
    private void setBtnState() {
        if (auditImgBeans.get(selCurrent).getStatus().equals("0")) {
            stateLL.setVisibility(View.VISIBLE);
        } else {
            stateLL.setVisibility(View.GONE);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.detailLeftImg:
                //切换上一张
                detailVP.setCurrentItem(selCurrent - 1);
                break;
            case R.id.detailRightImg:
                //切换下一张
                detailVP.setCurrentItem(selCurrent + 1);
                break;
            case R.id.detailRefluseTv:
                // Guards against an empty list, where get(selCurrent) would throw.
                if (auditImgBeans.isEmpty()) {
                    break;
                }
                refluseResonDialog.showPopupWindow();
                break;
            case R.id.detailPassTv:
                if (auditImgBeans.isEmpty()) {
                    break;
                }
                auditIndex = selCurrent;
                // A pass carries status "1" and empty reason fields.
                mPresenter.subAduit("" + auditImgBeans.get(auditIndex).getId(), "1", "", "");
                break;
        }
    }

    @Override
    protected AuditImgDetailPresenter createPresenter() {
        return new AuditImgDetailPresenter(this);
    }

    @Override
    public void auditSucc(String msg) {
        UIUtils.showToast(msg);
        // A dialog that is still showing means the response belongs to a rejection. For example,
        // rejecting page 2 sets item 2 to "2" and closes the dialog, and a pass sets it to "1".
        if (refluseResonDialog.isShowing()) {
            auditImgBeans.get(auditIndex).setStatus("2");
            refluseResonDialog.dismiss();
            // setBtnState reads selCurrent, so the bar reflects the page now on screen, which is
            // not always the audited one.
            setBtnState();
        } else {
            auditImgBeans.get(auditIndex).setStatus("1");
            setBtnState();
        }

        /*
         *  进行审核完毕后，直接进入下一张图片详情的判断
         * */
        if (!singleImg && auditIndex == selCurrent && selCurrent != auditImgBeans.size() - 1) {
            detailVP.setCurrentItem(selCurrent + 1);
        }
    }

    @Override
    public void getReasonSucc(RefluseReasonBean reasonBean) {
        refluseResonDialog.setData(reasonBean);
    }

    @Override
    public void getAllUnAuditListSucc(AllUnAuditBean unAuditBean) {
        // Each server entry becomes an AuditImgBean. Type "0" is a plain image; any other type
        // uses picurl as the shown image and url as the video.
        for (int i = 0; i < unAuditBean.getData().size(); i++) {
            AuditImgBean auditImgBean = new AuditImgBean();
            auditImgBean.setId("" + unAuditBean.getData().get(i).getId());
            auditImgBean.setCustomerId("" + unAuditBean.getData().get(i).getCustomerId());
            auditImgBean.setName(unAuditBean.getData().get(i).getName());
            auditImgBean.setPicSum(unAuditBean.getData().get(i).getPicSum());
            auditImgBean.setVideosSum(unAuditBean.getData().get(i).getVideosSum());
            auditImgBean.setLatin(unAuditBean.getData().get(i).getLatin());
            if (unAuditBean.getData().get(i).getType().equals("0")) {
                auditImgBean.setUrl(unAuditBean.getData().get(i).getUrl());
                auditImgBean.setVideoUrl("");
            } else {
                auditImgBean.setUrl(unAuditBean.getData().get(i).getPicurl());
                auditImgBean.setVideoUrl(unAuditBean.getData().get(i).getUrl());
            }
            auditImgBean.setStatus("0");
            auditImgBeans.add(auditImgBean);
        }
        //如果只有一张图片
        if (auditImgBeans.size() == 1) {
            singleImg = true;
            detailLeftImg.setVisibility(View.GONE);
            detailRightImg.setVisibility(View.GONE);
        }
        myImageAdapter = new MyImageAdapter(auditImgBeans, this);
        detailVP.setAdapter(myImageAdapter);
        // The listener is added after this call, so page 0's arrows and button bar keep their
        // layout state until the first page change.
        detailVP.setCurrentItem(0, false);
        detailVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selCurrent = i;
                // Any playing video is paused whenever the page changes.
                myImageAdapter.setPauseVideo();
                //多张图片时，根据当前位置显示或隐藏左右移动按钮
                if (!singleImg) {
                    // Page 0 hides the left arrow, the last page hides the right one, and middle
                    // pages show both.
                    if (i == 0) {
                        detailLeftImg.setVisibility(View.GONE);
                        detailRightImg.setVisibility(View.VISIBLE);
                    } else if (i == auditImgBeans.size() - 1) {
                        detailLeftImg.setVisibility(View.VISIBLE);
                        detailRightImg.setVisibility(View.GONE);
                    } else {
                        detailLeftImg.setVisibility(View.VISIBLE);
                        detailRightImg.setVisibility(View.VISIBLE);
                    }
                }
                setBtnState();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auditimgdetail;
    }
}
