package com.bralerix.aslgle.zhizuo.adapter;

import android.graphics.BitmapFactory;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RcfViewAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

	public RcfViewAdapter(List<MediaModel> data) {
		super(R.layout.item_image, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, MediaModel item) {
		holder.setImageBitmap(R.id.image, BitmapFactory.decodeFile(item.getPath()));
	}
}
