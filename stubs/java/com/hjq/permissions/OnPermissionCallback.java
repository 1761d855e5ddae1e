// Stand-in for XXPermissions' callback.
package com.hjq.permissions;

import java.util.*;

public interface OnPermissionCallback {

	void onGranted(List<String> permissions, boolean all);

	void onDenied(List<String> permissions, boolean never);
}
