/*
 * Holds one banner entry parsed from JSON. Each entry is a list of media items, and each item
 * carries an image string that is read only through getters.
 */
package com.brisavan.base.dashboard.main.home.model;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {

    public class Medium implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

    }

    private List<Medium> media;

    public List<Medium> getMedia() {
        return media;
    }
}
