/*
 * Single callback delivering order counts as an OrderCounstBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.OrderCounstBean;

public interface MyOrderView {
    void getOrderCountsSucc(OrderCounstBean bean);
}
