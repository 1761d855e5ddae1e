/*
 * A horizontal RecyclerView that snaps the nearest item to the centre after scrolling and sizes
 * each attached child to half its own width, so about two items fit in view.
 */
package com.bralerix.aslgle.zhizuo.view;

import android.content.*;
import android.util.*;
import android.view.*;

import androidx.recyclerview.widget.*;

public class RecyclerCoverFlow extends RecyclerView {

	public RecyclerCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
		new LinearSnapHelper().attachToRecyclerView(this);
	}

	@Override
	public void onChildAttachedToWindow(View child) {
		child.getLayoutParams().width = getWidth() / 2;
	}
}
