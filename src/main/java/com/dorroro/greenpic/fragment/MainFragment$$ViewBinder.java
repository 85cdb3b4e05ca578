/*
 * Connects MainFragment's fields and click handling to the views of an inflated layout. bind looks
 * up each id in source, casts it to the field's type and assigns it to target, and for clickable
 * ids installs a listener that forwards the click to target.click, where the id picks the action.
 * unbind sets the same fields back to null. bind has to run before the fragment reads any of these
 * fields, because MainFragment.initView uses them right away.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorroro.greenpic.R;

/**
 * T only has to be MainFragment or a subclass, since the binder assigns MainFragment's
 * package-private fields directly.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from source rather than
   * returning null. So every field below is non-null after bind, and MainFragment code can use
   * them without null checks. The quoted text is the description ButterKnife puts in its error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The status-bar spacer is stored as a plain View with no cast, because initView only changes
    // its layout params.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // Both the field and the click handler name this id, so the same view object is cast for the
    // field and also given the listener.
    view = finder.findRequiredView(source, R.id.infoImg, "field 'infoImg' and method 'click'");
    // castView casts to the declared field type. A layout whose view at this id has another class
    // fails here, not later inside the fragment.
    target.infoImg = finder.castView(view, R.id.infoImg, "field 'infoImg'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset it
    // posts to the main thread has run, so a double tap delivers one click to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.searchImg, "field 'searchImg' and method 'click'");
    target.searchImg = finder.castView(view, R.id.searchImg, "field 'searchImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // The map view gets its own listener here. That listener is separate from the
    // province-selection callback that MainFragment.initMap sets on the same view.
    view = finder.findRequiredView(source, R.id.chooseProviceView, "field 'chooseProviceView' and method 'click'");
    target.chooseProviceView = finder.castView(view, R.id.chooseProviceView, "field 'chooseProviceView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // The image and text views of each panel are bound as fields only; only the enclosing
    // RelativeLayout of a panel (suggestRe, letSRe, letTRe, the Right* Re views) receives clicks.
    view = finder.findRequiredView(source, R.id.suggestImgView, "field 'suggestImgView'");
    target.suggestImgView = finder.castView(view, R.id.suggestImgView, "field 'suggestImgView'");
    view = finder.findRequiredView(source, R.id.suggestTitle, "field 'suggestTitle'");
    target.suggestTitle = finder.castView(view, R.id.suggestTitle, "field 'suggestTitle'");
    view = finder.findRequiredView(source, R.id.suggestAliName, "field 'suggestAliName'");
    target.suggestAliName = finder.castView(view, R.id.suggestAliName, "field 'suggestAliName'");
    view = finder.findRequiredView(source, R.id.suggestRe, "field 'suggestRe' and method 'click'");
    target.suggestRe = finder.castView(view, R.id.suggestRe, "field 'suggestRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.letSImgView, "field 'letSImgView'");
    target.letSImgView = finder.castView(view, R.id.letSImgView, "field 'letSImgView'");
    view = finder.findRequiredView(source, R.id.letSTitleTv, "field 'letSTitleTv'");
    target.letSTitleTv = finder.castView(view, R.id.letSTitleTv, "field 'letSTitleTv'");
    view = finder.findRequiredView(source, R.id.letSLaTinTv, "field 'letSLaTinTv'");
    target.letSLaTinTv = finder.castView(view, R.id.letSLaTinTv, "field 'letSLaTinTv'");
    view = finder.findRequiredView(source, R.id.letSRe, "field 'letSRe' and method 'click'");
    target.letSRe = finder.castView(view, R.id.letSRe, "field 'letSRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.letTImgView, "field 'letTImgView'");
    target.letTImgView = finder.castView(view, R.id.letTImgView, "field 'letTImgView'");
    view = finder.findRequiredView(source, R.id.letTTitleTv, "field 'letTTitleTv'");
    target.letTTitleTv = finder.castView(view, R.id.letTTitleTv, "field 'letTTitleTv'");
    view = finder.findRequiredView(source, R.id.letTLaTinTv, "field 'letTLaTinTv'");
    target.letTLaTinTv = finder.castView(view, R.id.letTLaTinTv, "field 'letTLaTinTv'");
    view = finder.findRequiredView(source, R.id.letTRe, "field 'letTRe' and method 'click'");
    target.letTRe = finder.castView(view, R.id.letTRe, "field 'letTRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // suggestLeftAdLL and suggestRightAdLL also forward to click, where these ids, like the map,
    // collapse whichever panel is open.
    view = finder.findRequiredView(source, R.id.suggestLeftAdLL, "field 'suggestLeftAdLL' and method 'click'");
    target.suggestLeftAdLL = finder.castView(view, R.id.suggestLeftAdLL, "field 'suggestLeftAdLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.RightImgView, "field 'RightImgView'");
    target.RightImgView = finder.castView(view, R.id.RightImgView, "field 'RightImgView'");
    view = finder.findRequiredView(source, R.id.RightTitleTv, "field 'RightTitleTv'");
    target.RightTitleTv = finder.castView(view, R.id.RightTitleTv, "field 'RightTitleTv'");
    view = finder.findRequiredView(source, R.id.RightLatinTv, "field 'RightLatinTv'");
    target.RightLatinTv = finder.castView(view, R.id.RightLatinTv, "field 'RightLatinTv'");
    view = finder.findRequiredView(source, R.id.RightRe, "field 'RightRe' and method 'click'");
    target.RightRe = finder.castView(view, R.id.RightRe, "field 'RightRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.RightSImgView, "field 'RightSImgView'");
    target.RightSImgView = finder.castView(view, R.id.RightSImgView, "field 'RightSImgView'");
    view = finder.findRequiredView(source, R.id.RightSTitleTv, "field 'RightSTitleTv'");
    target.RightSTitleTv = finder.castView(view, R.id.RightSTitleTv, "field 'RightSTitleTv'");
    view = finder.findRequiredView(source, R.id.RightSLaTinTv, "field 'RightSLaTinTv'");
    target.RightSLaTinTv = finder.castView(view, R.id.RightSLaTinTv, "field 'RightSLaTinTv'");
    view = finder.findRequiredView(source, R.id.RightSRe, "field 'RightSRe' and method 'click'");
    target.RightSRe = finder.castView(view, R.id.RightSRe, "field 'RightSRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.RightTImgView, "field 'RightTImgView'");
    target.RightTImgView = finder.castView(view, R.id.RightTImgView, "field 'RightTImgView'");
    view = finder.findRequiredView(source, R.id.RightTTitleTv, "field 'RightTTitleTv'");
    target.RightTTitleTv = finder.castView(view, R.id.RightTTitleTv, "field 'RightTTitleTv'");
    view = finder.findRequiredView(source, R.id.RightTLaTinTv, "field 'RightTLaTinTv'");
    target.RightTLaTinTv = finder.castView(view, R.id.RightTLaTinTv, "field 'RightTLaTinTv'");
    view = finder.findRequiredView(source, R.id.RightTRe, "field 'RightTRe' and method 'click'");
    target.RightTRe = finder.castView(view, R.id.RightTRe, "field 'RightTRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestRightAdLL, "field 'suggestRightAdLL' and method 'click'");
    target.suggestRightAdLL = finder.castView(view, R.id.suggestRightAdLL, "field 'suggestRightAdLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // The six play-icon views are bound together after both columns, and each one is the overlay
    // that the matching show*AD method makes visible or hides.
    view = finder.findRequiredView(source, R.id.RightTPlayImg, "field 'RightTPlayImg'");
    target.RightTPlayImg = finder.castView(view, R.id.RightTPlayImg, "field 'RightTPlayImg'");
    view = finder.findRequiredView(source, R.id.RightSPlayImg, "field 'RightSPlayImg'");
    target.RightSPlayImg = finder.castView(view, R.id.RightSPlayImg, "field 'RightSPlayImg'");
    view = finder.findRequiredView(source, R.id.RightPlayImg, "field 'RightPlayImg'");
    target.RightPlayImg = finder.castView(view, R.id.RightPlayImg, "field 'RightPlayImg'");
    view = finder.findRequiredView(source, R.id.letTPlayImg, "field 'letTPlayImg'");
    target.letTPlayImg = finder.castView(view, R.id.letTPlayImg, "field 'letTPlayImg'");
    view = finder.findRequiredView(source, R.id.letSPlayImg, "field 'letSPlayImg'");
    target.letSPlayImg = finder.castView(view, R.id.letSPlayImg, "field 'letSPlayImg'");
    view = finder.findRequiredView(source, R.id.suggestPlayImg, "field 'suggestPlayImg'");
    target.suggestPlayImg = finder.castView(view, R.id.suggestPlayImg, "field 'suggestPlayImg'");
    // mainLL is bound both as a field and as a click target. Its clicks fall into the same
    // collapse branch of click as the map.
    view = finder.findRequiredView(source, R.id.mainLL, "field 'mainLL' and method 'click'");
    target.mainLL = finder.castView(view, R.id.mainLL, "field 'mainLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // The two notice text views are only bound here. MainFragment.setViewMargin later gives both a
    // negative bottom margin.
    view = finder.findRequiredView(source, R.id.tvStrNoticeTv, "field 'tvStrNoticeTv'");
    target.tvStrNoticeTv = finder.castView(view, R.id.tvStrNoticeTv, "field 'tvStrNoticeTv'");
    view = finder.findRequiredView(source, R.id.tvMapNoticeTv, "field 'tvMapNoticeTv'");
    target.tvMapNoticeTv = finder.castView(view, R.id.tvMapNoticeTv, "field 'tvMapNoticeTv'");
    // The final three ids have a listener but no field, so MainFragment cannot reach them outside
    // click, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linearlayout, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayoutTopSearch, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lShineilvzhi, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The three listener-only views and
   * the listeners attached to views are left untouched.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.infoImg = null;
    target.searchImg = null;
    target.chooseProviceView = null;
    target.suggestImgView = null;
    target.suggestTitle = null;
    target.suggestAliName = null;
    target.suggestRe = null;
    target.letSImgView = null;
    target.letSTitleTv = null;
    target.letSLaTinTv = null;
    target.letSRe = null;
    target.letTImgView = null;
    target.letTTitleTv = null;
    target.letTLaTinTv = null;
    target.letTRe = null;
    target.suggestLeftAdLL = null;
    target.RightImgView = null;
    target.RightTitleTv = null;
    target.RightLatinTv = null;
    target.RightRe = null;
    target.RightSImgView = null;
    target.RightSTitleTv = null;
    target.RightSLaTinTv = null;
    target.RightSRe = null;
    target.RightTImgView = null;
    target.RightTTitleTv = null;
    target.RightTLaTinTv = null;
    target.RightTRe = null;
    target.suggestRightAdLL = null;
    target.RightTPlayImg = null;
    target.RightSPlayImg = null;
    target.RightPlayImg = null;
    target.letTPlayImg = null;
    target.letSPlayImg = null;
    target.suggestPlayImg = null;
    target.mainLL = null;
    target.tvStrNoticeTv = null;
    target.tvMapNoticeTv = null;
  }
}
