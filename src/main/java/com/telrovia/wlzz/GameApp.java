/*
 * Application subclass whose startup is only the SDK base class's onCreate.
 */
package com.telrovia.wlzz;

import com.dralelin.sdk.DralelinApplicaton;

public class GameApp extends DralelinApplicaton {

    @Override
    public void onCreate() {

        super.onCreate();

    }

}
