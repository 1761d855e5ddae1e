// Stand-in for the video-ad SDK: shows no ad and reports it closed.
package com.adsdk;

import android.app.*;

public class VideoAd {

	public static void show(Activity activity, Runnable onClose) {
		onClose.run();
	}
}
