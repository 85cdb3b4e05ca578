package com.dorroro.greenpic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.dorroro.greenpic.activity.WebViewActivity;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.UserBean;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 通用工具：提示、尺寸、金额文字、应用的文件夹、把用户数据和协议地址存进 Constant、读取 R.raw 中的地图。
 */
public class UIUtils {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Fill colours for the regions of a province map, filled by addColors.
     */
    private static final ArrayList<String> colors = new ArrayList<>();

    public static void showToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2Px(int dip, Context context) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Makes the view a white card with rounded corners that casts a shadow.
     */
    public static void setShadow(View view, Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dip2Px(6, context));
        view.setBackground(background);
        view.setElevation(dip2Px(3, context));
    }

    /**
     * 金额文字：至多两位小数（四舍五入），不补零，例如 27.5 → "27.5"，20 → "20"，0 → "0"，
     * 9.999 → "10"。The pay buttons compare the result with "0" to skip the pay dialog.
     */
    public static String setdouble(double money) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The app's own files folder (downloaded APKs, PDFs, photos).
     */
    public static File appDataDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * Cache folder of the video cover images.
     */
    public static File appThumbCacheDir() {
        File dir = new File(Utils.getApp().getCacheDir(), "thumb");
        dir.mkdirs();
        return dir;
    }

    /**
     * Folder of the pictures saved from web pages.
     */
    public static File pictureDir() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * 保存用户信息：the values the screens read back with Constant.getData.
     */
    public static void saveUserData(UserBean bean) {
        UserBean.DataBean data = bean.getData();
        Constant.setData("nickname", data.getNickname());
        Constant.setData("image", data.getImage());
        Constant.setData("level", data.getLevel());
        Constant.setData("number", data.getNumber());
        Constant.setData("invalidTime", data.getInvalidTime());
        Constant.setData("balance", data.getBalance());
        Constant.setData("enterprise", data.getEnterprise() + "");
    }

    /**
     * 保存协议、须知等页面的地址，keys as the screens read them with Constant.getData.
     */
    public static void saveUrls(DefaultUrlBean bean) {
        DefaultUrlBean.DataBean data = bean.getData();
        Constant.setData("xieyi", data.getRegisterProtocol());
        Constant.setData("priviteZC", data.getPrivacyProtocol());
        Constant.setData("aboutUsApp", data.getAboutUsApp());
        Constant.setData("adDisclaimers", data.getAdDisclaimers());
        Constant.setData("searchDisclaimers", data.getSearchDisclaimers());
        Constant.setData("purchaseBotany", data.getPurchaseBotany());
        Constant.setData("purchaseData", data.getPurchaseData());
        Constant.setData("purchaseGenerate", data.getPurchaseGenerate());
        Constant.setData("purchaseInstructions", data.getPurchaseInstructions());
    }

    /**
     * Writes the bitmap as JPEG to path, lowering the quality until the file is at most maxKb
     * kilobytes (or the quality reaches 10). Returns null when there is no bitmap or the write
     * fails.
     */
    public static File saveImage(String path, Bitmap bitmap, long maxKb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as PNG to path; null when the write fails.
     */
    public static File saveImage2(String path, Bitmap bitmap) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * First frame of a video (a local path or an http url), or null when it cannot be read.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 汉字转拼音，首字母大写、不带声调和空格，例如 "北京" → "Beijing"。
     */
    public static String getPinYin(String chinese) {
        String spell = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(chinese)
                .replace(" ", "");
        if (spell.isEmpty()) {
            return spell;
        }
        return spell.substring(0, 1).toUpperCase() + spell.substring(1);
    }

    /**
     * Opens WebViewActivity on url with the given title.
     */
    public static void jumpToWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String gettoday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Deletes everything inside the folder at path (files and sub-folders); the folder stays.
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * Fills the palette that the city maps are coloured from (shades of green).
     */
    public static void addColors() {
        colors.clear();
        String[] greens = {"#5DB075", "#7CC48F", "#4A9A63", "#9BD3A8", "#3E8A57",
                "#6FBF8A", "#88CC9A", "#57A56E", "#A8D9B3", "#47915F"};
        for (String color : greens) {
            colors.add(color);
        }
    }

    /**
     * 读取地图文件 R.raw.rawId：一个 vector-drawable 式的 XML 文本（在 raw 中，不被 aapt 编译），
     * 每个区域一个 path，按文件顺序返回：
     * <pre>
     * &lt;vector xmlns:android="http://schemas.android.com/apk/res/android"
     *     android:width="600dp" android:height="500dp"
     *     android:viewportWidth="600" android:viewportHeight="500"&gt;
     *     &lt;path android:name="北京" android:fillColor="#7CC48F"
     *         android:strokeColor="#FFFFFF" android:strokeWidth="1"
     *         android:pathData="M10,10 L60,10 L60,50 Z"/&gt;
     *     ...
     * &lt;/vector&gt;
     * </pre>
     * Only the path elements are read (the vector's own attributes are not). On each path:
     * android:name is the region's name as the screens compare it (a province map names the
     * provinces so that they contain 北京, 天津, 上海, 重庆, 内蒙古, 南海诸岛 ...; a missing name is
     * "", drawn as a grey outline with no fill and never tapped); android:fillColor (#RRGGBB or
     * #AARRGGBB) is required on every named path; android:strokeColor is optional; android:
     * strokeWidth is optional, a number of pixels (default 1, truncated to int); android:pathData
     * is SVG path data as androidx PathParser reads it, in the map's own coordinates.
     *
     * @param isCity true for a province's city map: each named city then takes its fill from the
     *               palette of addColors in turn (when addColors has run), so neighbours differ;
     *               false (the map of China) keeps the file's colours.
     */
    public static ArrayList<CityBean> getallProvinceS(Context context, int rawId, boolean isCity) {
        ArrayList<CityBean> list = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"path".equals(parser.getName())) {
                    continue;
                }
                CityBean bean = new CityBean();
                String name = parser.getAttributeValue(ANDROID_NS, "name");
                bean.name = name == null ? "" : name;
                bean.fillColor = parser.getAttributeValue(ANDROID_NS, "fillColor");
                bean.strokeColor = parser.getAttributeValue(ANDROID_NS, "strokeColor");
                String strokeWidth = parser.getAttributeValue(ANDROID_NS, "strokeWidth");
                bean.strokeWidth = strokeWidth == null ? 1 : (int) Float.parseFloat(strokeWidth);
                bean.pathData = parser.getAttributeValue(ANDROID_NS, "pathData");
                if (isCity && !colors.isEmpty() && !bean.name.isEmpty()) {
                    bean.fillColor = colors.get(list.size() % colors.size());
                }
                list.add(bean);
            }
        } catch (Exception e) {
            throw new IllegalStateException("地图文件读取失败: " + rawId, e);
        }
        return list;
    }
}
