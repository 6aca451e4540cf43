package com.wy.headlines.bean;

import com.wy.headlines.utils.FormatCurrentData;

/**
 * One comment on a news item or a video as the server sends it (filled by Gson); createdAt is in
 * milliseconds and shown as a relative time.
 */
public class Comment {
    private String userName;
    private String avatar;
    private String content;
    /**
     * Long, not long, so a missing time stays null. getCreatedAt then returns null instead of
     * formatting a time.
     */
    private Long createdAt;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt == null ? null : FormatCurrentData.Format(createdAt);
    }
}
