/*
 * An immutable pair of a reward type and an amount, set once in the constructor.
 */
package com.zenlerix.frate.use;

/** The reward a user earned by watching an ad. */
public final class EarnedReward {
    public final String type;
    public final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
