/*
 * Lets the user draw red lines on the picture whose path comes in the "camera_path" extra,
 * painting straight into the mutable copy that MediaUtils.showPicture displays and saves.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import com.bralerix.aslgle.zhizuo.*;
import com.bralerix.aslgle.zhizuo.util.*;

public class DrawBaseActivity2 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("camera_path")).copy(Bitmap.Config.ARGB_8888, true);
		MediaUtils.showPicture(this, bitmap);
		ImageView image = findViewById(R.id.image);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStrokeWidth(bitmap.getWidth() / 40f);
		Matrix inverse = new Matrix();
		float[] last = new float[2];
		image.setOnTouchListener((v, event) -> {
			float[] point = {event.getX(), event.getY()};
			// The inverted image matrix turns view coordinates into bitmap pixels, so lines land
			// under the finger at any scaling.
			image.getImageMatrix().invert(inverse);
			inverse.mapPoints(point);
			// A down only stores its point, so each gesture starts apart from the previous one.
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				canvas.drawLine(last[0], last[1], point[0], point[1], paint);
				image.invalidate();
			}
			System.arraycopy(point, 0, last, 0, 2);
			return true;
		});
	}
}
