// Stand-in for vivo's ad SDK: the position id of one ad request. The stand-in plays no sound, so
// muting is not kept.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setVideoPlayMute(boolean videoPlayMute) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
