/*
 * Carries a finished call's status code, its body text in message and its headers in body.
 */
package net.jalvovia;

import okhttp3.Headers;

public class ApiResponse {

    public int code;
    public String message;
    public Headers body;

    public ApiResponse(int code, String message, Headers body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

}
