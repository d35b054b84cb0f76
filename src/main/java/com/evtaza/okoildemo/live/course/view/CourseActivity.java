/*
 * Hosts the course list in a ViewPager that holds a single CourseFragment, with swiping turned
 * off, under the title 能源课堂.
 */
package com.evtaza.okoildemo.live.course.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.databinding.CourseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 课堂activity,viewpage用来处理fragment
 */

public class CourseActivity extends BaseActivity {

    private CourseBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        setActionBarTitle("能源课堂");
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // A non-empty tag makes the fragment hide its own title bar.
        fragments.add(new CourseFragment().withTag("TAG"));
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setAdapter(adapter);
    }
}
