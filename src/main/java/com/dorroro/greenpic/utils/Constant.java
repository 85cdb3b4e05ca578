package com.dorroro.greenpic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The user's values (id, token, level, stored urls, search history...) kept in SharedPreferences,
 * so they survive a restart, plus the fixed values the screens read.
 */
public class Constant {
    /** 微信开放平台 AppID（占位值） */
    public static final String APPID = "wx0000000000000000";
    /** 腾讯云 COS 地域与密钥（占位值） */
    public static final String REGION = "ap-guangzhou";
    public static final String SECRETID = "placeholder-secret-id";
    public static final String SECRETKEY = "placeholder-secret-key";

    /** Tab titles, one per page, in the order the screens add their pages. */
    public static final String[] mCollectTitles = {"全部", "乔木", "灌木", "草木", "水生植物"};
    public static final String[] mFeedBackTitles = {"全部", "待回复", "已回复"};
    public static final String[] mOrderTitles = {"全部", "待支付", "待发货", "待收货", "退款中"};
    public static final String[] sDetailADTitles = {"全部", "审核中", "已通过", "已驳回"};
    public static final String[] sSHTitles = {"全部", "未审核", "已审核"};

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getData(String key) {
        return sp().getString(key, "");
    }

    public static void setData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** Forgets every stored value (logout, expired login). */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
