/*
 * Checks that pressing button9 empties schedule.txt, then that an optimization run appends the
 * school, student and teacher sections in that order. Each student's and teacher's timetable
 * heading must fall inside its own section.
 */
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Read data clears schedule.txt through cgi-bin/clear.cgi, and the end of an optimization writes
 * the best timetables to it through cgi-bin/write.cgi.
 */
public class UploadTest
	{
	LangasRun run;

	@After
	public void close()
			{
			run.close();
			}

	@Test
	public void readDataClearsAndOptimizationWritesTheBestTimetables() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			run.write("schedule.txt", "old");
			LangasRun.press(run.langas.button9);
			// Writing "old" first means an empty read shows the button cleared the file, not
			// merely that it was never written.
			assertEquals("", run.read("schedule.txt"));

			run.startingSchedule();
			run.optimize("50", "0.5");
			String schedule = run.read("schedule.txt");
			int school = schedule.indexOf("MOKYKLOS TVARKARASTIS");
			int students = schedule.indexOf("MOKINIU TVARKARASCIAI");
			int teachers = schedule.indexOf("MOKYTOJU TVARKARASCIAI");
			assertTrue(school > -1 && school < students && students < teachers);
			for (String student : run.langas.mokiniai)
				assertTrue(student, schedule.indexOf(" " + student + " tvarkarastis") > students);
			for (String teacher : run.langas.mokytojai)
				assertTrue(teacher, schedule.indexOf(" " + teacher + " tvarkarastis") > teachers);
			}
	}
