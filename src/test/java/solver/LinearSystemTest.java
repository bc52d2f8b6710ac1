/*
 * Tests one row of the solver: how it orders and reuses entries, how it unlinks removed variables,
 * and how it pivots. JUnit makes a new instance for each test, so each test gets its own solver
 * and row.
 */
package solver;

import network.Triple;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class LinearSystemTest {

    private final ConstraintSolver solver = new ConstraintSolver(new Triple(new Variable[4], null, null));
    private final LinearSystem row = new LinearSystem(solver.cache);

    @Test
    public void rowKeepsIdsAscendingAndReusesFreedSlots() {
        Variable a = solver.createErrorVariable(1);
        Variable b = solver.createErrorVariable(1);
        Variable c = solver.createErrorVariable(1);
        // c is set before a, yet index 0 must hold a, the first of the three variables created.
        row.arrayRow.setVariable(c, 3f);
        row.arrayRow.setVariable(a, 1f);
        assertSame(a, row.arrayRow.getVariable(0));
        assertEquals(3f, row.arrayRow.removeVariable(c, true), 0f);
        assertEquals(0, c.usageCount);
        assertFalse(c.rows.contains(row));
        // adding up to zero unlinks the entry
        row.arrayRow.addToRow(a, -1f, true);
        row.arrayRow.setVariable(b, 2f);
        assertEquals(1, row.arrayRow.size);
        assertEquals(2f, row.arrayRow.valueOf(b), 0f);
    }

    @Test
    public void pivotMakesTheVariableTheSubjectAndDividesTheRow() {
        Variable a = solver.createErrorVariable(1);
        Variable b = solver.createErrorVariable(1);
        row.constant = 6f;
        row.arrayRow.setVariable(a, -2f);
        row.arrayRow.setVariable(b, 4f);
        // Pivoting on a divides the row by -(-2) = 2, so the constant 6 becomes 3 and b's
        // coefficient 4 becomes 2.
        row.pivot(a);
        assertSame(a, row.objective);
        assertEquals(3f, row.constant, 0f);
        assertEquals(2f, row.arrayRow.valueOf(b), 0f);
    }
}
