// Stand-in for the ad SDK, which no registry here serves; ad services are not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * Ignores device, unlike the SDK's builder.
		 */
		public Builder addTestDevice(String device) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
