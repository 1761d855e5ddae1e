/*
 * Binds SettingFragment's title bar and connects clicks on three views to its viewClick method,
 * which then branches on the view id. On unbind it removes those listeners and drops every
 * reference it holds.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralerix.aslgle.zhizuo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
	private SettingFragment target;

	/**
	 * Each clickable view is kept only so unbind can remove its listener.
	 */
	private View feedbackView;

	private View policyView;

	private View layoutPrivacyView;

	public SettingFragment_ViewBinding(SettingFragment target, View source) {
		this.target = target;

		View view;
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
		feedbackView = view;
		// ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
		// main thread runs, so a fast double tap opens one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
		policyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
		layoutPrivacyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SettingFragment target = this.target;
		// Calling unbind twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topBar = null;

		// Listeners are removed before the references are dropped, so the views no longer point
		// back at the fragment.
		feedbackView.setOnClickListener(null);
		feedbackView = null;
		policyView.setOnClickListener(null);
		policyView = null;
		layoutPrivacyView.setOnClickListener(null);
		layoutPrivacyView = null;
	}
}
