/*
 * newInstance stores the slide list in the fragment's arguments, and onCreateView reads it back
 * and builds a ViewPager in code as the fragment's whole view. The inner adapter inflates one
 * row_slider page per position on demand and removes it when the pager drops that page.
 */
package com.services.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.movieshottest.hdmoviefreeonline.R;
import com.services.item.ItemSlider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** Pages through the home screen's slides: each shows its banner and name, and a tap opens its link. */
public class SliderFragment extends Fragment {

    ArrayList<ItemSlider> mSliderList;

    public static SliderFragment newInstance(ArrayList<ItemSlider> sliderList) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, which is why the list travels here; ItemSlider
        // has to stay Serializable for this to work.
        args.putSerializable("slider", sliderList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSliderList = (ArrayList<ItemSlider>) getArguments().getSerializable("slider");
        ViewPager viewPager = new ViewPager(getActivity());
        viewPager.setAdapter(new SliderAdapter());
        return viewPager;
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSliderList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches its key
            // only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ItemSlider itemSlider = mSliderList.get(position);
            // attachToRoot is false, and addView below adds the page, because a PagerAdapter must
            // put the page into the container itself.
            View page = LayoutInflater.from(getActivity()).inflate(R.layout.row_slider, container, false);
            ((TextView) page.findViewById(R.id.text_name)).setText(itemSlider.getName());
            Picasso.with(getActivity()).load(itemSlider.getImage()).into((ImageView) page.findViewById(R.id.image));
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is parsed as given, and the intent goes to whatever app handles
                    // that URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemSlider.getLink())));
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView from instantiateItem for a page the pager no longer keeps.
            container.removeView((View) object);
        }
    }
}
