// Plain stand-in for AgentWeb's WebLifeCycle (com.just.agentweb, not served by Maven Central): only the members this app calls.
package com.just.agentweb;

public interface WebLifeCycle {

    void onPause();

    void onResume();

    void onDestroy();
}
