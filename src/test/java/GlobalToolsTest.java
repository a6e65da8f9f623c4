/*
 * Each message is opened on the event thread and closed with its O.K. button, which also waits for
 * the opening call to return.
 */
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * GlobalTools' message dialogs, opened as a caller opens them, and what the ShowMessage they show
 * holds.
 */
public class GlobalToolsTest
	{
	LangasRun run;

	@After
	public void close()
			{
			run.close();
			}

	@Test
	public void messagesShowAFileByUrlAndAnExceptionWithItsTrace() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			run.write("Note.txt", "Read data first.\nThen Starting schedule.\n");
			// The code base ends with a slash, so the file name is appended directly.
			String url = run.langas.getCodeBase() + "Note.txt";
			ShowMessage message = run.open(() -> GlobalTools.showMsgFromUrl("Note", url), ShowMessage.class);
			assertEquals("Note", message.getTitle());
			// The file's "\n" line ends come through unchanged.
			assertEquals("Read data first.\nThen Starting schedule.\n", message.textArea1.getText());
			run.close(message.button1);

			message = run.open(() -> GlobalTools.showError(new IllegalStateException("no lessons")), ShowMessage.class);
			// The title is the exception's toString, class name then message, and the text begins
			// with that same line.
			assertEquals("java.lang.IllegalStateException: no lessons", message.getTitle());
			assertTrue(message.textArea1.getText().startsWith("java.lang.IllegalStateException: no lessons"));
			run.close(message.button1);
			}
	}
