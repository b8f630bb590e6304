/*
 * Binds ItemChannel objects to row_channel rows in a RecyclerView. Each row shows the name, rating
 * and quality text, plus a thumbnail that Picasso loads from the item's image URL. The adapter
 * keeps the caller's list, so its count and rows follow that list as it stands when asked.
 */
package com.services.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.movieshottest.hdmoviefreeonline.R;
import com.services.item.ItemChannel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChannAdapt extends RecyclerView.Adapter<ChannAdapt.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<ItemChannel> dataList;

    public ChannAdapt(Context context, ArrayList<ItemChannel> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        ItemChannel singleItem = dataList.get(position);
        holder.text.setText(singleItem.getChannelName());
        holder.textRating.setText(singleItem.getChannelRating());
        holder.textQuality.setText(singleItem.getQuality());
        // Picasso loads asynchronously, and a new load into the same recycled ImageView replaces
        // the earlier request for it, so a reused row does not end up showing an older image.
        Picasso.with(mContext).load(singleItem.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks the four views up once per inflated row, so binding does no view lookups.
     */
    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text, textRating, textQuality;

        ItemRowHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.text_name);
            textRating = (TextView) itemView.findViewById(R.id.text_rating);
            textQuality = (TextView) itemView.findViewById(R.id.text_quality);
        }
    }
}
