package model;

/** One house ad, as stored by the host app (see data.AdRepository). */
public class BannerAd {
    public String name, iconUrl, imageUrl, description, link, installTitle, color;
}
