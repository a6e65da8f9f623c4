import com.sun.net.httpserver.HttpServer;
import com.symantec.itools.util.GetFrame;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.ItemSelectable;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import static org.junit.Assert.fail;

/**
 * One run of the program as a user has it: CgiServer serving a folder that the test writes, and
 * Langas in LangasFrame with that folder as its code base. Controls are worked on the AWT event
 * thread by dispatching the events that AWT sends when they are used.
 */
class LangasRun
	{
	// Six lessons of three teachers and five students; Jonaitis teaches two lessons of two a week.
	static final String SCHOOL = "MAT1|Jonaitis|101|2|Ona|Petras|Rita|^\n"
		+ "MAT2|Jonaitis|101|2|Jonas|Lina|^\n"
		+ "LIT1|Kazlauskas|102|4|Ona|Jonas|^\n"
		+ "LIT2|Kazlauskas|102|3|Petras|Rita|Lina|^\n"
		+ "FIZ1|Petraitis|103|2|Ona|Lina|^\n"
		+ "FIZ2|Petraitis|103|2|Petras|Jonas|Rita|^\n";

	final File folder;
	final HttpServer server;
	final Langas langas;
	FutureTask<Void> opener;

	LangasRun(String userTxt) throws IOException
			{
			folder = Files.createTempDirectory("langas").toFile();
			write("user.txt", userTxt);
			// Port 0 lets the system pick a free port, which is read back below.
			server = CgiServer.start(folder, 0);
			// Lessons a day is static and outlives each run, so it is reset before every run.
			Langas.setvalues(9);
			langas = LangasFrame.open(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
			}

	void write(String name, String text) throws IOException
			{
			Files.writeString(new File(folder, name).toPath(), text);
			}

	String read(String name) throws IOException
			{
			return Files.readString(new File(folder, name).toPath());
			}

	void close()
			{
			// Disposing sends no windowClosing, so LangasFrame's System.exit is never reached.
			GetFrame.find(langas).dispose();
			server.stop(0);
			}

	/**
	 * Runs the work on the AWT event thread and waits for it to end.
	 */
	static void onEventThread(Runnable work)
			{
			try
				{
				// invokeAndWait throws an Error if called on the event thread itself, so callers
				// must be on another thread.
				EventQueue.invokeAndWait(work);
				}
			catch (InterruptedException | InvocationTargetException e)
				{
				throw new RuntimeException(e);
				}
			}

	static void press(Button button)
			{
			onEventThread(() -> click(button));
			}

	static void click(Button button)
			{
			// The event goes straight to the button's listeners, as a real click's would. Call it
			// on the event thread.
			button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
			}

	static void pick(Choice choice, String item)
			{
			onEventThread(() ->
				{
				choice.select(item);
				// Choice.select fires no ItemEvent, so the event a user's pick would bring is sent
				// by hand.
				changed(choice, item);
				});
			}

	static void pick(Checkbox box)
			{
			onEventThread(() ->
				{
				// setState fires no ItemEvent either, so the event is sent by hand.
				box.setState(true);
				changed(box, box.getLabel());
				});
			}

	static void changed(ItemSelectable source, Object item)
			{
			((java.awt.Component) source).dispatchEvent(new ItemEvent(source, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
			}

	<T extends Dialog> T open(Button button, Class<T> type)
			{
			return open(() -> click(button), type);
			}

	/**
	 * Starts on the AWT event thread an opening that shows a modal dialog, without waiting for it
	 * since showing blocks, and returns the dialog once it is shown. The event thread then runs
	 * the dialog's modal loop, so the dialog's own controls are handled only inside that loop.
	 */
	<T extends Dialog> T open(Runnable opening, Class<T> type)
			{
			opener = new FutureTask<>(opening, null);
			// invokeLater rather than invokeAndWait, because showing a modal dialog blocks until
			// it closes. The FutureTask keeps the outcome for close.
			EventQueue.invokeLater(opener);
			Object shown[] = new Object[1];
			waitFor(() ->
				{
				// Any showing window of the type matches, so an earlier dialog left showing would
				// be returned.
				for (Window window : Window.getWindows())
					if (type.isInstance(window) && window.isShowing())
						shown[0] = window;
				return shown[0] != null;
				});
			return type.cast(shown[0]);
			}

	/**
	 * Presses the dialog's button that hides it and waits for the rest of the opening.
	 */
	void close(Button button) throws Exception
			{
			press(button);
			// get waits for the code after the dialog hides and rethrows its failure as an
			// ExecutionException.
			opener.get();
			}

	void startingSchedule()
			{
			press(langas.button7);
			waitFor(() -> langas.button4.isEnabled() && langas.button9.isEnabled());
			}

	/**
	 * Runs an optimization and waits until its best timetable is shown and uploaded.
	 */
	void optimize(String iterations, String probability) throws Exception
			{
			Opselect opselect = open(langas.button4, Opselect.class);
			pick(opselect.choice1, iterations);
			pick(opselect.choice2, probability);
			close(opselect.button1);
			waitFor(() -> langas.button4.isEnabled() && !langas.pleaseWait.isVisible());
			}

	static void waitFor(BooleanSupplier done)
			{
			// The limit is one minute, checked every 20 ms.
			long end = System.currentTimeMillis() + 60000;
			while (!done.getAsBoolean())
				{
				if (System.currentTimeMillis() > end)
					fail("timed out");
				try
					{
					Thread.sleep(20);
					}
				catch (InterruptedException e)
					{
					throw new RuntimeException(e);
					}
				}
			}

	/**
	 * How many cells of a [row][day][slot] or [person][row][day] table hold a value that passes.
	 */
	static int count(int table[][][], IntPredicate passes)
			{
			// For a 2×5×10 table where three cells pass, the result is 3.
			int found = 0;
			for (int plane[][] : table)
				for (int line[] : plane)
					for (int cell : line)
						if (passes.test(cell))
							found++;
			return found;
			}
	}
