/*
 * Fetches the home JSON once on a background thread, picks one section's channel array from it and
 * shows those channels in a vertical list. onCreate chooses the section and starts the Load task.
 * The task shows the progress bar while it runs, parses the answer on the main thread in
 * onPostExecute, and only then sets the adapter. When offline or when the answer is empty, the
 * list never gets an adapter.
 */
package com.movieshottest.hdmoviefreeonline;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.services.adapter.ChannAdapt;
import com.services.item.ItemChannel;
import com.services.util.Conn;
import com.services.util.ItemOffsetDecoration;
import com.services.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list screen behind the home screen's buttons: extra "which" = "0" lists the latest channels,
 * "1" the featured ones, from the same home JSON.
 */
public class MreActivity extends Activity {

    RecyclerView mRecyclerView;
    ProgressBar mProgressBar;
    ArrayList<ItemChannel> mListItem;
    String mSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Any value other than "1", including a missing extra, falls back to the latest section;
        // equals is called on the literal, so a null extra does not throw.
        mSection = "1".equals(getIntent().getStringExtra("which")) ? "featured_channels" : "latest_channels";
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_more);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        mListItem = new ArrayList<>();

        // Offline, no task runs, so nothing is fetched and the list gets no adapter.
        if (JsonUtils.isNetworkAvailable(this)) {
            new Load().execute(Conn.HOME_URL);
        } else {
            showToast(getString(R.string.conne_msg1));
        }
    }

    /**
     * doInBackground runs off the main thread for the blocking GET; onPreExecute and onPostExecute
     * run on the main thread, so they may touch views.
     */
    private class Load extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            mProgressBar.setVisibility(View.GONE);
            // Null means the request failed and empty means a blank body; both end here with a
            // toast and no adapter.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.nodata));
                return;
            }
            // A missing key or a field of the wrong type throws partway through. Channels added
            // before it stay, and the adapter is still set below, for example with two entries if
            // the third channel lacks "quality", or with none if the section key is absent.
            try {
                JSONArray jsonArray = new JSONObject(result).getJSONObject("LIVETV").getJSONArray(mSection);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemChannel objItem = new ItemChannel();
                    objItem.setId(objJson.getInt("id"));
                    objItem.setChannelName(objJson.getString("channel_title"));
                    objItem.setChannelRating(objJson.getString("channel_rating"));
                    objItem.setQuality(objJson.getString("quality"));
                    objItem.setImage(objJson.getString("channel_thumbnail"));
                    mListItem.add(objItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter keeps mListItem itself, not a copy of it.
            mRecyclerView.setAdapter(new ChannAdapt(MreActivity.this, mListItem));
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
