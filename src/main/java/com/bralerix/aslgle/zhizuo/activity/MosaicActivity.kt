package com.bralerix.aslgle.zhizuo.activity

import android.content.*
import android.graphics.*
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.aslgle.zhizuo.util.MediaUtils

class MosaicActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val src = BitmapFactory.decodeFile(intent.getStringExtra("path"))
		val bitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		val paint = Paint()
		val block = maxOf(1, minOf(src.width, src.height) / 16)
		for (y in 0 until src.height step block) {
			for (x in 0 until src.width step block) {
				paint.color = src.getPixel(minOf(x + block / 2, src.width - 1), minOf(y + block / 2, src.height - 1))
				canvas.drawRect(x.toFloat(), y.toFloat(), (x + block).toFloat(), (y + block).toFloat(), paint)
			}
		}
		MediaUtils.showPicture(this, bitmap)
	}

	companion object {
		fun show(context: Context, path: String) {
			context.startActivity(Intent(context, MosaicActivity::class.java).putExtra("path", path))
		}
	}
}
