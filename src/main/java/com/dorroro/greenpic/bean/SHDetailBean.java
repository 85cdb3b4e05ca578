/*
 * Holds a response code, a message and one submission's content: the plant's name, latin name and
 * alias, an overall status, and separate lists of pictures and videos. Both picture and video
 * items carry the same review fields: id, url, status, examine, checkMsg, checkTime and
 * memberName. Video items also carry picurl. SubMaterialDetailBean extends this class without
 * adding anything, so changing a field here changes both types.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：一次素材提交的内容及其审核结果：审核人逐条审核（SHDetailBean），提交人查看结果（SubMaterialDetailBean）。
 */
public class SHDetailBean {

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

        private String name;
        private String latin;
        private String alias;
        /**
         * The overall status is kept apart from the per-item status of each picture and video;
         * nothing here derives one from the other.
         */
        private String status;
        /**
         * Pictures and videos arrive in two lists, so an item's kind is known from the list it
         * sits in rather than from its url.
         */
        private List<PicsBean> pics;
        private List<VideosBean> videos;

        public String getName() {
            return name;
        }

        public String getLatin() {
            return latin;
        }

        public String getAlias() {
            return alias;
        }

        public String getStatus() {
            return status;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        /**
         * status "0" 待审核, "1" 通过, "2" 驳回; memberName is the reviewer.
         */
        public static class PicsBean {

            private int id;
            private String url;
            private String status;
            private String examine;
            private String checkMsg;
            /**
             * checkTime stays text, so sorting or comparing review times needs parsing first.
             */
            private String checkTime;
            private String memberName;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getStatus() {
                return status;
            }

            public String getExamine() {
                return examine;
            }

            public String getCheckMsg() {
                return checkMsg;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getMemberName() {
                return memberName;
            }
        }

        /**
         * status "0" 待审核, "1" 通过, "2" 驳回; memberName is the reviewer.
         */
        public static class VideosBean {

            private int id;
            private String url;
            /**
             * picurl is a second address that only video items carry, alongside the video url.
             */
            private String picurl;
            private String status;
            private String examine;
            private String checkMsg;
            private String checkTime;
            private String memberName;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getStatus() {
                return status;
            }

            public String getExamine() {
                return examine;
            }

            public String getCheckMsg() {
                return checkMsg;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
