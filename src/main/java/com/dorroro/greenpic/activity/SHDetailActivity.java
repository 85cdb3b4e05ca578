/*
 * Shows one submitted material for review: its names, its audit state, and separate lists of
 * pictures and videos. Each item can be approved, rejected with a reason or opened, and videos can
 * also be played. Ids and a status arrive in the launching intent. initView wires the two adapters
 * and a reason dialog to SHDetailPresenter, and onResume asks it for both details. The presenter
 * answers through the SHDetailView callbacks, which fill the views, toggle the notices and reload
 * the detail after an audit. choosePosition and isVideo carry the rejected item from the list
 * callbacks across the dialog.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.SHDetailPresenter;
import com.dorroro.greenpic.activity.view.SHDetailView;
import com.dorroro.greenpic.adapter.AudtDetailiInfoAdapter;
import com.dorroro.greenpic.adapter.AudtiDetailVideoInfoAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.AuditImgBean;
import com.dorroro.greenpic.bean.RefluseReasonBean;
import com.dorroro.greenpic.bean.SCSHDetailBean;
import com.dorroro.greenpic.bean.SHDetailBean;
import com.dorroro.greenpic.dialog.RefluseResonDialog;
import com.dorroro.greenpic.utils.UIUtils;

import java.util.ArrayList;

public class SHDetailActivity extends BaseActivity<SHDetailView, SHDetailPresenter> implements SHDetailView {

    TextView imgCountsTv;
    RecyclerView imgRecy;
    TextView videoCountsTv;
    RecyclerView videoRecy;
    RelativeLayout imgsRe;
    RelativeLayout videoRe;
    TextView infoNameTv;
    TextView infoLDNameTv;
    TextView infoOtherNameTv;
    TextView auditStateTv;
    TextView picNoticeTv;
    TextView videoNoticeTv;
    AudtDetailiInfoAdapter audtiInfoAdapter;
    AudtiDetailVideoInfoAdapter audtiVideoInfoAdapter;
    ArrayList<AuditImgBean> auditImgBeans = new ArrayList<>();
    String id = "";
    String status = "";
    String botanyId = "";
    RefluseResonDialog refluseResonDialog;
    int choosePosition = 0;
    boolean isVideo = false;
    SHDetailBean shDetailBean;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("素材详情");
        // All three extras are read once here. id drives getDetail, botanyId drives SCgetDetail,
        // and status picks the audit label and decides whether notice limits are checked.
        id = getIntent().getStringExtra("id");
        botanyId = getIntent().getStringExtra("botanyId");
        status = getIntent().getStringExtra("status");
        refluseResonDialog = new RefluseResonDialog(this);
        refluseResonDialog.setItemClick(new RefluseResonDialog.ItemClick() {
            @Override
            public void chooseReason(String code, String message) {
                // A rejection is submitted as verdict "2" with the chosen reason's code and
                // message. It targets the item at choosePosition in the list that isVideo names;
                // AuditDisAgree sets both before showing the dialog.
                if (!isVideo) {
                    mPresenter.subAduit(audtiInfoAdapter.getData().get(choosePosition).getId() + "", "2", code, message);
                } else {
                    mPresenter.subAduit(audtiVideoInfoAdapter.getData().get(choosePosition).getId() + "", "2", code, message);
                }
            }
        });
        imgRecy.setNestedScrollingEnabled(false);
        videoRecy.setNestedScrollingEnabled(false);
        imgRecy.setLayoutManager(new LinearLayoutManager(this));
        videoRecy.setLayoutManager(new LinearLayoutManager(this));
        audtiInfoAdapter = new AudtDetailiInfoAdapter();
        imgRecy.setAdapter(audtiInfoAdapter);
        audtiInfoAdapter.setItemClick(new AudtDetailiInfoAdapter.ItemClick() {
            @Override
            public void AuditAgree(int position) {
                choosePosition = position;
                // Approval is sent immediately as verdict "1" with empty reason fields. No dialog
                // is involved, so isVideo is left as it was.
                mPresenter.subAduit(audtiInfoAdapter.getData().get(position).getId() + "", "1", "", "");
            }

            @Override
            public void AuditDisAgree(int position) {
                choosePosition = position;
                isVideo = false;

                refluseResonDialog.showPopupWindow();
            }

            @Override
            public void AuditAll(int position) {
                jumpToActivity(AuditImgDetailActivity.class);
            }
        });
        audtiVideoInfoAdapter = new AudtiDetailVideoInfoAdapter();
        videoRecy.setAdapter(audtiVideoInfoAdapter);
        audtiVideoInfoAdapter.setItemClick(new AudtiDetailVideoInfoAdapter.ItemClick() {
            @Override
            public void AuditAgree(int position) {
                choosePosition = position;
                mPresenter.subAduit(audtiVideoInfoAdapter.getData().get(position).getId() + "", "1", "", "");
            }

            @Override
            public void AuditDisAgree(int position) {
                choosePosition = position;
                isVideo = true;

                refluseResonDialog.showPopupWindow();
            }

            @Override
            public void AuditAll(int position) {
                jumpToActivity(AuditImgDetailActivity.class);
            }

            @Override
            public void playVideo(int position) {
                String videoUrl = audtiVideoInfoAdapter.getData().get(position).getUrl();
                // The URL travels in the inherited bundle under "videoUrl", and FullScreenActivity
                // is opened with that bundle.
                bundle.putString("videoUrl", videoUrl);
                jumpToActivityForBundle(FullScreenActivity.class, bundle);
            }
        });
        // Reasons are fetched once per creation and getReasonSucc hands them to the dialog,
        // whereas details are reloaded on every resume.
        mPresenter.getReasonList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat whenever the activity resumes, so returning from
        // AuditImgDetailActivity or FullScreenActivity refreshes the lists and notices.
        mPresenter.getDetail(id);
        mPresenter.SCgetDetail(botanyId);
    }

    @Override
    protected SHDetailPresenter createPresenter() {
        return new SHDetailPresenter(this);
    }

    @Override
    public void getDetailSucc(SHDetailBean response) {
        shDetailBean = response;
        infoNameTv.setText(response.getData().getName());
        infoLDNameTv.setText(response.getData().getLatin());
        infoOtherNameTv.setText(response.getData().getAlias());
        // Status "0" selects the first label and any other value the second. The label follows the
        // intent extra, not the response.
        auditStateTv.setText(status.equals("0") ? "未审核" : "已审核");
        // A section with no items is hidden entirely. Otherwise its count is shown as size/size,
        // so 3 pictures give "3/3", and the adapter's data is replaced with the new list.
        if (response.getData().getPics().size() == 0) {
            imgsRe.setVisibility(View.GONE);
        } else {
            imgsRe.setVisibility(View.VISIBLE);
            imgCountsTv.setText(response.getData().getPics().size() + "/" + response.getData().getPics().size());
            audtiInfoAdapter.setNewData(response.getData().getPics());
        }
        if (response.getData().getVideos().size() == 0) {
            videoRe.setVisibility(View.GONE);
        } else {
            videoRe.setVisibility(View.VISIBLE);
            videoCountsTv.setText(response.getData().getVideos().size() + "/" + response.getData().getVideos().size());
            audtiVideoInfoAdapter.setNewData(response.getData().getVideos());
        }
    }

    @Override
    public void getSCDetailSucc(SCSHDetailBean response) {
        // Notice limits apply only to status "0". For other statuses both notices keep whatever
        // visibility they already had.
        if (status.equals("0")) {
            // materials whose url contains ".MOV" are counted as videos
            int videoSize = 0;
            for (int i = 0; i < response.getData().size(); i++) {
                if (response.getData().get(i).getUrl().toString().contains(".MOV")) {
                    videoSize++;
                }
            }
            // Non-.MOV entries count as pictures. For example, 25 entries with 3 .MOV URLs give 22
            // pictures, which exceeds 20 and shows the picture notice, while 3 videos stay within
            // 6 and hide the video notice.
            if (response.getData().size() - videoSize > 20) {
                picNoticeTv.setVisibility(View.VISIBLE);
            } else {
                picNoticeTv.setVisibility(View.GONE);
            }
            if (videoSize > 6) {
                videoNoticeTv.setVisibility(View.VISIBLE);
            } else {
                videoNoticeTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void auditSucc(String message) {
        UIUtils.showToast(message);
        // The reason dialog is closed only if it is open, since approvals succeed without it. Then
        // only the main detail is reloaded, not the SC detail.
        if (refluseResonDialog.isShowing()) {
            refluseResonDialog.dismiss();
        }
        mPresenter.getDetail(id);
    }

    @Override
    public void getReasonSucc(RefluseReasonBean response) {
        refluseResonDialog.setData(response);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auditinfo;
    }
}
