package com.talderex.book.reader.entity;

/**
 * The signed-in state the server hands out at login: the tokens sent with each request and the
 * user they belong to.
 */
public class Session {
    public String accessToken;
    public String refreshToken;
    /**
     * Seconds the access token stays valid from the login.
     */
    public long expiresIn;
    public int userId;
    public String douban_user_name;
    /**
     * Set when a tester typed the token in by hand, so refreshing leaves it alone.
     */
    public boolean isTokenOverride;
}
