package com.quavalio.recruit.result;

/**
 * A server reply: code 0 is success, any other code comes with msg.
 */
public class BaseResult {
    public int code;
    public String msg;
}
