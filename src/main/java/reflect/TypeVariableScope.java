package reflect;

import in.nortavia.activity.ScreenCallbacks;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * The table a type variable's dependants resolve against: a variable of the same declaration as
 * the one being resolved stands for itself, so a self-referencing bound does not recurse; any
 * other goes to the unguarded table.
 */
public final class TypeVariableScope extends ScreenCallbacks {
    public final TypeVariable variable;
    public final ScreenCallbacks unguarded;

    public TypeVariableScope(TypeVariable variable, ScreenCallbacks unguarded) {
        super(9);
        this.variable = variable;
        this.unguarded = unguarded;
    }

    @Override
    public Type resolveVariable(TypeVariable intermediate, TypeVariableScope forDependants) {
        // Compares declarations, not variables: every variable of the guarded class or method
        // comes back unresolved, so a bound such as T extends Comparable<T> cannot recurse.
        if (intermediate.getGenericDeclaration().equals(variable.getGenericDeclaration())) {
            return intermediate;
        }
        return unguarded.resolveVariable(intermediate, forDependants);
    }
}
