/*
 * Holds a response code, a message and two subsidy notes for supplementary materials, one for
 * pictures and one for videos, each kept as plain text and read through getters.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：补充素材的补贴说明，pic 为图片的、video 为视频的。
 */
public class SubsidyBean {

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

        private String pic;
        private String video;

        public String getPic() {
            return pic;
        }

        public String getVideo() {
            return video;
        }
    }
}
