import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The Penalty points dialog, worked through its own controls, and the totals that Starting
 * schedule shows with its weights.
 */
public class PenaltyTest
	{
	LangasRun run;

	@After
	public void close()
			{
			run.close();
			}

	@Test
	public void totalsFollowTheChosenWeights() throws Exception
			{
			run = new LangasRun(LangasRun.SCHOOL);
			LangasRun.press(run.langas.button9);
			Penalty penalty = run.open(run.langas.button3, Penalty.class);
			// The day-off weight is shown as 3 on opening.
			assertEquals("3", penalty.choice4.getSelectedItem());
			// A weight of 0 takes students' gaps out of the total.
			LangasRun.pick(penalty.choice1, "0");
			LangasRun.pick(penalty.choice2, "2");
			run.close(penalty.button1);
			// Weights that were not picked keep their shown values, 3 each here.
			assertArrayEquals(new int[] {0, 2, 3, 3}, Langas.p_points);

			run.startingSchedule();
			Langas langas = run.langas;
			// Without restrictions no lesson is double or on a day off, so the total is the
			// teachers' gaps twice and the added rows.
			int total = 2 * LangasRun.count(langas.prmokytvarka, cell -> cell == -2) + langas.prpambaud;
			assertEquals(String.valueOf(total), langas.textField1.getText());
			assertEquals(String.valueOf(total), langas.textField2.getText());
			}
	}
