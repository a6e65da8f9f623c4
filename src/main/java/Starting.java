/*
 * Shows a fixed "Please wait ..." label in a small titled window with no controls and no
 * listeners. The close box therefore does nothing, and only a setVisible(false) call hides the
 * window.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Non-modal dialog that Langas shows while the first timetable is built and while the best one is
 * uploaded; Langas hides it when the work is done.
 */
public class Starting extends Dialog
	{
	boolean fComponentsAdjusted = false;

	Label label1 = new Label();

	public Starting(Frame parent, boolean modal)
			{
			super(parent, modal);
			setLayout(null);
			setSize(300,96);
			setVisible(false);
			label1.setText("Please wait ...");
			label1.setAlignment(Label.CENTER);
			add(label1);
			label1.setForeground(new Color(0,0,128));
			label1.setFont(new Font("Dialog", Font.BOLD, 16));
			label1.setBounds(24,36,252,24);
			setTitle("Working");
			}

	public void addNotify()
			{
			// The 300 by 96 size is taken as the content size. Once the insets are known, the
			// window grows by them a single time, and the label shifts to stay at 24, 36 inside
			// the border.
			Dimension size = getSize();
			super.addNotify();
			if (fComponentsAdjusted)
				return;
			Insets insets = getInsets();
			setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
			Component components[] = getComponents();
			for (int i = 0; i < components.length; i++)
				{
				Point p = components[i].getLocation();
				p.translate(insets.left, insets.top);
				components[i].setLocation(p);
				}
			fComponentsAdjusted = true;
			}

	public void setVisible(boolean b)
			{
			if (b)
				{
				Rectangle bounds = getParent().getBounds();
				Rectangle abounds = getBounds();
				// Centred on the parent at each show by integer halving of the width and height
				// differences.
				setLocation(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);
				}
			super.setVisible(b);
			}
	}
