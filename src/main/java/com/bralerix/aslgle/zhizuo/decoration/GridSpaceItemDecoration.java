package com.bralerix.aslgle.zhizuo.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
	private final int rowSpacing;
	private final int columnSpacing;

	public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
		this.rowSpacing = rowSpacing;
		this.columnSpacing = columnSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(columnSpacing / 2, rowSpacing / 2, columnSpacing / 2, rowSpacing / 2);
	}
}
