/*
 * Holds one category's values as the strings given. The adapter reads title and imgurl. imgcount
 * and ctime have setters but no getters, so they are stored but cannot be read back through this
 * class.
 */
package com.mireno.sexyvideo.bean;

/**
 * One picture category of a ShowApi page.
 */
public class CategoryBean {

    private String id;
    private String title;
    private String imgurl;
    private String imgcount;
    private String ctime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setImgcount(String imgcount) {
        this.imgcount = imgcount;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
