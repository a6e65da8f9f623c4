/*
 * Stand-in for the Symantec Visual Cafe library class com.symantec.itools.util.GetFrame, which no
 * registry serves: finds the Frame that holds a component, for use as a dialog's parent.
 */
package com.symantec.itools.util;

import java.awt.Component;
import java.awt.Frame;

public class GetFrame
	{
	public static Frame find(Component component)
			{
			while (component != null && !(component instanceof Frame))
				component = component.getParent();
			return (Frame) component;
			}
	}
