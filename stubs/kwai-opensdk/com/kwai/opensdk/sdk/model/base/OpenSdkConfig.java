/* Stand-in for the Kwai OpenSDK (a company service), written from the app's calls. */
package com.kwai.opensdk.sdk.model.base;

/**
 * Stand-in for the Kwai OpenSDK's settings: whether to open the app store when the app is
 * missing and which task flags start the app.
 */
public class OpenSdkConfig {
    public boolean goToMarketAppNotInstall;
    public boolean newTaskFlag;
    public boolean clearTaskFlag;

    public static class Builder {
        private final OpenSdkConfig mConfig = new OpenSdkConfig();

        public Builder setGoToMargetAppNotInstall(boolean value) {
            mConfig.goToMarketAppNotInstall = value;
            return this;
        }

        /** Every installed version takes a plain share here. */
        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            return this;
        }

        /** There is no loading screen here. */
        public Builder setShowDefaultLoading(boolean value) {
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            mConfig.newTaskFlag = value;
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            mConfig.clearTaskFlag = value;
            return this;
        }

        public OpenSdkConfig build() {
            return mConfig;
        }
    }
}
