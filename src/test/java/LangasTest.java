/*
 * Each test starts a fresh LangasRun, presses the main window's buttons as a user would, and
 * checks both the widgets and Langas's fields; masyvas, itersk and probability are read as
 * statics. Read data (button9) comes first in the tests that use the loaded data, and optimization
 * needs Starting schedule before it.
 */
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the main window: Read data, Starting schedule, the three views, Optimization, Help
 * and About.
 */
public class LangasTest
	{
	LangasRun run;

	/**
	 * Runs after every test, even a failed one, so each test gets its own frame and server.
	 */
	@After
	public void close()
			{
			run.close();
			}

	@Test
	public void readDataFillsRecordsAndListsAndEnablesTheNextSteps() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			LangasRun.press(run.langas.button9);
			// SCHOOL holds six lesson lines; each record is one line split at the bars, without
			// the closing ^.
			assertEquals(6, Langas.masyvas.length);
			assertArrayEquals(new String[] {"MAT1", "Jonaitis", "101", "2", "Ona", "Petras", "Rita"}, Langas.masyvas[0]);
			// Students and teachers are each listed once, in order of first appearance: Jonas and
			// Lina first appear in MAT2.
			assertArrayEquals(new String[] {"Ona", "Petras", "Rita", "Jonas", "Lina"}, run.langas.mokiniai);
			assertArrayEquals(new String[] {"Jonaitis", "Kazlauskas", "Petraitis"}, run.langas.mokytojai);
			assertTrue(run.langas.button2.isEnabled() && run.langas.button3.isEnabled() && run.langas.button7.isEnabled());
			}

	@Test
	public void readDataOfAnEmptyFileShowsTheException() throws Exception
			{
			run = new LangasRun("");
			LangasRun.press(run.langas.button9);
			// An empty user.txt makes Read data fail, and the exception text lands in textArea2.
			assertTrue(run.langas.textArea2.getText().contains("Exception"));
			}

	@Test
	public void startingSchedulePlacesEveryLessonAndShowsBothVersions() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			LangasRun.press(run.langas.button9);
			run.startingSchedule();
			Langas langas = run.langas;
			// 15 is the sum of the weekly counts: 2+2+4+3+2+2.
			assertEquals(15, langas.visopam);
			// Each weekly lesson fills one cell of pradine; empty cells hold -1 or less.
			assertEquals(15, LangasRun.count(langas.pradine, lesson -> lesson > -1));
			assertTrue(langas.textArea1.getText().contains("Mokyklos tvarkarastis"));
			assertTrue(langas.textArea2.getText().contains("Mokyklos tvarkarastis"));
			// Before any optimization the starting and best versions are the same, so both fields
			// show the sum of the five starting penalties.
			int first = langas.prmokbaud + langas.prmokytbaud + langas.prpambaud + langas.prdvibaud + langas.prdaybaud;
			assertEquals(String.valueOf(first), langas.textField1.getText());
			assertEquals(String.valueOf(first), langas.textField2.getText());
			}

	@Test
	public void viewsShowTheSchoolAndEachStudentAndTeacher() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			LangasRun.press(run.langas.button9);
			run.startingSchedule();
			Langas langas = run.langas;

			LangasRun.pick(langas.radioButton2);
			assertTrue(langas.choice1.isEnabled());
			assertEquals(5, langas.choice1.getItemCount());
			LangasRun.pick(langas.choice1, "Rita");
			assertTrue(langas.textArea1.getText().contains("Rita tvarkarastis"));
			assertTrue(langas.textArea2.getText().contains("Rita tvarkarastis"));

			LangasRun.pick(langas.radioButton3);
			// Each view enables only its own list: the teacher view turns choice1 off, and the
			// school view turns choice2 off.
			assertFalse(langas.choice1.isEnabled());
			assertEquals(3, langas.choice2.getItemCount());
			LangasRun.pick(langas.choice2, "Petraitis");
			assertTrue(langas.textArea1.getText().contains("Petraitis tvarkarastis"));
			assertTrue(langas.textArea1.getText().contains("FIZ1"));

			LangasRun.pick(langas.radioButton1);
			assertFalse(langas.choice2.isEnabled());
			assertTrue(langas.textArea2.getText().contains("Mokyklos tvarkarastis"));
			}

	@Test
	public void optimizationTakesItsSettingsAndEndsNoWorseThanTheFirstVersion() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			LangasRun.press(run.langas.button9);
			run.startingSchedule();
			run.optimize("1000", "0.3");
			assertEquals(1000, Langas.itersk);
			assertEquals(0.3f, Langas.probability, 0f);
			int first = Integer.parseInt(run.langas.textField1.getText());
			int best = Integer.parseInt(run.langas.textField2.getText());
			// The best total is never worse than the first, and it equals the sum of the five g
			// penalties.
			assertTrue(best <= first);
			assertEquals(run.langas.gmokbaud + run.langas.gmokytbaud + run.langas.gpambaud + run.langas.gdvibaud + run.langas.gdaybaud, best);
			}

	@Test
	public void helpAndAboutShowTheirFilesAndAMissingFileShowsTheError() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			run.write("Help.txt", "Press Read data first.\n");
			run.write("About.txt", "Builds school timetables.\n");

			Help help = run.open(run.langas.button6, Help.class);
			// Help.txt was written with "\n" but each line comes back ending in "\r\n".
			assertEquals("Press Read data first.\r\n", help.textArea1.getText());
			run.close(help.button1);

			About about = run.open(run.langas.button10, About.class);
			assertEquals("Builds school timetables.\r\n", about.textArea1.getText());
			run.close(about.button1);

			new java.io.File(run.folder, "About.txt").delete();
			about = run.open(run.langas.button10, About.class);
			// With About.txt deleted, About still opens and shows the exception text.
			assertTrue(about.textArea1.getText().contains("Exception"));
			run.close(about.button1);
			}
	}
