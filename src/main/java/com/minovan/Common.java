/*
 * Returns a fixed channel string that identifies this build's integration.
 */
package com.minovan;

public class Common{

    public static String getChannel() {
        return "vivo.VivoSdk";
    }
}
