/*
 * Annotation holding one required int; naming it value allows the short form @RpcMinSdk(3).
 */
package com.googlecode.jalberel.rpc;

public @interface RpcMinSdk {
  int value();
}
