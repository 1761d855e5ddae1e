package com.bralerix.aslgle.zhizuo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.*
import com.bralerix.aslgle.zhizuo.adapter.RcfViewAdapter
import com.bralerix.aslgle.zhizuo.entity.MediaModel
import com.bralerix.aslgle.zhizuo.util.MediaUtils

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
			if (picked.size == intent.getIntExtra("count", 1)) {
				listener?.onPicker(picked)
				finish()
			}
		}
		val list = RecyclerView(this)
		list.layoutManager = GridLayoutManager(this, 3)
		list.adapter = adapter
		setContentView(list)
		MediaUtils.loadPictures(this) { adapter.setNewInstance(it) }
	}

	companion object {
		private var listener: PickerListener? = null

		@JvmStatic
		fun show(activity: Activity, count: Int, listener: PickerListener) {
			this.listener = listener
			activity.startActivity(Intent(activity, PickerMediaActivity::class.java).putExtra("count", count))
		}
	}
}
