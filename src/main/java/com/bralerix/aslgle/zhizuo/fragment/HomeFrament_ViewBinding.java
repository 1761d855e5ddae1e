/*
 * Fills HomeFrament's five view fields from the inflated layout and sets them back to null on
 * unbind.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
	private HomeFrament target;

	public HomeFrament_ViewBinding(HomeFrament target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has a different type; the
		// quoted text names the field in that error.
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
		target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ConstraintLayout.class);
		target.rcfView = Utils.findRequiredViewAsType(source, R.id.rcfView, "field 'rcfView'", RecyclerCoverFlow.class);
		target.btn_permission = Utils.findRequiredViewAsType(source, R.id.btn_permission, "field 'btn_permission'", QMUIAlphaTextView.class);
	}

	@Override
	public void unbind() {
		HomeFrament target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so any later unbind call hits the check
		// above.
		this.target = null;

		target.topbar = null;
		target.list = null;
		target.empty = null;
		target.rcfView = null;
		target.btn_permission = null;
	}
}
