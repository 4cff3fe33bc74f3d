package com.google.android.gms.ads;

import android.os.Bundle;

/** Plain stand-in for the Mobile Ads SDK's ad request: keeps the extras given to it. */
public class AdRequest {

    public final Bundle extras;

    AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static class Builder {

        private final Bundle extras = new Bundle();

        /**
         * Adapter class ignored; the SDK keeps extras per adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
