/*
 * Callback interface that declares no methods; fusionShowVideo takes it as a parameter.
 */
package com.module.utils;

public interface ShowVideoCallback {
}
