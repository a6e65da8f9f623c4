/*
 * Edits three settings of Langas: lessons a day (1 to 12), each teacher's two days off, and which
 * lessons are double. The constructor fills every control from Langas's getters. Days off go into
 * teach, which choice2 selects from and the two day lists write into, so switching teachers shows
 * and keeps each teacher's own pair. O.K. writes lessons a day, teach and the double-lesson marks
 * back through Langas's setters and hides the dialog; closing the window drops every change.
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
import java.awt.List;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import symantec.itools.awt.BorderPanel;

/**
 * Dialog that sets the lessons a day, the teachers' days off and the double lessons in Langas when
 * O.K. is pressed. Days off are kept in the dialog's own copy of Langas.teach_doff until then.
 */
public class Restrictions extends Dialog
	{
	class SymWindow extends java.awt.event.WindowAdapter
			{
			public void windowClosing(WindowEvent event)
				{
				Object object = event.getSource();
				if (object == Restrictions.this)
					Restrictions_WindowClosing(event);
				}
			}
	boolean fComponentsAdjusted = false;
	/**
	 * Rows are [name, first day off, second day off], copied from Langas.getvalues_teach() so
	 * edits stay here until O.K.
	 */
	String teach[][];

	Label label1 = new Label();
	BorderPanel borderPanel1 = new BorderPanel();
	Label label2 = new Label();
	Label label3 = new Label();
	Label label4 = new Label();
	Label label5 = new Label();
	Label label6 = new Label();
	Choice choice1 = new Choice();
	Choice choice2 = new Choice();
	Choice choice3 = new Choice();
	Choice choice4 = new Choice();
	/**
	 * Multiple selection with six visible rows. Item i is the code of lesson i, so list indices
	 * and lesson indices match.
	 */
	List list1 = new List(6, true);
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

	class SymItem implements java.awt.event.ItemListener
			{
			public void itemStateChanged(ItemEvent event)
				{
				Object object = event.getSource();
				// Choosing a teacher only refreshes the day lists. Changing either day list stores
				// both days for the teacher shown.
				if (object == choice2)
					choice2_ItemStateChanged(event);
				else if (object == choice3 || object == choice4)
					day_ItemStateChanged(event);
				}
			}

	public Restrictions(Frame parent)
			{
			super(parent);
			setLayout(null);
			setSize(397,422);
			setVisible(false);
			label1.setText("Restrictions");
			label1.setAlignment(Label.CENTER);
			add(label1);
			label1.setForeground(new Color(0,0,128));
			label1.setFont(new Font("Dialog", Font.BOLD, 16));
			label1.setBounds(120,12,156,24);
			borderPanel1.setLayout(null);
			add(borderPanel1);
			borderPanel1.setBounds(12,48,372,324);
			label2.setText("Lessons a day");
			borderPanel1.add(label2);
			label2.setBounds(24,12,150,24);
			label3.setText("Teacher");
			borderPanel1.add(label3);
			label3.setBounds(24,48,150,24);
			label4.setText("First day off");
			borderPanel1.add(label4);
			label4.setBounds(24,84,150,24);
			label5.setText("Second day off");
			borderPanel1.add(label5);
			label5.setBounds(24,120,150,24);
			label6.setText("Double lessons");
			borderPanel1.add(label6);
			label6.setBounds(24,156,150,24);

			for(int i=1;i<=12;i++) choice1.addItem(String.valueOf(i));
			choice1.select(String.valueOf(Langas.getvalues()));
			borderPanel1.add(choice1);
			choice1.setBounds(192,12,60,25);

			String teach_doff[][]=Langas.getvalues_teach();
			// The outer and inner arrays are new, so assigning into teach does not write into the
			// array Langas handed out.
			teach=new String[teach_doff.length][3];
			for(int i=0;i<teach.length;i++)
				{
				for(int j=0;j<3;j++) teach[i][j]=teach_doff[i][j];
				choice2.addItem(teach[i][0]);
				}
			borderPanel1.add(choice2);
			choice2.setBounds(192,48,156,25);

			// "  " (two spaces) is the marker for no day off.
			String dienos[]={"  ","Monday","Tuesday","Wednesday","Thursday","Friday"};
			for(int i=0;i<dienos.length;i++)
				{
				choice3.addItem(dienos[i]);
				choice4.addItem(dienos[i]);
				}
			borderPanel1.add(choice3);
			choice3.setBounds(192,84,108,25);
			borderPanel1.add(choice4);
			choice4.setBounds(192,120,108,25);
			// Shows the first teacher's days, since choice2 selects its first item when filled. It
			// runs before the listeners are added.
			choice2_ItemStateChanged(null);

			String masyvas[][]=Langas.getvalues_two();
			int two_less[]=Langas.getvalues_two_les();
			// A lesson starts selected when its stored mark is above -1, which covers the
			// self-link i that O.K. writes.
			for(int i=0;i<masyvas.length;i++)
				{
				list1.add(masyvas[i][0]);
				if(two_less[i]>-1) list1.select(i);
				}
			borderPanel1.add(list1);
			list1.setBounds(192,156,156,156);

			button1.setLabel("O.K.");
			add(button1);
			button1.setFont(new Font("Serif", Font.BOLD, 12));
			button1.setBounds(144,384,94,26);
			setTitle("Restrictions");
			addWindowListener(new SymWindow());
			SymAction lSymAction = new SymAction();
			button1.addActionListener(lSymAction);
			SymItem lSymItem = new SymItem();
			choice2.addItemListener(lSymItem);
			choice3.addItemListener(lSymItem);
			choice4.addItemListener(lSymItem);
			}

	public Restrictions(Frame parent, boolean modal)
			{
			this(parent);
			setModal(modal);
			}

	public void addNotify()
			{
			// Once-only inset adjustment: the content size is read before the peer exists, then
			// the window grows by the insets and every control shifts by the left and top inset.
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

	public Restrictions(Frame parent, String title, boolean modal)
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
				// With a parent 600 high and this dialog 422 high, the top lands at bounds.y + 89.
				setLocation(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);
				}
			super.setVisible(b);
			}

	void Restrictions_WindowClosing(WindowEvent event)
			{
			setVisible(false);			 // hide the Dialog
			}

	// Shows the two days off of the chosen teacher.
	void choice2_ItemStateChanged(ItemEvent event)
			{
			// Only moves the day lists; teach changes only in the constructor and in
			// day_ItemStateChanged.
			choice3.select(teach[choice2.getSelectedIndex()][1]);
			choice4.select(teach[choice2.getSelectedIndex()][2]);
			}

	// Keeps a changed day off for the chosen teacher in the dialog's copy.
	void day_ItemStateChanged(ItemEvent event)
			{
			// Both days are rewritten from both lists, whichever one changed. For example, picking
			// Monday then Tuesday for Jonaitis leaves his row as [Jonaitis, Monday, Tuesday].
			teach[choice2.getSelectedIndex()][1]=choice3.getSelectedItem();
			teach[choice2.getSelectedIndex()][2]=choice4.getSelectedItem();
			}

	void button1_ActionPerformed(ActionEvent event)
			{
			button1_ActionPerformed_Interaction1(event);
			}

	void button1_ActionPerformed_Interaction1(ActionEvent event)
			{
			// The items are 1 to 12, so the parse cannot fail.
			Langas.setvalues(Integer.valueOf(choice1.getSelectedItem()).intValue());
			// Hands over the dialog's own array, which holds every teacher's edits, not just those
			// of the teacher shown.
			Langas.setvalues_teach(teach);
			// A selected lesson i is linked to itself; -2 marks no double lesson.
			int two_less[]=new int[list1.getItemCount()];
			// With the first two of six lessons selected, the result is {0, 1, -2, -2, -2, -2}.
			for(int i=0;i<two_less.length;i++)
				if(list1.isIndexSelected(i)) two_less[i]=i; else two_less[i]=-2;
			Langas.setvalues_two_les(two_less);

			try
				{
				setVisible(false);
				}
			catch (Exception e)
				{
				}
			}
  }
