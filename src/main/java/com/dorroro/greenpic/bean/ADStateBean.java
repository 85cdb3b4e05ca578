package com.dorroro.greenpic.bean;

/**
 * 描述：主广告审核状态。flag "0" means an ad is still waiting, and time is the notice shown then.
 */
public class ADStateBean {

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
        private String time;

        public String getFlag() {
            return flag;
        }

        public String getTime() {
            return time;
        }
    }
}
