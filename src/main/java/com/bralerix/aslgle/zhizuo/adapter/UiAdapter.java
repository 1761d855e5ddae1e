/*
 * Binds a list of drawable resource ids straight into item_image cells, passing each Integer to
 * setImageResource.
 */
package com.bralerix.aslgle.zhizuo.adapter;

import com.bralerix.aslgle.zhizuo.*;
import com.chad.library.adapter.base.*;
import com.chad.library.adapter.base.viewholder.*;

import java.util.*;

public class UiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	public UiAdapter(List<Integer> data) {
		super(R.layout.item_image, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, Integer item) {
		holder.setImageResource(R.id.image, item);
	}
}
