/*
 * Result screen after a withdrawal is submitted. It shows the payout way, the creation time and,
 * when present, the payment date taken from the intent, and its button closes both this screen and
 * the withdrawal screen.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;

public class WithWaitActivity extends BaseActivity {
    String withDrawWay = "";

    TextView withwayTv;
    ImageView imageview;
    TextView sDateTv;
    TextView eDateTv;
    Button withdrawBtn;
    TextView textview2;
    TextView noticeTv;
    String createTime = "";
    String paymentDate = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withwait;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("提现");
        // These keys are the ones WithDrawActivity.withdrawSucc puts into its bundle.
        // getStringExtra returns null for a missing key.
        paymentDate = getIntent().getStringExtra("paymentDate");
        withDrawWay = getIntent().getStringExtra("withDrawWay");
        createTime = getIntent().getStringExtra("createTime");
        withwayTv.setText(withDrawWay);
        sDateTv.setText(createTime);
        // The payment date, its label and the notice appear only with a non-empty date. INVISIBLE
        // keeps their space, so the layout does not shift either way.
        if (paymentDate != null && !paymentDate.isEmpty()) {
            textview2.setVisibility(View.VISIBLE);
            eDateTv.setVisibility(View.VISIBLE);
            eDateTv.setText(paymentDate);
            noticeTv.setVisibility(View.VISIBLE);
        } else {
            textview2.setVisibility(View.INVISIBLE);
            eDateTv.setVisibility(View.INVISIBLE);
            noticeTv.setVisibility(View.INVISIBLE);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.withdrawBtn:
                // Finishes the withdrawal screen through the static instance, then this screen.
                WithDrawActivity.instance.finish();
                finish();
                break;
            default:
        }
    }
}
