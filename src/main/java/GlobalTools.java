/*
 * Holds process-wide static state for applet-based code: the current Applet, its code and document
 * bases, a shared hidden Frame and a shared FileDialog, each created lazily on first request. Text
 * is read through getInputStreamReader, which tries a name first as a URL and then as a local
 * file. showMsgFromUrl uses that reader to put a whole resource into a ShowMessage dialog, and the
 * showError methods show a message or a stack trace in one. Every dialog is parented to the same
 * Frame that getFrame creates.
 */
import java.applet.Applet;
import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.IOException;

public class GlobalTools                                                               
{                                                                                                
  /**
   * Must be called before the first getCodeBase or getDocumentBase for those to reflect the
   * applet, because both cache their first result.
   */
  static public void setApplet(Applet a)                                                
  {                                                                                    
	 gApplet = a ;                                                                      
  }                                                                                    
                                                                                       
  static public Applet getApplet()                                                      
  {                                                                                    
	 return gApplet;                                                                    
  }                                                                                    
                                                                                                 
  /**
   * The first call caches the applet's code base as a string, or "" when no applet is set. Later
   * calls return the cached value even if setApplet runs afterwards.
   */
  static public String getCodeBase()                                                    
  {                                                                                    
	 if (gCodeBase == null                                                              
	 ) {                                      
	 gCodeBase = "";
	 if (GlobalTools.getApplet() != null) gCodeBase = GlobalTools.getApplet().getCodeBase().toString();
	 }

   // Printed on every call, not only when the value is first computed.
   System.out.println("CodeBase=" + gCodeBase);
	 return gCodeBase;
  }                                                                                            
                                                                                               
 /**
  * Works the same way as getCodeBase, using the applet's document base.
  */
 static public String getDocumentBase()                                                   
 {
	 if (gDocumentBase == null                                                              
	 ) {
	 gDocumentBase = "";
	 if (GlobalTools.getApplet() != null) gDocumentBase = GlobalTools.getApplet().getDocumentBase().toString();
	 }

   System.out.println("DocumentBase=" + gDocumentBase);
	 return gDocumentBase;
  }
  private GlobalTools()                                                                 
  {                                                                                    
	 super   ();                                                           
  }                                                                                    
                                                                                                 
  /**
   * Lazily created single instance; getInstance creates it on the first call and after
   * deleteInstance has cleared it.
   */
  static private GlobalTools gSelf = null;                                               
                                                                                                 
  static public GlobalTools getInstance()                                                    
  {                                                                                    
	 if (gSelf == null) {
		gSelf = new GlobalTools(); 
	 }
	 return gSelf;                                                                           
  }                                                                                    
                                                                                                 
  public void deleteInstance()                                                             
  {                                                                                    
	 gSelf = null;                                                                      
  }                                                                                    

  /**
   * Clearing the static reference lets the next getInstance call build a fresh object.
   */
  protected void finalize() throws Throwable                                                          
  {                                                                                    
	 deleteInstance();                                                                     
	 super.finalize();                                                                       
  }                                                                                    
                                                                                       
  static  FileDialog   filedialog = null;                                               
                                                                                                 
  /**
   * Created once, with the shared frame from getFrame as its owner, and reused by every later
   * caller.
   */
  static public FileDialog   getFileDialog() {                                               
	 if (filedialog == null) {                                                          
	 filedialog = new FileDialog(getFrame());                                           
	 }                                                                                   
	 return filedialog;                                                                   
  }                                                                                    
                                                                                       
  static java.awt.Frame frame = null;                                                    
                                                                                                 
  /**
   * A plain Frame that is never shown here; it serves as the owner for the dialogs and the file
   * dialog.
   */
  static java.awt.Frame getFrame() {                                                    
	 if (frame == null) {                                                               
	 frame = new java.awt.Frame();                                                         
	 }                                                                                   
	 return frame;                                                                        
  }                                                                                    
  /**
   * Synchronized on the class, so two threads cannot open error dialogs at the same moment through
   * this method or showError(Throwable).
   */
  static synchronized public void showError(String txt)                                          
  {                                                                                    
	 new ShowMessage( getFrame(), txt.toString(), 
	 "Error", true).show();
  }                                                                                    
  
  /**
   * Lines are joined with "\n". Any IOException, including failure to open, is swallowed, so the
   * dialog still opens with whatever was read, possibly an empty message.
   */
  static public void showMsgFromUrl(String windowTitle, String sUrl)
  {
    String message = "";
    try
    {
        BufferedReader reader = new BufferedReader(getInputStreamReader(sUrl));
            String line;
            while ((line = reader.readLine()) != null) 
            {
                message += line + "\n";
            }
            reader.close();
    }
    catch (IOException e) {}

    new ShowMessage( getFrame(), message, windowTitle, true).show();
  }
  
  /**
   * The trace goes to standard error and also into the dialog body, with the exception's toString
   * as the title. The writer for the body flushes at every line, so the whole trace is read.
   */
  static public synchronized void showError( Throwable throwable) {
		 throwable.printStackTrace();                                                 
		 java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();         
		 throwable.printStackTrace(new java.io.PrintWriter(bos, true));                       
		 // Decodes the captured trace bytes with the platform default charset, which is the
		 // charset the PrintWriter used to write them.
		 String message = new String(bos.toByteArray());
		 new ShowMessage(getFrame(), message, 
		 throwable.toString(), true).show(); 
  }
  
  
  // Opens the given name as a URL first, then as a local file.
  static java.io.InputStreamReader getInputStreamReader( String sFilename) 
  throws java.io.IOException { 
  // The URL attempt catches both malformed names and open failures. A bare name such as
  // "About.txt" has no protocol, so it throws MalformedURLException and falls through to the
  // FileReader, which resolves it against the working directory.
  java.io.InputStreamReader in = null; try { if (in == null) 
  {
	  		in = new java.io.InputStreamReader( new java.net.URL(sFilename).openStream());
  } } catch (java.net.MalformedURLException exception) { } catch (java.io.IOException exception) { } 
 // Reached only when the URL attempt produced no reader; if the file also fails, the IOException
 // below names the input so callers can show it.
 try { if (in == null) { in = new java.io.FileReader (sFilename); } } catch (java.io.IOException exception)
 { } if (in == null) { throw new java.io.IOException(
  ("Cann't open input stream ")+sFilename); } return in; } 
  
  /**
   * Static state shared by every caller; gCodeBase and gDocumentBase stay null until their getters
   * first run.
   */
  static Applet gApplet = null;
  static String gCodeBase = null;
  static String gDocumentBase = null;
}
