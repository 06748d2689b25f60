/*
 * Wraps an extension registry configuration element so that a status handler contribution can be
 * read lazily. The plugin and code values are read from the element on each call, and the handler
 * object is created only when createExecutable is called. An object created from the class
 * attribute that is not an IStatusHandler is turned into a CoreException naming the declaring
 * extension.
 */
package com.ralvelor.s32ds.ext.rcp.internal.runtime.core;

import static com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCoreContributions.STATUS_HANDLER_CLASS_ATTRIBUTE;
import static com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCoreContributions.STATUS_HANDLER_CODE_ATTRIBUTE;
import static com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCoreContributions.STATUS_HANDLER_PLUGIN_ATTRIBUTE;

import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandler;
import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandlerDescriptor;
import com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCore;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.osgi.util.NLS;

/**
 * This implementation of {@link IStatusHandlerDescriptor} delegates to an
 * {@link IConfigurationElement}.
 * 
 */
public class StatusHandlerDescriptor implements IStatusHandlerDescriptor {

	/**
	 * Every getter reads through this element; nothing is cached here.
	 */
	private final IConfigurationElement configurationElement;

	/**
	 * Creates a new status handler descriptor for the given configuration
	 * element.
	 * 
	 * @param configurationElement
	 *            the underlying configuration element.
	 */
	public StatusHandlerDescriptor(
			IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
	}

	public IStatusHandler createExecutable() throws CoreException {
		// A CoreException from loading or creating the class propagates unchanged.
		final Object executable = configurationElement
				.createExecutableExtension(STATUS_HANDLER_CLASS_ATTRIBUTE);
		// A null result also fails this test and reaches the error path.
		if (executable instanceof IStatusHandler) {
			return (IStatusHandler) executable;
		}

		final String message = NLS.bind("Registered extension {0} does not implement required interface IStatusHandler.", //$NON-NLS-1$
				configurationElement.getDeclaringExtension().getUniqueIdentifier());
		throw new CoreException(ExtRcpRuntimeCore.createError(message));
	}

	public String getPlugin() {
		// Returns null when the contribution omits the attribute.
		return configurationElement.getAttribute(STATUS_HANDLER_PLUGIN_ATTRIBUTE);
	}

	public String getCode() {
		return configurationElement.getAttribute(STATUS_HANDLER_CODE_ATTRIBUTE);
	}

}
