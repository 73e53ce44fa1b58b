/** Stand-in for the com.jaydenxiao.common base library (not served): a reply the server refused, with its message. */
package com.jaydenxiao.common.baserx;

public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
