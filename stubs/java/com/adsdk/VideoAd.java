// Stand-in for the video-ad SDK: it shows no ad and reports the ad closed at once.
package com.adsdk;

import android.app.Activity;

public class VideoAd {

    public static void show(Activity activity, Runnable onClose) {
        onClose.run();
    }
}
