package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's ad request: the code id, how many ads, and the size an express ad renders at. */
public class AdSlot {
    final String codeId;
    final int adCount;
    final float width;
    final float height;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        String codeId;
        int adCount = 1;
        float width;
        float height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
