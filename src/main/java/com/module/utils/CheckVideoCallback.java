/*
 * Callback interface that declares no methods; fusionCheckVideo takes it as a parameter.
 */
package com.module.utils;

public interface CheckVideoCallback {
}
