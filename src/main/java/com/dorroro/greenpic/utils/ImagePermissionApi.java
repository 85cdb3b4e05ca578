package com.dorroro.greenpic.utils;

import android.app.Activity;

/**图片相关权限处理
 */
public class ImagePermissionApi {
    /**
     * 文件预览逻辑
     */
    public void previewFun(Activity activity) {

    }
}
