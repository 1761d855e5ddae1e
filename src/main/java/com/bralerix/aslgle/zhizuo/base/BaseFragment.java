/*
 * Base fragment that, inside onCreateView, inflates the layout from getLayoutId, binds its
 * ButterKnife fields and then calls init, so init already sees bound views; onDestroyView releases
 * the bindings. It also holds one loading dialog for showLoading and hideLoading.
 */
package com.bralerix.aslgle.zhizuo.base;

import android.content.*;
import android.os.*;
import android.view.*;

import androidx.fragment.app.*;

import butterknife.*;

import com.qmuiteam.qmui.widget.dialog.*;

public abstract class BaseFragment extends Fragment {
	protected Context mContext;
	private Unbinder mUnbinder;
	private QMUITipDialog mLoading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getContext();
		View view = inflater.inflate(getLayoutId(), container, false);
		mUnbinder = ButterKnife.bind(this, view);
		init();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mUnbinder.unbind();
	}

	protected void showLoading(String msg) {
		mLoading = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
				.setTipWord(msg).create();
		mLoading.show();
	}

	/**
	 * Must follow showLoading, since mLoading stays null until then.
	 */
	protected void hideLoading() {
		mLoading.dismiss();
	}

	protected abstract int getLayoutId();

	protected abstract void init();
}
