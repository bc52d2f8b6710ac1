package solver;

import network.Triple;

import java.util.Arrays;

/**
 * The solver (ConstraintLayout's LinearSystem) as far as its rows use it: it hands out error
 * variables, numbered from 1 and registered in the cache's pool (cache.c, a Variable[]).
 */
public class ConstraintSolver
{
    public final Triple cache;
    public int variableCount = 0;

    public ConstraintSolver(final Triple cache) {
        this.cache = cache;
    }

    public final Variable createErrorVariable(final int strength) {
        final Variable variable = new Variable(4);
        // Pre-increment starts ids at 1, so slot 0 of the pool is never filled here.
        variable.id = ++this.variableCount;
        variable.strength = strength;
        Variable[] pool = (Variable[]) this.cache.c;
        // Doubling once the id reaches the length keeps the slot in range, e.g. a pool of 32 grows
        // to 64 for id 32.
        if (variable.id >= pool.length) {
            pool = Arrays.copyOf(pool, pool.length * 2);
            this.cache.c = pool;
        }
        pool[variable.id] = variable;
        return variable;
    }
}
