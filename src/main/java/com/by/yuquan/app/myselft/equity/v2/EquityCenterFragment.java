/*
 * Loads the equity-centre answer, fills the header (avatar, level, growth bar) and builds one
 * EquityContentFragment per entry of data.equity. pages and sections are parallel lists: the pager
 * adapter returns pages[i] with sections[i]'s title. A child-fragment lifecycle callback fills
 * each page from its section once the page's view exists. Every load, from onCreateView or from a
 * pull, clears both lists and sets a fresh adapter. Callbacks are posted to the main-thread
 * handler and do nothing when swiperefreshlayout is null.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 权益中心: the user's level and growth, and one tab page (EquityContentFragment) per equity
 * section of the answer. Pull down reloads.
 */
public class EquityCenterFragment extends BaseFragment {
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout appbarlayout;
    RoundImageView user_logo;
    TextView userName;
    ImageView iv_leve_img;
    TextView tv_level;
    TextView uplevel_des;
    TextView level_btn;
    LinearLayout level_btn_layout;
    SlidingTabLayout smartTabLayoutRecyclerView;
    LinearLayout goodlist_title_layout;
    LinearLayout growup_layout;
    ProgressBar user_growup_progressbar;
    TextView user_growup_value;
    FloatingActionButton floatingactionbutton;
    RelativeLayout equitycentertop_layout;
    CoordinatorLayout coordinatorLayout;
    ViewPager equity_pager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same index in pages and sections always refers to the same tab; showData fills both
     * together.
     */
    private final ArrayList<EquityContentFragment> pages = new ArrayList<>();
    private final ArrayList<HashMap> sections = new ArrayList<>();
    /**
     * Stays empty until an answer brings level_url; while it is empty the level button does
     * nothing.
     */
    private String levelUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.equitycenterfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("权益中心");
        // A pull runs initData again; the spinner stops in showData or in fail.
        swiperefreshlayout.setOnRefreshListener(this::initData);
        // A page's views exist only once it is shown: its section is filled in then.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Fragment.equals is identity, so this finds the exact page instance; any other
                // child fragment gives -1 and is skipped.
                int index = pages.indexOf(f);
                if (index >= 0) {
                    fillPage(pages.get(index), sections.get(index));
                }
            }
        }, false);
        initData();
        return mView;
    }

    private void initData() {
        MySelfService.getInstance(getContext()).getEquityCenter(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // Only a map under data is shown.
                    if (swiperefreshlayout != null && map.get("data") instanceof HashMap) {
                        showData((HashMap) map.get("data"));
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> {
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, this));
    }

    private void showData(HashMap data) {
        swiperefreshlayout.setRefreshing(false);
        Glide.with(this).load(String.valueOf(data.get("avatar"))).into(user_logo);
        Glide.with(this).load(String.valueOf(data.get("level_img"))).into(iv_leve_img);
        userName.setText(String.valueOf(data.get("nickname")));
        tv_level.setText(String.valueOf(data.get("level_name")));
        uplevel_des.setText(String.valueOf(data.get("uplevel_des")));
        level_btn.setText(String.valueOf(data.get("level_btn")));
        // A missing level_url becomes "" rather than the text "null", so the empty check in
        // onViewClick works.
        levelUrl = data.get("level_url") == null ? "" : String.valueOf(data.get("level_url"));
        int growth = Integer.parseInt(String.valueOf(data.get("growth")));
        int next = Integer.parseInt(String.valueOf(data.get("next_growth")));
        // The maximum is next_growth, so the bar fills in proportion: growth 120 of 300 shows 40 %
        // and the text "120/300".
        user_growup_progressbar.setMax(next);
        user_growup_progressbar.setProgress(growth);
        user_growup_value.setText(growth + "/" + next);

        // Both lists are cleared and refilled together so their indices stay paired; an equity
        // value that is not a list gives no tabs.
        pages.clear();
        sections.clear();
        if (data.get("equity") instanceof ArrayList) {
            for (Object section : (ArrayList) data.get("equity")) {
                sections.add((HashMap) section);
                pages.add(new EquityContentFragment());
            }
        }
        // A new adapter on each load makes the pager ask for pages and titles again from the
        // refilled lists.
        equity_pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return String.valueOf(sections.get(position).get("title"));
            }
        });
        // The tabs take their titles from getPageTitle, so this must follow setAdapter.
        smartTabLayoutRecyclerView.setViewPager(equity_pager);
    }

    private void fillPage(EquityContentFragment page, HashMap section) {
        // A missing more_url becomes "", which hides the page's "more" entry below.
        String moreUrl = section.get("more_url") == null ? "" : String.valueOf(section.get("more_url"));
        page.setEquityTitle(String.valueOf(section.get("title")));
        page.updataView((ArrayList) section.get("list"));
        page.setDiyMorePageUrl(moreUrl);
        page.setMoreEquityVisibility(TextUtils.isEmpty(moreUrl) ? View.GONE : View.VISIBLE);
    }

    /** The level button opens the page about levels and upgrading. */
    public void onViewClick(View view) {
        // Does nothing until an answer has supplied a level URL.
        if (view.getId() == R.id.level_btn_layout && !TextUtils.isEmpty(levelUrl)) {
            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
            intent.putExtra("url", levelUrl);
            startActivity(intent);
        }
    }

    /** Back to the top: the header opens again and the shown page scrolls to its start. */
    public void gotoViewTop(View view) {
        appbarlayout.setExpanded(true, true);
        int current = equity_pager.getCurrentItem();
        // Guards against an empty pager and against a page whose view is not yet created.
        if (current < pages.size() && pages.get(current).getView() != null) {
            pages.get(current).getView().scrollTo(0, 0);
        }
    }
}
