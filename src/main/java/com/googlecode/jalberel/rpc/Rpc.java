/*
 * Annotation carrying one required description; with no @Retention it is not readable by
 * reflection at runtime.
 */
package com.googlecode.jalberel.rpc;

public @interface Rpc {
  String description();
}
