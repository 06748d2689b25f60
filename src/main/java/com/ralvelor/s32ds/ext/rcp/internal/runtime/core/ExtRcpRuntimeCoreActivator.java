package com.ralvelor.s32ds.ext.rcp.internal.runtime.core;

import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandlerService;
import com.ralvelor.s32ds.ext.rcp.runtime.RcpBundle;

import org.osgi.framework.BundleContext;

public class ExtRcpRuntimeCoreActivator extends RcpBundle {

	/**
	 * Returned as the bundle id by getBundleId.
	 */
	public static final String BUNDLE_SYMBOLIC_NAME = "com.ralvelor.s32ds.ext.rcp.runtime.core"; //$NON-NLS-1$
	
	public static final String STATUS_HANDLERS_EXTENSION_POINT = "statusHandlers"; //$NON-NLS-1$
	public static final String STATUS_HANDLER_ELEMENT = "statusHandler"; //$NON-NLS-1$
	public static final String STATUS_HANDLER_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
	public static final String STATUS_HANDLER_PLUGIN_ATTRIBUTE = "plugin"; //$NON-NLS-1$
	public static final String STATUS_HANDLER_CODE_ATTRIBUTE = "code"; //$NON-NLS-1$
	
	private static ExtRcpRuntimeCoreActivator activator;
	
	private static BundleContext bundleContext;

	private final IStatusHandlerService statusHandlerService = new StatusHandlerService();

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// Both statics are set only here and cleared in stop, so they are non-null only while the
		// bundle is active.
		bundleContext = context;
		activator = this;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared so that getInstance, getDefault and getContext return null once the bundle is
		// stopped.
		activator = null;
		bundleContext = null;
	}
	
	/**
	 * Returns an instance of this activator if one has been started.
	 * 
	 * @return an instance of this activator, or <code>null</code> if none
	 */
	public static ExtRcpRuntimeCoreActivator getInstance() {
		return activator;
	}
	
	/**
	 * Returns an instance of this activator if one has been
	 * started.
	 * 
	 * @return an instance of this activator, or <code>null</code> if none
	 */
	public static ExtRcpRuntimeCoreActivator getDefault() {
		// Returns the same value as getInstance.
		return activator;
	}
	
	/**
	 * Package-private; returns null before start and after stop.
	 */
	static BundleContext getContext() {
		return bundleContext;
	}
	
	/**
	 * Returns the status handler service of this activator.
	 * 
	 * @return the status handler service.
	 */
	public IStatusHandlerService getStatusHandlerService() {
		return statusHandlerService;
	}

	@Override
	protected String getBundleId() {
		return BUNDLE_SYMBOLIC_NAME;
	}
}
