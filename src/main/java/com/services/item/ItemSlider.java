/*
 * One home-screen slide: a name and a banner image shown on its page, and the link a tap opens. It
 * is Serializable so that a list of slides can travel in fragment arguments.
 */
package com.services.item;

import java.io.Serializable;

public class ItemSlider implements Serializable {

    private String name;
    private String image;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
