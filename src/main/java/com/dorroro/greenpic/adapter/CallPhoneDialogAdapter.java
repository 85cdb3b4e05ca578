package com.dorroro.greenpic.adapter;

/**
 * 拨打电话弹窗里的植物广告列表：与 BotanyadAdapter 相同的行（联系人、电话、地区、内容，点图标拨号）。
 */
public class CallPhoneDialogAdapter extends BotanyadAdapter {
}
