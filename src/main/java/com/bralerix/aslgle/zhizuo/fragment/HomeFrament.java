/*
 * Home screen with a grid of six tool tiles and a cover-flow carousel of the device's pictures.
 * Tapping a tile stores its position in clickPos and shows a video ad. When the ad closes,
 * fragmentAdClose opens the screen for that position and resets clickPos to -1. Most screens first
 * ask the user to pick one picture. The carousel is filled only after the MANAGE_EXTERNAL_STORAGE
 * permission is granted; otherwise a button lets the user request it again. mImgs mirrors the
 * carousel's items as paths, so a preview tap can look one up by position.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.DrawBaseActivity2;
import com.bralerix.aslgle.zhizuo.activity.MosaicActivity;
import com.bralerix.aslgle.zhizuo.activity.PickerMediaActivity;
import com.bralerix.aslgle.zhizuo.activity.PictureEditorActivity;
import com.bralerix.aslgle.zhizuo.activity.SplicingTemplateActivity;
import com.bralerix.aslgle.zhizuo.ad.AdFragment;
import com.bralerix.aslgle.zhizuo.adapter.RcfViewAdapter;
import com.bralerix.aslgle.zhizuo.adapter.UiAdapter;
import com.bralerix.aslgle.zhizuo.decoration.GridSpaceItemDecoration;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;
import com.bralerix.aslgle.zhizuo.util.MediaUtils;
import com.bralerix.aslgle.zhizuo.util.MyPermissionsUtils;
import com.bralerix.aslgle.zhizuo.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.rcfView)
    RecyclerCoverFlow rcfView;

    @BindView(R.id.btn_permission)
    QMUIAlphaTextView btn_permission;

    @BindView(R.id.empty)
    ConstraintLayout empty;

    private UiAdapter mUiAdapter;
    private RcfViewAdapter mRcfViewAdapter;
    /**
     * Picture paths in the same order as the carousel adapter's items, so one tap position indexes
     * both; rebuilt on each non-empty load.
     */
    private List<String> mImgs = new ArrayList<>();
    /**
     * Index of the last tapped tool tile, read once the ad closes; -1 marks that no navigation is
     * pending.
     */
    private int clickPos;

    @Override
    protected void init() {
        topbar.setTitle("首页");
        // The indicator stays up until one of the permission callbacks in getPermission calls
        // hideLoading.
        showLoading("加载中");
        // This runs before initUi because getPermission may call loadPics right away, and loadPics
        // needs mRcfViewAdapter.
        initRcf();
        initUi();
    }

    private void initUi() {
        // Tile order comes from getUiData, and fragmentAdClose maps each position to a screen, so
        // both must change together.
        mUiAdapter = new UiAdapter(getUiData());
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both spacings are converted from dp to pixels for the current density; the span count of
        // 3 must match the grid layout manager above.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 40), QMUIDisplayHelper.dp2px(getContext(), 24)));
        list.setAdapter(mUiAdapter);
        // The tap does not navigate by itself: it records the position and starts the ad, and
        // navigation happens later in fragmentAdClose.
        mUiAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPos = position;
            showVideoAd();
        });

        // If the permission is already held, the granted callback can run at once and call
        // loadPics, which is why initRcf runs earlier.
        getPermission();
        // The lambda is the action handed to MyPermissionsUtils.requestPermissionsTurn; it swaps
        // the retry button for the carousel and loads the pictures.
        btn_permission.setOnClickListener(click ->
                MyPermissionsUtils.requestPermissionsTurn(requireActivity(), () -> {
                    btn_permission.setVisibility(View.GONE);
                    rcfView.setVisibility(View.VISIBLE);
                    loadPics();
                }, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}));
    }

    /**
     * Position 0 is caijian_icon and position 5 is tuya_icon; reordering this list changes which
     * screen each tile opens in fragmentAdClose.
     */
    private List<Integer> getUiData() {
        List<Integer> res = new ArrayList<>();
        res.add(R.mipmap.caijian_icon);
        res.add(R.mipmap.pingtu_icon);
        res.add(R.mipmap.masaike_icon);
        res.add(R.mipmap.wenzi_icon);
        res.add(R.mipmap.lvjing_icon);
        res.add(R.mipmap.tuya_icon);
        return res;
    }

    private void initRcf() {
        // Starts with no data; loadPics later supplies the list through setNewInstance.
        mRcfViewAdapter = new RcfViewAdapter(null);
        rcfView.setAdapter(mRcfViewAdapter);

        // The preview opens mImgs.get(position), so it relies on mImgs matching the adapter order;
        // the close and download buttons are turned off.
        mRcfViewAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreview.getInstance()
                .setContext(requireContext())
                .setImage(mImgs.get(position))
                .setShowCloseButton(false)
                .setShowDownButton(false)
                .start());
    }

    private void getPermission() {
        XXPermissions.with(getContext())
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        hideLoading();
                        if (all) {
                            loadPics();
                            btn_permission.setVisibility(View.GONE);
                            rcfView.setVisibility(View.VISIBLE);
                        } else {
                            btn_permission.setVisibility(View.VISIBLE);
                            rcfView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        hideLoading();
                        btn_permission.setVisibility(View.VISIBLE);
                        rcfView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Results arrive through MediaUtils.LoadMediaCallback rather than as a return value.
     */
    private void loadPics() {
        MediaUtils.loadPictures(requireActivity(), new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> pictures) {
                // On a null or empty result only the empty view is shown; earlier adapter data and
                // mImgs are left as they were.
                if (pictures == null || pictures.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                empty.setVisibility(View.GONE);
                rcfView.setVisibility(View.VISIBLE);
                // The adapter takes the list first, and mImgs is then cleared and refilled from
                // the same list, keeping the indices aligned.
                mRcfViewAdapter.setNewInstance(pictures);
                mImgs.clear();
                for (MediaModel model : pictures) {
                    mImgs.add(model.getPath());
                }

            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to topbar defers the navigation onto the main thread's queue, after the ad-close
        // callback has returned.
        topbar.post(() -> {
            // A second ad close with no new tap finds -1 and does nothing.
            if (clickPos == -1) {
                return;
            }


            // Positions follow getUiData: 0, 3 and 4 open PictureEditorActivity with modes 2, 3
            // and 1; 1 opens the template screen directly; 2 opens the mosaic screen; 5 opens the
            // drawing screen.
            switch (clickPos) {
                case 0:
                    // Asks for exactly one picture; the listener reads only medias.get(0), so it
                    // assumes the picker returns at least one item.
                    PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                        @Override
                        public void onPicker(ArrayList<MediaModel> medias) {
                            PictureEditorActivity.show(mContext, medias.get(0).getPath(), 2);
                        }
                    });
                    break;

                case 1:
                    // The only tile that opens its screen without picking a picture first.
                    startActivity(new Intent(getContext(), SplicingTemplateActivity.class));
                    break;
                case 2:
                    PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                        @Override
                        public void onPicker(ArrayList<MediaModel> medias) {
                            // MosaicActivity is reached through its Companion object, as Kotlin
                            // companion members are seen from Java.
                            MosaicActivity.Companion.show(getContext(), medias.get(0).getPath());
                        }
                    });
                    break;

                case 3:
                    PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                        @Override
                        public void onPicker(ArrayList<MediaModel> medias) {
                            PictureEditorActivity.show(mContext, medias.get(0).getPath(), 3);
                        }
                    });
                    break;
                case 4:
                    PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                        @Override
                        public void onPicker(ArrayList<MediaModel> medias) {
                            PictureEditorActivity.show(mContext, medias.get(0).getPath(), 1);
                        }
                    });
                    break;
                case 5:
                    PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                        @Override
                        public void onPicker(ArrayList<MediaModel> medias) {
                            // The picked path goes in as camera_path, and type 3 is passed along
                            // for DrawBaseActivity2 to read.
                            Intent intent = new Intent(mContext, DrawBaseActivity2.class);
                            intent.putExtra("camera_path", medias.get(0).getPath());
                            intent.putExtra("type", 3);
                            startActivity(intent);
                        }
                    });
                    break;
            }
            // Reset after dispatch, so the next ad close needs a fresh tile tap to navigate.
            clickPos = -1;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
