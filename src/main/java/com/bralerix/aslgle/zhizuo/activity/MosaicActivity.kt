/*
 * Pixelates the picture at the "path" extra by shrinking it by a block size and stretching it back
 * without filtering, so blocks of pixels share one colour; a 320x480 picture gets block 20,
 * becomes 16x24 and returns to 320x480.
 */
package com.bralerix.aslgle.zhizuo.activity

import android.content.*
import android.graphics.*
import android.os.*
import androidx.appcompat.app.*
import com.bralerix.aslgle.zhizuo.util.*

class MosaicActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val src = BitmapFactory.decodeFile(intent.getStringExtra("path"))
		val block = maxOf(1, minOf(src.width, src.height) / 16)
		val small = Bitmap.createScaledBitmap(src, maxOf(1, src.width / block), maxOf(1, src.height / block), false)
		MediaUtils.showPicture(this, Bitmap.createScaledBitmap(small, src.width, src.height, false))
	}

	companion object {
		fun show(context: Context, path: String) {
			context.startActivity(Intent(context, MosaicActivity::class.java).putExtra("path", path))
		}
	}
}
