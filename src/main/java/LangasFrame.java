import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * The applet's host: a frame holding Langas, whose code base and document base are the URL given
 * as the first argument. Usage: java -jar target/langas.jar http://127.0.0.1:8080/
 */
public class LangasFrame implements AppletStub
	{
	URL base;

	LangasFrame(URL base)
			{
			this.base = base;
			}

	public static void main(String[] args) throws Exception
			{
			// The first argument must be the base URL; without one this throws before any window
			// opens.
			open(new URL(args[0]));
			}

	/**
	 * Shows Langas in a frame fitted to the applet's size; closing the window ends the program.
	 */
	static Langas open(URL base)
			{
			Frame frame = new Frame("Langas");
			Langas langas = new Langas();
			langas.setStub(new LangasFrame(base));
			frame.add(langas);
			langas.init();
			langas.start();
			// Creating the peer first makes getInsets give the real border sizes, so the frame can
			// be sized to hold the applet's whole area inside its borders.
			frame.addNotify();
			Insets insets = frame.getInsets();
			frame.setSize(insets.left + insets.right + langas.getWidth(), insets.top + insets.bottom + langas.getHeight());
			frame.addWindowListener(new WindowAdapter()
					{
					public void windowClosing(WindowEvent event)
						{
						System.exit(0);
						}
					});
			frame.setVisible(true);
			return langas;
			}

	public boolean isActive()
			{
			return true;
			}

	public URL getDocumentBase()
			{
			return base;
			}

	public URL getCodeBase()
			{
			return base;
			}

	/**
	 * No parameters are given, so the applet sees null for every name.
	 */
	public String getParameter(String name)
			{
			return null;
			}

	public AppletContext getAppletContext()
			{
			return null;
			}

	public void appletResize(int width, int height)
			{
			}
	}
