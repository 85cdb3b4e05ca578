/*
 * Static helpers that show bottom-sheet confirmation popups and open the picture selector in
 * preset modes. checkImagePermission runs the caller's action at once when storage read permission
 * is already held. Otherwise it first shows an explanation popup and runs the action only when the
 * user confirms. The showConfirmView variants build the same popup with different texts and
 * dismissal rules. All picker launches use GlideEngine's shared instance and one theme. Each
 * launch ends in forResult, so the calling Activity receives the selection through its activity
 * result under the given request code, which is 188 where none is passed.
 */
package com.dorroro.greenpic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorroro.greenpic.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* 权限检查相关扩展类
 */
public class ImagePermissionCheckExt {
    /**
     * Public, changeable prompt texts; the first is the popup message in checkImagePermission, and
     * the other three are for asking the user to enable camera/album, file or location access in
     * settings after a denial.
     */
    public static String permissionHint = "绿图将访问您的相册，请授予存储权限";
    public static String permissionHint1 = "您拒绝了我们权限申请，我们承诺：授予权限只会用于提高您的操作体验，而不会损害您的隐私安全，请到设置界面开启【相机/相册】权限";
    public static String permissionHint2 = "您拒绝了我们权限申请，我们承诺：授予权限只会用于提高您的操作体验，而不会损害您的隐私安全，请到设置界面开启【文件/文档】访问权限";
    public static String permissionHint3 = "您拒绝了我们权限申请，我们承诺：授予权限只会用于提高您的操作体验，而不会损害您的隐私安全，请到设置界面开启【定位】权限";

    /**
     * 已有存储权限时直接执行，否则先弹出权限说明
     */
    public static void checkImagePermission(Activity activity, Function0<Unit> onComplete) {
        // The check is for READ_EXTERNAL_STORAGE only, through the utilcode PermissionUtils
        // helper.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onComplete.invoke();
            return;
        }
        CameraPermissionView confirmView = new CameraPermissionView(activity);
        confirmView.setTitleContent("提示", permissionHint, "")
                .setCancelText("拒绝")
                .setConfirmText("允许");
        // Back press or a touch outside closes the popup without running onComplete, the same as
        // pressing the cancel button.
        BasePopupView pop=new XPopup.Builder(activity)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .popupPosition(PopupPosition.Bottom)
                .enableDrag(false)
                .hasStatusBarShadow(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(confirmView);
        // Confirming only invokes onComplete and does not request the permission itself, so any
        // runtime request has to happen inside the caller's callback; cancelling does nothing.
        confirmView.setListener(onComplete::invoke, ()->{});
        pop.show();
    }

    /**
     * The left-button text becomes the confirm text and the right-button text becomes the cancel
     * text. Back press and outside touches are disabled, so the popup closes only through one of
     * the two buttons, each of which runs its callback.
     */
    public static void showConfirmViewNew(Activity activity, String mTitleString, String onLeftClickButtonText, String onRightClickButtonText, Function0<Unit> onClick, Function0<Unit> cancelClick) {
        CameraPermissionView confirmView = new CameraPermissionView(activity);
        confirmView.setTitleContent("提示", mTitleString, "")
                .setCancelText(onRightClickButtonText)
                .setConfirmText(onLeftClickButtonText);
        BasePopupView pop = new XPopup.Builder(activity)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .popupPosition(PopupPosition.Bottom)
                .enableDrag(false)
                .hasStatusBarShadow(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(confirmView);
        confirmView.setListener(onClick::invoke, cancelClick::invoke);
        pop.show();
    }

    /**
     * Uses fixed cancel and confirm texts; cancelling, pressing back or touching outside runs
     * nothing.
     */
    public static void showConfirmView(Activity activity, String mTitleString, Function0<Unit> onClick) {
        CameraPermissionView confirmView = new CameraPermissionView(activity);
        confirmView.setTitleContent("提示", mTitleString, "")
                .setCancelText("取消")
                .setConfirmText("确认");
        BasePopupView pop = new XPopup.Builder(activity)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .popupPosition(PopupPosition.Bottom)
                .enableDrag(false)
                .hasStatusBarShadow(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(confirmView);
        confirmView.setListener(onClick::invoke, () -> {
        });
        pop.show();
    }

    /**
     * Like the three-argument form, but the caller supplies both button texts and a cancel
     * callback; pressing back or touching outside still closes the popup without calling either
     * callback.
     */
    public static void showConfirmView(Activity activity, String mTitleString, String cancelString, String confirmString, Function0<Unit> onClick, Function0<Unit> cancelClick) {
        CameraPermissionView confirmView = new CameraPermissionView(activity);
        confirmView.setTitleContent("提示", mTitleString, "")
                .setCancelText(cancelString)
                .setConfirmText(confirmString);
        BasePopupView pop = new XPopup.Builder(activity)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .popupPosition(PopupPosition.Bottom)
                .enableDrag(false)
                .hasStatusBarShadow(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(confirmView);
        confirmView.setListener(onClick::invoke, cancelClick::invoke);
        pop.show();
    }


    public static void onImageItemClick(Activity activity, int position, List<LocalMedia> mList) {
        // Previews the given list starting at position, with the preview's download option turned
        // off.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .isNotPreviewDownload(true)
                .openExternalPreview(position, mList);
    }

    public static void openMulti(Activity activity, List<LocalMedia> selectList, int maxNum) {
        int chooseMode = PictureMimeType.ofImage();
        // The request code is fixed at 188. Passing selectList pre-marks those items as selected,
        // and files below the 100 KB minimum compression size are returned uncompressed.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isCompress(true)
                .selectionData(selectList)
                .minimumCompressSize(100)
                .forResult(188);
    }


    /**
     * Identical settings to openMulti, but with the caller's request code.
     */
    public static void openMultiWithRequestCode(Activity activity, List<LocalMedia> selectList, int maxNum, int requestCode) {
        int chooseMode = PictureMimeType.ofImage();
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isCompress(true)
                .selectionData(selectList)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * Builds the same picker as openMultiWithRequestCode; the two methods differ only in name.
     */
    public static void openMulti(Activity activity, List<LocalMedia> selectList, int maxNum, int requestCode) {
        int chooseMode = PictureMimeType.ofImage();
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isCompress(true)
                .selectionData(selectList)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    public static void openMultiVideo(Activity activity, List<LocalMedia> selectList, int maxNum, int requestCode) {
        int chooseMode = PictureMimeType.ofVideo();
        // Video-only mode uses the video selection limits, turns compression off, and raises the
        // file-size query limit to Float.MAX_VALUE so large videos are still listed.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .theme(R.style.picture_default_style)
                .maxVideoSelectNum(maxNum)
                .minVideoSelectNum(1)
                .queryMaxFileSize(Float.MAX_VALUE)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isCompress(false)
                .selectionData(selectList)
                .forResult(requestCode);
    }

    public static void openSingle(Activity activity, List<LocalMedia> selectList) {
        // Multiple-selection mode capped at one item keeps the multi-select UI while allowing at
        // most a single image, returned under request code 188.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isCompress(true)
                .selectionData(selectList)
                .minimumCompressSize(100)
                .forResult(188);
    }

    public static void openSingleMix(Activity activity, List<LocalMedia> selectList) {
        // Same single-item limit as openSingle, but ofAll lets the user pick any media type, not
        // just images.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isCompress(true)
                .selectionData(selectList)
                .minimumCompressSize(100)
                .forResult(188);
    }

    public static void openAppSettings(Activity activity) {
        // The "package:" URI opens this app's own details page in system settings, where the user
        // can grant permissions after denying them in the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
