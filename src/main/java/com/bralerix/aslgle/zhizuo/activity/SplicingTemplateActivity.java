/*
 * Asks the picker for two pictures and stacks them into one bitmap, the first on top, then shows
 * it with a save button; a 300x200 and a 400x100 picture give 400x300, and the unused area beside
 * the narrower one stays transparent.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.graphics.*;
import android.os.*;

import androidx.appcompat.app.*;

import com.bralerix.aslgle.zhizuo.util.*;

public class SplicingTemplateActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PickerMediaActivity.show(this, 2, medias -> {
			Bitmap top = BitmapFactory.decodeFile(medias.get(0).getPath());
			Bitmap bottom = BitmapFactory.decodeFile(medias.get(1).getPath());
			Bitmap bitmap = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
					top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(top, 0, 0, null);
			canvas.drawBitmap(bottom, 0, top.getHeight(), null);
			MediaUtils.showPicture(this, bitmap);
		});
	}
}
