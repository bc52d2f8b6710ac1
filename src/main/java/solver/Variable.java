package solver;

import java.util.ArrayList;

/**
 * A solver variable (ConstraintLayout's SolverVariable): its id indexes the cache's pool, type 3
 * and 4 mark slack and error variables, and it keeps the rows that hold it.
 */
public class Variable
{
    public int id = -1;
    public int usageCount = 0;
    public int strength = 0;
    public int type;
    public final ArrayList<LinearSystem> rows = new ArrayList<>();

    public Variable(final int type) {
        this.type = type;
    }

    public final void attachTo(final LinearSystem row) {
        // The contains check keeps each row listed once, however often attachTo runs.
        if (!this.rows.contains(row)) {
            this.rows.add(row);
        }
    }

    public final void detachFrom(final LinearSystem row) {
        // Removes one occurrence; detaching a row not held does nothing.
        this.rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + this.id;
    }
}
