/*
 * Fills each item_image cell with the picture at the item's path, decoding the whole file with
 * BitmapFactory each time a cell is bound.
 */
package com.bralerix.aslgle.zhizuo.adapter;

import android.graphics.*;

import com.bralerix.aslgle.zhizuo.*;
import com.bralerix.aslgle.zhizuo.entity.*;
import com.chad.library.adapter.base.*;
import com.chad.library.adapter.base.viewholder.*;

import java.util.*;

public class RcfViewAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

	public RcfViewAdapter(List<MediaModel> data) {
		super(R.layout.item_image, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, MediaModel item) {
		holder.setImageBitmap(R.id.image, BitmapFactory.decodeFile(item.getPath()));
	}
}
