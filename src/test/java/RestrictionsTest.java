import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Restrictions dialog, worked through its own controls, and what Starting schedule makes of
 * its settings.
 */
public class RestrictionsTest
	{
	LangasRun run;

	@After
	public void close()
			{
			run.close();
			}

	Restrictions open() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			LangasRun.press(run.langas.button9);
			return run.open(run.langas.button2, Restrictions.class);
			}

	@Test
	public void bothDaysOffAndDoubleLessonsReachThePlacementAndItsPenalties() throws Exception
			{
			Restrictions restrictions = open();
			LangasRun.pick(restrictions.choice2, "Jonaitis");
			LangasRun.pick(restrictions.choice3, "Monday");
			LangasRun.pick(restrictions.choice4, "Tuesday");
			// Another teacher shows his own days; going back shows the ones kept for Jonaitis.
			LangasRun.pick(restrictions.choice2, "Kazlauskas");
			// Kazlauskas has no days off, so the "  " item is shown.
			assertEquals("  ", restrictions.choice3.getSelectedItem());
			LangasRun.pick(restrictions.choice2, "Jonaitis");
			// The days picked for Jonaitis were kept in the dialog's copy while another teacher
			// was shown.
			assertEquals("Tuesday", restrictions.choice4.getSelectedItem());
			// The list has no listener, so selecting on the event thread is enough.
			LangasRun.onEventThread(() ->
				{
				restrictions.list1.select(0);
				restrictions.list1.select(1);
				});
			run.close(restrictions.button1);

			// Jonaitis is row 0, in the order teachers are listed.
			assertArrayEquals(new String[] {"Jonaitis", "Monday", "Tuesday"}, Langas.teach_doff[0]);
			// Rows 0 and 1 are MAT1 and MAT2, each linked to itself.
			assertArrayEquals(new int[] {0, 1, -2, -2, -2, -2}, Langas.two_less);
			run.startingSchedule();
			Langas langas = run.langas;
			for (String code : new String[] {"MAT1", "MAT2"})
				assertTrue(code, standsDouble(langas, code));
			// Both double lessons stand unsplit, so they add nothing here.
			assertEquals(0, langas.prdvibaud);
			// Jonaitis' two double lessons stand on Monday and Tuesday, his days off: 4 lessons,
			// each weighted 3.
			assertEquals(12, langas.prdaybaud);
			}

	// Whether the lesson stands in the same slot of two adjacent rows of one day.
	static boolean standsDouble(Langas langas, String code)
			{
			for (int i = 0; i + 1 < langas.eil; i++)
				for (int j = 0; j < langas.stul; j++)
					for (int k = 0; k < 10; k++)
						if (langas.pradine[i][j][k] > -1 && langas.pradine[i + 1][j][k] > -1
							&& Langas.masyvas[langas.pradine[i][j][k]][0].equals(code)
							&& Langas.masyvas[langas.pradine[i + 1][j][k]][0].equals(code))
							return true;
			return false;
			}

	@Test
	public void fewerLessonsADayGiveThatManyRows() throws Exception
			{
			Restrictions restrictions = open();
			// Fifteen lessons fit in six rows over the week, so no row is added.
			LangasRun.pick(restrictions.choice1, "6");
			run.close(restrictions.button1);
			run.startingSchedule();
			assertEquals(6, run.langas.eil);
			assertEquals(15, LangasRun.count(run.langas.pradine, lesson -> lesson > -1));
			String rows[] = run.langas.textArea1.getText().split("\r\n");
			// The last printed row is numbered 6.
			assertTrue(rows[rows.length - 1].startsWith("6 "));
			}

	@Test
	public void lessonsInAnAddedRowCostTenPointsEach() throws Exception
			{
			// One student in eleven lessons: two rows a day hold ten, so a third row is added.
			run = new LangasRun("MAT1|Jonaitis|101|5|Ona|^\nLIT1|Kazlauskas|102|5|Ona|^\nFIZ1|Petraitis|103|1|Ona|^\n");
			LangasRun.press(run.langas.button9);
			// Two lessons a day over five days hold ten, one fewer than Ona's eleven.
			Langas.setvalues(2);
			run.startingSchedule();
			Langas langas = run.langas;
			assertTrue(langas.eil > 2);
			// Rows from index 2 on are the added ones, and each lesson in them costs 10.
			int added = LangasRun.count(Arrays.copyOfRange(langas.pradine, 2, langas.eil), lesson -> lesson > -1);
			assertTrue(added > 0);
			assertEquals(10 * added, langas.prpambaud);
			}
	}
