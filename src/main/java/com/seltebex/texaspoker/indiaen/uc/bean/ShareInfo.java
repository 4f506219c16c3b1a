/*
 * Holds one prize as seven strings, each null until its setter runs; only the link and title have
 * getters, and these return the stored text unchanged.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One prize of the lottery list, as received.
 */
public class ShareInfo {
    private String caption = null;
    private String description = null;
    private String extra = null;
    private String imageUrl = null;
    /**
     * Stored as given, with no check that it is a well-formed URL; an empty or null link passes
     * straight through to getLinkUrl.
     */
    private String linkUrl = null;
    private String source = null;
    private String title = null;

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
