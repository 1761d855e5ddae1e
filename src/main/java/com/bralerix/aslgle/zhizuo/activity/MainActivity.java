package com.bralerix.aslgle.zhizuo.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.fragment.HomeFrament;
import com.bralerix.aslgle.zhizuo.fragment.SettingFragment;
import com.bralerix.aslgle.zhizuo.fragment.Tab2Frament;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < 3; i++) {
            int tab = i;
            tabs.getChildAt(i).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(
                    R.id.content, tab == 0 ? new HomeFrament() : tab == 1 ? new Tab2Frament() : new SettingFragment())
                    .commit());
        }
        tabs.getChildAt(0).performClick();
    }
}
