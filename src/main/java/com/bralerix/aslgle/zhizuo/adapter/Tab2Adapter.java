/*
 * Shows each DataModel as the drawable resource named by its getImg id, in the item_image layout
 * that the other adapters also use.
 */
package com.bralerix.aslgle.zhizuo.adapter;

import com.bralerix.aslgle.zhizuo.*;
import com.bralerix.aslgle.zhizuo.entity.*;
import com.chad.library.adapter.base.*;
import com.chad.library.adapter.base.viewholder.*;

import java.util.*;

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public Tab2Adapter(List<DataModel> data) {
		super(R.layout.item_image, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {
		holder.setImageResource(R.id.image, item.getImg());
	}
}
