package com.sylavel.baselibrary.view.banner;

/**
 * One page of a {@link BannerView}: a title, the image URL to show, and the link it stands for.
 */
public class BannerItem {

    private final String title;
    private final String image;
    private final String url;

    public BannerItem(String title, String image, String url) {
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
