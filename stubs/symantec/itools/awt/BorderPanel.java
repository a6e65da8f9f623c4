/*
 * Stand-in for the Symantec Visual Cafe library class symantec.itools.awt.BorderPanel, which no
 * registry serves: a plain Panel that draws a one-pixel border around the components it holds.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

public class BorderPanel extends Panel
	{
	public void paint(Graphics g)
			{
			g.setColor(Color.gray);
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			}
	}
