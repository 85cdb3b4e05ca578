package com.dorroro.greenpic.bean;

/**
 * 描述：我提交的一次素材及其审核结果（与审核人看到的 SHDetailBean 同一内容）。
 */
public class SubMaterialDetailBean extends SHDetailBean {
}
