/*
 * Edits the four penalty weights. The constructor lays out four labelled lists of 0 to 10 at fixed
 * positions and preselects each from Langas.getvalues_penalty(). O.K. reads the lists back in the
 * same order, hands them to Langas.setvalues_penalty and hides the dialog. Nothing reaches Langas
 * before O.K., so closing the window keeps the old weights. addNotify grows the window by its
 * insets once, and setVisible centres it on its parent.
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

/**
 * Dialog that sets the four weights of Langas.p_points from four lists when O.K. is pressed.
 */
public class Penalty extends Dialog
	{
	class SymWindow extends java.awt.event.WindowAdapter
			{
			public void windowClosing(WindowEvent event)
				{
				Object object = event.getSource();
				if (object == Penalty.this)
					Penalty_WindowClosing(event);
				}
			}
	/**
	 * Set by the first addNotify, so a later one after the peer is rebuilt does not grow the
	 * window and shift the controls a second time.
	 */
	boolean fComponentsAdjusted = false;

	Label label1 = new Label();
	BorderPanel borderPanel1 = new BorderPanel();
	Label label2 = new Label();
	Label label3 = new Label();
	Label label4 = new Label();
	Label label5 = new Label();
	Choice choice1 = new Choice();
	Choice choice2 = new Choice();
	Choice choice3 = new Choice();
	Choice choice4 = new Choice();
	// In the order of p_points: students' gaps, teachers' gaps, split double lessons, day off.
	Label labels[] = {label2, label3, label4, label5};
	Choice choices[] = {choice1, choice2, choice3, choice4};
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

	public Penalty(Frame parent)
			{
			super(parent);
			setLayout(null);
			setSize(397,286);
			setVisible(false);
			label1.setText("Penalty points");
			label1.setAlignment(Label.CENTER);
			add(label1);
			label1.setForeground(new Color(0,0,128));
			label1.setFont(new Font("Dialog", Font.BOLD, 16));
			label1.setBounds(120,12,156,24);
			borderPanel1.setLayout(null);
			add(borderPanel1);
			borderPanel1.setBounds(12,48,372,168);
			label2.setText("Students' gaps");
			label3.setText("Teachers' gaps");
			label4.setText("Split double lessons");
			label5.setText("Lessons on a day off");

			int p_points[]=Langas.getvalues_penalty();
			// Row i sits at y 12+36*i, that is 12, 48, 84 and 120. The first item added is
			// selected, so a stored weight with no matching item among "0" to "10" leaves 0 shown.
			for(int i=0;i<4;i++)
				{
				borderPanel1.add(labels[i]);
				labels[i].setBounds(50,12+36*i,150,24);
				for(int j=0;j<=10;j++) choices[i].addItem(String.valueOf(j));
				choices[i].select(String.valueOf(p_points[i]));
				borderPanel1.add(choices[i]);
				choices[i].setBounds(230,12+36*i,48,25);
				}

			button1.setLabel("O.K.");
			add(button1);
			button1.setFont(new Font("Serif", Font.BOLD, 12));
			button1.setBounds(144,240,94,26);
			setTitle("Penalty points");
			addWindowListener(new SymWindow());
			SymAction lSymAction = new SymAction();
			button1.addActionListener(lSymAction);
			}

	public Penalty(Frame parent, boolean modal)
			{
			this(parent);
			setModal(modal);
			}

	public void addNotify()
			{
			// The size is read before super.addNotify because it is the content size set in the
			// constructor. Once the peer exists the insets are known, the window grows by them and
			// each control moves by the left and top inset. For example, a top inset of 30 moves
			// label1 from y 12 to 42.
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

	public Penalty(Frame parent, String title, boolean modal)
			{
			this(parent, modal);
			setTitle(title);
			}

	public void setVisible(boolean b)
			{
			if (b)
				{
				Rectangle bounds = getParent().getBounds();
				Rectangle abounds = getBounds();
				// Centres on the parent with integer division: a parent at x 0 that is 800 wide
				// puts this 397-wide dialog at x (800-397)/2 = 201.
				setLocation(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);
				}
			super.setVisible(b);
			}

	void Penalty_WindowClosing(WindowEvent event)
			{
			setVisible(false);			 // hide the Dialog
			}

	void button1_ActionPerformed(ActionEvent event)
			{
			button1_ActionPerformed_Interaction1(event);
			}

	void button1_ActionPerformed_Interaction1(ActionEvent event)
			{
			int p_points[]=new int[4];
			// The items are only the strings 0 to 10, so parsing cannot fail. Index i keeps the
			// order of labels, so choice1 gives the students' gaps.
			for(int i=0;i<4;i++) p_points[i]=Integer.valueOf(choices[i].getSelectedItem()).intValue();
			Langas.setvalues_penalty(p_points);

			try
				{
				setVisible(false);
				}
			catch (Exception e)
				{
				}
			}
  }
