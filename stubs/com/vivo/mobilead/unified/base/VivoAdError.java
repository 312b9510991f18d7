// Stand-in for vivo's ad SDK: an error that the ad SDK reports.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    public static final int INVALID_ID = 402;
    private final int code;
    private final String message;

    public VivoAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg=" + message + "}";
    }
}
