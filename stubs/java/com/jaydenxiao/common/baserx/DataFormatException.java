/** Stand-in for the com.jaydenxiao.common base library (not served): a reply that could not be read. */
package com.jaydenxiao.common.baserx;

public class DataFormatException extends RuntimeException {
    public DataFormatException(String message) {
        super(message);
    }
}
