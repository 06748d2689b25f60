package com.ralvelor.s32ds.ext.rcp.runtime;

import org.osgi.framework.BundleActivator;

/**
 * The base class of bundle activators.
 * 
 */
public abstract class RcpBundle implements BundleActivator {

	/**
	 * Returns the symbolic name of the bundle.
	 * 
	 * @return the bundle id.
	 */
	protected abstract String getBundleId();

}
