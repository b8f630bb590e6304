/*
 * Builds a home screen of horizontal movie rows. onCreateView binds nine RecyclerViews with
 * horizontal layouts and one shared spacing decoration, then starts the Home task on Conn.HOME_URL
 * when the network is available. Home shows the progress bar and fetches the JSON string off the
 * main thread. It then parses the LIVETV object into a slider list and nine channel lists, and
 * setResult hands each list to its own ChannAdapt and places a SliderFragment. onViewCreated
 * requests one native ad and a batch of five for a horizontal ad strip, the two buttons open
 * MreActivity with a which extra, and onDestroyView cancels the task and releases the ads.
 */
package com.services.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.movieshottest.hdmoviefreeonline.MreActivity;
import com.movieshottest.hdmoviefreeonline.R;
import com.services.adapter.ChannAdapt;
import com.services.item.ItemChannel;
import com.services.item.ItemSlider;
import com.services.util.Conn;
import com.services.util.ItemOffsetDecoration;
import com.services.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseFragm extends Fragment {

    /**
     * btnLatest opens MreActivity with which "0" after an interstitial attempt; btnFeatured opens
     * it with which "1" straight away.
     */
    Button btnLatest, btnFeatured;
    /**
     * Horizontal rows bound in onCreateView; they have no adapter until setResult runs after the
     * home JSON is parsed.
     */
    RecyclerView mLatestView, mFeaturedView,mActionView,mRomanticView,mScifiView,mBoxView,mHorView,mAniView,mThrView,mAdvenView,mDraView,mComView;
    /**
     * Slider entries parsed from slider_list; a SliderFragment is built from them only when the
     * list holds at least one entry.
     */
    ArrayList<ItemSlider> mSliderList;
    /**
     * Filled by Home.onPostExecute in the order the JSON arrays list them; onCreateView assigns
     * new empty lists before a load starts, so items do not pile up when the view is recreated.
     */
    ArrayList<ItemChannel> mLatestList,mFeaturedList,mActionList,mRomanticList,mScifiList,mBoxList,mHorList,mAniList,mThrList,mAdvenList,mDraList,mComList;
    ChannAdapt mLatestAdapter, mFeaturedAdapter,mActionAdapter,mRomanticAdapter,mScifiAdapter,mBoxAdapter,mHorAdapter,mAniAdapter,mThrAdapter,mAdvenAdapter,mDraAdapter,mComAdapter;
    ScrollView mScrollView;
    ProgressBar mProgressBar;
    /**
     * Holds the batch of five native ads for the strip built in showHScroll; its listener is
     * cleared in onDestroyView.
     */
    private NativeAdsManager manager;

    private NativeAdScrollView nativeAdScrollView;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;

    /**
     * The single ad requested in showNativeAd; its title, body and images are read inside its own
     * onAdLoaded callback.
     */
    private NativeAd nativeAd;

    /**
     * Taken from the host activity rather than the child manager, so the slider transaction in
     * setResult goes through the activity.
     */
    private FragmentManager fragmentManager;
    /**
     * Created anew for each view in onCreateView, but loaded only when btnLatest is clicked.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so onDestroyView can cancel an unfinished load; it stays null when onCreateView finds
     * no network.
     */
    private AsyncTask<String, Void, String> homeTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned before any data arrives; Home fills the rows later on the main
        // thread.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        interstitialAd = new InterstitialAd(getContext(), getString(R.string.intersialfb));

        mScrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        btnLatest = (Button) rootView.findViewById(R.id.btn_latest);
        btnFeatured = (Button) rootView.findViewById(R.id.btn_featured);
        mLatestView = (RecyclerView) rootView.findViewById(R.id.rv_latest);
        mFeaturedView = (RecyclerView) rootView.findViewById(R.id.rv_featured);
        mActionView = (RecyclerView) rootView.findViewById(R.id.rv_action);
        mRomanticView = (RecyclerView) rootView.findViewById(R.id.rv_romantic);
        mScifiView = (RecyclerView) rootView.findViewById(R.id.rv_scfi);
        mBoxView = (RecyclerView) rootView.findViewById(R.id.rv_boxoffice);
        mHorView = (RecyclerView) rootView.findViewById(R.id.rv_horor);
        mAniView = (RecyclerView) rootView.findViewById(R.id.rv_anima);
        mThrView = (RecyclerView) rootView.findViewById(R.id.rv_thriler);

        mLatestList = new ArrayList<>();
        mFeaturedList = new ArrayList<>();
        mSliderList = new ArrayList<>();
        mActionList = new ArrayList<>();
        mRomanticList = new ArrayList<>();
        mScifiList = new ArrayList<>();
        mBoxList = new ArrayList<>();
        mHorList = new ArrayList<>();
        mAniList = new ArrayList<>();
        mThrList = new ArrayList<>();

        fragmentManager = getActivity().getSupportFragmentManager();

        // Fixed size is off because the rows get their content later; nested scrolling is off so
        // vertical flings go to the enclosing ScrollView while the row scrolls horizontally.
        mLatestView.setHasFixedSize(false);
        mLatestView.setNestedScrollingEnabled(false);
        mLatestView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // This one decoration instance is shared by all nine rows, so changing its offset changes
        // the spacing of every row.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        mLatestView.addItemDecoration(itemDecoration);

        mFeaturedView.setHasFixedSize(false);
        mFeaturedView.setNestedScrollingEnabled(false);
        mFeaturedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mFeaturedView.addItemDecoration(itemDecoration);

        mActionView.setHasFixedSize(false);
        mActionView.setNestedScrollingEnabled(false);
        mActionView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mActionView.addItemDecoration(itemDecoration);

        mRomanticView.setHasFixedSize(false);
        mRomanticView.setNestedScrollingEnabled(false);
        mRomanticView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRomanticView.addItemDecoration(itemDecoration);

        mScifiView.setHasFixedSize(false);
        mScifiView.setNestedScrollingEnabled(false);
        mScifiView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mScifiView.addItemDecoration(itemDecoration);

        mBoxView.setHasFixedSize(false);
        mBoxView.setNestedScrollingEnabled(false);
        mBoxView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBoxView.addItemDecoration(itemDecoration);

        mHorView.setHasFixedSize(false);
        mHorView.setNestedScrollingEnabled(false);
        mHorView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHorView.addItemDecoration(itemDecoration);

        mAniView.setHasFixedSize(false);
        mAniView.setNestedScrollingEnabled(false);
        mAniView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAniView.addItemDecoration(itemDecoration);

        mThrView.setHasFixedSize(false);
        mThrView.setNestedScrollingEnabled(false);
        mThrView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mThrView.addItemDecoration(itemDecoration);

        // With no network no task starts and homeTask stays null, so the rows never get adapters
        // and only the toast is shown.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            homeTask = new Home().execute(Conn.HOME_URL);
        } else {
            showToast(getString(R.string.conne_msg1));
        }

        btnLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click requests a new interstitial. Navigation happens either in onError or
                // when a shown ad is dismissed, so the user reaches MreActivity in both outcomes.
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed load, for example no fill, still opens MreActivity with the
                        // same extra, just without an ad.
                        Intent mIntent = new Intent(getActivity(), MreActivity.class);
                        mIntent.putExtra("which", "0");
                        startActivity(mIntent);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Only the ad is shown here; MreActivity starts later, in
                        // onInterstitialDismissed.
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Intent mIntent = new Intent(getActivity(), MreActivity.class);
                        mIntent.putExtra("which", "0");
                        startActivity(mIntent);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
        });

        btnFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Featured skips the interstitial and starts MreActivity at once.
                Intent mIntent = new Intent(getActivity(), MreActivity.class);
                mIntent.putExtra("which", "1");
                startActivity(mIntent);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Ad requests start here, after onCreateView has returned the view, so the containers they
        // fill exist; their callbacks still check getView because they may arrive after the view
        // is gone.
        super.onViewCreated(view, savedInstanceState);
        showNativeAd();
        showHScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The load and the ads end with the view that they fill; onCreateView starts them again.
        if (homeTask != null) {
            // cancel(true) interrupts the fetch, and a cancelled AsyncTask runs onCancelled
            // instead of onPostExecute, so no parsing touches the destroyed views.
            homeTask.cancel(true);
        }
        // Both ads were created for this view, in onCreateView and in showNativeAd from
        // onViewCreated, before this can run.
        interstitialAd.destroy();
        nativeAd.destroy();
        // Detaching the listener keeps a late batch from being delivered to a callback for a
        // destroyed view.
        manager.setListener(null);
    }

    /**
     * Requests one native ad with the natfb placement and renders it from inside onAdLoaded;
     * errors, clicks and impressions are ignored.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(getContext(),getString(R.string.natfb));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The fragment's view may already be gone when the ad arrives
                if (getView() == null) {
                    return;
                }
                // Each successful load appends another native_ads_layout to this container. It is
                // inflated with attachToRoot false and added by hand, so inflate returns the
                // layout itself for the LinearLayout cast.
                nativeAdContainer = (LinearLayout) getView().findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(getActivity());

                // Inflate the ad view and add it to the ad container.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ads_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add adChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) getView().findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered with the ad, but only the title and the
                // call-to-action button are passed as click targets.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Requests a batch of five ads with the same natfb placement and, once they load, shows them
     * as a horizontally scrolling strip of 300-height ad views in hscrollContainer.
     */
    public void showHScroll() {
        manager = new NativeAdsManager(getContext(), getString(R.string.natfb), 5);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The strip takes its ads from the manager itself. It is built before the getView
                // check, so with no view it is created but never attached.
                nativeAdScrollView = new NativeAdScrollView(getContext(), manager, NativeAdView.Type.HEIGHT_300);
                if (getView() != null) {
                    LinearLayout hscrollContainer = (LinearLayout) getView().findViewById(R.id.hscrollContainer);
                    hscrollContainer.addView(nativeAdScrollView);
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });
        // MediaCacheFlag.ALL asks the SDK to fetch the ads' images before onAdsLoaded fires.
        manager.loadAds(NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * Runs on the main thread from onPostExecute once parsing stops, so each adapter gets its
     * whole list at once instead of being notified item by item.
     */
    private void setResult() {
        mLatestAdapter = new ChannAdapt(getActivity(), mLatestList);
        mLatestView.setAdapter(mLatestAdapter);

        mFeaturedAdapter = new ChannAdapt(getActivity(), mFeaturedList);
        mFeaturedView.setAdapter(mFeaturedAdapter);

        mActionAdapter = new ChannAdapt(getActivity(), mActionList);
        mActionView.setAdapter(mActionAdapter);

        mRomanticAdapter = new ChannAdapt(getActivity(), mRomanticList);
        mRomanticView.setAdapter(mRomanticAdapter);

        mScifiAdapter = new ChannAdapt(getActivity(), mScifiList);
        mScifiView.setAdapter(mScifiAdapter);

        mBoxAdapter = new ChannAdapt(getActivity(), mBoxList);
        mBoxView.setAdapter(mBoxAdapter);

        mHorAdapter = new ChannAdapt(getActivity(), mHorList);
        mHorView.setAdapter(mHorAdapter);

        mAniAdapter = new ChannAdapt(getActivity(), mAniList);
        mAniView.setAdapter(mAniAdapter);

        mThrAdapter = new ChannAdapt(getActivity(), mThrList);
        mThrView.setAdapter(mThrAdapter);

        // With no slider entries, ContainerSlider is left as it was.
        if (!mSliderList.isEmpty()) {
            SliderFragment sliderFragment = SliderFragment.newInstance(mSliderList);
            // commitAllowingStateLoss lets the transaction go through when the task finishes after
            // the activity saved its state, where commit would throw; the slider may then be
            // missing after a restore.
            fragmentManager.beginTransaction()
                    .replace(R.id.ContainerSlider, sliderFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and swap the progress bar and scroll
     * view; only the network fetch in doInBackground runs off it.
     */
    private class Home extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // strings[0] is the URL given to execute; the fetched string goes unchanged to
            // onPostExecute.
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Visibility is restored before the result is checked, so the scroll view comes back
            // even for an empty response.
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            // Both null and empty count as no data. They only show the nodata toast and skip
            // setResult, so the rows get no adapter.
            if (result != null && result.length() != 0) {
                try {
                    // Expects a top-level object whose LIVETV object holds slider_list and the
                    // nine channel arrays. getJSONObject and getJSONArray throw when a key is
                    // missing, which ends parsing for every array after it.
                    JSONObject mainJson = new JSONObject(result);
                    JSONObject liveTvJson = mainJson.getJSONObject("LIVETV");

                    // SLIDER ARRAY
                    JSONArray jsonSlider = liveTvJson.getJSONArray("slider_list");
                    // Each slider entry needs home_title, home_banner and home_url; a missing key
                    // throws and stops parsing here.
                    for (int i = 0; i < jsonSlider.length(); i++) {
                        JSONObject objJsonSlider = jsonSlider.getJSONObject(i);
                        ItemSlider objItem = new ItemSlider();
                        objItem.setName(objJsonSlider.getString("home_title"));
                        objItem.setImage(objJsonSlider.getString("home_banner"));
                        objItem.setLink(objJsonSlider.getString("home_url"));

                        mSliderList.add(objItem);
                    }

                    // LATEST ARRAY
                    JSONArray jsonLatest = liveTvJson.getJSONArray("latest_channels");
                    for (int i = 0; i < jsonLatest.length(); i++) {
                        JSONObject objJson = jsonLatest.getJSONObject(i);

                        // Latest and featured items also read channel_trailer; the genre arrays
                        // below skip that field and never set a trailer.
                        ItemChannel objItem = new ItemChannel();
                        // getInt accepts a number or a string that parses as one, for example "42"
                        // gives 42, and throws otherwise.
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString("channel_title"));
                        objItem.setChannelRating(objJson.getString("channel_rating"));
                        objItem.setChannelTrailer(objJson.getString("channel_trailer"));
                        objItem.setQuality(objJson.getString("quality"));
                        objItem.setImage(objJson.getString("channel_thumbnail"));
                        mLatestList.add(objItem);
                    }

                    // FEATURED ARRAY
                    JSONArray jsonFeatured = liveTvJson.getJSONArray("featured_channels");
                    for (int i = 0; i < jsonFeatured.length(); i++) {
                        JSONObject objJsonFeature = jsonFeatured.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonFeature.getInt("id"));
                        objItem.setChannelName(objJsonFeature.getString("channel_title"));
                        objItem.setChannelRating(objJsonFeature.getString("channel_rating"));
                        objItem.setChannelTrailer(objJsonFeature.getString("channel_trailer"));
                        objItem.setQuality(objJsonFeature.getString("quality"));
                        objItem.setImage(objJsonFeature.getString("channel_thumbnail"));
                        mFeaturedList.add(objItem);
                    }

                    // ACTION ARRAY
                    JSONArray jsonAction = liveTvJson.getJSONArray("action_channels");
                    for (int i = 0; i < jsonAction.length(); i++) {
                        JSONObject objJsonAct = jsonAction.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonAct.getInt("id"));
                        objItem.setChannelName(objJsonAct.getString("channel_title"));
                        objItem.setChannelRating(objJsonAct.getString("channel_rating"));
                        objItem.setQuality(objJsonAct.getString("quality"));
                        objItem.setImage(objJsonAct.getString("channel_thumbnail"));
                        mActionList.add(objItem);
                    }

                    // ROMANTIC ARRAY
                    JSONArray jsonRomantic = liveTvJson.getJSONArray("romantic_channels");
                    for (int i = 0; i < jsonRomantic.length(); i++) {
                        JSONObject objJsonRomantic = jsonRomantic.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonRomantic.getInt("id"));
                        objItem.setChannelName(objJsonRomantic.getString("channel_title"));
                        objItem.setChannelRating(objJsonRomantic.getString("channel_rating"));
                        objItem.setQuality(objJsonRomantic.getString("quality"));
                        objItem.setImage(objJsonRomantic.getString("channel_thumbnail"));
                        mRomanticList.add(objItem);
                    }

                    // SCIFI ARRAY
                    JSONArray jsonScifi = liveTvJson.getJSONArray("scifi_channels");
                    for (int i = 0; i < jsonScifi.length(); i++) {
                        JSONObject objJsonScifi = jsonScifi.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonScifi.getInt("id"));
                        objItem.setChannelName(objJsonScifi.getString("channel_title"));
                        objItem.setChannelRating(objJsonScifi.getString("channel_rating"));
                        objItem.setQuality(objJsonScifi.getString("quality"));
                        objItem.setImage(objJsonScifi.getString("channel_thumbnail"));
                        mScifiList.add(objItem);
                    }

                    // BOX ARRAY
                    JSONArray jsonBox = liveTvJson.getJSONArray("box_office");
                    for (int i = 0; i < jsonBox.length(); i++) {
                        JSONObject objJsonBox = jsonBox.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonBox.getInt("id"));
                        objItem.setChannelName(objJsonBox.getString("channel_title"));
                        objItem.setChannelRating(objJsonBox.getString("channel_rating"));
                        objItem.setQuality(objJsonBox.getString("quality"));
                        objItem.setImage(objJsonBox.getString("channel_thumbnail"));
                        mBoxList.add(objItem);
                    }
                    // HOR ARRAY
                    JSONArray jsonHor = liveTvJson.getJSONArray("horor_channels");
                    for (int i = 0; i < jsonHor.length(); i++) {
                        JSONObject objJsonHor = jsonHor.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonHor.getInt("id"));
                        objItem.setChannelName(objJsonHor.getString("channel_title"));
                        objItem.setChannelRating(objJsonHor.getString("channel_rating"));
                        objItem.setQuality(objJsonHor.getString("quality"));
                        objItem.setImage(objJsonHor.getString("channel_thumbnail"));
                        mHorList.add(objItem);
                    }
                    // ANIMA ARRAY
                    JSONArray jsonAnima = liveTvJson.getJSONArray("animation");
                    for (int i = 0; i < jsonAnima.length(); i++) {
                        JSONObject objJsonAnima = jsonAnima.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonAnima.getInt("id"));
                        objItem.setChannelName(objJsonAnima.getString("channel_title"));
                        objItem.setChannelRating(objJsonAnima.getString("channel_rating"));
                        objItem.setQuality(objJsonAnima.getString("quality"));
                        objItem.setImage(objJsonAnima.getString("channel_thumbnail"));
                        mAniList.add(objItem);
                    }
                    // THRILER ARRAY
                    JSONArray jsonThr = liveTvJson.getJSONArray("thriler");
                    for (int i = 0; i < jsonThr.length(); i++) {
                        JSONObject objJsonThr = jsonThr.getJSONObject(i);

                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonThr.getInt("id"));
                        objItem.setChannelName(objJsonThr.getString("channel_title"));
                        objItem.setChannelRating(objJsonThr.getString("channel_rating"));
                        objItem.setQuality(objJsonThr.getString("quality"));
                        objItem.setImage(objJsonThr.getString("channel_thumbnail"));
                        mThrList.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Called after the try/catch, so partial data still gets adapters and, if any
                // slider entries were read, the slider.
                setResult();

            } else {
                showToast(getString(R.string.nodata));
            }
        }
    }

    /**
     * Called from onCreateView and onPostExecute, both on the main thread, and uses the host
     * activity as the toast's context.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

}
