/*
 * Connects a MineActivity instance to the views of its inflated layout and routes their clicks.
 * bind looks up each view by resource id through the ButterKnife finder, casts it to the type of
 * the matching target field and stores it. On clickable views it also installs a listener that
 * forwards to target.click, which branches on the view id. Some views only get a listener and no
 * field. unbind clears the stored fields, so the fields are null afterwards until bind runs again.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * Implements ButterKnife's ViewBinder contract for MineActivity and its subclasses. The target
 * fields it writes are package-private in MineActivity, so this class has to live in the same
 * package.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and target receives the fields. Binding runs
   * top to bottom, and the first failed lookup or cast throws, leaving earlier fields set and
   * later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back a missing view: if the id is absent it throws, and the
    // quoted text names the field so the message points at the broken binding.
    view = finder.findRequiredView(source, R.id.drawLayout, "field 'drawLayout'");
    // castView converts to the field's declared type, inferred from the assignment. A layout
    // element of another type makes this throw instead of storing a wrong view.
    target.drawLayout = finder.castView(view, R.id.drawLayout, "field 'drawLayout'");
    view = finder.findRequiredView(source, R.id.mineHeadRe, "field 'mineHeadRe'");
    target.mineHeadRe = finder.castView(view, R.id.mineHeadRe, "field 'mineHeadRe'");
    // A description naming both a field and the click method marks a view that serves both roles.
    // The listener below is attached to the same View object that was just stored.
    view = finder.findRequiredView(source, R.id.mineHeadView, "field 'mineHeadView' and method 'click'");
    target.mineHeadView = finder.castView(view, R.id.mineHeadView, "field 'mineHeadView'");
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before the re-enable
    // task it posts after a handled click has run. This flag is shared by all debouncing
    // listeners, so a fast double tap on one or two items does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view. MineActivity.click chooses the action from p0.getId(), which
        // lets every listener here share one handler.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineNickNameTv, "field 'mineNickNameTv'");
    target.mineNickNameTv = finder.castView(view, R.id.mineNickNameTv, "field 'mineNickNameTv'");
    view = finder.findRequiredView(source, R.id.mineIsVIPImg, "field 'mineIsVIPImg'");
    target.mineIsVIPImg = finder.castView(view, R.id.mineIsVIPImg, "field 'mineIsVIPImg'");
    view = finder.findRequiredView(source, R.id.mineNumber, "field 'mineNumber'");
    target.mineNumber = finder.castView(view, R.id.mineNumber, "field 'mineNumber'");
    view = finder.findRequiredView(source, R.id.mineMobileTv, "field 'mineMobileTv'");
    target.mineMobileTv = finder.castView(view, R.id.mineMobileTv, "field 'mineMobileTv'");
    view = finder.findRequiredView(source, R.id.mineOpenVipTv, "field 'mineOpenVipTv'");
    target.mineOpenVipTv = finder.castView(view, R.id.mineOpenVipTv, "field 'mineOpenVipTv'");
    view = finder.findRequiredView(source, R.id.mineOpenVipView, "field 'mineOpenVipView' and method 'click'");
    target.mineOpenVipView = finder.castView(view, R.id.mineOpenVipView, "field 'mineOpenVipView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineADLL, "field 'mineADLL' and method 'click'");
    target.mineADLL = finder.castView(view, R.id.mineADLL, "field 'mineADLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineADImg, "field 'mineADImg'");
    target.mineADImg = finder.castView(view, R.id.mineADImg, "field 'mineADImg'");
    view = finder.findRequiredView(source, R.id.mineADTv, "field 'mineADTv'");
    target.mineADTv = finder.castView(view, R.id.mineADTv, "field 'mineADTv'");
    view = finder.findRequiredView(source, R.id.mineMianRe, "field 'mineMianRe' and method 'click'");
    target.mineMianRe = finder.castView(view, R.id.mineMianRe, "field 'mineMianRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMianImg, "field 'mineMianImg'");
    target.mineMianImg = finder.castView(view, R.id.mineMianImg, "field 'mineMianImg'");
    view = finder.findRequiredView(source, R.id.mineMianTv, "field 'mineMianTv'");
    target.mineMianTv = finder.castView(view, R.id.mineMianTv, "field 'mineMianTv'");
    view = finder.findRequiredView(source, R.id.mineSHLL, "field 'mineSHLL' and method 'click'");
    target.mineSHLL = finder.castView(view, R.id.mineSHLL, "field 'mineSHLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineBuyRe, "field 'mineBuyRe' and method 'click'");
    target.mineBuyRe = finder.castView(view, R.id.mineBuyRe, "field 'mineBuyRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineBuyImg, "field 'mineBuyImg'");
    target.mineBuyImg = finder.castView(view, R.id.mineBuyImg, "field 'mineBuyImg'");
    view = finder.findRequiredView(source, R.id.mineBuyTv, "field 'mineBuyTv'");
    target.mineBuyTv = finder.castView(view, R.id.mineBuyTv, "field 'mineBuyTv'");
    view = finder.findRequiredView(source, R.id.mineMineRe, "field 'mineMineRe' and method 'click'");
    target.mineMineRe = finder.castView(view, R.id.mineMineRe, "field 'mineMineRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMineImg, "field 'mineMineImg'");
    target.mineMineImg = finder.castView(view, R.id.mineMineImg, "field 'mineMineImg'");
    view = finder.findRequiredView(source, R.id.mineMineTv, "field 'mineMineTv'");
    target.mineMineTv = finder.castView(view, R.id.mineMineTv, "field 'mineMineTv'");
    view = finder.findRequiredView(source, R.id.mineFeedBackRe, "field 'mineFeedBackRe' and method 'click'");
    target.mineFeedBackRe = finder.castView(view, R.id.mineFeedBackRe, "field 'mineFeedBackRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineFeedBackImg, "field 'mineFeedBackImg'");
    target.mineFeedBackImg = finder.castView(view, R.id.mineFeedBackImg, "field 'mineFeedBackImg'");
    view = finder.findRequiredView(source, R.id.mineFeedBackTv, "field 'mineFeedBackTv'");
    target.mineFeedBackTv = finder.castView(view, R.id.mineFeedBackTv, "field 'mineFeedBackTv'");
    view = finder.findRequiredView(source, R.id.mineAboutRe, "field 'mineAboutRe' and method 'click'");
    target.mineAboutRe = finder.castView(view, R.id.mineAboutRe, "field 'mineAboutRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineAboutImg, "field 'mineAboutImg'");
    target.mineAboutImg = finder.castView(view, R.id.mineAboutImg, "field 'mineAboutImg'");
    view = finder.findRequiredView(source, R.id.mineAboutTv, "field 'mineAboutTv'");
    target.mineAboutTv = finder.castView(view, R.id.mineAboutTv, "field 'mineAboutTv'");
    // lvLeftLL is the panel that click passes to drawLayout.openDrawer and closeDrawer, so its
    // field must be set. It gets no listener of its own.
    view = finder.findRequiredView(source, R.id.lvLeftLL, "field 'lvLeftLL'");
    target.lvLeftLL = finder.castView(view, R.id.lvLeftLL, "field 'lvLeftLL'");
    // From here on, views are bound for clicks only. The returned View is used for
    // setOnClickListener and then dropped, so the activity keeps no reference and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mineMenuImg, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineSearchImg, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineVipLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineInComeLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyAdLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineSCLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyCollectLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyOrderLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyAddressLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // mineOutLL and the following mineLoginOutLL both end in a logout inside click. The first logs
    // out at once; the second does so only after its dialog is confirmed.
    view = finder.findRequiredView(source, R.id.mineOutLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineLoginOutLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.minescLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineMyFeedBackLL, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer references its views.
   * Listeners set in bind stay on the views, and the click-only views need no clearing because
   * they were never stored.
   */
  @Override public void unbind(T target) {
    // The order of these lines does not matter, since each one only drops a single reference.
    target.drawLayout = null;
    target.mineHeadRe = null;
    target.mineHeadView = null;
    target.mineNickNameTv = null;
    target.mineIsVIPImg = null;
    target.mineNumber = null;
    target.mineMobileTv = null;
    target.mineOpenVipTv = null;
    target.mineOpenVipView = null;
    target.mineADLL = null;
    target.mineADImg = null;
    target.mineADTv = null;
    target.mineMianRe = null;
    target.mineMianImg = null;
    target.mineMianTv = null;
    target.mineSHLL = null;
    target.mineBuyRe = null;
    target.mineBuyImg = null;
    target.mineBuyTv = null;
    target.mineMineRe = null;
    target.mineMineImg = null;
    target.mineMineTv = null;
    target.mineFeedBackRe = null;
    target.mineFeedBackImg = null;
    target.mineFeedBackTv = null;
    target.mineAboutRe = null;
    target.mineAboutImg = null;
    target.mineAboutTv = null;
    target.lvLeftLL = null;
  }
}
