package com.wy.headlines.bean;

import com.wy.headlines.utils.FormatCurrentData;

/**
 * One row of a news list, as the server sends it (filled by Gson) or as NewsPagerFragment builds
 * it from the content SDK. A row whose isNews is false is shown as an extension row.
 */
public class News {
    /**
     * Defaults to true, so every row from the server is news unless a caller clears it.
     */
    public boolean isNews = true;
    /**
     * Stays "0" when the answer has no count. It is kept as text, unlike Video's int count.
     */
    private String commentCount = "0";
    private String cpack;
    private long serverTime;
    private NewsBean news;

    public String getCommentCount() {
        return commentCount;
    }

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    public void setCpack(String cpack) {
        this.cpack = cpack;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * The article itself; updatedAt is kept in milliseconds and shown as a relative time.
     */
    public static class NewsBean {
        /**
         * id has no setter, so rows built by NewsPagerFragment keep 0.
         */
        private int id;
        private String title;
        private String url;
        private String src;
        /**
         * Long so a missing time stays null. getUpdatedAt then returns null.
         */
        private Long updatedAt;
        /**
         * Up to three picture addresses. Any that are not sent or not set stay null.
         */
        private String pic;
        private String pic2;
        private String pic3;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        /**
         * The time as text ("3分钟前"), or null when none was given.
         */
        public String getUpdatedAt() {
            return updatedAt == null ? null : FormatCurrentData.Format(updatedAt);
        }

        /**
         * Takes milliseconds, matching how getUpdatedAt formats the stored value.
         */
        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }
    }
}
