package com.wy.headlines.bean;

/**
 * One news channel of the server; its name is the tab title and the channel asked for.
 */
public class NewsChannel {
    /**
     * There is no setter, so the name comes only from the server's answer.
     */
    private String name;

    public String getName() {
        return name;
    }
}
