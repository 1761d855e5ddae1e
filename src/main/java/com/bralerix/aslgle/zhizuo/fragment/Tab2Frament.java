/*
 * Sticker screen with two three-column lists built from DataModel's static top and bottom data.
 * Tapping an item in either list stores it in mDataModel and shows a video ad. When the ad closes,
 * fragmentAdClose opens PciDownActivity with that item's image path under the key "path".
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.PciDownActivity;
import com.bralerix.aslgle.zhizuo.ad.AdFragment;
import com.bralerix.aslgle.zhizuo.adapter.Tab2Adapter;
import com.bralerix.aslgle.zhizuo.decoration.GridSpaceItemDecoration;
import com.bralerix.aslgle.zhizuo.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.topList)
    RecyclerView topList;
    @BindView(R.id.downList)
    RecyclerView downList;

    /**
     * Last item tapped in either list; it stays null until the first tap, which fragmentAdClose
     * checks.
     */
    private DataModel mDataModel;

    @Override
    protected void init() {
        topbar.setTitle("表情包");
        initTopList();
        initDownList();
    }

    private void initDownList() {
        Tab2Adapter tab2Adapter = new Tab2Adapter(DataModel.getDownData());
        // The lower list uses a staggered grid so items of different heights pack into columns,
        // while the upper list uses a regular grid.
        downList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        downList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        downList.setAdapter(tab2Adapter);

        tab2Adapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from this list's own adapter, so a position from one list never
            // indexes the other.
            mDataModel = tab2Adapter.getItem(position);
            showVideoAd();
        });
    }

    private void initTopList() {
        Tab2Adapter tab2Adapter = new Tab2Adapter(DataModel.getTopData());
        topList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        topList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        topList.setAdapter(tab2Adapter);

        tab2Adapter.setOnItemClickListener((adapter, view, position) -> {
            mDataModel = tab2Adapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting defers the start of the activity onto the main thread's queue, after the
        // ad-close callback has finished.
        topbar.post(() -> {
            // An ad close before any item tap finds null and opens nothing.
            if (mDataModel != null) {
                Intent intent = new Intent(getContext(), PciDownActivity.class);
                intent.putExtra("path", mDataModel.getImg());
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
