package com.bralerix.aslgle.zhizuo.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.aslgle.zhizuo.util.MediaUtils;

public class PciDownActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MediaUtils.showPicture(this, BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("path", 0)));
	}
}
