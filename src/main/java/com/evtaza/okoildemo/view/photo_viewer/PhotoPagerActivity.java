/*
 * Reads a serialized list of photo addresses and a start position from the launching Intent, and
 * gives them to a ViewPager through a FragmentStatePagerAdapter that makes one PhotoFragment per
 * address. The urls field is shared by onCreate, the adapter and showIndicator; the indicator is
 * refreshed on every page change and once by hand for the start page.
 */
package com.evtaza.okoildemo.view.photo_viewer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.PhotoPagerBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 图片浏览器: the photos of "image_urls" (a list of URLs or paths) one per page, starting at
 * "image_index", with "current/total" below. Tapping a photo closes it.
 */
public class PhotoPagerActivity extends FragmentActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private PhotoPagerBinding binding;
    /**
     * Starts empty, so a missing or non-list extra gives zero pages instead of a null list.
     */
    private List<String> urls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.photo_viewer_activity_photo_pager);

        Serializable extra = getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        if (extra instanceof List) {
            urls = (List<String>) extra;
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // An out-of-range index, for example 5 with three addresses, falls back to the first page;
        // with an empty list every index does.
        if (index < 0 || index >= urls.size()) {
            index = 0;
        }

        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PhotoFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Moving to page 0 when it is already current may not reach onPageSelected, so the
        // indicator is also set directly below.
        binding.viewPager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        if (urls.isEmpty()) {
            binding.indicatorText.setText("");
        } else {
            // Positions are zero-based, so page 0 of three reads 1/3.
            binding.indicatorText.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, urls.size()));
        }
    }
}
