// Stand-in for vivo's ad SDK: what the app allows the ad SDK to collect.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseImsi();

    public abstract VLocation getLocation();

    public abstract String getImei();

    public abstract String getOaid();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanPersonalRecommend();
}
