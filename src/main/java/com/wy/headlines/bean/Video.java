package com.wy.headlines.bean;

import com.wy.headlines.utils.FormatCurrentData;

/**
 * One row of a video list as the server sends it (filled by Gson).
 */
public class Video {
    /**
     * A plain int, unlike News, where the count is text.
     */
    private int commentCount;
    private VideoBean video;

    public int getCommentCount() {
        return commentCount;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * The video itself; src and srcImg are its source's name and avatar, image its thumbnail,
     * updatedAt is kept in milliseconds and shown as a relative time.
     */
    public static class VideoBean {
        /**
         * There are no setters. Every value comes from the server's answer.
         */
        private int id;
        private String title;
        private String videoUrl;
        private String image;
        private String src;
        private String srcImg;
        /**
         * Long so a missing time stays null. getUpdatedAt then returns null instead of formatting.
         */
        private Long updatedAt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getImage() {
            return image;
        }

        public String getSrc() {
            return src;
        }

        public String getSrcImg() {
            return srcImg;
        }

        public String getUpdatedAt() {
            return updatedAt == null ? null : FormatCurrentData.Format(updatedAt);
        }
    }
}
