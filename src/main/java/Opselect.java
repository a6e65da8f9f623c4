/*
 * Shows a dialog in which the user picks an iteration count and a probability from two drop-down
 * lists, then presses Start. The constructor fills both lists from fixed strings, places all
 * controls at fixed pixels inside a BorderPanel, and preselects "50" and "0.5". Pressing Start
 * parses both selections into the static fields Langas.itersk and Langas.probability and hides the
 * dialog. Closing the window hides it without writing either field. addNotify shifts top-level
 * children by the insets once, and setVisible centres the dialog over its parent.
 */
import java.awt.Button;
import java.awt.Choice;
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
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import symantec.itools.awt.BorderPanel;

public class Opselect extends Dialog
	{
	class SymWindow extends java.awt.event.WindowAdapter
			{
			public void windowClosing(WindowEvent event)
				{
				Object object = event.getSource();
				if (object == Opselect.this)
					Opselect_WindowClosing(event);
				}
			}
	/**
	 * Guards addNotify so the inset shift runs only once.
	 */
	boolean fComponentsAdjusted = false;

	Label label1 = new Label();
	BorderPanel borderPanel1 = new BorderPanel();
	Label label3 = new Label();
	Label label2 = new Label();
	Label label4 = new Label();
	/**
	 * Holds the iteration counts; every entry is a decimal integer, so Integer.valueOf in the
	 * Start handler always parses.
	 */
	Choice choice1 = new Choice();
	/**
	 * Holds the probabilities 0.0 to 0.9 in steps of 0.1; each entry parses with Float.valueOf.
	 */
	Choice choice2 = new Choice();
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

	public Opselect(Frame parent)
			{
			super(parent);
			setLayout(null);
			setSize(397,286);
			setVisible(false);
			label1.setText("Optimization");
			label1.setAlignment(Label.CENTER);
			add(label1);
			label1.setForeground(new Color(0,0,128));
			label1.setFont(new Font("Dialog", Font.BOLD, 16));
			label1.setBounds(120,12,132,24);
			borderPanel1.setLayout(null);
			add(borderPanel1);
			borderPanel1.setBounds(12,48,372,168);
			label3.setText("Please select number of iterations and value of probability:");
			borderPanel1.add(label3);
			label3.setFont(new Font("Dialog", Font.BOLD, 12));
			label3.setBounds(2,12,336,24);
			label2.setText("Number of iterations");
			borderPanel1.add(label2);
			label2.setBounds(50,48,120,24);
			label4.setText("Value of probability");
			borderPanel1.add(label4);
			label4.setBounds(50,96,120,24);


			// Seventeen items: 10 to 100 in tens, then 1000, 3000, 5000, 10000, 50000, 100000 and
			// 500000, at indices 0 to 16.
			choice1.addItem("10");
			choice1.addItem("20");
			choice1.addItem("30");
			choice1.addItem("40");
			choice1.addItem("50");
			choice1.addItem("60");
			choice1.addItem("70");
			choice1.addItem("80");
			choice1.addItem("90");
			choice1.addItem("100");
			choice1.addItem("1000");
			choice1.addItem("3000");
			choice1.addItem("5000");
			choice1.addItem("10000");
			choice1.addItem("50000");
			choice1.addItem("100000");
			choice1.addItem("500000");


         // The list is non-empty at this point, so selecting index 0 does not reach the catch.
         try{
		    choice1.select(0);
         } catch(IllegalArgumentException e) {}

			borderPanel1.add(choice1);
			choice1.setBounds(182,48,84,25);
			// Ten items, so index 5 selects "0.5".
			choice2.addItem("0.0");
			choice2.addItem("0.1");
			choice2.addItem("0.2");
			choice2.addItem("0.3");
			choice2.addItem("0.4");
			choice2.addItem("0.5");
			choice2.addItem("0.6");
			choice2.addItem("0.7");
			choice2.addItem("0.8");
			choice2.addItem("0.9");

	    try
        {
             choice2.select(0);
	    } catch(IllegalArgumentException e)
	    {
	    }

			borderPanel1.add(choice2);
			choice2.setBounds(182,96,48,25);
			button1.setLabel("Start");
			add(button1);
			button1.setFont(new Font("Serif", Font.BOLD, 12));
			button1.setBounds(144,240,94,26);
			setTitle("Optimization ");
			addWindowListener(new SymWindow());
			SymAction lSymAction = new SymAction();
			button1.addActionListener(lSymAction);
			// These later selections override the index-0 choices above: index 4 of choice1 is
			// "50" and index 5 of choice2 is "0.5".
			choice1.select(4);
			choice2.select(5);
			}

	public Opselect(Frame parent, boolean modal)
			{
			this(parent);
			setModal(modal);
			}

	/**
	 * Only direct children are moved; controls inside borderPanel1 keep coordinates relative to
	 * the panel, which itself moves.
	 */
	public void addNotify()
			{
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

	public Opselect(Frame parent, String title, boolean modal)
			{
			this(parent, modal);
			setTitle(title);
			}

	/**
	 * With a parent at y=50, 600 high, and this 286-high dialog, y = 50 + 314/2 = 207.
	 */
	public void setVisible(boolean b)
			{
			if (b)
				{
				Rectangle bounds = getParent().getBounds();
				Rectangle abounds = getBounds();
				setLocation(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);
				}
			super.setVisible(b);
			}

	void Opselect_WindowClosing(WindowEvent event)
			{
			setVisible(false);			 // hide the Dialog
			}

	void button1_ActionPerformed(ActionEvent event)
			{
			button1_ActionPerformed_Interaction1(event);
			}


	void button1_ActionPerformed_Interaction1(ActionEvent event)
			{
			// The selected string is parsed directly: picking "50000" stores 50000.
			Langas.itersk = Integer.valueOf(choice1.getSelectedItem()).intValue();
			// Picking "0.3" stores the float nearest to 0.3.
			Langas.probability = (Float.valueOf(choice2.getSelectedItem())).floatValue();

			try
				{
				// The values are stored before the dialog hides, so code that resumes when a modal
				// dialog returns already sees them.
				setVisible(false);
				}
			catch (Exception e)
				{
				}
			}

  }
