package com.bralerix.aslgle.zhizuo.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.*;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.fragment.*;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < 3; i++) {
            String tab = "tab" + i;
            tabs.getChildAt(i).setOnClickListener(v -> {
                // A tab's fragment is hidden, not destroyed, when another shows, so its work in flight still finds
                // its views.
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                for (Fragment fragment : manager.getFragments()) {
                    transaction.hide(fragment);
                }
                Fragment fragment = manager.findFragmentByTag(tab);
                if (fragment == null) {
                    fragment = tab.equals("tab0") ? new HomeFrament() : tab.equals("tab1") ? new Tab2Frament() : new SettingFragment();
                    transaction.add(R.id.content, fragment, tab);
                }
                transaction.show(fragment).commit();
            });
        }
        tabs.getChildAt(0).performClick();
    }
}
