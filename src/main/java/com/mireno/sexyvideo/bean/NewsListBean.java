/*
 * NewsListBean and ResultBean declare no fields and only nest the types. All the data sits in the
 * inner DataBean, whose setters store each string unchanged for its getters.
 */
package com.mireno.sexyvideo.bean;

/**
 * A news list answer. Each entry of its result is a DataBean.
 */
public class NewsListBean {

    public static class ResultBean {

        /**
         * DataBean is static, so it is created with new DataBean() and no outer instance, as
         * NewsListAdaTest does when it fills the title, author_name and date that a row shows.
         */
        public static class DataBean {

            private String title;
            private String author_name;
            private String thumbnail_pic_s;
            private String date;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public void setThumbnail_pic_s(String thumbnail_pic_s) {
                this.thumbnail_pic_s = thumbnail_pic_s;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
