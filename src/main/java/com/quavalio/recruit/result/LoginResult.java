package com.quavalio.recruit.result;

public class LoginResult extends BaseResult {
    /** The token of the logged-in user. */
    public String data;
}
