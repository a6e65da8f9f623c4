/*
 * Shows a dialog whose text area is filled, while the dialog is built, with the lines of
 * About.txt, found under the path prefix in Langas.kelias. The constructor places a label, an O.K.
 * button and the text area at fixed pixel positions. It wires the close box and the button to hide
 * the dialog, then calls nusk_about, which builds data_file_url and reads it through Input and
 * GlobalTools.getInputStreamReader. addNotify shifts every child by the window insets once,
 * setVisible centres the dialog over its parent each time it is shown, and update draws through an
 * offscreen image that ResizeImage rebuilds when the size changes.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class About extends Dialog
	{
	/**
	 * Offscreen buffer that ResizeImage creates; paint draws it only once it is non-null, so paint
	 * draws nothing before the first update.
	 */
	public java.awt.Image m_image;
	public  Graphics m_g,g;
	/**
	 * Size the buffer was made for; it stays null until the first update and is compared with
	 * getSize to decide whether to rebuild.
	 */
	Dimension  m_dimImage;
	public boolean buvo =true;
	public DataInputStream  sSrautas;
	/**
	 * Bare file name, appended directly to Langas.kelias in nusk_about.
	 */
	String failas="About.txt";
	public String data_file_url="";

    class SymWindow extends java.awt.event.WindowAdapter
			{
			public void windowClosing(WindowEvent event)
				{
				Object object = event.getSource();
				if (object == About.this)
					About_WindowClosing(event);
				}
			}

    /**
     * Set by the first addNotify so that the inset shift is applied only once, even if the peer is
     * created again.
     */
    boolean fComponentsAdjusted = false;

    Label label1 = new Label();
    Button button1 = new Button();
    TextArea textArea1 = new TextArea();

    class SymAction implements java.awt.event.ActionListener
			{
			public void actionPerformed(ActionEvent event)
				{
				Object object = event.getSource();
				if (object == button1)
					button1_ActionPerformed(event);
				}
			}

    /**
     * With a null layout, the setBounds values are final positions measured from the window
     * corner, and addNotify later moves them inside the insets.
     */
    public About(Frame parent)
			{
			super(parent);
			setLayout(null);
			setSize(614,423);
			setVisible(false);
			label1.setText("About");
			label1.setAlignment(Label.CENTER);
			add(label1);
			label1.setForeground(new Color(0,0,128));
			label1.setFont(new Font("Dialog", Font.BOLD, 16));
			label1.setBounds(276,12,60,24);
			button1.setLabel("O.K.");
			add(button1);
			button1.setFont(new Font("Serif", Font.BOLD, 12));
			button1.setBounds(252,384,132,24);
			add(textArea1);
			textArea1.setBackground(java.awt.Color.white);
			textArea1.setBounds(24,48,567,326);
			setTitle("About");
			addWindowListener(new SymWindow());
			SymAction lSymAction = new SymAction();
			button1.addActionListener(lSymAction);
			// The file is read synchronously here, so the constructor does not return until the
			// read succeeds or fails, and the text is in place before the first show.
			nusk_about();
			}

    public About(Frame parent, boolean modal)
			{
			this(parent);
			setModal(modal);
			}

    /**
     * The size is read before super.addNotify because insets are only known once the peer exists.
     * With insets left 4, right 4, top 23 and bottom 4, the 614x423 dialog grows to 622x450 and
     * the text area moves from (24,48) to (28,71).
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

    public About(Frame parent, String title, boolean modal)
			{
			this(parent, modal);
			setTitle(title);
			}

    /**
     * Centring uses integer halves of the size difference: a parent at x=100, 800 wide, and this
     * 614-wide dialog give x = 100 + 186/2 = 193. A parent smaller than the dialog gives a
     * position left of or above the parent.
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

    void About_WindowClosing(WindowEvent event)
			{
			setVisible(false);			 // hide the Dialog
			}

    // užraðyti greièiausiai
    public void Paisau(Graphics g)  {

    }


		public void paint(Graphics g){
		if(m_image!=null){
		// ir uþkrauti á ekrà
		g.drawImage(m_image, 0, 0, null);
		}
		}


	 // O dabar iðkirptas update();
	public void update(Graphics g)
	{
	 // -- Sureguliuoti dydþiai
	 ResizeImage();
	 // -- Nuspalvinam foná
	 java.awt.Color clrForeground = getForeground();
	 java.awt.Color clrBackground = getBackground();
	 m_g.setColor(clrBackground);
	 m_g.fillRect(0, 0, m_dimImage.width, m_dimImage.height);
	 m_g.setColor(clrForeground);
	 // -- Nupaiðom
	 Paisau(m_g);
	 // -- Uþkraunam nupieðtà paveiksliukà.
	 paint(g);
	 }


   /**
    * An unchanged size returns at once and keeps the buffer; any other size, including the first
    * call, replaces both the image and its Graphics.
    */
   protected void ResizeImage()
	{
	 // kai pasikeis dydis, tai paimti naujà.
	 Dimension dimSize = getSize();
	 // -- Jei toks pat ukaisedimensijos, tai reikia ir nieko nedaryti
	 if (m_dimImage != null)
	 if (m_dimImage.width == dimSize.width  &&  m_dimImage.height == dimSize.height)
	 return;
	 // -- Jei nauji dydþiai, tai iðsisaugom ir pasirübijam negráþtamai.
	 m_dimImage = new Dimension(dimSize);
	 m_image = createImage(dimSize.width, dimSize.height);
	 m_g = m_image.getGraphics();
	 }

void button1_ActionPerformed(ActionEvent event)
{
	button1_ActionPerformed_Interaction1(event);
}

void button1_ActionPerformed_Interaction1(ActionEvent event)
{
	try {
	     setVisible(false);
	     } catch (Exception e)
				{
				}
}

/**
 * On failure the text area gets the exception text and dataLine stays empty, so the later append
 * adds nothing; on success the file text is appended to whatever the area already holds.
 */
public void nusk_about()
{
	String dataLine ="";
	   
		  	// No separator is inserted, so Langas.kelias has to end with whatever separator the
		  	// URL or file path needs.
		  	data_file_url=Langas.kelias+failas;
     try {
        dataLine=Input();
        } catch (Exception e){

        textArea1.setText(String.valueOf(e));
        }
       
        
       textArea1.append(dataLine);
}

/**
 * Reads the whole stream line by line into one string and closes the buffered reader and then the
 * underlying stream reader before returning.
 */
private String Input() throws IOException{
	   InputStreamReader iStreamReader = GlobalTools.getInputStreamReader(data_file_url);
	   BufferedReader inp = new BufferedReader(iStreamReader);
		String inpLine="";
	    String dataline=""; 

      // If opening the reader fails above, its IOException goes on to nusk_about, which shows it
      // in the text area.
      inpLine=inp.readLine();

                while ( inpLine != null ) {
                                // Every line, the last included, gets "\r\n" appended; an empty
                                // file yields "".
                                dataline+=inpLine+"\r\n";
                              inpLine= inp.readLine();
                          }  // while ( inpLine != null )

	 inp.close();
	 iStreamReader.close();

	 return dataline;
}


}
