/*
 * Fragment base whose showVideoAd passes fragmentAdClose to VideoAd.show as its close callback.
 */
package com.bralerix.aslgle.zhizuo.ad;

import com.adsdk.*;
import com.bralerix.aslgle.zhizuo.base.*;

public abstract class AdFragment extends BaseFragment {

	protected void showVideoAd() {
		VideoAd.show(requireActivity(), this::fragmentAdClose);
	}

	protected abstract void fragmentAdClose();
}
