package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * Butter Knife 自动生成注入器：为 MainActivity 绑定控件（替代 findViewById）
 * 泛型约束：T extends MainActivity —— 只能绑定 MainActivity 或其子类
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * 核心方法：在 Activity 中初始化控件绑定
     *
     * @param finder 内部工具类，封装了 findViewById 逻辑，适配 Activity/Fragment 等不同场景
     * @param target MainActivity 实例，绑定的控件会赋值给该实例的字段
     * @param source 容器对象（这里是 MainActivity 本身，因为绑定的是 Activity 的控件）
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // 1. 绑定 R.id.frameLayout 到 target 的 frameLayout 字段
        View view;
        // findRequiredView throws when the id is missing from the activity's content view. The
        // last argument only names the binding in that error, so every id here must exist in the
        // layout.
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        // castView checks the view's class and reports the same description on a mismatch. A class
        // change in the layout must be mirrored in the field type.
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        // 2. 绑定 R.id.mineADImg 到 target 的 mineADImg 字段
        view = finder.findRequiredView(source, R.id.mineADImg, "field 'mineADImg'");
        target.mineADImg = (ImageView) finder.castView(view, R.id.mineADImg, "field 'mineADImg'");
        // 3. 绑定 R.id.mineADTv 到 target 的 mineADTv 字段
        view = finder.findRequiredView(source, R.id.mineADTv, "field 'mineADTv'");
        target.mineADTv = (TextView) finder.castView(view, R.id.mineADTv, "field 'mineADTv'");
        // 4. 绑定 R.id.mineMianImg 到 target 的 mineMianImg 字段
        view = finder.findRequiredView(source, R.id.mineMianImg, "field 'mineMianImg'");
        target.mineMianImg = (ImageView) finder.castView(view, R.id.mineMianImg, "field 'mineMianImg'");
        // 5. 绑定 R.id.mineMianTv 到 target 的 mineMianTv 字段
        view = finder.findRequiredView(source, R.id.mineMianTv, "field 'mineMianTv'");
        target.mineMianTv = (TextView) finder.castView(view, R.id.mineMianTv, "field 'mineMianTv'");
        // 6. 绑定 R.id.mineMianRe 到 target 的 mineMianRe 字段 + 绑定点击事件
        view = finder.findRequiredView(source, R.id.mineMianRe, "field 'mineMianRe' and method 'click'");
        target.mineMianRe = (LinearLayout) finder.castView(view, R.id.mineMianRe, "field 'mineMianRe'");
        // 为控件绑定点击事件，使用防抖处理（避免快速点击）
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // 调用 target（MainActivity）的 click 方法，处理点击事件
                target.click(p0);
            }
        });

        // 7. 绑定 R.id.mineBuyImg 到 target 的 mineBuyImg 字段
        view = finder.findRequiredView(source, R.id.mineBuyImg, "field 'mineBuyImg'");
        target.mineBuyImg = (ImageView) finder.castView(view, R.id.mineBuyImg, "field 'mineBuyImg'");
        // 8. 绑定 R.id.mineBuyTv 到 target 的 mineBuyTv 字段
        view = finder.findRequiredView(source, R.id.mineBuyTv, "field 'mineBuyTv'");
        target.mineBuyTv = (TextView) finder.castView(view, R.id.mineBuyTv, "field 'mineBuyTv'");
        // 9. 绑定 R.id.mineBuyRe 到 target 的 mineBuyRe 字段 + 绑定点击事件
        view = finder.findRequiredView(source, R.id.mineBuyRe, "field 'mineBuyRe' and method 'click'");
        target.mineBuyRe = (LinearLayout) finder.castView(view, R.id.mineBuyRe, "field 'mineBuyRe'");
        // Each listener goes on the view just found, so it must be set before view is reassigned
        // in the next step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // 10. 绑定 R.id.mineMineImg 到 target 的 mineMineImg 字段
        view = finder.findRequiredView(source, R.id.mineMineImg, "field 'mineMineImg'");
        target.mineMineImg = (ImageView) finder.castView(view, R.id.mineMineImg, "field 'mineMineImg'");
        // 11. 绑定 R.id.mineMineTv 到 target 的 mineMineTv 字段
        view = finder.findRequiredView(source, R.id.mineMineTv, "field 'mineMineTv'");
        target.mineMineTv = (TextView) finder.castView(view, R.id.mineMineTv, "field 'mineMineTv'");
        // 12. 绑定 R.id.mineMineRe 到 target 的 mineMineRe 字段 + 绑定点击事件
        view = finder.findRequiredView(source, R.id.mineMineRe, "field 'mineMineRe' and method 'click'");
        target.mineMineRe = (LinearLayout) finder.castView(view, R.id.mineMineRe, "field 'mineMineRe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // 13. 绑定 R.id.mineFeedBackImg 到 target 的 mineFeedBackImg 字段
        view = finder.findRequiredView(source, R.id.mineFeedBackImg, "field 'mineFeedBackImg'");
        target.mineFeedBackImg = (ImageView) finder.castView(view, R.id.mineFeedBackImg, "field 'mineFeedBackImg'");
        // 14. 绑定 R.id.mineFeedBackTv 到 target 的 mineFeedBackTv 字段
        view = finder.findRequiredView(source, R.id.mineFeedBackTv, "field 'mineFeedBackTv'");
        target.mineFeedBackTv = (TextView) finder.castView(view, R.id.mineFeedBackTv, "field 'mineFeedBackTv'");
        // 15. 绑定 R.id.mineFeedBackRe 到 target 的 mineFeedBackRe 字段 + 绑定点击事件
        view = finder.findRequiredView(source, R.id.mineFeedBackRe, "field 'mineFeedBackRe' and method 'click'");
        target.mineFeedBackRe = (LinearLayout) finder.castView(view, R.id.mineFeedBackRe, "field 'mineFeedBackRe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // 16. 绑定 R.id.mineAboutImg 到 target 的 mineAboutImg 字段
        view = finder.findRequiredView(source, R.id.mineAboutImg, "field 'mineAboutImg'");
        target.mineAboutImg = (ImageView) finder.castView(view, R.id.mineAboutImg, "field 'mineAboutImg'");
        // 17. 绑定 R.id.mineAboutTv 到 target 的 mineAboutTv 字段
        view = finder.findRequiredView(source, R.id.mineAboutTv, "field 'mineAboutTv'");
        target.mineAboutTv = (TextView) finder.castView(view, R.id.mineAboutTv, "field 'mineAboutTv'");
        // 18. 绑定 R.id.mineAboutRe 到 target 的 mineAboutRe 字段 + 绑定点击事件
        view = finder.findRequiredView(source, R.id.mineAboutRe, "field 'mineAboutRe' and method 'click'");
        target.mineAboutRe = (LinearLayout) finder.castView(view, R.id.mineAboutRe, "field 'mineAboutRe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // 19. 绑定 R.id.lvLeftLL 到 target 的 lvLeftLL 字段
        view = finder.findRequiredView(source, R.id.lvLeftLL, "field 'lvLeftLL'");
        target.lvLeftLL = (LinearLayout) finder.castView(view, R.id.lvLeftLL, "field 'lvLeftLL'");
        // 20. 绑定 R.id.drawLayout 到 target 的 drawLayout 字段
        view = finder.findRequiredView(source, R.id.drawLayout, "field 'drawLayout'");
        target.drawLayout = (DrawerLayout) finder.castView(view, R.id.drawLayout, "field 'drawLayout'");
        // 21. 绑定 R.id.ll_permission 到 target 的 llPermission 字段
        view = finder.findRequiredView(source, R.id.ll_permission, "field 'llPermission'");
        // llPermission is declared as View, so no castView type check is needed.
        target.llPermission = (View) view;
        // 22. 绑定 R.id.tv_permission_name 到 target 的 tvPermissionName 字段
        view = finder.findRequiredView(source, R.id.tv_permission_name, "field 'tvPermissionName'");
        target.tvPermissionName = (TextView) finder.castView(view, R.id.tv_permission_name, "field 'tvPermissionName'");
        // 23. 绑定 R.id.tv_permission_explain 到 target 的 tvPermissionExplain 字段
        view = finder.findRequiredView(source, R.id.tv_permission_explain, "field 'tvPermissionExplain'");
        target.tvPermissionExplain =
                (TextView) finder.castView(view, R.id.tv_permission_explain, "field 'tvPermissionExplain'");

        // 24. R.id.mineADLL 没有对应字段，只绑定点击事件到 target 的 click 方法
        view = finder.findRequiredView(source, R.id.mineADLL, "method 'click'");
        // All six clickable views share MainActivity.click, which tells them apart by getId(). A
        // new clickable row needs both a listener here and a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * 核心方法：解绑控件
     * 将绑定的字段设为 null，释放控件引用
     *
     * @param target MainActivity 实例
     */
    @Override
    public void unbind(T target) {
        // Only the view fields are cleared. Listeners set in bind stay on their views, and
        // MainActivity's fragments, dialogs and static fields are untouched. A MainActivity method
        // that reads these fields after unbind gets null.
        target.frameLayout = null;
        target.mineADImg = null;
        target.mineADTv = null;
        target.mineMianImg = null;
        target.mineMianTv = null;
        target.mineMianRe = null;
        target.mineBuyImg = null;
        target.mineBuyTv = null;
        target.mineBuyRe = null;
        target.mineMineImg = null;
        target.mineMineTv = null;
        target.mineMineRe = null;
        target.mineFeedBackImg = null;
        target.mineFeedBackTv = null;
        target.mineFeedBackRe = null;
        target.mineAboutImg = null;
        target.mineAboutTv = null;
        target.mineAboutRe = null;
        target.lvLeftLL = null;
        target.drawLayout = null;
        target.llPermission = null;
        target.tvPermissionName = null;
        target.tvPermissionExplain = null;
    }
}
