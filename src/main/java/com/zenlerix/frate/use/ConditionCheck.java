/*
 * Single-method interface that reports a yes-or-no condition through check.
 */
package com.zenlerix.frate.use;

public interface ConditionCheck {

    boolean check();

}
