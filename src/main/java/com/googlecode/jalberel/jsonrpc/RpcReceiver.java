/*
 * Abstract base whose constructor accepts a facade manager but keeps nothing; subclasses must
 * supply shutdown.
 */
package com.googlecode.jalberel.jsonrpc;

import com.googlecode.jalberel.facade.FacadeManager;

public abstract class RpcReceiver {

  public RpcReceiver(FacadeManager manager) {}

  public abstract void shutdown();
}
