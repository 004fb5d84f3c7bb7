// Plain stand-in for AgentWeb (com.just.agentweb, not served by Maven Central): only the members this app calls.
package com.just.agentweb;

/** Adds Java objects to the page's script, under a name. */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
