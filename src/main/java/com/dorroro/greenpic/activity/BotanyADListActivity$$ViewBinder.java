/*
 * Binds the activity's three view fields to views looked up by id in the given source, and sets
 * them back to null on unbind.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BotanyADListActivity$$ViewBinder<T extends BotanyADListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is not found; the quoted string names the field in
		// that failure message.
		view = finder.findRequiredView(source, R.id.listRecy, "field 'listRecy'");
		target.listRecy = finder.castView(view, R.id.listRecy, "field 'listRecy'");
		view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
		target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
		// The id and the field name differ in spelling, so both are kept exactly as written.
		view = finder.findRequiredView(source, R.id.rl_ztest, "field 'rl_ztset'");
		target.rl_ztset = finder.castView(view, R.id.rl_ztest, "field 'rl_ztset'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to its views once it is unbound.
		target.listRecy = null;
		target.smartLayout = null;
		target.rl_ztset = null;
	}
}
