// Stand-in for vivo's ad SDK: the position id and options of one ad request.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private final boolean videoPlayMute;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        videoPlayMute = builder.videoPlayMute;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;
        private boolean videoPlayMute;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setVideoPlayMute(boolean videoPlayMute) {
            this.videoPlayMute = videoPlayMute;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
