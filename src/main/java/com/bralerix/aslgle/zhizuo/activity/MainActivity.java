/*
 * Shows a three-tab screen where the first three children of the tabs view each switch the content
 * area to their own fragment, with tab 0 chosen at start.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.os.*;
import android.view.*;

import androidx.appcompat.app.*;
import androidx.fragment.app.*;

import com.bralerix.aslgle.zhizuo.*;
import com.bralerix.aslgle.zhizuo.fragment.*;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewGroup tabs = findViewById(R.id.tabs);
		for (int i = 0; i < 3; i++) {
			String tag = "tab" + i;
			Fragment created = i == 0 ? new HomeFrament() : i == 1 ? new Tab2Frament() : new SettingFragment();
			tabs.getChildAt(i).setOnClickListener(v -> {
				FragmentManager manager = getSupportFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				// Every fragment is hidden first, so only the chosen tab's fragment stays visible.
				for (Fragment fragment : manager.getFragments()) {
					transaction.hide(fragment);
				}
				// The fragment is added under its tag on the first click and only shown again
				// afterwards, so it keeps its views.
				Fragment fragment = manager.findFragmentByTag(tag);
				(fragment == null ? transaction.add(R.id.content, created, tag) : transaction.show(fragment)).commit();
			});
		}
		tabs.getChildAt(0).performClick();
	}
}
