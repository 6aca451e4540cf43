package com.wy.headlines.bean;

/**
 * The user the server answers on login; LoginActivity stores it in the "user_info" preferences.
 */
public class User {
    private int id;
    private String username;
    private String phone;
    private String nickName;
    private String token;
    /**
     * The three times are primitive long, so a missing value reads as 0, not null.
     */
    private long createdAt;
    private long updatedAt;
    private long lastPasswordResetDate;
    /**
     * Reads false when the answer has no such field.
     */
    private boolean enabled;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getLastPasswordResetDate() {
        return lastPasswordResetDate;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
