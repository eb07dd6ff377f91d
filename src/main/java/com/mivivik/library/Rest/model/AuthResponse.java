/*
 * Gson fills the private fields by their JSON names through reflection, and the getters give
 * read-only access. If expires_in is missing, expiresIn stays 0.
 */
package com.mivivik.library.Rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth token response; expiresIn is in seconds.
 */
public class AuthResponse {
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
