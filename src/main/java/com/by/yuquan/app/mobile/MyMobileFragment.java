/*
 * Hosts three child screens, in order dial pad, call records and contacts, in a ViewPager tied to
 * a TabLayout whose titles come from tabs by position. On every resume it fetches
 * call_phone_token, as long as a login token is stored, and saves it to preferences. One button
 * opens an in-app page through ActivityManager with a fixed route.
 */
package com.by.yuquan.app.mobile;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMobileFragment extends BaseFragment {

    @BindView(R.id.tl_tablayout)
    TabLayout tlTablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    /**
     * Indexed by getPageTitle, so it must stay in the same order and length as the fragments added
     * in dealData.
     */
    private String tabs[] = {"拨号盘", "通话记录", "通讯录"};
    /**
     * Set in initView during onViewCreated, which comes before onResume, so requestMobileToken
     * always has a handler to post to.
     */
    private Handler handler;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_mobile, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        dealData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so a token refreshed on the server is saved each time the
        // screen returns.
        requestMobileToken();
    }

    /**
     * 获取 call_phone_token 并保存
     */
    private void requestMobileToken() {
        String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
        // String.valueOf turns a stored null into "null", which is treated as logged out.
        if (TextUtils.isEmpty(token) || "null".equals(token)) {
            return;
        }
        LoginService.getInstance(getContext()).getMobileToken(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap success) {
                // Callbacks may arrive on another thread; posting to the handler moves preference
                // writes and toasts onto the main looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success is only the string "0"; a missing or mistyped "data" map
                            // throws and is caught below.
                            if ("0".equals(success.get("code"))) {
                                HashMap map = (HashMap) success.get("data");
                                String call_phone_token = String.valueOf(map.get("call_phone_token"));
                                if (!TextUtils.isEmpty(call_phone_token)) {
                                    SharedPreferencesUtils.put(getContext(), "call_phone_token", call_phone_token);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void fail(final HashMap error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String msg = String.valueOf(error.get("msg"));
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter(getContext(), msg);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        handler = new Handler();
    }

    private void dealData() {
        // The child fragment manager ties the three pages to this fragment's lifecycle.
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> results = new ArrayList<>();
        results.add(new MyMobileCallFragment());
        results.add(new MyMobileRecordFragment());
        results.add(new MyMobileContactFragment());
        MyAdapter myAdapter = new MyAdapter(childFragmentManager, results);
        vpViewpager.setAdapter(myAdapter);
        // With three pages and a limit of 2, every page stays in range of any selected one, so
        // none is destroyed on tab switches and the contact list stays loaded.
        vpViewpager.setOffscreenPageLimit(2);
        // Tabs are built from the adapter's getPageTitle values.
        tlTablayout.setupWithViewPager(vpViewpager);
        tlTablayout.setTabsFromPagerAdapter(myAdapter);
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tlTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("TT", "onTabSelected:" + tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("TT", "onTabUnselected" + tab.getText().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("TT", "onTabReselected" + tab.getText().toString());
            }
        });
    }

    /**
     * Serves the prebuilt fragment list by position; the fragment manager keeps each page once it
     * has been added.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> results;

        public MyAdapter(FragmentManager fm, List<Fragment> results) {
            super(fm);
            this.results = results;
        }

        @Override
        public Fragment getItem(int position) {
            return results.get(position);
        }

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page's view matches the fragment whose root view it is.
            return view == ((Fragment) object).getView();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to 2, matching the three tab titles.
            return tabs[position];
        }
    }

    @OnClick(R.id.tv_mobile_mine)
    public void onViewClicked() {
        // ActivityManager receives the route under the "url" key to choose the page it opens.
        LinkedTreeMap params = new LinkedTreeMap<>();
        params.put("url", "/exchangeMall/skypeHome");
        ActivityManager.getInstance().startActivity(getContext(), params);
    }
}
