package com.dorroro.greenpic.bean;

/**
 * 描述：主广告详情。lx 0 is an image ad (pic is the image); any other lx is a video ad (pic is the video,
 * picUrl its cover). adDetailed holds the detail image urls joined by ",".
 */
public class MainADDetailBean {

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

        private String title;
        private String remark;
        private String createTime;
        private String startTime;
        private String endTime;
        private String price;
        private int lx;
        private String pic;
        private String picUrl;
        private String adDetailed;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPrice() {
            return price;
        }

        public int getLx() {
            return lx;
        }

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getAdDetailed() {
            return adDetailed;
        }
    }
}
