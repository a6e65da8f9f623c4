/*
 * Weekly timetable applet: it reads lesson records from a data file beside its code base, places
 * every lesson into a grid of rows by five day columns, improves the grid with random moves scored
 * by weighted penalties, and posts the best result to a server script. The stages must run in
 * order: Read data (nuskaitymas) fills the static record table masyvas and the name lists,
 * Starting schedule runs Fredas1 to build the first grid and the per-person tables, Optimization
 * runs Fredas from those first tables, and Stop or the last pass leads through nutraukti to the
 * upload thread Fredas2. The worker threads and the AWT handlers share the instance arrays and
 * penalty fields directly. Each stage disables buttons while it runs and re-enables them in its
 * end method (nutraukti1, nutraukti2). Display goes through isvestiTvarka, which prints the first
 * version in the upper text area and the best one in the lower area, for the view picked by the
 * radio buttons.
 */
import com.symantec.itools.util.GetFrame;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Random;

import symantec.itools.awt.BorderPanel;

/**
 * In matrica, pradine and geriausia a cell [row][day] holds up to 10 record indices, with -8
 * marking an empty slot. In the per-person tables [person][row][day] a value of 0 or more is a
 * record index, -1 a free period and -2 a free period lying between two lessons of that day.
 */
public class Langas extends Applet {
	/**
	 * Offscreen buffer used by update: m_image and its Graphics m_g are recreated by ResizeImage
	 * whenever the applet size differs from m_dimImage.
	 */
	public Image    m_image;
	public Graphics m_g;
	public Graphics g;
	Dimension m_dimImage;
	/**
	 * stsk1 counts distinct names in field 1 and is static so the static setvalues_teach can bound
	 * its copy; it stays -1 until data is read. Penalty totals come in three sets: unprefixed for
	 * the grid just scored, pr for the first schedule and g for the best one found.
	 */
	public static int stsk1=-1; public int mokbaud,mokytbaud,prmokbaud,prmokytbaud,gmokbaud,gmokytbaud;
	/**
	 * eil is the number of grid rows; it is reset to nol on each read and at the start of Fredas1,
	 * and grows by one when placement keeps failing. stul is fixed at five, one column per
	 * weekday.
	 */
	public int dvibaud,daybaud,pambaud,prdvibaud,prdaybaud,prpambaud,gdvibaud,gdaybaud,gpambaud; public static int n; public int eil=9; public int stul=5;
	/**
	 * masyvas holds one row per record and one column per field; masyvukas is a per-attempt copy
	 * whose field 3, the lessons still to place, is counted down. matrica is the working grid,
	 * pradine the first complete grid and geriausia the best grid kept by Fredas.
	 */
	public int m,i,j; public static String masyvas[][]; public String masyvukas[][]; public int matrica[][][]; public int pradine[][][]; public int geriausia[][][]; 
	/**
	 * Per-person tables indexed by position in mokiniai and mokytojai: the pr arrays keep the
	 * first schedule, the g arrays the best one, and moktvarka and mokytvarka are the working
	 * copies.
	 */
	public int prmoktvarka[][][]; public int gmoktvarka[][][]; public int moktvarka[][][]; public String mokiniai[]; public String mokytojai[];
	public int prmokytvarka[][][]; public int gmokytvarka[][][]; public int mokytvarka[][][]; public boolean buvo=true; public DataInputStream  sSrautas;
	String failas="vienuoliktokai1.txt";
	/**
	 * visopam is the sum of field 3 over all records, the number of lessons to place; visopam1
	 * counts the slots actually filled, and Fredas1 retries until the two match. stsk counts
	 * distinct names in fields 4 and up.
	 */
	public int visopam,visopam1,gvisopam; public int stsk=-1;
	/**
	 * nol is the base row count and also the first row that pambaudos charges for; setvalues can
	 * change it.
	 */
	public static int nol=9;
	/**
	 * teach_doff[i] holds a name from mokytojai plus two day names; two spaces mean no day off,
	 * and only the exact strings Monday to Friday match a day column.
	 */
	public static String[][] teach_doff;

	/**
	 * Four penalty weights: [0] per -2 cell in the mokiniai tables, [1] per -2 cell in the
	 * mokytojai tables, [2] per listed double lesson not found on consecutive rows, [3] per lesson
	 * on a listed day off. Each is reset to 3 on every read.
	 */
	public static int[] p_points;
	public Fredas optimization; public Fredas1 startingSchedule; public Fredas2 upload; 
	public String curteacher=""; public String curstudent="";
	public Starting pleaseWait;
	/**
	 * kelias keeps the code base as text; the four URL strings are built from the code base by
	 * setURLStrings.
	 */
	public static String kelias=""; public static String data_file_url="";
	public static String result_file_url="";
	public static String write_program_url="";
	public static String clear_program_url="";

	public void init() {               
	// With a null layout every component is placed only by its setBounds call; the coordinates
	// assume the 950 by 577 size set next.
	setLayout(null);
	setBackground(Color.white);	
	setSize(950,577);

	textArea1.setEditable(false);
	add(textArea1);
	textArea1.setFont(new Font("MonoSpaced", Font.PLAIN, 12));
	textArea1.setBounds(24,72,708,230);

	textArea2.setEditable(false);
	add(textArea2);
	textArea2.setFont(new Font("MonoSpaced", Font.PLAIN, 12));
	textArea2.setBounds(24,336,708,230);

	// Restrictions, Penalty points, Starting schedule, Optimization, Stop, the view radios and
	// both name lists start disabled: Read data enables the first three, nutraukti1 enables
	// Optimization and the radios once a first schedule exists, and Optimization enables Stop.
	button2.setLabel("Restrictions");
	button2.setEnabled(false);
	add(button2);
	button2.setFont(new Font("Serif", Font.PLAIN,12));
	button2.setBounds(804,132,98,24);

	button3.setLabel(" Penalty points");
	button3.setEnabled(false);
	add(button3);
	button3.setFont(new Font("Serif", Font.PLAIN,12));
	button3.setBounds(804,168,98,24);

	button6.setLabel("Help");
	add(button6);
	button6.setFont(new Font("Serif", Font.PLAIN,12));
	button6.setBounds(744,540,85,24);

	button7.setLabel("Starting schedule");
	button7.setEnabled(false);
	add(button7);
	button7.setFont(new Font("Serif", Font.PLAIN,12));
	button7.setBounds(804,216,100,24);

	label2.setText("First version");
	add(label2);
	label2.setForeground(new Color(0,0,128));
	label2.setFont(new Font("Dialog", Font.BOLD, 12));
	label2.setBounds(24,48,108,24);

	label3.setText("Best version");
	add(label3);
	label3.setForeground(new Color(0,0,128));
	label3.setFont(new Font("Dialog", Font.BOLD, 12));
	label3.setBounds(24,312,108,24);

	textField1.setEditable(false);
	add(textField1);
	textField1.setForeground(Color.blue);
	textField1.setBounds(804,444,96,24);

	textField2.setEditable(false);
	add(textField2);
	textField2.setForeground(Color.blue);
	textField2.setBounds(804,504,96,24);

	label4.setText("Penalty points for first version:");
	add(label4);
	label4.setForeground(Color.blue);
	label4.setBounds(768,420,168,24);

	label5.setText("Penalty points for best version:");
	add(label5);
	label5.setForeground(Color.blue);
	label5.setBounds(768,480,180,24);

	button9.setLabel("Read data");
	add(button9);
	button9.setFont(new Font("Serif", Font.PLAIN,12));
	button9.setBounds(804,96,98,24);

	button10.setLabel("About");
	add(button10);
	button10.setFont(new Font("Serif", Font.PLAIN,12));
	button10.setBounds(852,540,85,24);

	borderPanel1.setLayout(null);
	add(borderPanel1);
	borderPanel1.setBounds(768,72,168,192);

	borderPanel2.setLayout(null);
	add(borderPanel2);
	borderPanel2.setBounds(768,276,168,108);

	button5.setLabel("Stop");
	button5.setEnabled(false);
	borderPanel2.add(button5);
	button5.setFont(new Font("Serif", Font.PLAIN,12));
	button5.setBounds(26,48,98,24);

	button4.setLabel("Optimization");
	button4.setEnabled(false);
	borderPanel2.add(button4);
	button4.setFont(new Font("Serif", Font.PLAIN,12));
	button4.setBounds(26,12,98,24);

	// All three radios share Group1, so selecting one clears the others; the school view starts
	// selected.
	radioButton1.setCheckboxGroup(Group1);
	radioButton1.setState(true);
	radioButton1.setLabel("School schedule");
	radioButton1.setEnabled(false);
	add(radioButton1);
	radioButton1.setForeground(new Color(0,0,128));
	radioButton1.setFont(new Font("Dialog", Font.BOLD, 12));
	radioButton1.setBounds(120,12,132,24);

	radioButton2.setCheckboxGroup(Group1);
	radioButton2.setLabel("Student's schedule");
	radioButton2.setEnabled(false);
	add(radioButton2);
	radioButton2.setForeground(new Color(0,0,128));
	radioButton2.setFont(new Font("Dialog", Font.BOLD, 12));
	radioButton2.setBounds(336,12,144,24);

	radioButton3.setCheckboxGroup(Group1);
	radioButton3.setLabel("Teacher's schedule");
	radioButton3.setEnabled(false);
	add(radioButton3);
	radioButton3.setForeground(new Color(0,0,128));
	radioButton3.setFont(new Font("Dialog", Font.BOLD, 12));
	radioButton3.setBounds(576,12,144,24);

	choice1.setEnabled(false);
	add(choice1);
	choice1.setBounds(348,36,144,25);

	choice2.setEnabled(false);
	add(choice2);
	choice2.setBounds(588,36,144,25);

	// One SymAction serves every button and dispatches on the event source.
	SymAction lSymAction = new SymAction();
	button6.addActionListener(lSymAction);
	button2.addActionListener(lSymAction);
	button3.addActionListener(lSymAction);
	button7.addActionListener(lSymAction);
	button9.addActionListener(lSymAction);
	button4.addActionListener(lSymAction);
	button5.addActionListener(lSymAction);
	SymComponent lSymComponent1 = new SymComponent();
	this.addComponentListener(lSymComponent1);
	button10.addActionListener(lSymAction);
	SymKey lSymKey = new SymKey();
	button5.addKeyListener(lSymKey);
	SymFocus lSymFocus = new SymFocus();
	button5.addFocusListener(lSymFocus);
	
	button5.addComponentListener(lSymComponent1);
	button9.addFocusListener(lSymFocus);

     // The URL strings must be set here, before any button can start a read or an upload, because
     // Input, Clear and Output use them.
     kelias=String.valueOf(getCodeBase());
     setURLStrings();
	}
	
	public void Paisau(Graphics g) {
	 	}
	
	/**
	 * paint only copies the buffer; until update has created m_image it draws nothing.
	 */
	public void paint(Graphics g)
	{
		if(m_image != null) g.drawImage(m_image, 0, 0, null);
	 }
	
	/**
	 * Overrides AWT's default update, which clears the component and then calls paint: here the
	 * clearing goes to the offscreen image and the screen gets a single drawImage.
	 */
	public void update(Graphics g)
	{
		ResizeImage();
		Color colorForeground = getForeground();
		Color colorBackground = getBackground();
		m_g.setColor(colorBackground);
		m_g.fillRect(0, 0, m_dimImage.width, m_dimImage.height);
		m_g.setColor(colorForeground);
		Paisau(m_g);
		paint(g);
	 }
	
	/**
	 * Keeps the buffer while the size is unchanged; a new size allocates a new image and Graphics.
	 */
	protected void ResizeImage()
	{
		Dimension dim = getSize();
		if(m_dimImage!=null &&
		   m_dimImage.width ==dim.width &&
		   m_dimImage.height==dim.height) return;
		m_dimImage = new Dimension(dim);
		m_image = createImage(dim.width, dim.height);
		m_g = m_image.getGraphics();
	 }
	
	TextArea textArea1 = new TextArea();
	TextArea textArea2 = new TextArea();
	Button button2 = new Button();
	Button button3 = new Button();
	Button button6 = new Button();
	Button button7 = new Button();
	Label label2 = new Label();
	Label label3 = new Label();
	TextField textField1 = new TextField();
	TextField textField2 = new TextField();
	Label label4 = new Label();
	Label label5 = new Label();
	Button button9 = new Button();
	Button button10 = new Button();
	BorderPanel borderPanel1 = new BorderPanel();
	BorderPanel borderPanel2 = new BorderPanel();
	Button button5 = new Button();
	Button button4 = new Button();
	Checkbox radioButton1 = new Checkbox();
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox radioButton2 = new Checkbox();
	Checkbox radioButton3 = new Checkbox();
	Choice choice1 = new Choice();
	Choice choice2 = new Choice();

	/**
	 * Old-style AWT handler for the radios and name lists. Returning false leaves the event marked
	 * unhandled, so AWT passes it on to the container.
	 */
	public boolean action(Event event, Object arg)
	{
		if (event.target == radioButton1)
			rbutton1();

		if (event.target == radioButton2)
			rbutton2();

		if (event.target == radioButton3)
			rbutton3();

		
		if (event.target == choice1) {
			// Both areas are redrawn only when the chosen name differs from the one shown last;
			// curstudent then records the new choice.
			if(curstudent.compareTo(choice1.getSelectedItem())!=0){
			isvestiTvarka(pradine,1);
			isvestiTvarka(geriausia,2);
			}
			curstudent=choice1.getSelectedItem();
		}
			
		if (event.target == choice2) {
			if(curteacher.compareTo(choice2.getSelectedItem())!=0){
				isvestiTvarka(pradine,1);
				isvestiTvarka(geriausia,2);
			}
			curteacher=choice2.getSelectedItem();
		}
			
		return false;
	}

	void rbutton1()
	{
		choice1.setEnabled(false);
		choice2.setEnabled(false);
		isvestiTvarka(pradine,1);
		isvestiTvarka(geriausia,2);
		
	}
	
	void rbutton2()
	{
		choice1.setEnabled(true);
		choice2.setEnabled(false);
		// The list is filled when its item count differs from stsk; names are appended to what is
		// already there, so once the counts match, later clicks add nothing.
		if(stsk!=choice1.getItemCount())
		for(int i=0;i<stsk;i++)
			choice1.addItem(mokiniai[i]);
			
		isvestiTvarka(pradine,1);
		isvestiTvarka(geriausia,2);
	}
	
	void rbutton3()
	{
        choice1.setEnabled(false);
		choice2.setEnabled(true);
		if(stsk1!=choice2.getItemCount())
		for(int i=0;i<stsk1;i++)
			choice2.addItem(mokytojai[i]);
        isvestiTvarka(pradine,1);
		isvestiTvarka(geriausia,2);
		
	}
	
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// Stop skips the Interaction1 pattern and calls nutraukti directly.
			Object object = event.getSource();
			if (object == button6)
				button6_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button3)
				button3_ActionPerformed(event);
			else if (object == button9)
				button9_ActionPerformed(event);
			else if (object == button7)
				button7_ActionPerformed(event);
			else if (object == button4)
				button4_ActionPerformed(event);
			else if (object == button5)
				nutraukti();
			else if (object == button10)
				button10_ActionPerformed(event);
		}
	}

	
	// button6veiksmas
	void button6_ActionPerformed(ActionEvent event)
	{
		if (true)
		{
                   button6_ActionPerformed_Interaction1(event);
		}
	}
	
	
	/**
	 * Any exception from building or showing the dialog is dropped; the other dialog buttons
	 * follow the same pattern.
	 */
	void button6_ActionPerformed_Interaction1(ActionEvent event) {
		try {
			if (true)
			{
				(new Help(GetFrame.find(this), true)).setVisible(true);
			}
		} catch (Exception e) {
		}
	}

	
	// button2veiksmas
	void button2_ActionPerformed(ActionEvent event)
	{
		if (true)
		{
		    button2_ActionPerformed_Interaction1(event);
		}
	}
	
	
	void button2_ActionPerformed_Interaction1(ActionEvent event) {
		try {
			
			if (true)
			{
				(new Restrictions(GetFrame.find(this), true)).setVisible(true);
				
			}
		} catch (Exception e) {
		}
	}

	// button3veiksmas
	void button3_ActionPerformed(ActionEvent event)
	{
		
		button3_ActionPerformed_Interaction1(event);
	}
	
	
	void button3_ActionPerformed_Interaction1(ActionEvent event) {
		try {
			if (true)
			{
				(new Penalty(GetFrame.find(this), true)).setVisible(true);
			}
		} catch (Exception e) {
		}
	}

	
	// button7veiksmas
	void button7_ActionPerformed(ActionEvent event)
	{
		if (true)
			{
		button7_ActionPerformed_Interaction1(event);
		
		}
		
	}



  void button7_ActionPerformed_Interaction1(ActionEvent event) {

	  // All action buttons are disabled while Fredas1 runs; nutraukti1 re-enables Optimization and
	  // Read data when it ends.
	  button2.setEnabled(false);
	  button3.setEnabled(false);
	  button4.setEnabled(false);
	  button5.setEnabled(false);
	  button7.setEnabled(false);
	  button9.setEnabled(false);

		try {
			if (true)
			{
				pleaseWait=(new Starting(GetFrame.find(this), false));
				 pleaseWait.setVisible(true);
			}
		} catch (Exception e) {
		}

      // A fresh Fredas1 each time, so its fr is null and pradeti always starts a thread.
      startingSchedule=new Fredas1();
      startingSchedule.pradeti();



	}
  
  void nutraukti1()
  {
	  // Called from the end of Fredas1.run, which has already set fr to null, so stabdyti does not
	  // stop the thread that is executing this call.
	  startingSchedule.stabdyti();
	  startingSchedule=null;
	  pleaseWait.setVisible(false);
	  radioButton1.setEnabled(true);
	    radioButton2.setEnabled(true);
	     radioButton3.setEnabled(true);
	     button4.setEnabled(true);
		  button9.setEnabled(true);
  }
  
  
  
  /**
   * Swaps 500 random pairs of masyvas rows. Record order decides which record matricosformavimas
   * tries first in each cell, so a retry after shuffling can fill the grid differently. Indices
   * are n times a float in [0,1), so they fall in 0 to n-1.
   */
  public static void ismaisyti() {

	  int indx1,indx2;
	  String dummyas[];

	  Random rand = new Random();
	for(int k=0; k<500; k++) {
	   indx1= (int) (n*rand.nextFloat());
	   indx2= (int) (n*rand.nextFloat());
	   dummyas=masyvas[indx1];
	   masyvas[indx1]=masyvas[indx2];
	   masyvas[indx2]=dummyas;
	  }
	
	}


  /**
   * Every URL is the code base plus a relative path, so the scripts and files must sit beside the
   * applet.
   */
  public void setURLStrings() {
	  write_program_url=getCodeBase()+"cgi-bin/write.cgi";
	  clear_program_url=getCodeBase()+"cgi-bin/clear.cgi";
	  data_file_url=getCodeBase()+"user.txt";
	  result_file_url=getCodeBase()+"schedule.txt";
  }


  public void Clear() {
	  try {
		  // Posts one empty line to the clear script. Opening the input stream makes the
		  // connection complete the exchange; the reply is closed unread and any failure is
		  // ignored.
		  URLConnection jungtis=new URL(clear_program_url).openConnection();
		  jungtis.setDoOutput(true);
		  PrintWriter rasytojas=new PrintWriter(jungtis.getOutputStream());
		  rasytojas.println();
		  rasytojas.flush();
		  rasytojas.close();
		  jungtis.getInputStream().close();
	  } catch (Exception e) {
	  }
  }


  // geriausias tvarkarastis siunciamas rasymo programai dalimis
  public void Output() throws IOException {
	  String tekstas="";
	  try {
		  URLConnection jungtis=new URL(write_program_url).openConnection();
		  jungtis.setDoOutput(true);
		  PrintWriter rasytojas=new PrintWriter(jungtis.getOutputStream());
		  // plotis becomes the largest number of lessons in one cell of geriausia, counted up to
		  // the first slot that is not a record index; it sets the width reserved for every cell.
		  int plotis=0;
		  for(int i1=0;i1<eil;i1++)
			  for(int i2=0;i2<stul;i2++){
				  int kiek=0;
				  while(geriausia[i1][i2][kiek]>-1) kiek++;
				  if(kiek>plotis) plotis=kiek;
			  }
		  // The text follows the school view of isvestiTvarka, with '::' in many places where the
		  // screen uses a space and '&&' where it ends a line; each piece goes out URL-encoded as
		  // the form field string.
		  tekstas="::-------::MOKYKLOS::TVARKARASTIS::-------::&&&&"+"::::Pirmadienis";
		  // Padding uses the length of the code in masyvas[1][0], so every code is expected to
		  // have that length. Example: codes of 4 characters and plotis 2 give 2*5-8 = 2
		  // repetitions after the Monday label.
		  for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-8;jjj++) tekstas=tekstas+"::";
		  tekstas=tekstas+"::::Antradienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-8;jjj++) tekstas=tekstas+"::";
		  tekstas=tekstas+"::::Treciadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-9;jjj++) tekstas=tekstas+" ";
		  tekstas=tekstas+"::::Ketvirtadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-11;jjj++) tekstas=tekstas+" ";
		  tekstas=tekstas+"::::Penktadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-9;jjj++) tekstas=tekstas+" ";
		  tekstas=tekstas+"&&";
		  // The header is its own post; reading and closing the reply stream after flushing
		  // completes each request.
		  rasytojas.print("string="+URLEncoder.encode(tekstas));
		  rasytojas.flush();
		  rasytojas.close();
		  jungtis.getInputStream().close();

		  // mokyklos tvarkarastis
		  tekstas="";
		  // Each school row adds the row number, every slot's code or an empty marker, then
		  // padding for the empty slots so that the day columns line up.
		  for(int i1=0;i1<eil;i1++){
			  for(int i2=0;i2<stul;i2++){
				  tekstas=tekstas+(i1+1)+"::";
				  int tusti=0;
				  for(int k=0;k<plotis;k++){
					  if(geriausia[i1][i2][k]>-1) tekstas=tekstas+masyvas[geriausia[i1][i2][k]][0];
					  else tusti++;
					  tekstas=tekstas+"::";
				  }
				  for(int k1=0;k1<tusti;k1++)
					  for(int l1=0;l1<masyvas[1][0].length();l1++) tekstas=tekstas+"::";
				  tekstas=tekstas+"::::::";
			  }
			  tekstas=tekstas+"&&";
			  // School rows go out in batches: indices 0 to 3, then 4 to 6; rows from 7 on stay in
			  // tekstas and are posted together with the student-section header.
			  if(i1==3||i1==6){
				  URLConnection jungtis1=new URL(write_program_url).openConnection();
				  jungtis1.setDoOutput(true);
				  PrintWriter rasytojas1=new PrintWriter(jungtis1.getOutputStream());
				  rasytojas1.print("string="+URLEncoder.encode(tekstas));
				  rasytojas1.flush();
				  rasytojas1.close();
				  jungtis1.getInputStream().close();
				  tekstas="";
			  }
		  }
		  tekstas=tekstas+"&&&&::-------::MOKINIU::TVARKARASCIAI::-------&&";
		  URLConnection jungtis2=new URL(write_program_url).openConnection();
		  jungtis2.setDoOutput(true);
		  PrintWriter rasytojas2=new PrintWriter(jungtis2.getOutputStream());
		  rasytojas2.print("string="+URLEncoder.encode(tekstas));
		  rasytojas2.flush();
		  rasytojas2.close();
		  jungtis2.getInputStream().close();

		  // mokiniu tvarkarasciai
		  for(int i1=0;i1<stsk;i1++){
			  // One post per entry of mokiniai, built from the best tables in gmoktvarka.
			  tekstas="&&::"+mokiniai[i1]+"::tvarkarastis:::&&";
			  tekstas=tekstas+"::Pirmadienis::::::::::::Antradienis::::::::::::Treciadienis::::::::::Ketvirtadienis::::::Penktadienis&&";
			  for(int i2=0;i2<eil;i2++){
				  for(int i3=0;i3<stul;i3++){
					  // Row numbers below 10 get four colons and longer ones two, keeping the
					  // cells aligned.
					  if(i2+1<10) tekstas=tekstas+(i2+1)+"::::";
					  else tekstas=tekstas+(i2+1)+"::";
					  // A cell prints as dashes for -2, a blank run for -1, or the record's code.
					  if(gmoktvarka[i1][i2][i3]<-1) tekstas=tekstas+"-----------::::::::";
					  else if(gmoktvarka[i1][i2][i3]<0) tekstas=tekstas+"::::::::::::::::::::::::::::::";
					  else tekstas=tekstas+masyvas[gmoktvarka[i1][i2][i3]][0]+"::::::::";
				  }
				  tekstas=tekstas+"&&";
			  }
			  tekstas=tekstas+"&&";
			  URLConnection jungtis3=new URL(write_program_url).openConnection();
			  jungtis3.setDoOutput(true);
			  PrintWriter rasytojas3=new PrintWriter(jungtis3.getOutputStream());
			  rasytojas3.print("string="+URLEncoder.encode(tekstas));
			  rasytojas3.flush();
			  rasytojas3.close();
			  jungtis3.getInputStream().close();
		  }

		  tekstas="&&&&::-------::MOKYTOJU::TVARKARASCIAI::-------&&";
		  URLConnection jungtis4=new URL(write_program_url).openConnection();
		  jungtis4.setDoOutput(true);
		  PrintWriter rasytojas4=new PrintWriter(jungtis4.getOutputStream());
		  rasytojas4.print("string="+URLEncoder.encode(tekstas));
		  rasytojas4.flush();
		  rasytojas4.close();
		  jungtis4.getInputStream().close();

		  // mokytoju tvarkarasciai
		  for(int i1=0;i1<stsk1;i1++){
			  // Tables come from gmokytvarka; each is posted in two parts, rows 0 to 5 and then
			  // the rest.
			  tekstas="&&::"+mokytojai[i1]+"::tvarkarastis:::&&";
			  tekstas=tekstas+"::Pirmadienis::::::::::::Antradienis::::::::::::Treciadienis::::::::::Ketvirtadienis::::::Penktadienis&&";
			  for(int i2=0;i2<eil;i2++){
				  for(int i3=0;i3<stul;i3++){
					  if(i2+1<10) tekstas=tekstas+(i2+1)+"::::";
					  else tekstas=tekstas+(i2+1)+"::";
					  if(gmokytvarka[i1][i2][i3]<-1) tekstas=tekstas+"-----------::::::::";
					  else if(gmokytvarka[i1][i2][i3]<0) tekstas=tekstas+"::::::::::::::::::::::::::::::";
					  else tekstas=tekstas+masyvas[gmokytvarka[i1][i2][i3]][0]+"::::::::";
				  }
				  tekstas=tekstas+"&&";
				  if(i2==5){
					  URLConnection jungtis5=new URL(write_program_url).openConnection();
					  jungtis5.setDoOutput(true);
					  PrintWriter rasytojas5=new PrintWriter(jungtis5.getOutputStream());
					  rasytojas5.print("string="+URLEncoder.encode(tekstas));
					  rasytojas5.flush();
					  rasytojas5.close();
					  jungtis5.getInputStream().close();
					  tekstas="";
				  }
			  }
			  tekstas=tekstas+"&&";
			  URLConnection jungtis6=new URL(write_program_url).openConnection();
			  jungtis6.setDoOutput(true);
			  PrintWriter rasytojas6=new PrintWriter(jungtis6.getOutputStream());
			  rasytojas6.print("string="+URLEncoder.encode(tekstas));
			  rasytojas6.flush();
			  rasytojas6.close();
			  jungtis6.getInputStream().close();
		  }
	  } catch (MalformedURLException e) {
		  // Both kinds of failure only append a word to the upper text area; pieces already posted
		  // stay posted.
		  textArea1.append("klaida");
	  } catch (IOException e) {
		  textArea1.append("klaida");
	  }
  }


  /**
   * Reads the whole data file and ends every line with "\r\n". nuskaitymas depends on those two
   * characters when it skips between records. If opening the file fails, its IOException is
   * thrown.
   */
  private String Input() throws IOException {
	  InputStreamReader skaitytuvas=GlobalTools.getInputStreamReader(data_file_url);
	  BufferedReader buferis=new BufferedReader(skaitytuvas);
	  String tekstas="";
	  String eilute=buferis.readLine();
	  while(eilute!=null){
		  tekstas=tekstas+eilute+"\r\n";
		  eilute=buferis.readLine();
	  }
	  buferis.close();
	  skaitytuvas.close();
	  return tekstas;
  }


  // '^' - irasu skyriklis, '|' - lauku skyriklis
  public String[][] nuskaitymas() {
	  // Counters and the row count are reset before parsing, so a second read starts again from
	  // nol rows.
	  String duom="";
	  eil=nol;
	  n=0;
	  m=0;
	  visopam=0;
	  visopam1=0;
	  gvisopam=0;
	  try {
		  duom=Input();
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
	  // n is the number of '^' characters, one per record.
	  for(int i=0;i<duom.length();i++)
		  if(duom.charAt(i)=='^') n++;

	  // m starts as the '|' count of the first record. Every field must end with '|', since the
	  // parser below reads a field up to the next '|' even across a '^'.
	  int poz=0;
	  while(duom.charAt(poz)!='^'){
		  if(duom.charAt(poz)=='|') m++;
		  poz++;
	  }
	  int maxm=m;
	  // Scans the other n-1 records; m ends as the largest field count, and shorter records leave
	  // their trailing masyvas entries null.
	  for(int r=0;r<n-1;r++){
		  m=0;
		  poz=poz+3;  // praleidziamas skyriklis ir eilutes pabaiga
		  while(duom.charAt(poz)!='^'){
			  if(duom.charAt(poz)=='|') m++;
			  poz++;
		  }
		  if(m>maxm) maxm=m;
	  }
	  m=maxm;

	  int lauk=0;
	  poz=0;
	  String reiksme="";
	  // masyvas is replaced on every read, and two_less and p_points are reallocated with
	  // defaults: no record marked and every weight 3.
	  masyvas=new String[n][m];
	  two_less=new int[n];
	  p_points=new int[4];
	  for(int i=0;i<4;i++) p_points[i]=3;
	  for(int i=0;i<n;i++) two_less[i]=-2;
	  for(int r=0;r<n;r++){
		  // Each character is appended to the trimmed value so far, so whitespace survives only as
		  // a field's last character. Example: a line end followed by 'A', ' ', 'B' gives "AB",
		  // while a field ending in 'A', ' ' keeps "A ".
		  while(duom.charAt(poz)!='^'){
			  while(duom.charAt(poz)!='|'){
				  reiksme=reiksme.trim()+duom.charAt(poz);
				  poz++;
			  }
			  masyvas[r][lauk]=reiksme;
			  reiksme="";
			  lauk++;
			  poz++;
		  }
		  poz++;
		  lauk=0;
	  }
	  // The name lists need masyvas and m, so they are built only after parsing.
	  mokiniuSar();
	  mokytojuSar();
	  // Every mokytojai name starts with two-space day entries, meaning no day off.
	  teach_doff=new String[stsk1][3];
	  for(int i=0;i<stsk1;i++){
		  teach_doff[i][0]=mokytojai[i];
		  teach_doff[i][1]="  ";
		  teach_doff[i][2]="  ";
	  }
	  return masyvas;
  }


  // mokiniai irasyti nuo penktojo lauko
  void mokiniuSar() {
	  // sar has room for every field from index 4 of every record, enough even when no name
	  // repeats; fewer than four columns make the size negative and the allocation throws. Names
	  // keep their first-seen order.
	  String sar[]=new String[(m-4)*n];
	  stsk=-1;
	  for(int r=0;r<n;r++)
		  for(int l=0;l<m;l++)
			  if(l>3&&masyvas[r][l]!=null){
				  boolean yra=false;
				  for(int q=0;q<sar.length;q++)
					  if(sar[q]!=null&&masyvas[r][l].compareTo(sar[q])==0) yra=true;
				  if(!yra){
					  stsk++;
					  sar[stsk]=masyvas[r][l];
				  }
			  }
	  stsk++;
	  mokiniai=new String[stsk];
	  for(int q=0;q<stsk;q++) mokiniai[q]=sar[q];
  }


  // mokytojas irasytas antrame lauke
  void mokytojuSar() {
	  // Distinct field-1 values in first-seen order, collected in an array sized as in mokiniuSar.
	  String sar[]=new String[(m-4)*n];
	  stsk1=-1;
	  for(int r=0;r<n;r++)
		  if(masyvas[r][1]!=null){
			  boolean yra=false;
			  for(int q=0;q<sar.length;q++)
				  if(sar[q]!=null&&masyvas[r][1].compareTo(sar[q])==0) yra=true;
			  if(!yra){
				  stsk1++;
				  sar[stsk1]=masyvas[r][1];
			  }
		  }
	  stsk1++;
	  mokytojai=new String[stsk1];
	  for(int q=0;q<stsk1;q++) mokytojai[q]=sar[q];
  }

	
	// button4veiksmas
	void button4_ActionPerformed(ActionEvent event)
	{
		if (true)
		{
		    button4_ActionPerformed_Interaction1(event);
		}
	}
	
	
	void button4_ActionPerformed_Interaction1(ActionEvent event) {
		try {
			if (true)
			{
				(new Opselect(GetFrame.find(this), true)).setVisible(true);
				
			}
		} catch (Exception e) {
		}

		  optimization=new Fredas();
	      optimization.pradeti();

		  // While optimization runs only Stop is enabled; nutraukti disables it again and
		  // nutraukti2 re-enables Optimization and Read data.
		  button2.setEnabled(false);
		  button3.setEnabled(false);
		  button4.setEnabled(false);
		  button5.setEnabled(true);
		  button7.setEnabled(false);
		  button9.setEnabled(false);

	}
	
	
	void nutraukti()
	{
      // Reached from Stop and from the end of Fredas.run; either way the lower area and the lower
      // total show the g arrays and totals saved so far.
      optimization.stabdyti();
     	   optimization=null;
     	   isvestiTvarka(geriausia,2);
		   textField2.setText(String.valueOf(gmokbaud+gmokytbaud+gpambaud+gdvibaud+gdaybaud));

      try {
			if (true)
			{
				pleaseWait=(new Starting(GetFrame.find(this), false));
				 pleaseWait.setVisible(true);
			}
		} catch (Exception e) {
		}

      // The upload runs on its own thread, so Output's network calls do not block the event
      // thread.
      upload=new Fredas2();
      upload.pradeti();
      button5.setEnabled(false);
	 
	     
	}
	

	void nutraukti2()
	{ 
		 pleaseWait.setVisible(false);
      button4.setEnabled(true);
	  button9.setEnabled(true);
	}
	
	
	/**
	 * Background upload of the best timetable. When the upload is done, the progress dialog is
	 * hidden and Optimization and Read data are enabled again.
	 */
	class Fredas2 implements Runnable {

		   /**
		    * pradeti starts a thread only when fr is null; stabdyti stops it and clears fr.
		    */
		   Thread fr;
		   public void pradeti() {
		if(fr==null) {
		fr= new Thread(this);
		fr.start();}
		   }
		   public void stabdyti() {
		if(fr!=null){
		fr.stop();
		fr=null;}
		   }
		   public void run() {
			   try {
				  Output();
				  
				} catch (Exception e1) {
				     	  
					textArea1.append(String.valueOf(e1));}
				  	 
				
				// Runs even when Output failed, so the wait dialog is hidden and the buttons come
				// back in every case.
				nutraukti2();
		   }
		}
	
	
	class Fredas implements Runnable {

	   Thread fr;
	   public void pradeti() {
	if(fr==null) {
	fr= new Thread(this);
	fr.start();}
	   }
	   public void stabdyti() {
	if(fr!=null){
	fr.stop();
	fr=null;}
	   }
	   public void run() {
		   float metimas,metimas4;  Random  generator=null;
		   
		   // pradine matrica -> mainoma atitinkamai kompiuterio atliekamai uzduociai 
		   generator=new Random( ); 
		   
		   // Each run restarts from the first schedule: the working grid and tables are copied
		   // from pradine and the pr arrays. The g arrays and totals are kept, so a new run must
		   // beat the best found so far.
		   for(int i=0;i<eil; i++)
	  		   for(int j=0;j<stul; j++)
	  			   for(int k=0;k<10; k++)
	  				   matrica[i][j][k]=pradine[i][j][k];
	  	   
		   for(int i=0;i<stsk;i++)
	  		   for(int j=0;j<eil; j++)
	  			   for(int k=0;k<stul; k++)
	  				   moktvarka[i][j][k]= prmoktvarka[i][j][k];
		   
		   for(int i=0;i<stsk1;i++)
	  		   for(int j=0;j<eil; j++)
	  			   for(int k=0;k<stul; k++)
	  				   mokytvarka[i][j][k]= prmokytvarka[i][j][k];
		   
		   
		   // itersk passes, each one scored once at its end.
		   for(int kk2=0;kk2<itersk;kk2++){

			   for(int kk3=0; kk3<stsk; kk3++){   
 			   // perbegimas per visus mokinius

			   metimas=generator.nextFloat();
			    	// A student is processed only when the draw exceeds probability; with 0.5
			    	// about half are visited per pass, with 0.8 about a fifth.
			    	if(metimas>probability){
	  
		        // Looks for -2 cells, day by day and row by row, and tries to fill each gap with a
		        // lesson taken from the edge of some day.
		        for(int j=0;j<stul;j++)
					  for(int i=0;i<eil;i++)
						   if(moktvarka[kk3][i][j]==-2){
					   
						   for(int g=0; g<stul;g++){  // pass per visas dienas
		  
						  int g1,g2,k;
						  // g1 ends at the first row of day g that is not -1 and g2 at the last;
						  // an empty day leaves g1 at eil-1 and g2 at 0, which the tests below
						  // reject.
						  g1=0;
						  g2=eil-1;
						  while(moktvarka[kk3][g1][g]==-1&&g1<eil-1) g1++;
						  while(moktvarka[kk3][g2][g]==-1&&g2>0) g2--;
					   
					   metimas4 = generator.nextFloat(); 
					   
					   // A second draw picks whether the day's last lesson (g2) or its first (g1)
					   // is tried.
					   if(metimas4>0.50){  // perkeliama paskutine dienos pamoka
						   if(g2>0&&tikrinti(kk3,i,j,g2,g)){
						  // Every student holding the same record in that cell moves with it, so a
						  // shared lesson stays shared.
						  for(int o=0;o<stsk;o++){
							if(moktvarka[o][g2][g]==moktvarka[kk3][g2][g]){
						    moktvarka[o][i][j]=moktvarka[o][g2][g];
						    // kk3's own source entry is kept for now because the teacher lookup
						    // and the grid search below still use it as the key; it is cleared
						    // after them.
						    if(o!=kk3)
						    	moktvarka[o][g2][g]=-1;	
						    }
						}
										   
					  // The teacher of the moved record, matched by field 1, moves too.
					  for(int o=0;o<stsk1;o++)
						   if(mokytojai[o].compareTo(masyvas[moktvarka[kk3][g2][g]][1])==0){
							   mokytvarka[o][i][j]=mokytvarka[o][g2][g];
							   mokytvarka[o][g2][g]= -1;
						   }
								
							// In the grid the record goes into the first empty slot of the target
							// cell, and the slot holding it in the source cell is emptied.
							k=0;
							while(matrica[i][j][k]!=-8) k++;
							matrica[i][j][k]=moktvarka[kk3][g2][g];
							k=0;
							while(matrica[g2][g][k]!=moktvarka[kk3][g2][g]) k++;
							matrica[g2][g][k]=-8;
							moktvarka[kk3][g2][g]=-1;
							// A move shifts the gaps, so the -2 markers of every table are rebuilt
							// before scanning goes on.
							formuotimokLangus(); 
							formuotimokytLangus();	  
							// Setting g to stul ends the day loop, so each gap takes at most one
							// move.
							g=stul;
						   }
					   }
					   else if(g1<eil-1&&tikrinti(kk3,i,j,g1,g)) {  // perkeliama pirmoji dienos pamoka
						  for(int o=0;o<stsk;o++)
							  if(moktvarka[o][g1][g]==moktvarka[kk3][g1][g]){
							    moktvarka[o][i][j]=moktvarka[o][g1][g];
							    if(o!=kk3)
							    	moktvarka[o][g1][g]=-1;	
							    }
										   
						  for(int o=0;o<stsk1;o++)
							   if(mokytojai[o].compareTo(masyvas[moktvarka[kk3][g1][g]][1])==0){
								   mokytvarka[o][i][j]=mokytvarka[o][g1][g];
								   mokytvarka[o][g1][g]= -1;
							   }
								
							k=0;
							while(matrica[i][j][k]!=-8) k++;
							matrica[i][j][k]=moktvarka[kk3][g1][g];
							k=0;
							while(matrica[g1][g][k]!=moktvarka[kk3][g1][g]) k++;
							matrica[g1][g][k]=-8;
							moktvarka[kk3][g1][g]=-1;
							formuotimokLangus(); 
							formuotimokytLangus();	  
							g=stul;
				      }
					 	     	 	   
			 }//------- ciklas per visas dienas----------------
						   }
          }//---------if ( po metimo----------


    		   }  //-------ciklas per visus mokinius-------------  
			   
			   // The current grid is scored in the same five parts that the best totals keep.
			   mokiniubaudos(moktvarka);
			   mokytojubaudos(mokytvarka);
		  	    pambaudos(matrica);		
				dvipambaudos(matrica);		
				daybaudos(matrica);
				
           // During the run the lower field shows the current total; nutraukti replaces it with
           // the best total.
           textField2.setText(String.valueOf(mokbaud+mokytbaud+pambaud+dvibaud+daybaud));
           // Only a strictly lower total replaces the best copies; a tie keeps the older best.
           if(mokbaud+mokytbaud+pambaud+dvibaud+daybaud<gmokbaud+gmokytbaud+gpambaud+gdvibaud+gdaybaud){
				 gmokbaud=mokbaud;
				 gmokytbaud=mokytbaud;
				 gpambaud=pambaud;
				 gdvibaud=dvibaud;
				 gdaybaud=daybaud;
				
				for(int ggg=0;ggg<stsk;ggg++)
			  		 for(int fg=0;fg<eil; fg++)
			  			   for(int tt=0;tt<stul; tt++)
			  			 gmoktvarka[ggg][fg][tt]= moktvarka[ggg][fg][tt];
				
				

				for(int ggg1=0;ggg1<stsk1;ggg1++)
			  		 for(int fg1=0;fg1<eil; fg1++)
			  			   for(int tt1=0;tt1<stul; tt1++)
			  			 gmokytvarka[ggg1][fg1][tt1]= mokytvarka[ggg1][fg1][tt1];

				for(int fg1=0;fg1<eil; fg1++)
		  			   for(int tt1=0;tt1<stul; tt1++)
		  				   for(int mm1=0;mm1<10;mm1++)
		  			 geriausia[fg1][tt1][mm1]= matrica[fg1][tt1][mm1];

			   }//-- if geresne
     }//----------- 1 ciklas
	   
	// Clearing fr first means the stabdyti call inside nutraukti does not stop the thread that is
	// running this code.
	fr=null;
   nutraukti();
 
   }
  }
	
		
	// button10veiksmas
	
	void button10_ActionPerformed(ActionEvent event)
	{
		if (true)
		{
		    button10_ActionPerformed_Interaction1(event);
		}
	}
	
	
	void button10_ActionPerformed_Interaction1(ActionEvent event) {
		try {
			if (true)
			{
				(new About(GetFrame.find(this), true)).setVisible(true);
			}
		} catch (Exception e) {
		}
	}

	
	class SymFocus extends FocusAdapter
	{		
		public void focusGained(FocusEvent event)
		{
			Object object = event.getSource();
			if (object == button5)
				button5_FocusGained(event);
			else if (object == button9)
				button9_FocusGained(event);
		}
	}

	void button5_FocusGained(FocusEvent event)
	{
	}
	
	void button9_FocusGained(FocusEvent event)
	{
	}
		
	class Fredas1 implements Runnable {
		 
		   Thread fr;
		   public void pradeti() {
		if(fr==null) {
		fr= new Thread(this);
		fr.start();}
		   }
		   
		   public void stabdyti() {
		if(fr!=null){
		fr.stop();
		fr=null;}
		   }
		   public void run() {
		 
		  
			   // visopam is the number of lessons to place: field 3 summed over all records; a
			   // non-number there throws NumberFormatException.
			   visopam=0;
			   eil=nol;
			   for(int d=0;d<n;d++){
				   visopam=visopam+Integer.valueOf(masyvas[d][3]).intValue();
			   }

			   // Codes of the records marked in two_less are taken before any shuffling; ismaisyti
			   // reorders masyvas, so the indices would go stale while the codes still match.
			   kodu_less=new String[n];
			   
				   for(int d1=0;d1<n;d1++){
					   if(two_less[d1]>-1){
					   kodu_less[d1]=masyvas[two_less[d1]][0];
					   }
				   }
			   
				   visopam1=0;
				   int saugiklis=0;

				   // GENERACIJA ========================================================         
				   
				   while(visopam-visopam1!=0){  // matricos formavimo ciklas, kad nebutu praleista ir vienas mokinys
				   
				   // Builds a grid, counts its filled slots, and retries with a shuffled record
				   // order until visopam1 equals visopam.
				   formavimas();
				   visopam1=0;
				   for(int fg=0;fg<eil;fg++)
					   for(int fg1=0;fg1<stul;fg1++)
						   for(int fg2=0;fg2<10;fg2++)
							   if(matrica[fg][fg1][fg2]>-1) visopam1++;
				   
				   if(visopam-visopam1!=0) ismaisyti();  // jei nera visu mokiniu i matrica, ismaisoma mokiniu sarasas ir bandoma vel.
				   saugiklis++;
				   // Every 51st attempt adds a grid row. Example: if attempts 1 to 51 all fail,
				   // eil goes from 9 to 10 and the next formavimas builds a larger grid.
				   if(saugiklis>50){   
					   saugiklis=0;
					   eil++;
				   }
				   }// kol pilnai sutalpins
				   
				   // pradine and geriausia are allocated with the final eil, which may exceed nol.
				   geriausia=new int[eil][stul][10];
				   pradine=new int[eil][stul][10];
				   for(int i2=0;i2<eil; i2++)
			  		   for(int j2=0;j2<stul; j2++)
			  			   for(int k2=0;k2<10; k2++){
			  				   geriausia[i2][j2][k2]=matrica[i2][j2][k2];
				   pradine[i2][j2][k2]=matrica[i2][j2][k2];}
				   
				   // Only geriausia is reordered here; pradine keeps placement order, and the
				   // per-person tables below are built from it.
				   surusiuotimatrica(geriausia);

		  // --------kuriamas tvarkarastis mokiniams ------------------------------------------------
		   mokiniuTvarka(pradine);
		   
		   // The first and best student tables start as identical copies, and their penalties as
		   // equal totals.
		   prmoktvarka=new int[stsk][eil][stul];
		   gmoktvarka=new int[stsk][eil][stul];
		   for(int mm=0; mm<stsk; mm++)
			   for(int mm1=0; mm1<eil; mm1++)
				   for(int mm2=0;mm2<stul; mm2++){
					   prmoktvarka[mm][mm1][mm2]= moktvarka[mm][mm1][mm2]; 
					   gmoktvarka[mm][mm1][mm2]= moktvarka[mm][mm1][mm2];
				   }
		   mokiniubaudos(moktvarka);
		   gmokbaud=mokbaud;
		   prmokbaud=mokbaud;  
		   //----------------------------------------------------------------------------------
		   
		   
		     // kuriamas tvarkarastis mokytojams ------------------------------------------------
		   mokytojutvark(pradine);
		   
		   prmokytvarka=new int[stsk1][eil][stul];
		   gmokytvarka=new int[stsk1][eil][stul];
		   for(int mm=0; mm<stsk1; mm++)
			   for(int mm1=0; mm1<eil; mm1++)
				   for(int mm2=0;mm2<stul; mm2++){
					   prmokytvarka[mm][mm1][mm2]= mokytvarka[mm][mm1][mm2];
					   gmokytvarka[mm][mm1][mm2]= mokytvarka[mm][mm1][mm2];
				   }
		   mokytojubaudos(mokytvarka);
		   gmokytbaud=mokytbaud;
		   prmokytbaud=mokytbaud;
		   //----------------------------------------------------------------------------------
			
		   isvestiTvarka(pradine,1);
		   isvestiTvarka(geriausia,2);
		   
		   fr=null;

		   // Grid penalties of the first schedule also seed the best totals, so both fields show
		   // the same number until optimization improves on it.
		   pambaudos(pradine);
		   prpambaud=pambaud;
		   gpambaud=pambaud;

   		   dvipambaudos(pradine);
		   prdvibaud=dvibaud;
		   gdvibaud=dvibaud;

   		   daybaudos(pradine);
		   prdaybaud=daybaud;
		   gdaybaud=daybaud;
		  
		   textField1.setText(String.valueOf(prmokbaud+prmokytbaud+prpambaud+prdvibaud+prdaybaud));
		   textField2.setText(String.valueOf(gmokbaud+gmokytbaud+gpambaud+gdvibaud+gdaybaud));

		  surusiuotimatrica(matrica);

		   nutraukti1();
       
   }
  }
	
		


		class SymKey extends KeyAdapter
		{
			public void keyTyped(KeyEvent event)
			{
				Object object = event.getSource();
				if (object == button5)
					button5_KeyTyped(event);
			}
			
			public void keyPressed(KeyEvent event)
			{
				Object object = event.getSource();
				if (object == button5)
					button5_KeyPressed(event);
			}
			
			public void keyReleased(KeyEvent event)
			{
				Object object = event.getSource();
				if (object == button5)
					button5_KeyReleased(event);
			}
		}

	void button5_KeyTyped(KeyEvent event)
	{
	}
	
	void button5_KeyPressed(KeyEvent event)
	{
	}
	
	void button5_KeyReleased(KeyEvent event)
	{
	}
	
	class SymComponent extends ComponentAdapter
	{
		public void componentShown(ComponentEvent event)
		{
			Object object = event.getSource();
			if (object == button5)
				button5_ComponentShown(event);
		}
		
		public void componentResized(ComponentEvent event)
		{
			Object object = event.getSource();
			if (object == Langas.this)
				Langas_componentResized(event);
			else if (object == button5)
				button5_ComponentResized(event);
		}
		
		public void componentMoved(ComponentEvent event)
		{
			Object object = event.getSource();
			if (object == Langas.this)
				Langas_componentMoved(event);
		}
	}

	void button5_ComponentShown(ComponentEvent event)
	{
	}
	
	
	void button5_ComponentResized(ComponentEvent event)
	{
	}
	
	
	void Langas_componentResized(ComponentEvent event)
	{
	}
	
	void Langas_componentMoved(ComponentEvent event)
	{
	}
	
	
	void button9_ActionPerformed(ActionEvent event)
	{
		button9_ActionPerformed_Interaction1(event);
	}
	
	
	
	void button9_ActionPerformed_Interaction1(ActionEvent event) {
	
		// Read data clears both totals, locks the buttons, calls Clear, then parses the file.
		textField1.setText("");
		textField2.setText("");
		button2.setEnabled(false);
		  button3.setEnabled(false);
		  button4.setEnabled(false);
		  button5.setEnabled(false);
		  button7.setEnabled(false);
		  button9.setEnabled(false);
      Clear();
      // nuskaitymas wraps read failures in a RuntimeException; any exception is shown in the lower
      // area and the buttons are re-enabled anyway.
      try{nuskaitymas();}
	  catch (Exception e){textArea2.setText(String.valueOf(e));}
	  button2.setEnabled(true);
        button3.setEnabled(true);
        button7.setEnabled(true);
        button9.setEnabled(true);

	}




/**
 * Static accessors for nol, teach_doff, masyvas, two_less and p_points; the getters return the
 * arrays themselves, so changes made through them reach this class.
 */
public static int getvalues() { return nol;}
public static void setvalues(int eils) { nol=eils;}
public static String[][] getvalues_teach() {
	return teach_doff;
	
}

/**
 * Copies all three columns (name and both days off) for the first stsk1 teachers.
 */
public static void setvalues_teach(String reiksmes[][]) {
	for(int i=0;i<stsk1 ;i++) {
		for(int j=0;j< 3;j++) {
	 teach_doff[i][j]=reiksmes[i][j];
	
 }	 }
}


public static String[][] getvalues_two( ) {
	return masyvas;
	
}


public static int[] two_less;
public String[] kodu_less; 

public static int[] getvalues_two_les() { 
	

return two_less;
}
/**
 * Copies reiksmes.length entries, so the argument must be no longer than two_less, which has n
 * entries; values above -1 are read as masyvas row indices by Fredas1.
 */
public static void setvalues_two_les(int[] reiksmes ) {
	for(int i=0;i<reiksmes.length ;i++) { 
	
	 two_less[i]=reiksmes[i];
	
 }	 
}

/**
 * itersk is the number of optimization passes, and probability the threshold a draw must exceed
 * for a student to be processed.
 */
public static int itersk; public static float probability=0.5f;


public static int[] getvalues_penalty() {
	
return p_points;
}
/**
 * Copies exactly four weights; a shorter array throws.
 */
public static void setvalues_penalty(int[] reiksmes ) {
	for(int i=0;i<4 ;i++) { 

		 p_points[i]=reiksmes[i];
	
 }	 
}

// f - mokinys, f1,f2 - kur noriu padeti, f3,f4 - is kur perkeliu
boolean tikrinti(int f,int f1,int f2,int f3,int f4){ boolean ar_galima=true;


// The move is refused if any student who has this record at the source cell is already busy at the
// target cell; setting k to stsk ends the loop early.
for(int k=0;k<stsk;k++){
if(moktvarka[k][f3][f4]==moktvarka[f][f3][f4]&&moktvarka[k][f1][f2]>-1) {ar_galima=false;k=stsk;}
	  }

	  // Also refused when the record's teacher, matched by field 1, has anything at the target.
	  for(int t2=0;t2<stsk1;t2++){
	   if(mokytojai[t2].compareTo(masyvas[moktvarka[f][f3][f4]][1])==0&&mokytvarka[t2][f1][f2]>-1) ar_galima=false;
	   				  									 }

	  // Also refused when the target grid cell already holds a record with the same field 2 value.
	  for(int k=0;k<10;k++){  
		if(matrica[f1][f2][k]>-1&&masyvas[matrica[f1][f2][k]][2].compareTo(masyvas[moktvarka[f][f3][f4]][2])==0) {ar_galima=false;k=10;}
		}


  return ar_galima;

}// tikrinti




void mokiniuTvarka(int[][][] pradine){
	int z;
    // moktvarka is rebuilt from scratch: every period free, then each record filed under every
    // name in its fields 4 and up.
    moktvarka=new int[stsk][eil][stul];

    for(int fg=0;fg<stsk;fg++)
	   for(int tt=0;tt<eil;tt++)
	       for(int pp=0;pp<stul;pp++)	moktvarka[fg][tt][pp]=-1;
    for(int i2=0;i2<eil; i2++)
 		  for(int j2=0;j2<stul; j2++)
 			   for(int l2=0;l2<10; l2++)
 				  if(pradine[i2][j2][l2]>-1)
 				 for(int d1=4;d1<m;d1++)
 				 if(masyvas[pradine[i2][j2][l2]][d1]!=null)
 				  { 
 					z=0;
 				    while(masyvas[pradine[i2][j2][l2]][d1].compareTo(mokiniai[z])!=0)  z++;
 					   moktvarka[z][i2][j2]=pradine[i2][j2][l2];
 					   }
 					   // Gap markers are added only after all records are in place.
 					   formuotimokLangus(); 
}		  


   
void formuotimokLangus(){
	

// Old -2 markers are cleared first, so the scan below sees only lessons and -1 free periods.
for(int i1=0;i1<stsk;i1++)  
	for(int k1=0; k1<eil;k1++) 
		for(int j1=0;j1<stul;j1++)
		 if(moktvarka[i1][k1][j1]==-2) moktvarka[i1][k1][j1]=-1;
	       

for(int i1=0;i1<stsk;i1++){ 
	for(int j1=0;j1<stul;j1++){
	int e=0;
	int bb=0;
	int ee=0;
	
// Marks free rows between two lessons of a day as -2 and leaves free rows before the first and
// after the last lesson. Example with 9 rows and lessons at rows 1 and 4: bb becomes 2, the scan
// stops at row 4, ee becomes 4, rows 2 and 3 are marked, and rows 5 to 8 stay -1. A lesson in the
// last row sets ee to eil-1, so the gap before it is marked too.
while(e<eil-1){
 while(moktvarka[i1][e][j1]<0&&e<eil-1) e++;
 while(moktvarka[i1][e][j1]>-1&&e<eil-1) e++; 	
 if(e<eil-1) bb=e; 
 while(moktvarka[i1][e][j1]<0&&e<eil-1) e++;
 if(bb>ee){ if(e<eil-1) 		
       ee=e;
       if(e== eil-1 && moktvarka[i1][eil-1][j1]>-1) ee=eil-1;
       }
 for(int hh=bb;hh<ee;hh++) 
 moktvarka[i1][hh][j1]=-2;
 bb=ee;
}
 }
 }


}

 




/**
 * versija 1 writes to the upper area and any other value to the lower one. The radio button picks
 * the school, student or teacher view. For the person views, versija 1 shows the first tables and
 * any other value the best ones, whatever array is passed in.
 */
void isvestiTvarka(int [][][] tv, int versija){
 String tekstas1=""; 
 int kiek,plotis=0;
 
  if(radioButton1.getState()==true){
	 // plotis is the largest lesson count in any cell of tv, read up to the first slot that is not
	 // a record index.
	 for(int i1=0;i1<eil;i1++) 	for(int i2=0;i2<stul;i2++) 		  	
	 {kiek=0;while(tv[i1][i2][kiek]>-1) kiek++;
 if (kiek>plotis) plotis=kiek;}
 tekstas1=tekstas1+ " Mokyklos tvarkarastis: \r\n\r\n";
   // Pads each day label to the cell width. Example: codes of 4 characters and plotis 3 make cells
   // 20 characters wide ("1 ", 15 for lessons, 3 spaces); the 13-character Monday label gets 3*5-8
   // = 7 spaces.
   tekstas1=tekstas1+ "  Pirmadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-8;jjj++) tekstas1=tekstas1+ " ";
   tekstas1=tekstas1+ "  Antradienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-8;jjj++) tekstas1=tekstas1+ " ";
   tekstas1=tekstas1+ "  Treciadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-9;jjj++) tekstas1=tekstas1+ " ";
   tekstas1=tekstas1+ "  Ketvirtadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-11;jjj++) tekstas1=tekstas1+ " ";
   tekstas1=tekstas1+ "  Penktadienis"; for(int jjj=0;jjj<plotis*(masyvas[1][0].length()+1)-9;jjj++) tekstas1=tekstas1+ " ";
   tekstas1=tekstas1+ "\r\n";
   kiek=0;
	 for(int i1=0;i1<eil;i1++){ for(int i2=0;i2<stul;i2++)
	  	
		  { 
		tekstas1=tekstas1+ (i1+1)+" ";
		kiek=0;
  // Each slot prints its code and a space, or just a space when empty; each empty slot then also
  // gets as many spaces as a code is long, so every cell has the same width.
  for(int k=0;k<plotis;k++){
   if(tv[i1][i2][k]>-1) tekstas1=tekstas1+ masyvas[tv[i1][i2][k]][0];
   else kiek++;
     tekstas1=tekstas1+ " "; }	  
 for(int k1=0;k1<kiek;k1++){
   for(int l1=0;l1<masyvas[1][0].length();l1++)   tekstas1=tekstas1+ " ";   
   }
 tekstas1=tekstas1+ "   ";}
	 	
	   	tekstas1=tekstas1+ "\r\n";} 
	 
	if(versija==1) textArea1.setText(tekstas1); else textArea2.setText(tekstas1);
	 return;
   } // jei pagr. tvark.
  
   if(radioButton2.getState()==true){
	   int jj=0;
	   // jj is the position of the chosen name in mokiniai; the list was filled from mokiniai, so
	   // the loop stops at a match.
	   if(mokiniai[jj].compareTo(choice1.getSelectedItem())!=0) {
		   while(mokiniai[jj].compareTo(choice1.getSelectedItem())!=0)  jj++;
		   }
	   
   tekstas1=tekstas1+ " "+mokiniai[jj]+ " tvarkarastis: \r\n";
    tekstas1=tekstas1+ "  Pirmadienis      Antradienis      Treciadienis     Ketvirtadienis   Penktadienis\r\n";
    
    for(int i1=0;i1<eil;i1++)
	 {             
		 for(int i2=0;i2<stul;i2++){   if(versija==1){ tekstas1=tekstas1+ (i1+1)+" ";
		 
		 if(prmoktvarka[jj][i1][i2]<-1) tekstas1=tekstas1+ "-----------    ";
		 else if(prmoktvarka[jj][i1][i2]<0) tekstas1=tekstas1+ "               ";
		      else tekstas1=tekstas1+ masyvas[prmoktvarka[jj][i1][i2]][0]+"    ";
        } else {tekstas1=tekstas1+ (i1+1)+" ";
		 if(gmoktvarka[jj][i1][i2]<-1) tekstas1=tekstas1+ "-----------    ";
		 else if(gmoktvarka[jj][i1][i2]<0) tekstas1=tekstas1+ "               ";
		      else tekstas1=tekstas1+ masyvas[gmoktvarka[jj][i1][i2]][0]+"    ";}
		 }	 
		 tekstas1=tekstas1+"\r\n";}
    tekstas1=tekstas1+ "\r\n";


	if(versija==1) textArea1.setText(tekstas1); else textArea2.setText(tekstas1);
	
	 return;
	 
     
  } 
   
 if(radioButton3.getState()==true){  int jj1=0;
		if(mokytojai[jj1].compareTo(choice2.getSelectedItem())!=0){
		  while(mokytojai[jj1].compareTo(choice2.getSelectedItem())!=0) 	jj1++; }
		   tekstas1=tekstas1+ " "+mokytojai[jj1]+ " tvarkarastis: \r\n";
	  tekstas1=tekstas1+ "  Pirmadienis      Antradienis      Treciadienis     Ketvirtadienis   Penktadienis\r\n";
	 
	
	for(int i1=0;i1<eil;i1++)
   {            
		for(int i2=0;i2<stul;i2++){if(versija==1) { tekstas1=tekstas1+ (i1+1)+" ";
		if  (prmokytvarka[jj1][i1][i2]<-1)  tekstas1=tekstas1+ "-----------    ";
		else if(prmokytvarka[jj1][i1][i2]<0) tekstas1=tekstas1+ "               ";
		 else tekstas1=tekstas1+masyvas[prmokytvarka[jj1][i1][i2]][0]+"    ";} else
			 {
			 
				tekstas1=tekstas1+ (i1+1)+" ";
			 if  (gmokytvarka[jj1][i1][i2]<-1)	tekstas1=tekstas1+ "-----------    ";
			 else if(gmokytvarka[jj1][i1][i2]<0) tekstas1=tekstas1+ "               ";
			 else tekstas1=tekstas1+masyvas[gmokytvarka[jj1][i1][i2]][0]+"    ";}
			 }
     tekstas1=tekstas1+"\r\n";}
   tekstas1=tekstas1+ "\r\n";
   
	if(versija==1) textArea1.setText(tekstas1); else textArea2.setText(tekstas1);
    return;
  
   }
 return;


}

public int[][][] dviejupamokusudejimas(){
	int i,j,lk;
    boolean ar_yra=false;
	
	
	  // Places double lessons first: each record with more than one lesson left whose code is
	  // still listed takes slot 0 of the same day in two consecutive rows, and its count drops by
	  // 2. Field 3 must parse as an integer.
	  i=0;j=0;  	      
	     String fg[]=new String[n];
	  	      // fg is a copy so codes can be struck out as they are used; a matched code is set to
	  	      // null and cannot match again in this call.
	  	      for(int bb=0;bb<kodu_less.length;bb++) fg[bb]=kodu_less[bb];
	  	      
	  	     for(int bb1=0;bb1<n;bb1++)   { 
	  	      	lk=Integer.parseInt(masyvukas[bb1][3]);
		if(lk>1){
		  for(int v=0;v<fg.length;v++)
			if(fg[v]!=null) if(masyvukas[bb1][0].compareTo(fg[v])==0) {ar_yra=true; fg[v]=null;}  
			if(ar_yra){
				// Doubles fill row pairs across the days. Example with five days: the first five
				// doubles take rows 0 and 1 of Monday to Friday, and the sixth starts rows 2 and 3
				// of Monday. Once i+1 reaches eil, no more are placed.
				if(i+1<eil&&j<stul){  matrica[i][j][0]=bb1; matrica[i+1][j][0]=bb1;
				lk=lk-2; masyvukas[bb1][3]=String.valueOf(lk); j++;}  
			   if (j==stul) {j=0; i=i+2;} 
			} ar_yra=false;
					 }
 }
	     	      

 return matrica;}


public int[][][] formavimas() {
	// Every attempt starts from an all-empty grid and a fresh copy of the records, so counts used
	// up by a failed attempt are restored.
	matrica=new int[eil][stul][10];
    for(int fg=0;fg<eil;fg++)
	   for(int tt=0;tt<stul;tt++)
	       for(int pp=0;pp<10;pp++)	matrica[fg][tt][pp]=-8;
    
    masyvukas=new String[n][m];
    
    for(int bb=0;bb<n;bb++)    
    	for(int bb1=0;bb1<m;bb1++)
    		masyvukas[bb][bb1]=masyvas[bb][bb1];
    

		
	// Cells are filled in two checkerboard passes: first the cells whose row and day indices have
	// an even sum, then the rest.
	matricosformavimas(0,eil,stul,1);
	matricosformavimas(0,eil,stul,2);

  return matrica; 
}


  
   public int[][][] matricosformavimas(int lp, int eiles, int stulp, int lokacija) {
	
	int t=0,k,f,k1,k2,a;
	// Day names for columns 0 to 4, compared with the day-off entries of teach_doff.
	String dienos[]=new String[stul];
    dienos[0]="Monday"; dienos[1]="Tuesday"; dienos[2]="Wednesday"; dienos[3]="Thursday"; dienos[4]="Friday";
    boolean ar_laisvadienis=false;
    boolean ar_susikerta=false;
    
    
    String diena=" ";
    
    dviejupamokusudejimas();
    
    for(int jjj=lp; jjj<eiles;jjj++){ 
    	// Example for lokacija 1: row 0 visits days 0, 2 and 4, and row 1 visits days 1 and 3;
    	// lokacija 2 visits the other cells.
    	if(lokacija==1){ if(jjj%2==0) t=0; else t=1;}
 	   if(lokacija==2){ if(jjj%2==0) t=1; else t=0;}
    
    for(;t<stulp;t+=2){ 


 		// laiko tikrinimas: kuri diena
    	if(t==0) diena=dienos[0]; if(t==1) diena=dienos[1];
    	if(t==2) diena=dienos[2];  if(t==3) diena=dienos[3];
    	if(t==4) diena=dienos[4]; 	    	
    	
    	// k2 counts the filled slots in the cell and is the index where the next record goes.
    	k2=0;
    	for(f=0; f<10;f++){ if(matrica[jjj][t][f]!=-8)  k2=k2+1; }
		      
	for(k=0;k<n;k++){ 
		int a1=Integer.parseInt(masyvukas[k][3]); boolean ar_buvo=false;
		// A record already in slot 0 of any row of this day column is skipped for this cell.
		for(a=0; a<eiles;a++) if(matrica[a][t][0]==k) ar_buvo=true;
		     
       if(!ar_buvo){   		
  	    // An empty cell takes the first record that still has lessons, unless its teacher (field
  	    // 1) has a day off on diena.
  	    if(a1!=0&&k2==0){ 
   
  		for(a=0; a<stsk1;a++){
  			for(int k4=0;k4<3;k4++){
  				
		   if(teach_doff[a][0]!=null&&teach_doff[a][0].compareTo(masyvukas[k][1])==0) 
			   if(teach_doff[a][1].compareTo(diena)==0||teach_doff[a][2].compareTo(diena)==0) ar_laisvadienis=true;
			   
  			}
		   }
		   	   
		   // The first lesson goes into an empty cell if its teacher has no day off on diena. The
		   // ar_laisvadienis flag is not reset in this branch.
		   if(ar_laisvadienis==false){
			   matrica[jjj][t][k2]=k; k2++; a1=a1-1; 
			   masyvukas[k][3]=String.valueOf(a1); 
		   // After a placement the scan moves to the next record and rereads its count, and that
		   // record goes straight to the clash check below.
		   if(k<n-1) k++;}
		   a1=Integer.parseInt(masyvukas[k][3]);
  	    }

		// ----- skirstymas toliau------
  	    
  	   if(a1!=0){
  		
	// Compares record k with each record already in the cell; k1 also reaches the first empty
	// slot, which the -8 test skips.
	for(k1=0;k1<=k2;k1++) // praleis visus pridetus
  	{  
	
		if(matrica[jjj][t][k1]!=-8)
		  	  		 for(int k3=0;k3<m;k3++){
  	  	         for(int k31=0;k31<m;k31++){		   
  	  	        	 // An equal value in any two fields other than field 3, at any positions,
  	  	        	 // counts as a clash: a shared teacher, a shared name from fields 4 up, a
  	  	        	 // shared code. A record therefore clashes with itself and is not added to a
  	  	        	 // cell it is already in.
  	  	        	 if(k3!=3&&k31!=3&&masyvukas[k][k31]!=null&&masyvukas[matrica[jjj][t][k1]][k3]!=null&&masyvukas[k][k31].compareTo(masyvukas[matrica[jjj][t][k1]][k3])==0)
  	  	 ar_susikerta=true;   }}

	}// begimas per uzimtus langelius
  	    }
    
  		if(ar_susikerta==false){					

			  if(a1!=0){
  	  		    for(int a2=0;a2<stsk1;a2++){   
  	  		    	for(int a3=0;a3<3;a3++){
  	  		    	if(teach_doff[a2][0]!=null&&teach_doff[a2][0].compareTo(masyvukas[k][1])==0)
				if(teach_doff[a2][1].compareTo(diena)==0||teach_doff[a2][2].compareTo(diena)==0)
				ar_laisvadienis=true;
			    }}							
   	     	
     		   // Without a clash the record is added if its teacher is free that day;
     		   // ar_laisvadienis is reset here for the next record.
     		   if(ar_laisvadienis==false){
     		    matrica[jjj][t][k2]=k; k2++; a1=a1-1; masyvukas[k][3]=String.valueOf(a1);}
     		   
     		   ar_laisvadienis=false;
			  }
			}
  		else ar_susikerta=false;
       }
	}
	
  }
    }


	return	matrica;
	

	}

public void surusiuotimatrica(int tv[][][]){
	
	 // Each day column is sorted on its own.
	 for(int jjj1=0;jjj1<stul;jjj1++){ // begimas per visas dienas
	 tv=eiluteform(jjj1,tv);
	 }
	 
	
}


   public int[][][] eiluteform(int diena, int tv2[][][]){
	   int k=0,k1=0;
	   boolean ar_yra1=false;
	   int tempm[][][]=new int[eil][stul][10];
	   int tru[][]=new int[eil][2];
	   int bvm[]=new int[eil];
	   int minu=0;
	   
	   for(int a=0;a<eil;a++)
	        bvm[a]=-1;

	   // tru[a] pairs row a with its number of filled slots on this day.
	   for(int a=0;a<eil;a++)  
	 	  { for(int t=0;t<10;t++)
	      if(tv2[a][diena][t]!=-8) k++;
	          tru[a][0]=a; tru[a][1]=k; k=0;}
	  
	  // Selection sort by filled-slot count, fullest first; the >= test gives ties to the later
	  // row. Example: counts 2, 0, 3 for rows 0, 1, 2 give the order 2, 0, 1; counts 1, 1 put row
	  // 1 before row 0.
	  for(int a1=0;a1<eil;a1++) {
		  minu=0; k1=-8; 
		   for(int a=0;a<eil;a++)
		  {
			   ar_yra1=false; 
			   for(int a2=0;a2<eil;a2++) { if(tru[a][0]==bvm[a2]) ar_yra1=true;
			  }
			  if(!ar_yra1)
		  if(tru[a][1]>=minu) {minu=tru[a][1]; k1=a;} 
		  }
		  bvm[a1]=tru[k1][0];
	  }
	   
	   
	 
	  // Rows are copied through tempm and written back into tv2 itself, so the caller's array
	  // changes in place and the return value is that same array.
	  for(int a=0;a<eil;a++) 
 	         for(int t=0;t<10;t++)
 	        	 tempm[a][diena][t]=tv2[bvm[a]][diena][t];
  
	 
	 // perkelti i ta pacia vieta
	 for(int a=0;a<eil;a++) 
	         for(int t=0;t<10;t++)
	        	 tv2[a][diena][t]=tempm[a][diena][t];
	 
	 
	    return tv2;
	   
   }


   public void mokytojutvark(int[][][] pradine){
		int ee;
	    // mokytvarka is rebuilt like moktvarka in mokiniuTvarka, with each record filed under its
	    // field-1 name.
	    mokytvarka=new int[stsk1][eil][stul];

	    for(int fg=0;fg<stsk1;fg++)
	 	   for(int tt=0;tt<eil;tt++)
	 	       for(int pp=0;pp<stul;pp++)	mokytvarka[fg][tt][pp]=-1;
	    for(int i2=0;i2<eil; i2++)
	 		  for(int j2=0;j2<stul; j2++)
	 			   for(int l2=0;l2<10; l2++)
	 				 if((pradine[i2][j2][l2]>-1)&&(masyvas[pradine[i2][j2][l2]][1]!=null))
	 				  { ee=0;
	 				    while(masyvas[pradine[i2][j2][l2]][1].compareTo(mokytojai[ee])!=0)  ee++;
	 					   mokytvarka[ee][i2][j2]=pradine[i2][j2][l2];
	 					   }
	 					   formuotimokytLangus();
	   }
   public void formuotimokytLangus(){
	   for(int i1=0;i1<stsk1;i1++)  
			for(int k1=0; k1<eil;k1++) 
				for(int j1=0;j1<stul;j1++)
				 if(mokytvarka[i1][k1][j1]==-2) mokytvarka[i1][k1][j1]=-1;
			       

		// Same -2 gap marking as formuotimokLangus, applied to the teacher tables.
		for(int i1=0;i1<stsk1;i1++){ 
			for(int j1=0;j1<stul;j1++){
			int e=0;
			int bb=0;
			int ee=0;
			
		while(e<eil-1){
		 while(mokytvarka[i1][e][j1]<0&&e<eil-1) e++;
		 while(mokytvarka[i1][e][j1]>-1&&e<eil-1) e++; 	
		 if(e<eil-1) bb=e; 
		 while(mokytvarka[i1][e][j1]<0&&e<eil-1) e++;
		 if(bb>ee){ if(e<eil-1) 		
		       ee=e;
		       if(e== eil-1 && mokytvarka[i1][eil-1][j1]>-1) ee=eil-1;
		       }
		 for(int hh=bb;hh<ee;hh++) 
		 mokytvarka[i1][hh][j1]=-2;
		 bb=ee;
		}
		 }
		 }
	   
   }
   
    public int mokytojubaudos(int[][][] tvark) {
    	
mokytbaud=0;
for(int j=0;j<stsk1;j++)  
    	for(int i=0; i<eil;i++) 
    		for(int k1=0;k1<stul;k1++)
    			if(tvark[j][i][k1]==-2) mokytbaud=mokytbaud+1;
       // Example: 4 cells at -2 across all teacher tables with weight 3 give 12.
       mokytbaud=mokytbaud*p_points[1];
    	
    	return mokytbaud;
    }

    
    
    public int mokiniubaudos(int[][][]tvark) {
// Each -2 cell in the student tables costs p_points[0].
mokbaud=0;
for(int j=0;j<stsk;j++)  	
    	for(int i=0; i<eil;i++) 
    		for(int k1=0;k1<stul;k1++)
    			if(tvark[j][i][k1]==-2) mokbaud=mokbaud+1;
    mokbaud=mokbaud*p_points[0];
    	return mokbaud;
}
    
    
    public int dvipambaudos(int[][][] matr){
    	int i,j,k,m;
    	dvibaud=0;
    	String fg[]=new String[n];
    	int g=0;
    	
    	// For each double-lesson code in kodu_less, adds one unit unless that record sits at the
    	// same slot index in two consecutive rows of one day.
    	for(int fg1=0;fg1<n;fg1++) {
    	boolean ar_yra=false;
    	boolean nera_jau=false;
    		if(kodu_less[fg1]!=null){
    	for(i=0;i<eil-1;i++)  
    		for(j=0; j<stul;j++) 
    			for(k=0;k<10;k++)
    			if(matr[i][j][k]!=-8&&matr[i+1][j][k]!=-8)  // -8 - tuscia
    			{
    				// fg lists codes already found; a code listed twice in kodu_less is found only
    				// for its first entry, so the second one adds a unit.
    				for(m=0;m<g;m++) 
    					 if(kodu_less[fg1].compareTo(fg[m])==0&&kodu_less[fg1]!=null) ar_yra=true;
    						   if(ar_yra==false){
    							   // Example: a double at slot 0 of rows 0 and 1 on Monday is
    							   // found and costs nothing; if its two halves sit at different
    							   // slot indices, the pair is not seen.
    							   if(kodu_less[fg1].compareTo(masyvukas[matr[i][j][k]][0])==0&&kodu_less[fg1].compareTo(masyvukas[matr[i+1][j][k]][0])!=0) nera_jau=false; 
			    				   else if(kodu_less[fg1].compareTo(masyvukas[matr[i][j][k]][0])==0&&kodu_less[fg1].compareTo(masyvukas[matr[i+1][j][k]][0])==0) 
			    		        {fg[g]=kodu_less[fg1]; nera_jau=true; g++;}
							   } ar_yra=false;
    			}
    		if(nera_jau==false) dvibaud=dvibaud+1;
    		}
    	}
    	// The unit count is multiplied by p_points[2].
    	dvibaud=dvibaud*p_points[2];
    
    	return dvibaud;
    }



    public int daybaudos(int[][][]matr){
    	
    	String dienos=" ";	
    	daybaud=0;

		    for(int i4=0;i4<stsk1;i4++)
		    	for(int i5=1;i5<3;i5++){
		    		 // Entries equal to two spaces mean no day off and are skipped.
		    		 if(teach_doff[i4][i5].compareTo("  ")!=0)		 
		    		  for(int i6=0;i6<eil; i6++)		 
			    	    	for(int i7=0;i7<stul;i7++)					 
				    		  for(int i8=0;i8<10; i8++)
				    	       if(matr[i6][i7][i8]!=-8) 
				    if(teach_doff[i4][0].compareTo(masyvas[matr[i6][i7][i8]][1])==0){
				    	    	          // Maps the day column to its name; each lesson whose
				    	    	          // field-1 name is this teacher and whose day equals the
				    	    	          // listed day off adds a unit, weighted by p_points[3].
				    	    	          // Example: two such lessons on a listed Monday with
				    	    	          // weight 3 give 6.
				    	    	          if(i7==0) dienos="Monday";
									      if(i7==1) dienos="Tuesday";
									      if(i7==2) dienos="Wednesday";
									      if(i7==3) dienos="Thursday";
									      if(i7==4) dienos="Friday";
									       if(teach_doff[i4][i5].compareTo(dienos)==0)
									       	daybaud=daybaud+1; 
				    			} 
				    	        }
    
    	daybaud=daybaud*p_points[3];
    	return daybaud;
    }


    /**
     * Counts lessons in rows from index nol on, which are added only when placement needs more
     * than nol rows. The weight is a fixed 10, not taken from p_points.
     */
    public int pambaudos(int[][][] matr){
    	int i,j,k;
    	pambaud=0;
    	
    	for(i=nol;i<eil;i++)  
    		for(j=0; j<stul;j++) 
    			for(k=0;k<10;k++)
    				if(matr[i][j][k]!=-8) pambaud=pambaud+1;
    	
    	
    	// Example: with nol 9 and eil 10, three lessons in row index 9 cost 30.
    	pambaud=pambaud*10;
		return pambaud;
    }

}
