// Stand-in for XXPermissions: the real permission state; a denial opens all-files access.
package com.hjq.permissions;

import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.provider.*;

import java.util.*;

public class XXPermissions {
	private final Context context;
	private String[] permissions;

	private XXPermissions(Context context) {
		this.context = context;
	}

	public static XXPermissions with(Context context) {
		return new XXPermissions(context);
	}

	public XXPermissions permission(String... permissions) {
		this.permissions = permissions;
		return this;
	}

	public void request(OnPermissionCallback callback) {
		for (String permission : permissions) {
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				context.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
						Uri.parse("package:" + context.getPackageName())));
				// Passes only the first missing permission, with false; XXPermissions passes every
				// denied permission and whether the denial is permanent.
				callback.onDenied(Arrays.asList(permission), false);
				return;
			}
		}
		callback.onGranted(Arrays.asList(permissions), true);
	}
}
