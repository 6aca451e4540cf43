package com.wy.headlines.bean;

/**
 * One video channel of the server; its name is the tab title and the channel asked for.
 */
public class VideoChannel {
    private String name;

    public String getName() {
        return name;
    }
}
