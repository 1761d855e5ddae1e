package com.bralerix.aslgle.zhizuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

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

    @Override
    public void onScrolled(int dx, int dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float scale = 1 - Math.min(Math.abs(child.getLeft() + child.getWidth() / 2f - getWidth() / 2f) / getWidth(), 1) * 0.4f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
