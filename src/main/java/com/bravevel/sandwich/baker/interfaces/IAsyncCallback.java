package com.bravevel.sandwich.baker.interfaces;

/**
 * Splits a job into the work itself and a completion step that follows it.
 */
public interface IAsyncCallback {

    /**
	 * This is the method that is called when the work is completed.
	 */
	public void onComplete();

	/**
	 * This is the method that should be filled by the program logic. The actual work to be done should go in here.
	 */
	public void workToDo();
}
