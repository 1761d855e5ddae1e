/*
 * Displays the drawable resource whose id comes in the "path" extra, decoded with BitmapFactory,
 * on the picture screen with its save button.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.graphics.*;
import android.os.*;

import androidx.appcompat.app.*;

import com.bralerix.aslgle.zhizuo.util.*;

public class PciDownActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MediaUtils.showPicture(this, BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("path", 0)));
	}
}
