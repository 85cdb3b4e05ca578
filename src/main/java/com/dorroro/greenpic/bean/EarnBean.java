/*
 * Holds one page of the user's earnings bill in the usual envelope, with data wrapping the list of
 * bills. Nothing is computed here. The type and status values arrive as string codes, whose
 * meanings are given in the field comments.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我的收益明细（一页）。Each entry is one bill: an earning or a withdrawal, its amount, note,
 * state and time.
 */
public class EarnBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /** "0" 收益，"1" 提现 */
            private String type;
            /**
             * The amount arrives as text, so it is shown as sent and must be parsed before any
             * arithmetic.
             */
            private String money;
            private String remark;
            /** 提现："0" 审核中，"1" 已到账，"2" 未通过 */
            private String status;
            /**
             * Kept as the server's text; nothing here parses it.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
