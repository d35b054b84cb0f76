/*
 * Builds one photo page: newInstance puts the address in the fragment's arguments, and
 * onCreateView reads it back, gives it to Glide to draw into the bound photo view, and makes a tap
 * anywhere on the page close the hosting activity.
 */
package com.evtaza.okoildemo.view.photo_viewer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.PhotoFragmentBinding;

/**
 * One page of {@link PhotoPagerActivity}: loads its photo with Glide; a tap closes the viewer.
 */
public class PhotoFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * The address goes in the arguments bundle rather than a field, so the framework can restore
     * it when it recreates the fragment through the no-argument constructor.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.photo_viewer_fragment_photo,
                container, false);
        // Without arguments the address is null, and that null is still passed to Glide.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        Glide.with(this)
                .load(url)
                .into(binding.photoView);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late tap then does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return binding.getRoot();
    }
}
