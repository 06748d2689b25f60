/*
 * Holds the bundle's message strings in static fields that NLS fills from a properties bundle when
 * the class loads.
 */
package com.ralvelor.s32ds.ext.rcp.internal.runtime.core;

import org.eclipse.osgi.util.NLS;

public class ExtRcpRuntimeCoreMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.ext.rcp.internal.runtime.core.ExtRcpRuntimeCoreMessages"; //$NON-NLS-1$
	
	/**
	 * Field names must match the properties keys, since NLS assigns each value by name.
	 */
	public static String ExtRcpRuntimeCore_e_no_status_handler;
	public static String ExtRcpRuntimeCore_e_no_status_handler_service;
	public static String ExtRcpRuntimeCore_e_no_activator;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ExtRcpRuntimeCoreMessages.class);
	}
	
	private ExtRcpRuntimeCoreMessages() {}

}
