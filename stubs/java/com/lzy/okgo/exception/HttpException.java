package com.lzy.okgo.exception;

/**
 * Stand-in for OkGo's HttpException: the server answered with a status outside 2xx.
 */
public class HttpException extends RuntimeException {

    public HttpException(String message) {
        super(message);
    }
}
