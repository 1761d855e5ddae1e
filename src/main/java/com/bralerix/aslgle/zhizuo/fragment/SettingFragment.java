/*
 * Personal-center screen that sets its title and sends taps on three rows either to the feedback
 * screen or to one of two rule pages.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.FeedbackActivity;
import com.bralerix.aslgle.zhizuo.activity.PrivacyActivity;
import com.bralerix.aslgle.zhizuo.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("个人中心");
    }

    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy})
    public void viewClick(View view) {
        // layoutPrivacy passes 0 and policy passes 1 to PrivacyActivity.showRule, which decides
        // which page to show.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}
