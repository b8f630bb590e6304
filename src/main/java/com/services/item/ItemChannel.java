/*
 * Holds one channel parsed from the home JSON. The list code sets the id, name, rating, quality
 * and image URL, and the adapter reads the name, rating, quality and image back for each row.
 * Unset fields stay null, and the id stays 0.
 */
package com.services.item;

public class ItemChannel {

    private int id;
    private String channelName;
    private String channelRating;
    private String channelTrailer;
    private String quality;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelRating() {
        return channelRating;
    }

    public void setChannelRating(String channelRating) {
        this.channelRating = channelRating;
    }

    public void setChannelTrailer(String channelTrailer) {
        this.channelTrailer = channelTrailer;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
