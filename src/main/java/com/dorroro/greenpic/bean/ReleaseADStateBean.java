package com.dorroro.greenpic.bean;

/**
 * 描述：发布主广告的结果。flag "1" means the order orderId is to be paid now; otherwise every ad place is taken
 * and the ad is released at time, after the user agrees.
 */
public class ReleaseADStateBean {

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

        private String flag;
        private String orderId;
        private String time;

        public String getFlag() {
            return flag;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTime() {
            return time;
        }
    }
}
