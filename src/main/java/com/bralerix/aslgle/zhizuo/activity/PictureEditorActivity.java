/*
 * Edits the picture at the "path" extra according to the "type" extra, which defaults to 1, and
 * shows it through MediaUtils.showPicture, whose save button stores the result; any other type
 * shows an unchanged copy.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import com.bralerix.aslgle.zhizuo.*;
import com.bralerix.aslgle.zhizuo.util.*;

// Type 1 greys the picture, 2 cuts its centred square, 3 draws the typed text on it.
public class PictureEditorActivity extends AppCompatActivity {

	public static void show(Context context, String path, int type) {
		context.startActivity(new Intent(context, PictureEditorActivity.class).putExtra("path", path).putExtra("type", type));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap src = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
		int type = getIntent().getIntExtra("type", 1);
		int side = Math.min(src.getWidth(), src.getHeight());
		// The square's side is the shorter edge; a 400x300 picture gives side 300, cut from x 50,
		// y 0.
		Bitmap bitmap = type == 2 ? Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side)
				: src.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (type == 1) {
			ColorMatrix grey = new ColorMatrix();
			grey.setSaturation(0);
			paint.setColorFilter(new ColorMatrixColorFilter(grey));
			// Redrawing the source through a zero-saturation filter over its copy turns the copy
			// grey.
			new Canvas(bitmap).drawBitmap(src, 0, 0, paint);
		}
		View save = MediaUtils.showPicture(this, bitmap);
		if (type == 3) {
			EditText text = findViewById(R.id.text);
			text.setVisibility(View.VISIBLE);
			paint.setColor(Color.RED);
			paint.setTextSize(side / 5f);
			// Type 3 replaces showPicture's save listener and draws the text only on save: a tenth
			// of the side from the left, at half height, in a size of a fifth of the side.
			save.setOnClickListener(v -> {
				if (text.length() == 0) {
					Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
					return;
				}
				new Canvas(bitmap).drawText(text.getText().toString(), side / 10f, bitmap.getHeight() / 2f, paint);
				findViewById(R.id.image).invalidate();
				MediaUtils.save(this, bitmap);
			});
		}
	}
}
