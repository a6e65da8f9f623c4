/*
 * Shows a modal-capable help dialog whose text area is filled, while the dialog is built, with the
 * lines of Help.txt, found under the path prefix in Langas.kelias. The constructor places an O.K.
 * button, a label and the text area at fixed pixel positions, wires the close box and the button
 * to hide the dialog, then calls nusk_help. nusk_help builds data_file_url and reads it through
 * Input, which opens the source with GlobalTools.getInputStreamReader. addNotify shifts children
 * by the insets once, setVisible centres the dialog over its parent, and update paints through an
 * offscreen image kept by ResizeImage.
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

public class Help extends Dialog
	{
	/**
	 * Offscreen buffer and its Graphics, created in ResizeImage; paint draws the image only once
	 * it exists.
	 */
	public java.awt.Image m_image;
	public  Graphics m_g,g;
	/**
	 * Size of the current buffer; null until the first update.
	 */
	Dimension  m_dimImage;
	public boolean buvo =true;
	public DataInputStream  sSrautas;
	/**
	 * Bare file name, appended directly to Langas.kelias with no separator added.
	 */
	String failas="Help.txt";
	public String data_file_url="";

    class SymWindow extends java.awt.event.WindowAdapter
			{
			public void windowClosing(WindowEvent event)
				{
				Object object = event.getSource();
				if (object == Help.this)
					Help_WindowClosing(event);
				}
			}
    /**
     * Ensures addNotify applies the inset shift a single time.
     */
    boolean fComponentsAdjusted = false;

    Button button1 = new Button();
    Label label1 = new Label();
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
     * Child bounds are absolute because the layout is null; the file is read synchronously before
     * the constructor returns.
     */
    public Help(Frame parent)
			{
			super(parent);
			setLayout(null);
			setSize(605,445);
			setVisible(false);
			button1.setLabel("O.K.");
			add(button1);
			button1.setFont(new Font("Serif", Font.BOLD, 12));
			button1.setBounds(252,408,120,24);
			label1.setText("Help");
			label1.setAlignment(Label.CENTER);
			add(label1);
			label1.setForeground(new Color(0,0,128));
			label1.setFont(new Font("Dialog", Font.BOLD, 16));
			label1.setBounds(276,12,60,24);
			add(textArea1);
			textArea1.setBackground(java.awt.Color.white);
			textArea1.setBounds(12,48,576,348);
			setTitle("Help");
			addWindowListener(new SymWindow());
			SymAction lSymAction = new SymAction();
			button1.addActionListener(lSymAction);
			nusk_help();
			}

    public Help(Frame parent, boolean modal)
			{
			this(parent);
			setModal(modal);
			}

    /**
     * The size is taken before the peer exists; after super.addNotify the insets are added to it
     * and to every child position. For example, a top inset of 23 moves the label from y=12 to
     * y=35.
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

    public Help(Frame parent, String title, boolean modal)
			{
			this(parent, modal);
			setTitle(title);
			}

    /**
     * For a parent 900 wide at x=0 and this 605-wide dialog, x = (900 - 605)/2 = 147, using
     * integer division.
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

    void Help_WindowClosing(WindowEvent event)
			{
			setVisible(false);			 // hide the Dialog
			}
    // užraðyti greièiausiai
    public void Paisau(Graphics g)
    {
      
    }

    public void paint(Graphics g)
	{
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
 java.awt.Color clrForeground =  getForeground();
 java.awt.Color clrBackground =  getBackground();
 m_g.setColor(clrBackground);
 m_g.fillRect(0, 0, m_dimImage.width, m_dimImage.height);
 m_g.setColor(clrForeground);
 // -- Nupaiðom
 Paisau(m_g);
 // -- Uþkraunam nupieðtà paveiksliukà.
 paint(g);
 }

  /**
   * Only a size change creates a new image and Graphics; an equal size keeps the old buffer and
   * its contents.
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
 * Unlike About, a failure appends the exception text followed by the URL that was tried, and keeps
 * any text already in the area.
 */
public void nusk_help()
{
	String dataLine ="";
    
		  	// Langas.kelias must already end with the separator the URL or path needs.
		  	data_file_url=Langas.kelias+failas;
     try {
        dataLine=Input();
        } catch (Exception e){

        textArea1.append(String.valueOf(e)+" "+data_file_url);
        }


       textArea1.append(dataLine);
}

private String Input() throws IOException{
		InputStreamReader iStreamReader = null;
		BufferedReader inp = null;
		String inpLine="";
	    String dataline="";
				   try {
					   // An opening failure is caught here and written into the text area,
					   // replacing its contents, instead of reaching nusk_help.
					   iStreamReader = GlobalTools.getInputStreamReader(data_file_url);
					   inp = new BufferedReader(iStreamReader);
				 } catch(Exception ioe){
					       textArea1.setText(String.valueOf(ioe)+"khskgs");
		              };

      inpLine=inp.readLine();

                while ( inpLine != null ) {

                            // Each line, the last included, ends with "\r\n"; an empty source
                            // gives "".
                            dataline+=inpLine+"\r\n";
                              inpLine= inp.readLine();
                         
                          }  // while ( inpLine != null )

	 // The buffered reader is closed first, then the stream reader it wraps.
	 inp.close();
	 iStreamReader.close();
	 return dataline;
}



}
