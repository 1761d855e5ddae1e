/*
 * Queries the media store for picture paths in the background, shows a bitmap on a screen with a
 * save button, and saves a bitmap as PNG into the public Pictures folder. The save button gets the
 * same bitmap object that is displayed, so anything drawn into that bitmap later is saved too.
 */
package com.bralerix.aslgle.zhizuo.util;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.media.*;
import android.os.*;
import android.provider.MediaStore.Images.Media;
import android.view.*;
import android.widget.*;

import com.bralerix.aslgle.zhizuo.*;
import com.bralerix.aslgle.zhizuo.entity.*;

import java.io.*;
import java.util.*;

public class MediaUtils {

	public interface LoadMediaCallback {
		void callback(ArrayList<MediaModel> pictures);
	}

	public static void loadPictures(Activity activity, LoadMediaCallback callback) {
		new Thread(() -> {
			ArrayList<MediaModel> pictures = new ArrayList<>();
			try (Cursor cursor = activity.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
					new String[]{Media.DATA}, null, null, Media.DATE_ADDED + " DESC")) {
				while (cursor != null && cursor.moveToNext()) {
					pictures.add(new MediaModel(cursor.getString(0)));
				}
			}
			activity.runOnUiThread(() -> callback.callback(pictures));
		}).start();
	}

	public static View showPicture(Activity activity, Bitmap bitmap) {
		activity.setContentView(R.layout.activity_picture);
		((ImageView) activity.findViewById(R.id.image)).setImageBitmap(bitmap);
		View save = activity.findViewById(R.id.save);
		save.setOnClickListener(v -> save(activity, bitmap));
		return save;
	}

	public static void save(Context context, Bitmap bitmap) {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				System.currentTimeMillis() + ".png");
		// AppTest reads the path back from this toast after its first five characters, so the
		// prefix length matters.
		String msg = "已保存到 " + file;
		// If the folder cannot be created, opening the stream throws and the failure toast is
		// shown instead.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
		} catch (IOException e) {
			msg = "保存失败";
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
