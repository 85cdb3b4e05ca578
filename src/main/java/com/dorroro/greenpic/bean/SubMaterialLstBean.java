/*
 * Holds a response code, a message and one page of the user's own submissions, nested as data and
 * then list. Each row keeps the submission number, the plant name, the time, the status, the type,
 * and both a pic and a url, of which type picks one to show.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我提交的素材，一页。
 */
public class SubMaterialLstBean {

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

        /**
         * status "0" 待审核, "1" 已通过, "2" 已驳回. type "0" shows pic, else url.
         */
        public static class ListBean {

            private String materialoNo;
            private String botanyName;
            private String createTime;
            /**
             * Here "2" means rejected, while ReleaseADBean rows use "1" for rejected, so one
             * status mapping cannot serve both lists.
             */
            private String status;
            private String type;
            private String pic;
            private String url;

            public String getMaterialoNo() {
                return materialoNo;
            }

            public String getBotanyName() {
                return botanyName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
