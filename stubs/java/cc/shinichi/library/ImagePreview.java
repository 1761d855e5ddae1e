// Stand-in for ImagePreview: start() shows the picture full screen.
package cc.shinichi.library;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.widget.*;

public class ImagePreview {
	private Context context;
	private String image;

	public static ImagePreview getInstance() {
		return new ImagePreview();
	}

	public ImagePreview setContext(Context context) {
		this.context = context;
		return this;
	}

	public ImagePreview setImage(String image) {
		this.image = image;
		return this;
	}

	public ImagePreview setShowCloseButton(boolean show) {
		return this;
	}

	public ImagePreview setShowDownButton(boolean show) {
		return this;
	}

	/**
	 * Shows a plain dialog and ignores the button flags; the library opens its own preview
	 * activity.
	 */
	public void start() {
		ImageView view = new ImageView(context);
		view.setImageBitmap(BitmapFactory.decodeFile(image));
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(view);
		dialog.show();
	}
}
