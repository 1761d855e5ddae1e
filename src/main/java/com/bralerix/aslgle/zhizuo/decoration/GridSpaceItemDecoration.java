/*
 * Gives every item half the column spacing left and right and half the row spacing above and
 * below, so neighbours sit one full spacing apart; with columnSpacing 10, each side gets 5.
 */
package com.bralerix.aslgle.zhizuo.decoration;

import android.graphics.*;
import android.view.*;

import androidx.recyclerview.widget.*;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
	private final Rect offsets;

	public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
		offsets = new Rect(columnSpacing / 2, rowSpacing / 2, columnSpacing / 2, rowSpacing / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(offsets);
	}
}
