package com.ralvelor.s32ds.ext.rcp.internal.runtime.core;

import static com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCoreContributions.BUNDLE_SYMBOLIC_NAME;
import static com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCoreContributions.STATUS_HANDLERS_EXTENSION_POINT;
import static com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCoreContributions.STATUS_HANDLER_ELEMENT;

import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandler;
import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandlerDescriptor;
import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandlerService;
import com.ralvelor.s32ds.ext.rcp.runtime.Log;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

/**
 * This implementation of {@link IStatusHandlerService} finds handlers among
 * the {@code statusHandler} elements of the {@code statusHandlers} extension
 * point.
 * 
 */
public class StatusHandlerService implements IStatusHandlerService {

	/**
	 * Reads the extension registry on each call, so handlers of bundles
	 * installed later are found too. A handler that cannot be created is logged
	 * and {@code null} is returned.
	 */
	public IStatusHandler getStatusHandler(IStatus status) {
		final String code = String.valueOf(status.getCode());
		for (final IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(BUNDLE_SYMBOLIC_NAME, STATUS_HANDLERS_EXTENSION_POINT)) {
			final IStatusHandlerDescriptor descriptor = new StatusHandlerDescriptor(element);
			if (STATUS_HANDLER_ELEMENT.equals(element.getName()) && status.getPlugin().equals(descriptor.getPlugin())
					&& code.equals(descriptor.getCode())) {
				try {
					return descriptor.createExecutable();
				} catch (CoreException e) {
					Log.log(e.getStatus());
					return null;
				}
			}
		}
		return null;
	}

}
