/*
 * Shows a read-only message: the constructor puts the text into a non-editable white text area
 * above an O.K. button and sets the title. The caller chooses whether it is modal. Pressing O.K.
 * or closing the window only hides it.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

/**
 * Dialog that shows a message for GlobalTools: the text in a text area and an O.K. button that
 * hides the dialog.
 */
public class ShowMessage extends Dialog
	{
	class SymWindow extends java.awt.event.WindowAdapter
			{
			public void windowClosing(WindowEvent event)
				{
				Object object = event.getSource();
				if (object == ShowMessage.this)
					ShowMessage_WindowClosing(event);
				}
			}

	/**
	 * Limits addNotify's inset growth to the first call.
	 */
	boolean fComponentsAdjusted = false;

	TextArea textArea1 = new TextArea();
	Button button1 = new Button();

	class SymAction implements java.awt.event.ActionListener
			{
			public void actionPerformed(ActionEvent event)
				{
				Object object = event.getSource();
				if (object == button1)
					button1_ActionPerformed(event);
				}
			}

	public ShowMessage(Frame parent, String message, String title, boolean modal)
			{
			// Modality goes straight to Dialog, so a modal instance blocks the code that shows it
			// until it is hidden.
			super(parent, modal);
			setLayout(null);
			setSize(432,300);
			setVisible(false);
			textArea1.setEditable(false);
			textArea1.setText(message);
			add(textArea1);
			textArea1.setBackground(java.awt.Color.white);
			textArea1.setBounds(12,12,408,240);
			button1.setLabel("O.K.");
			add(button1);
			button1.setFont(new Font("Serif", Font.BOLD, 12));
			button1.setBounds(168,264,96,24);
			setTitle(title);
			addWindowListener(new SymWindow());
			button1.addActionListener(new SymAction());
			}

	public void addNotify()
			{
			// The constructor's sizes are content sizes. After the peer is made, the window grows
			// by the insets: 432 wide plus left and right insets of 4 gives 440. Every control
			// moves right and down by the left and top inset.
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
				// Recentred on every show, so it follows a parent that has moved since the last
				// show.
				setLocation(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);
				}
			super.setVisible(b);
			}

	void ShowMessage_WindowClosing(WindowEvent event)
			{
			setVisible(false);			 // hide the Dialog
			}

	void button1_ActionPerformed(ActionEvent event)
			{
			// Hides without disposing, the same as closing the window.
			setVisible(false);
			}
	}
