package com.ralvelor.s32ds.ext.rcp.runtime.core;

/**
 * This class collects constants related to the 'ExtRcpRuntime' API.
 * 
 */
public class ExtRcpRuntimeCoreContributions {
	/** The bundle symbolic name of the 'ExtRcpRuntime' API. */
	public static final String BUNDLE_SYMBOLIC_NAME = "com.ralvelor.s32ds.ext.rcp.runtime.core"; //$NON-NLS-1$

	/**
	 * The identifier of the "status handlers" extension point provided by the
	 * runtime API.
	 */
	public static final String STATUS_HANDLERS_EXTENSION_POINT = "statusHandlers"; //$NON-NLS-1$

	/**
	 * The name of the {@code statusHandler} element.
	 */
	public static final String STATUS_HANDLER_ELEMENT = "statusHandler"; //$NON-NLS-1$

	/**
	 * The name of the {@code class} attribute of the {@code statusHandler}
	 * element.
	 */
	public static final String STATUS_HANDLER_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	/**
	 * The name of the {@code plugin} attribute of the {@code statusHandler}
	 * element.
	 */
	public static final String STATUS_HANDLER_PLUGIN_ATTRIBUTE = "plugin"; //$NON-NLS-1$

	/**
	 * The name of the {@code code} attribute of the {@code statusHandler}
	 * element.
	 */
	public static final String STATUS_HANDLER_CODE_ATTRIBUTE = "code"; //$NON-NLS-1$

}
