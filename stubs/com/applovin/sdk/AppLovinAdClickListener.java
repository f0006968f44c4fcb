// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinAdClickListener (the SDK is not served
// by Maven Central). The app only passes it to AdListenerRegistry, which calls none of its methods.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
