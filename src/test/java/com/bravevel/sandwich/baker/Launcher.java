package com.bravevel.sandwich.baker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs Game under Robolectric for a few seconds and says which scene shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		Play play = new Play();
		play.advance(3000);
		System.out.println("Game started; showing " + play.scene().getClass().getSimpleName());
	}
}
