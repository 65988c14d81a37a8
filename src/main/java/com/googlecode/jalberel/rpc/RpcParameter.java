/*
 * Annotation with one required name string; having no value element, every use must write name=.
 */
package com.googlecode.jalberel.rpc;

public @interface RpcParameter {
  String name();
}
