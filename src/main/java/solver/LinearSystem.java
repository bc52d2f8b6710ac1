/*
 * A single equation: an optional objective variable equals a constant plus the sparse terms held
 * in its ArrayRow. The builder methods set the constant and fill in coefficients through
 * setVariable. pivot then rewrites the equation so that a chosen variable becomes the objective,
 * scaling every other term.
 */
package solver;

import network.Triple;

import text.TextUtil;

public class LinearSystem
{
    public final ArrayRow arrayRow;
    /**
     * Variable the row is currently solved for; null until pivot is first called.
     */
    public Variable objective = null;
    public float constant = 0.0f;
    public boolean flag = false;

    public LinearSystem(final Triple cache) {
        this.arrayRow = new ArrayRow(this, cache);
    }

    /**
     * Adds two error variables of the same strength with coefficients +1 and -1.
     */
    public final void addSingleError(final ConstraintSolver solver, final int strength) {
        this.arrayRow.setVariable(solver.createErrorVariable(strength), 1.0f);
        this.arrayRow.setVariable(solver.createErrorVariable(strength), -1.0f);
    }

    /**
     * Maps strength 5, 4, 3 and 2 to weights 1e12, 1e9, 1e6 and 1000; any other strength gets 1.
     * The result replaces the variable's coefficient.
     */
    public void applyWeight(final Variable variable) {
        float weight = 1.0f;
        switch (variable.strength) {
            case 5: {
                weight = 1.0E12f;
                break;
            }
            case 4: {
                weight = 1.0E9f;
                break;
            }
            case 3: {
                weight = 1000000.0f;
                break;
            }
            case 2: {
                weight = 1000.0f;
                break;
            }
        }
        this.arrayRow.setVariable(variable, weight);
    }

    /**
     * The constant holds the margin's magnitude, and a negative margin flips all three signs.
     * Example: margin 3 gives constant 3 with -1, +1, +1; margin -3 gives constant 3 with +1, -1,
     * -1. Margin 0 leaves the constant unchanged.
     */
    public final void addGreaterOrEqual(final Variable first, final Variable second, final Variable third, int margin) {
        if (margin != 0) {
            boolean negative;
            if (margin < 0) {
                margin *= -1;
                negative = true;
            }
            else {
                negative = false;
            }
            this.constant = margin;
            if (negative) {
                this.arrayRow.setVariable(first, 1.0f);
                this.arrayRow.setVariable(second, -1.0f);
                this.arrayRow.setVariable(third, -1.0f);
                return;
            }
        }
        this.arrayRow.setVariable(first, -1.0f);
        this.arrayRow.setVariable(second, 1.0f);
        this.arrayRow.setVariable(third, 1.0f);
    }

    /**
     * Same as addGreaterOrEqual except for the third variable's sign: margin 3 gives -1, +1, -1
     * and margin -3 gives +1, -1, +1.
     */
    public final void addLowerOrEqual(final Variable first, final Variable second, final Variable third, int margin) {
        if (margin != 0) {
            boolean negative;
            if (margin < 0) {
                margin *= -1;
                negative = true;
            }
            else {
                negative = false;
            }
            this.constant = margin;
            if (negative) {
                this.arrayRow.setVariable(first, 1.0f);
                this.arrayRow.setVariable(second, -1.0f);
                this.arrayRow.setVariable(third, 1.0f);
                return;
            }
        }
        this.arrayRow.setVariable(first, -1.0f);
        this.arrayRow.setVariable(second, 1.0f);
        this.arrayRow.setVariable(third, -1.0f);
    }

    /**
     * Moves any previous objective back into the row with coefficient -1. It then removes the new
     * objective's coefficient c and divides the constant and every remaining coefficient by -c.
     * Example: constant 6 with c = -2 gives a divisor of 2, so the constant becomes 3 and the
     * other terms are halved. A divisor of exactly 1 skips the scaling.
     */
    public final void pivot(final Variable objective) {
        if (this.objective != null) {
            this.arrayRow.setVariable(this.objective, -1.0f);
            this.objective = null;
        }
        final float removeVariable = this.arrayRow.removeVariable(objective, true) * -1.0f;
        this.objective = objective;
        if (removeVariable == 1.0f) {
            return;
        }
        this.constant /= removeVariable;
        final ArrayRow arrayRow = this.arrayRow;
        int current = arrayRow.head;
        int count = 0;
        while (current != -1 && count < arrayRow.size) {
            arrayRow.values[current] /= removeVariable;
            current = arrayRow.next[current];
            ++count;
        }
    }

    @Override
    public final String toString() {
        // The text starts with the objective, or "0" when there is none, followed by " = ".
        String text = TextUtil.concat(this.objective == null ? "0" : "" + this.objective, " = ");
        boolean hasTerms = false;
        if (this.constant != 0.0f) {
            final StringBuilder builder = StringBuilderUtil.of(text);
            builder.append(this.constant);
            text = builder.toString();
            hasTerms = true;
        }
        final ArrayRow arrayRow = this.arrayRow;
        for (int size = arrayRow.size, i = 0; i < size; ++i) {
            if (arrayRow.getVariable(i) != null) {
                float value = arrayRow.getValueAt(i);
                if (value != 0.0f) {
                    // The first term gets "- " only if negative, while later terms get " + " or "
                    // - ". The magnitude is printed unless it is 1.
                    if (!hasTerms) {
                        if (value < 0.0f) {
                            text = TextUtil.concat(text, "- ");
                            value *= -1.0f;
                        }
                    }
                    else if (value > 0.0f) {
                        text = TextUtil.concat(text, " + ");
                    }
                    else {
                        text = TextUtil.concat(text, " - ");
                        value *= -1.0f;
                    }
                    String term;
                    if (value == 1.0f) {
                        term = TextUtil.concat(text, "null");
                    }
                    else {
                        term = text + value + " null";
                    }
                    text = term;
                    hasTerms = true;
                }
            }
        }
        // An equation with no constant and no terms ends with "0.0".
        if (!hasTerms) {
            text = TextUtil.concat(text, "0.0");
        }
        return text;
    }
}
