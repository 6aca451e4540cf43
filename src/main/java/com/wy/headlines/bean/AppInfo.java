package com.wy.headlines.bean;

/**
 * The app's information from the server: what the About page tells and how the Contact page
 * reaches the app's makers.
 */
public class AppInfo {
    /**
     * There are no setters. The values come only from the server's answer, and any field it lacks
     * stays null.
     */
    private String about;
    private String email;
    private String phone;
    private String qq;

    public String getAbout() {
        return about;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }
}
