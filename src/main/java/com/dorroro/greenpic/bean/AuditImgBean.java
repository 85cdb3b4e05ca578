/*
 * Mutable review item: every field has a getter and a setter, so an item can be built field by
 * field and its status changed as decisions are made.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：审核页中的一张素材。videoUrl is "" for an image; for a video, url holds its cover. status
 * is "0" until the reviewer passes ("1") or rejects ("2") it.
 */
public class AuditImgBean {

    /**
     * id and customerId are Strings here, while AllUnAuditBean holds them as int, so copying
     * between the two needs a conversion such as String.valueOf.
     */
    private String id;
    private String customerId;
    private String name;
    private String latin;
    private int picSum;
    private int videosSum;
    private String url;
    /**
     * The image case is an empty string, which differs from null, the value left when setVideoUrl
     * is never called.
     */
    private String videoUrl;
    /**
     * Status values are the strings "0", "1" and "2", so comparisons need equals; a status never
     * set is null, not "0".
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public int getPicSum() {
        return picSum;
    }

    public void setPicSum(int picSum) {
        this.picSum = picSum;
    }

    public int getVideosSum() {
        return videosSum;
    }

    public void setVideosSum(int videosSum) {
        this.videosSum = videosSum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
