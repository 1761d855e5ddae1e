/*
 * Requests the given permissions through XXPermissions: the callback runs only if all are granted,
 * a partial grant does nothing, and a denial shows a toast.
 */
package com.bralerix.aslgle.zhizuo.util;

import android.app.*;
import android.widget.*;

import com.hjq.permissions.*;

import java.util.*;

public class MyPermissionsUtils {

	public static void requestPermissionsTurn(Activity activity, Runnable callback, String[] permissions) {
		XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
			@Override
			public void onGranted(List<String> granted, boolean all) {
				if (all) {
					callback.run();
				}
			}

			@Override
			public void onDenied(List<String> denied, boolean never) {
				Toast.makeText(activity, "需要授予权限才能继续", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
