/*
 * Stand-in for the chat UI library's user (com.hyphenate.easeui.domain.EaseUser), which no
 * registry we reach serves. Plain: a user known by its name.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }
}
