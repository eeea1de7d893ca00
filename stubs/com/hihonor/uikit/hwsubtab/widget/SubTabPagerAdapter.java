/*
 * Stand-in for the maker's uikit sub-tab pager adapter: the pages of a ViewPager, one fragment per
 * tab of an HwSubTabWidget. addSubTab(tab, fragment, args, selected) adds a tab with its page;
 * getCount() is the number of pages. Choosing a tab turns to its page, and turning a page selects
 * its tab.
 */
package com.hihonor.uikit.hwsubtab.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;
import java.util.List;

public class SubTabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final HwSubTabWidget tabWidget;

    public SubTabPagerAdapter(FragmentActivity activity, HwViewPager viewPager, HwSubTabWidget tabWidget) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabWidget = tabWidget;
        viewPager.setAdapter(this);
        tabWidget.setOnTabSelectedListener(position -> {
            if (viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabWidget.selectSubTab(position);
            }
        });
    }

    public void addSubTab(HwSubTabWidget.SubTab tab, Fragment fragment, Bundle args, boolean selected) {
        if (args != null) {
            fragment.setArguments(args);
        }
        fragments.add(fragment);
        notifyDataSetChanged();
        tabWidget.addSubTab(tab, selected);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
