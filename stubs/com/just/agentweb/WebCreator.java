// Plain stand-in for AgentWeb (com.just.agentweb, not served by Maven Central): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives the WebView that AgentWeb made. */
public interface WebCreator {
    WebView get();
}
