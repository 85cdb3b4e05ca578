/*
 * Holds the reply that lists the documents the app links to, one string per document inside the
 * envelope's data. Each field has only a getter, so a document the server leaves out reads as
 * null.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：协议、须知、声明等页面的地址，以及关于我们的文本。UIUtils.saveUrls keeps them for the pages
 * that open them later.
 */
public class DefaultUrlBean {

    /**
     * As in HttpStatus, 200 and 201 count as success and any other code as failure.
     */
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

    /**
     * Mixes two kinds of value: most fields are page addresses, but aboutUsApp is HTML text to
     * render, not a URL to load.
     */
    public static class DataBean {
        /** 用户协议 */
        private String registerProtocol;
        /** 隐私政策 */
        private String privacyProtocol;
        /** 关于我们（HTML 文本） */
        private String aboutUsApp;
        /** 广告发布协议 / 免责声明 */
        private String adDisclaimers;
        /** 搜索免责声明 */
        private String searchDisclaimers;
        /** 购买须知：苗木项目 */
        private String purchaseBotany;
        /** 购买须知：资料 */
        private String purchaseData;
        /** 购买须知：生成苗木表 */
        private String purchaseGenerate;
        /** 购买须知：知识 */
        private String purchaseInstructions;

        public String getRegisterProtocol() {
            return registerProtocol;
        }

        public String getPrivacyProtocol() {
            return privacyProtocol;
        }

        public String getAboutUsApp() {
            return aboutUsApp;
        }

        public String getAdDisclaimers() {
            return adDisclaimers;
        }

        public String getSearchDisclaimers() {
            return searchDisclaimers;
        }

        public String getPurchaseBotany() {
            return purchaseBotany;
        }

        public String getPurchaseData() {
            return purchaseData;
        }

        public String getPurchaseGenerate() {
            return purchaseGenerate;
        }

        public String getPurchaseInstructions() {
            return purchaseInstructions;
        }
    }
}
