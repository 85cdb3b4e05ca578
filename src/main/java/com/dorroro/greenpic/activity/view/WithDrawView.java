/*
 * Withdrawal callbacks: a PayBean, an add-payment-info result string, and the withdrawal result
 * bean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.PayBean;
import com.dorroro.greenpic.bean.WithDrawResultBean;

public interface WithDrawView {
    void getDataSucc(PayBean bean);
    void addPayInfoSucc(String result);
    void withdrawSucc(WithDrawResultBean bean);
}
