/*
 * Lets the user tap a set number of device pictures in a three-column grid, then hands the picked
 * list to the listener given to show and closes.
 */
package com.bralerix.aslgle.zhizuo.activity

import android.app.*
import android.content.*
import android.os.*
import androidx.appcompat.app.*
import androidx.recyclerview.widget.*
import com.bralerix.aslgle.zhizuo.adapter.*
import com.bralerix.aslgle.zhizuo.entity.*
import com.bralerix.aslgle.zhizuo.util.*

class PickerMediaActivity : AppCompatActivity() {

	interface PickerListener {
		fun onPicker(medias: ArrayList<MediaModel>)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val picked = ArrayList<MediaModel>()
		val adapter = RcfViewAdapter(null)
		adapter.setOnItemClickListener { _, _, position ->
			picked.add(adapter.getItem(position))
			// Taps are appended in order, duplicates included, until the list size equals the
			// "count" extra, which is 1 if missing.
			if (picked.size == intent.getIntExtra("count", 1)) {
				listener?.onPicker(picked)
				finish()
			}
		}
		setContentView(RecyclerView(this).also { it.layoutManager = GridLayoutManager(this, 3); it.adapter = adapter })
		MediaUtils.loadPictures(this) { adapter.setNewInstance(it) }
	}

	companion object {
		/**
		 * Kept statically because a listener cannot travel in an Intent; each show call replaces
		 * it.
		 */
		private var listener: PickerListener? = null

		@JvmStatic
		fun show(activity: Activity, count: Int, listener: PickerListener) {
			this.listener = listener
			activity.startActivity(Intent(activity, PickerMediaActivity::class.java).putExtra("count", count))
		}
	}
}
