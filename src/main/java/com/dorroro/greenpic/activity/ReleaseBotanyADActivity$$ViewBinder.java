/*
 * Binds the release-ad screen's layout views to the activity's fields and sends clicks to its
 * click method. bind looks up each view by resource id through the ButterKnife finder, casts it to
 * the field's type and stores it on the target. unbind sets those same twenty fields back to null.
 * Five views get a debounced listener that calls target.click with the tapped view: the release
 * button, the three region text views and the menu toggle. The activity tells those five apart by
 * view id.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

public class ReleaseBotanyADActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.ReleaseBotanyADActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the views that need both a field and a listener, so the one found view is both
    // cast into the field and given the click listener.
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id bound
    // here must exist in the inflated layout. The text names both the field and the click method
    // because this view serves both.
    view = finder.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn' and method 'click'");
    target.releaseBtn = finder.castView(view, R.id.releaseBtn, "field 'releaseBtn'");
    // DebouncingOnClickListener drops further clicks until its pending reset runs, so a quick
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same click method, which switches on the view id to decide
        // what to do.
        target.click(p0);
      }
    });
    // Plain field bindings: each view is found and cast in one expression with no listener, and
    // castView fails if the view is not of the field's declared type.
    target.check = finder.castView(finder.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'");
    target.releaseNotice = finder.castView(finder.findRequiredView(source, R.id.releaseNotice, "field 'releaseNotice'"), R.id.releaseNotice, "field 'releaseNotice'");
    target.linearlayout = finder.castView(finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'"), R.id.linearlayout, "field 'linearlayout'");
    target.releaseNameEt = finder.castView(finder.findRequiredView(source, R.id.releaseNameEt, "field 'releaseNameEt'"), R.id.releaseNameEt, "field 'releaseNameEt'");
    view = finder.findRequiredView(source, R.id.releaseChooseTv, "field 'releaseChooseTv' and method 'click'");
    target.releaseChooseTv = finder.castView(view, R.id.releaseChooseTv, "field 'releaseChooseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.releaseMobileEt = finder.castView(finder.findRequiredView(source, R.id.releaseMobileEt, "field 'releaseMobileEt'"), R.id.releaseMobileEt, "field 'releaseMobileEt'");
    target.releaseContentEt = finder.castView(finder.findRequiredView(source, R.id.releaseContentEt, "field 'releaseContentEt'"), R.id.releaseContentEt, "field 'releaseContentEt'");
    target.halfYearRB = finder.castView(finder.findRequiredView(source, R.id.halfYearRB, "field 'halfYearRB'"), R.id.halfYearRB, "field 'halfYearRB'");
    target.oneYearRB = finder.castView(finder.findRequiredView(source, R.id.oneYearRB, "field 'oneYearRB'"), R.id.oneYearRB, "field 'oneYearRB'");
    target.twoYearRB = finder.castView(finder.findRequiredView(source, R.id.twoYearRB, "field 'twoYearRB'"), R.id.twoYearRB, "field 'twoYearRB'");
    target.threeYearRB = finder.castView(finder.findRequiredView(source, R.id.threeYearRB, "field 'threeYearRB'"), R.id.threeYearRB, "field 'threeYearRB'");
    target.releaseRG = finder.castView(finder.findRequiredView(source, R.id.releaseRG, "field 'releaseRG'"), R.id.releaseRG, "field 'releaseRG'");
    target.releaseSearchEt = finder.castView(finder.findRequiredView(source, R.id.releaseSearchEt, "field 'releaseSearchEt'"), R.id.releaseSearchEt, "field 'releaseSearchEt'");
    target.releaseRecy = finder.castView(finder.findRequiredView(source, R.id.releaseRecy, "field 'releaseRecy'"), R.id.releaseRecy, "field 'releaseRecy'");
    target.releaseMenu = finder.castView(finder.findRequiredView(source, R.id.releaseMenu, "field 'releaseMenu'"), R.id.releaseMenu, "field 'releaseMenu'");
    view = finder.findRequiredView(source, R.id.releaseSChooseTv, "field 'releaseSChooseTv' and method 'click'");
    target.releaseSChooseTv = finder.castView(view, R.id.releaseSChooseTv, "field 'releaseSChooseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.releaseTChooseTv, "field 'releaseTChooseTv' and method 'click'");
    target.releaseTChooseTv = finder.castView(view, R.id.releaseTChooseTv, "field 'releaseTChooseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchLL = finder.castView(finder.findRequiredView(source, R.id.searchLL, "field 'searchLL'"), R.id.searchLL, "field 'searchLL'");
    view = finder.findRequiredView(source, R.id.chooseMenuTv, "field 'chooseMenuTv' and method 'click'");
    target.chooseMenuTv = finder.castView(view, R.id.chooseMenuTv, "field 'chooseMenuTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.releaseBtn = null;
    target.check = null;
    target.releaseNotice = null;
    target.linearlayout = null;
    target.releaseNameEt = null;
    target.releaseChooseTv = null;
    target.releaseMobileEt = null;
    target.releaseContentEt = null;
    target.halfYearRB = null;
    target.oneYearRB = null;
    target.twoYearRB = null;
    target.threeYearRB = null;
    target.releaseRG = null;
    target.releaseSearchEt = null;
    target.releaseRecy = null;
    target.releaseMenu = null;
    target.releaseSChooseTv = null;
    target.releaseTChooseTv = null;
    target.searchLL = null;
    target.chooseMenuTv = null;
  }
}
